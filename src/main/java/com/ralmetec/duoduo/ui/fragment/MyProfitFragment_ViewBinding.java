/*
 * Wires a MyProfitFragment to its inflated layout. The constructor looks up sixteen required
 * TextViews by id and stores them in the fragment's fields. It then attaches click listeners to
 * four more views, and each of them calls the fragment's onViewClicked with the clicked view.
 * unbind must be called once, before the fragment's views go away; it nulls those fields and
 * detaches the listeners so the fragment no longer holds the old view tree.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class MyProfitFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private MyProfitFragment target;

  /**
   * The four click views are kept here only so unbind can remove their listeners; the fragment has
   * no field for them.
   */
  private View profitTodayTitleView;

  private View profitMonthTitleView;

  private View rlHistoryTodayView;

  private View rlHistoryMonthView;

  @UiThread
  public MyProfitFragment_ViewBinding(final MyProfitFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field given in the quoted text, if the id is missing from
    // source or the view is not a TextView. A layout change that drops or retypes one of these ids
    // therefore fails at binding time instead of later as a null.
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
    // Only findRequiredView is used here, with no cast, because the fragment keeps no field for
    // these views; the quoted text names the method in any missing-view error.
    view = Utils.findRequiredView(source, R.id.profit_today_title, "method 'onViewClicked'");
    profitTodayTitleView = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself, so a
    // quick double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The same handler serves all four views, so onViewClicked must tell them apart by
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_month_title, "method 'onViewClicked'");
    profitMonthTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_history_today, "method 'onViewClicked'");
    rlHistoryTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_history_month, "method 'onViewClicked'");
    rlHistoryMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfitFragment target = this.target;
    // A second unbind throws here instead of running against a null target.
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

    // Listeners are removed before the references are dropped, since the anonymous listeners
    // capture the fragment and would keep it reachable from these views.
    profitTodayTitleView.setOnClickListener(null);
    profitTodayTitleView = null;
    profitMonthTitleView.setOnClickListener(null);
    profitMonthTitleView = null;
    rlHistoryTodayView.setOnClickListener(null);
    rlHistoryTodayView = null;
    rlHistoryMonthView.setOnClickListener(null);
    rlHistoryMonthView = null;
  }
}
