/*
 * Binds the wellt_hint_text TextView in SettlementLogFragment's layout to its welltHintText field
 * and clears it again in unbind(), which throws if called a second time.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class SettlementLogFragment_ViewBinding implements Unbinder {
  private SettlementLogFragment target;

  @UiThread
  public SettlementLogFragment_ViewBinding(SettlementLogFragment target, View source) {
    this.target = target;

    target.welltHintText = Utils.findRequiredViewAsType(source, R.id.wellt_hint_text, "field 'welltHintText'", TextView.class);
  }

  /**
   * target is nulled before the field, so a repeated call fails fast instead of touching a
   * released fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettlementLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welltHintText = null;
  }
}
