/*
 * Binds ProfitActivity's sixteen text views from a root view and attaches debounced click
 * listeners to five views. Each listener forwards the clicked view to onViewClicked, which
 * switches on its id. Those five views are kept in fields so unbind can detach them later. unbind
 * runs once: it nulls the activity's fields and then removes each listener and clears its
 * reference, and a second call throws IllegalStateException.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class ProfitActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value guards against clearing the bindings twice.
     */
    private ProfitActivity target;

    /**
     * The five view fields below exist only so unbind can remove their listeners.
     */
    private View viewProfitRule;

    private View viewProfitTodayTitle;

    private View viewProfitMonthTitle;

    private View viewHistoryToday;

    private View viewHistoryMonth;

    @UiThread
    public ProfitActivity_ViewBinding(ProfitActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfitActivity_ViewBinding(final ProfitActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is missing or the view is not a TextView; the quoted text
        // names the field in that error.
        target.profitTotal = Utils.findRequiredViewAsType(source, R.id.profit_total, "field 'profitTotal'", TextView.class);
        target.profitCurmonth = Utils.findRequiredViewAsType(source, R.id.profit_curmonth, "field 'profitCurmonth'", TextView.class);
        target.profitLastmonth = Utils.findRequiredViewAsType(source, R.id.profit_lastmonth, "field 'profitLastmonth'", TextView.class);
        target.profitUnconfirm = Utils.findRequiredViewAsType(source, R.id.profit_unconfirm, "field 'profitUnconfirm'", TextView.class);
        target.profitTodayTotal = Utils.findRequiredViewAsType(source, R.id.profit_today_total, "field 'profitTodayTotal'", TextView.class);
        target.countTodayTotal = Utils.findRequiredViewAsType(source, R.id.count_today_total, "field 'countTodayTotal'", TextView.class);
        target.profitTodayOrder = Utils.findRequiredViewAsType(source, R.id.profit_today_order, "field 'profitTodayOrder'", TextView.class);
        target.countTodayOrder = Utils.findRequiredViewAsType(source, R.id.count_today_order, "field 'countTodayOrder'", TextView.class);
        target.profitTodayTeam = Utils.findRequiredViewAsType(source, R.id.profit_today_team, "field 'profitTodayTeam'", TextView.class);
        target.countTodayTeam = Utils.findRequiredViewAsType(source, R.id.count_today_team, "field 'countTodayTeam'", TextView.class);
        target.profitMonthTotal = Utils.findRequiredViewAsType(source, R.id.profit_month_total, "field 'profitMonthTotal'", TextView.class);
        target.countMonthTotal = Utils.findRequiredViewAsType(source, R.id.count_month_total, "field 'countMonthTotal'", TextView.class);
        target.profitMonthOrder = Utils.findRequiredViewAsType(source, R.id.profit_month_order, "field 'profitMonthOrder'", TextView.class);
        target.countMonthOrder = Utils.findRequiredViewAsType(source, R.id.count_month_order, "field 'countMonthOrder'", TextView.class);
        target.profitMonthTeam = Utils.findRequiredViewAsType(source, R.id.profit_month_team, "field 'profitMonthTeam'", TextView.class);
        target.countMonthTeam = Utils.findRequiredViewAsType(source, R.id.count_month_team, "field 'countMonthTeam'", TextView.class);
        // Click-only views are not stored in the activity, so the description names just the
        // method.
        view = Utils.findRequiredView(source, R.id.profit_rule, "method 'onViewClicked'");
        viewProfitRule = view;
        // The debouncing listener drops rapid repeat clicks, so one quick double tap starts only
        // one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing the clicked view lets onViewClicked tell the five sources apart by id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.profit_today_title, "method 'onViewClicked'");
        viewProfitTodayTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.profit_month_title, "method 'onViewClicked'");
        viewProfitMonthTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_history_today, "method 'onViewClicked'");
        viewHistoryToday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_history_month, "method 'onViewClicked'");
        viewHistoryMonth = view;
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
        // Copied to a local before the field is nulled, so the activity's fields can still be
        // cleared.
        ProfitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profitTotal = null;
        target.profitCurmonth = null;
        target.profitLastmonth = null;
        target.profitUnconfirm = null;
        target.profitTodayTotal = null;
        target.countTodayTotal = null;
        target.profitTodayOrder = null;
        target.countTodayOrder = null;
        target.profitTodayTeam = null;
        target.countTodayTeam = null;
        target.profitMonthTotal = null;
        target.countMonthTotal = null;
        target.profitMonthOrder = null;
        target.countMonthOrder = null;
        target.profitMonthTeam = null;
        target.countMonthTeam = null;

        // Removing each listener stops the views from keeping the anonymous listeners, which
        // capture the activity.
        viewProfitRule.setOnClickListener(null);
        viewProfitRule = null;
        viewProfitTodayTitle.setOnClickListener(null);
        viewProfitTodayTitle = null;
        viewProfitMonthTitle.setOnClickListener(null);
        viewProfitMonthTitle = null;
        viewHistoryToday.setOnClickListener(null);
        viewHistoryToday = null;
        viewHistoryMonth.setOnClickListener(null);
        viewHistoryMonth = null;
    }
}
