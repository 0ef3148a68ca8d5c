/*
 * Binds FlashADActivity's ad container field to the ad_container view of its layout and throws if
 * that view is missing or not a ViewGroup. unbind clears the field.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class FlashADActivity_ViewBinding implements Unbinder {
  private FlashADActivity target;

  @UiThread
  public FlashADActivity_ViewBinding(FlashADActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlashADActivity_ViewBinding(FlashADActivity target, View source) {
    this.target = target;

    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashADActivity target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adContainer = null;

  }
}
