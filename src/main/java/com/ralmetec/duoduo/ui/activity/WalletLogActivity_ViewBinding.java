/*
 * Fills WalletLogActivity's radio group and container fields from a root view, which defaults to
 * the window's decor view. unbind nulls both fields. Each lookup must find the id with the
 * declared type. A second unbind throws IllegalStateException because the stored target is cleared
 * on the first call.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class WalletLogActivity_ViewBinding implements Unbinder {
  private WalletLogActivity target;

  @UiThread
  public WalletLogActivity_ViewBinding(WalletLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletLogActivity_ViewBinding(WalletLogActivity target, View source) {
    this.target = target;

    target.orderRadioGroup = Utils.findRequiredViewAsType(source, R.id.order_radio_group, "field 'orderRadioGroup'", RadioGroup.class);
    target.logContainer = Utils.findRequiredViewAsType(source, R.id.log_container, "field 'logContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRadioGroup = null;
    target.logContainer = null;
  }
}
