/*
 * Binds the six text views of SettlementLogDetailActivity from its layout and clears them again in
 * unbind. There are no click handlers, so the binding keeps no views of its own, only the target
 * activity; a null target marks a binding already released.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class SettlementLogDetailActivity_ViewBinding implements Unbinder {
  private SettlementLogDetailActivity target;

  /**
   * Searches the activity's decor view, so the layout must already be set. Any of the six ids that
   * is missing or of the wrong view type throws IllegalStateException.
   */
  @UiThread
  public SettlementLogDetailActivity_ViewBinding(SettlementLogDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementLogDetailActivity_ViewBinding(SettlementLogDetailActivity target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.logName = Utils.findRequiredViewAsType(source, R.id.log_name, "field 'logName'", TextView.class);
    target.orderRebate = Utils.findRequiredViewAsType(source, R.id.order_rebate, "field 'orderRebate'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementLogDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails the guard above.
    this.target = null;

    target.titleTextView = null;
    target.logName = null;
    target.orderRebate = null;
    target.orderNo = null;
    target.orderTime = null;
    target.orderStatus = null;
  }
}
