/*
 * Connects NotifyOpenDialog's layout to its click handler: the open-settings button and the
 * dismiss view both send taps to onViewClicked, through ButterKnife's DebouncingOnClickListener,
 * and unbind detaches them again.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class NotifyOpenDialog_ViewBinding implements Unbinder {
  private NotifyOpenDialog target;

  private View view7f0801d4;

  private View view7f080267;

  @UiThread
  public NotifyOpenDialog_ViewBinding(NotifyOpenDialog target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout lacks the id, so a renamed view breaks when
    // binding rather than on tap.
    view = Utils.findRequiredView(source, R.id.btn_go_open, "method 'onViewClicked'");
    view7f0801d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_dismiss, "method 'onViewClicked'");
    view7f080267 = view;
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
    // Unbinding twice throws; clearing the listeners below stops the two views holding the dialog
    // through their callbacks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0801d4.setOnClickListener(null);
    view7f0801d4 = null;
    view7f080267.setOnClickListener(null);
    view7f080267 = null;
  }
}
