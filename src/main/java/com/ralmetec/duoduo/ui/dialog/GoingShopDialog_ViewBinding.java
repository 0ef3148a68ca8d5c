/*
 * Binds GoingShopDialog's image and name views by id and nulls them again on unbind. No click
 * handlers are attached.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class GoingShopDialog_ViewBinding implements Unbinder {
  private GoingShopDialog target;

  @UiThread
  public GoingShopDialog_ViewBinding(GoingShopDialog target, View source) {
    this.target = target;

    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoingShopDialog target = this.target;
    // The first unbind has already cleared target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopImg = null;
    target.shopName = null;
  }
}
