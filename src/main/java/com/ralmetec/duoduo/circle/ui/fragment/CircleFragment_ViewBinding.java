/*
 * Butter Knife binding for CircleFragment. The constructor resolves the radio group, top bar,
 * timer row and timer text from the fragment's root view, and unbind nulls the same four fields.
 */
package com.ralmetec.duoduo.circle.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class CircleFragment_ViewBinding implements Unbinder {
    private CircleFragment target;

    @UiThread
    public CircleFragment_ViewBinding(CircleFragment target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view has another type.
        target.orderRadioGroup= Utils.findRequiredViewAsType(source, R.id.order_radio_group, "field 'orderRadioGroup'",RadioGroup.class);
        target.rlTop= Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'",RelativeLayout.class);
        target.llTimer= Utils.findRequiredViewAsType(source, R.id.ll_timer, "field 'llTimer'",LinearLayout.class);
        target.tvTime= Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()  {
        CircleFragment target = this.target;
        // Guards against a second unbind, which would find target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.orderRadioGroup = null;
        target.rlTop = null;
        target.llTimer = null;
        target.tvTime = null;
    }
}
