/*
 * Butter Knife binding for ProfitLogFragment's single hint TextView. The constructor requires
 * wellt_hint_text to exist as a TextView. unbind nulls the field, and a second call throws
 * IllegalStateException.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class ProfitLogFragment_ViewBinding implements Unbinder {
  private ProfitLogFragment target;

  @UiThread
  public ProfitLogFragment_ViewBinding(ProfitLogFragment target, View source) {
    this.target = target;

    target.welltHintText = Utils.findRequiredViewAsType(source, R.id.wellt_hint_text, "field 'welltHintText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welltHintText = null;
  }
}
