/*
 * Binds the two fragment views found under the given root and clears them on unbind; unbind can be
 * called only once.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ralmetec.duoduo.R;

public class ChannelProfitFragment_ViewBinding implements Unbinder {
  private ChannelProfitFragment target;

  @UiThread
  public ChannelProfitFragment_ViewBinding(ChannelProfitFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type throws here, naming the field in the message.
    target.infoLinearLayout = Utils.findRequiredViewAsType(source, R.id.info_linear_layout, "field 'infoLinearLayout'", RelativeLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit_view, "field 'spinKitView'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelProfitFragment target = this.target;
    // target is cleared below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoLinearLayout = null;
    target.spinKitView = null;
  }
}
