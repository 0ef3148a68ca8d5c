/*
 * Looks up ChannelProfitActivity's radio group, top layout, back icon and rule icon under a root
 * view and stores them in its fields. No click listeners are bound here, because the activity sets
 * its own in initView. unbind nulls the four fields once and throws if called again.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class ChannelProfitActivity_ViewBinding implements Unbinder {
    private ChannelProfitActivity target;

    @UiThread
    public ChannelProfitActivity_ViewBinding(ChannelProfitActivity target) {
        // Defaults the root to the window's decor view, which holds the activity's layout once it
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChannelProfitActivity_ViewBinding(ChannelProfitActivity target, View source) {
        this.target = target;

        target.orderRadioGroup = Utils.findRequiredViewAsType(source, R.id.order_radio_group, "field 'orderRadioGroup'", RadioGroup.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.normal_toolbar_ic_back = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normal_toolbar_ic_back'", ImageView.class);
        target.iv_rule = Utils.findRequiredViewAsType(source, R.id.profit_rule, "field 'iv_rule'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelProfitActivity target = this.target;
        // Because target is cleared just below, a repeated unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderRadioGroup = null;
        target.rlTop = null;
        target.normal_toolbar_ic_back = null;
        target.iv_rule = null;

    }
}
