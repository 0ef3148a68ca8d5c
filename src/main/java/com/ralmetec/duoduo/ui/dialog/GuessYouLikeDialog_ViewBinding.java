/*
 * Connects GuessYouLikeDialog's annotated fields and click handler to the inflated layout, and
 * undoes that in unbind. The constructor looks up each required view by ID, casts it to the
 * field's type and assigns it on the target. The four clickable views also get a
 * DebouncingOnClickListener that forwards to onViewClicked. They are kept in their own fields so
 * unbind can remove those listeners later.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class GuessYouLikeDialog_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a second unbind call is detected.
	 */
	private GuessYouLikeDialog target;

	private View viewHintLeftBtn;
	private View viewHintRightBtn;
	private View viewIvDismiss;
	private View viewTvConvert;

	@UiThread
	public GuessYouLikeDialog_ViewBinding(GuessYouLikeDialog target, View source) {
		this.target = target;

		// Reused for each clickable view: it is looked up once, cast into the target field,
		// stored, and given its listener.
		View view;
		target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
		target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
		target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
		target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
		target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
		view = Utils.findRequiredView(source, R.id.hint_left_btn, "field 'hintLeftBtn' and method 'onViewClicked'");
		target.hintLeftBtn = Utils.castView(view, R.id.hint_left_btn, "field 'hintLeftBtn'", TextView.class);
		viewHintLeftBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.hint_right_btn, "field 'hintRightBtn' and method 'onViewClicked'");
		target.hintRightBtn = Utils.castView(view, R.id.hint_right_btn, "field 'hintRightBtn'", TextView.class);
		viewHintRightBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_dismiss, "field 'ivDismiss' and method 'onViewClicked'");
		target.ivDismiss = Utils.castView(view, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
		viewIvDismiss = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvSuanli = Utils.findRequiredViewAsType(source, R.id.tv_suanli, "field 'tvSuanli'", TextView.class);
		// tv_convert has no field on the dialog, so it is only looked up and wired for clicks, not
		// cast or assigned.
		view = Utils.findRequiredView(source, R.id.tv_convert, "method 'onViewClicked'");
		viewTvConvert = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		GuessYouLikeDialog target = this.target;
		// Unbinding twice throws IllegalStateException instead of silently succeeding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivGoodsPic = null;
		target.tvGoodName = null;
		target.tvPrice = null;
		target.llPrice = null;
		target.tvRebate = null;
		target.hintLeftBtn = null;
		target.hintRightBtn = null;
		target.llTop = null;
		target.ivDismiss = null;
		target.tvSuanli = null;

		// Listeners are removed before the references are dropped, so a late click on a detached
		// view no longer calls into the dialog whose fields are now null.
		viewHintLeftBtn.setOnClickListener(null);
		viewHintLeftBtn = null;
		viewHintRightBtn.setOnClickListener(null);
		viewHintRightBtn = null;
		viewIvDismiss.setOnClickListener(null);
		viewIvDismiss = null;
		viewTvConvert.setOnClickListener(null);
		viewTvConvert = null;
	}
}
