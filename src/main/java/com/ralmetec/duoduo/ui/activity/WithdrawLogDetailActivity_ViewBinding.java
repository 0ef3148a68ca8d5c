/*
 * Binds the twelve view fields of WithdrawLogDetailActivity by id and clears them again on unbind.
 * It installs no click listeners, so unbinding only has to null the activity's fields and drop the
 * target.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class WithdrawLogDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. A null here means the bindings are already
   * cleared.
   */
  private WithdrawLogDetailActivity target;

  @UiThread
  public WithdrawLogDetailActivity_ViewBinding(WithdrawLogDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawLogDetailActivity_ViewBinding(WithdrawLogDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is missing or the view has another
    // type, so the layout has to supply all twelve views.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.logName = Utils.findRequiredViewAsType(source, R.id.log_name, "field 'logName'", TextView.class);
    target.orderRebate = Utils.findRequiredViewAsType(source, R.id.order_rebate, "field 'orderRebate'", TextView.class);
    target.orderRebateUnit = Utils.findRequiredViewAsType(source, R.id.order_rebate_unit, "field 'orderRebateUnit'", TextView.class);
    target.logStatus = Utils.findRequiredViewAsType(source, R.id.log_status, "field 'logStatus'", TextView.class);
    target.logStatusLayout = Utils.findRequiredViewAsType(source, R.id.log_status_layout, "field 'logStatusLayout'", RelativeLayout.class);
    target.logTimeText = Utils.findRequiredViewAsType(source, R.id.log_time_text, "field 'logTimeText'", TextView.class);
    target.logTime = Utils.findRequiredViewAsType(source, R.id.log_time, "field 'logTime'", TextView.class);
    target.logFail = Utils.findRequiredViewAsType(source, R.id.log_fail, "field 'logFail'", TextView.class);
    target.logFailLayout = Utils.findRequiredViewAsType(source, R.id.log_fail_layout, "field 'logFailLayout'", RelativeLayout.class);
    target.logWithdrawMethod = Utils.findRequiredViewAsType(source, R.id.log_withdraw_method, "field 'logWithdrawMethod'", TextView.class);
    target.rlWithdrawMethod = Utils.findRequiredViewAsType(source, R.id.rl_withdraw_method, "field 'rlWithdrawMethod'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target field is nulled before the views are cleared, so a second unbind throws instead
    // of running twice.
    WithdrawLogDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the twelve fields set in the constructor.
    target.titleTextView = null;
    target.logName = null;
    target.orderRebate = null;
    target.orderRebateUnit = null;
    target.logStatus = null;
    target.logStatusLayout = null;
    target.logTimeText = null;
    target.logTime = null;
    target.logFail = null;
    target.logFailLayout = null;
    target.logWithdrawMethod = null;
    target.rlWithdrawMethod = null;
  }
}
