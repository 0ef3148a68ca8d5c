/*
 * Binds WuFuActivity's root RelativeLayout and its SpinKitView by id, with no click listeners, and
 * nulls both fields on unbind, which may run only once.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ralmetec.duoduo.R;

public class WuFuActivity_ViewBinding implements Unbinder {
  private WuFuActivity target;

  @UiThread
  public WuFuActivity_ViewBinding(WuFuActivity target) {
    // Searches from the decor view, so both ids must already be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuFuActivity_ViewBinding(WuFuActivity target, View source) {
    this.target = target;

    // The lookup throws IllegalStateException if the id is missing or is not a RelativeLayout.
    target.webRootLayout = Utils.findRequiredViewAsType(source, R.id.web_root_layout, "field 'webRootLayout'", RelativeLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit_view, "field 'spinKitView'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the target before the fields makes a repeat call throw.
    WuFuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webRootLayout = null;
    target.spinKitView = null;
  }
}
