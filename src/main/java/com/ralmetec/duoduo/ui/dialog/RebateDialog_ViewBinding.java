/*
 * Connects a RebateDialog to its inflated view. The constructor looks up the two text views and
 * the close button by id, stores the text views in the dialog's fields and routes button clicks to
 * onViewClicked; unbind reverses all of this.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class RebateDialog_ViewBinding implements Unbinder {
    private RebateDialog target;

    private View hintRightBtnView;

    @UiThread
    public RebateDialog_ViewBinding(final RebateDialog target, View source) {
        this.target = target;

        // The required lookup fails with an error naming the field if the id is missing from the
        // layout.
        target.rebateTime = Utils.findRequiredViewAsType(source, R.id.rebate_time, "field 'rebateTime'", TextView.class);
        target.rebateContent = Utils.findRequiredViewAsType(source, R.id.rebate_content, "field 'rebateContent'", TextView.class);
        hintRightBtnView = Utils.findRequiredView(source, R.id.hint_right_btn, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeat taps, so onViewClicked does not run twice in
        // a burst.
        hintRightBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RebateDialog target = this.target;
        // A second unbind call throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rebateTime = null;
        target.rebateContent = null;

        hintRightBtnView.setOnClickListener(null);
        hintRightBtnView = null;
    }
}
