/*
 * Wires a ProfitHistoryActivity's views to its fields and click handler. The back icon and the
 * rule icon are looked up under the source view, cast to ImageView and stored on the target, and
 * each gets a debouncing click listener that forwards to onViewClicked. The RecyclerView is bound
 * the same way but gets no listener. The two clickable views are kept in fields so unbind can
 * detach their listeners; unbind may run once and clears every field the constructor set.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class ProfitHistoryActivity_ViewBinding implements Unbinder {
    private ProfitHistoryActivity target;

    private View backClick;
    private View ruleClick;

    @UiThread
    public ProfitHistoryActivity_ViewBinding(ProfitHistoryActivity target) {
        // Uses the window's decor view as the search root, so every bound id must be somewhere in
        // the activity's inflated content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfitHistoryActivity_ViewBinding(final ProfitHistoryActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.normal_toolbar_ic_back, "field 'normalToolbarIcBack' and method 'onViewClicked'");
        target.normalToolbarIcBack = Utils.castView(view, R.id.normal_toolbar_ic_back, "field 'normalToolbarIcBack'", ImageView.class);
        backClick = view;
        // The debouncing listener suppresses rapid repeat taps, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both icons share onViewClicked, which has to tell them apart by the id of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.profit_rule, "field 'profitRule' and method 'onViewClicked'");
        target.profitRule = Utils.castView(view, R.id.profit_rule, "field 'profitRule'", ImageView.class);
        ruleClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfitHistoryActivity target = this.target;
        // A second unbind call fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.normalToolbarIcBack = null;
        target.profitRule = null;
        target.rvHistory = null;

        // The listeners hold the target, so they are detached before the view references are
        // dropped; otherwise the views would keep the activity reachable.
        backClick.setOnClickListener(null);
        backClick = null;
        ruleClick.setOnClickListener(null);
        ruleClick = null;
    }
}
