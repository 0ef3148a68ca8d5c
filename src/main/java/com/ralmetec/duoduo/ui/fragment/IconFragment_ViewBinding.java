/*
 * Finds the required RecyclerView for IconFragment in the inflated view and clears the fragment's
 * field again in unbind, which throws if called a second time.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class IconFragment_ViewBinding implements Unbinder {
  private IconFragment target;

  @UiThread
  public IconFragment_ViewBinding(IconFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks rv_main_tab or that view is not a
    // RecyclerView.
    target.rvMainTab = Utils.findRequiredViewAsType(source, R.id.rv_main_tab, "field 'rvMainTab'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMainTab = null;
  }
}
