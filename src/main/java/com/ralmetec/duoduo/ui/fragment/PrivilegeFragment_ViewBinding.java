/*
 * Butter Knife binding that fills PrivilegeFragment's three view fields from the inflated layout
 * and clears them on unbind. The constructor fails if any of the three ids is missing or has
 * another view type. unbind may run only once, and a second call throws IllegalStateException.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ralmetec.duoduo.R;

public class PrivilegeFragment_ViewBinding implements Unbinder {
  private PrivilegeFragment target;

  @UiThread
  public PrivilegeFragment_ViewBinding(PrivilegeFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.infoLinearLayout = Utils.findRequiredViewAsType(source, R.id.info_linear_layout, "field 'infoLinearLayout'", RelativeLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit_view, "field 'spinKitView'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivilegeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    // After these fields are nulled, the fragment's late callbacks see null, which is why they
    // test infoLinearLayout and spinKitView.
    target.toolbar = null;
    target.infoLinearLayout = null;
    target.spinKitView = null;
  }
}
