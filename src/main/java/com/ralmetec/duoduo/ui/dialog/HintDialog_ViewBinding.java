/*
 * Binds HintDialog's title, content and two button fields to the inflated layout. Both button
 * clicks are routed through a DebouncingOnClickListener to onViewClicked. The button views are
 * also held in their own fields so unbind can detach their listeners after clearing the target's
 * fields. A second unbind throws IllegalStateException.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class HintDialog_ViewBinding implements Unbinder {
	private HintDialog target;

	private View viewHintLeftBtn;
	private View viewHintRightBtn;

	@UiThread
	public HintDialog_ViewBinding(HintDialog target, View source) {
		this.target = target;

		View view;
		target.hintTitle = Utils.findRequiredViewAsType(source, R.id.hint_title, "field 'hintTitle'", TextView.class);
		target.hintContent = Utils.findRequiredViewAsType(source, R.id.hint_content, "field 'hintContent'", TextView.class);
		view = Utils.findRequiredView(source, R.id.hint_left_btn, "field 'hintLeftBtn' and method 'onViewClicked'");
		target.hintLeftBtn = Utils.castView(view, R.id.hint_left_btn, "field 'hintLeftBtn'", Button.class);
		viewHintLeftBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.hint_right_btn, "field 'hintRightBtn' and method 'onViewClicked'");
		target.hintRightBtn = Utils.castView(view, R.id.hint_right_btn, "field 'hintRightBtn'", Button.class);
		viewHintRightBtn = view;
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
		HintDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.hintTitle = null;
		target.hintContent = null;
		target.hintLeftBtn = null;
		target.hintRightBtn = null;

		// Removing the listeners first means a click arriving after unbind no longer reaches the
		// dialog, whose view fields are now null.
		viewHintLeftBtn.setOnClickListener(null);
		viewHintLeftBtn = null;
		viewHintRightBtn.setOnClickListener(null);
		viewHintRightBtn = null;
	}
}
