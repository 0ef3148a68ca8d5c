/*
 * Wires a RebindAlipayDialog to its inflated view. Each bound id is looked up, cast to its widget
 * type and stored in the dialog's fields. Both buttons send their clicks to the single
 * onViewClicked(View), which tells them apart by id. unbind clears the fields and listeners so the
 * dialog no longer holds the views.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class RebindAlipayDialog_ViewBinding implements Unbinder {
    private RebindAlipayDialog target;

    /**
     * Kept apart from the typed button fields so unbind can still remove the click listeners.
     */
    private View hintRightBtnView;
    private View hintLeftBtnView;

    @UiThread
    public RebindAlipayDialog_ViewBinding(final RebindAlipayDialog target, View source) {
        this.target = target;

        target.rebateTitle = Utils.findRequiredViewAsType(source, R.id.rebate_title, "field 'rebateTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.etAlipayNum = Utils.findRequiredViewAsType(source, R.id.et_alipay_num, "field 'etAlipayNum'", EditText.class);
        // The description string goes into the error raised when the id is absent or the view is
        // not a Button.
        hintLeftBtnView = Utils.findRequiredView(source, R.id.hint_left_btn, "field 'hintLeftBtn' and method 'onViewClicked'");
        target.hintLeftBtn = Utils.castView(hintLeftBtnView, R.id.hint_left_btn, "field 'hintLeftBtn'", Button.class);
        hintLeftBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on because onViewClicked switches on its id.
                target.onViewClicked(v);
            }
        });
        hintRightBtnView = Utils.findRequiredView(source, R.id.hint_right_btn, "field 'hintRightBtn' and method 'onViewClicked'");
        target.hintRightBtn = Utils.castView(hintRightBtnView, R.id.hint_right_btn, "field 'hintRightBtn'", Button.class);
        hintRightBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RebindAlipayDialog target = this.target;
        // Unbinding works only once; a repeated call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rebateTitle = null;
        target.tvName = null;
        target.etAlipayNum = null;
        target.hintLeftBtn = null;
        target.hintRightBtn = null;
        target.tvTip = null;

        // Removing the listeners drops their hold on the dialog through the captured target.
        hintLeftBtnView.setOnClickListener(null);
        hintLeftBtnView = null;
        hintRightBtnView.setOnClickListener(null);
        hintRightBtnView = null;
    }
}
