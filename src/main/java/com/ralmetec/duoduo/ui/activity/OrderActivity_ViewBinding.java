/*
 * Binds OrderActivity's radio group, search row and tip text to its fields by id, and nulls them
 * in unbind. The activity sets its own listeners on these views, so unbind only clears the fields.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.MarqueeTextView;

public class OrderActivity_ViewBinding implements Unbinder {
    private OrderActivity target;

    @UiThread
    public OrderActivity_ViewBinding(OrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderActivity_ViewBinding(OrderActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field if activity_order lacks the
        // id or holds a view of a different type.
        target.orderRadioGroup = Utils.findRequiredViewAsType(source, R.id.order_radio_group, "field 'orderRadioGroup'", RadioGroup.class);
        target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
        target.team_hint_text = Utils.findRequiredViewAsType(source, R.id.team_hint_text, "field 'team_hint_text'", MarqueeTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderActivity target = this.target;
        // After the first unbind target is null, so a second call fails here rather than nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderRadioGroup = null;
        target.rl_search = null;
        target.team_hint_text = null;
    }
}
