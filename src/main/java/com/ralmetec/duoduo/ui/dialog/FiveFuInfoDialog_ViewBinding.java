/*
 * Connects FiveFuInfoDialog's three view fields to the views with matching ids in the inflated
 * layout, and sets them back to null on unbind.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class FiveFuInfoDialog_ViewBinding implements Unbinder {
  private FiveFuInfoDialog target;

  @UiThread
  public FiveFuInfoDialog_ViewBinding(FiveFuInfoDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The error
    // message names the field given in the string.
    target.image_view_info_light = Utils.findRequiredViewAsType(source, R.id.image_view_info_light, "field 'image_view_info_light'", ImageView.class);
    target.infoad_container = Utils.findRequiredViewAsType(source, R.id.ad_info_container, "field 'infoad_container'", FrameLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.dialog_dismiss, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FiveFuInfoDialog target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_view_info_light = null;
    target.infoad_container = null;
    target.ivClose = null;
  }
}
