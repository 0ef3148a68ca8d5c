/*
 * Binds MaterialFragment's tab and pager fields to the views with matching ids in the given source
 * view. Binding fails if either view is missing or has the wrong type, and unbind clears both
 * fields again.
 */
package com.ralmetec.duoduo.circle.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralmetec.duoduo.R;

public class MaterialFragment_ViewBinding implements Unbinder {
  private MaterialFragment target;

  @UiThread
  public MaterialFragment_ViewBinding(MaterialFragment target, View source) {
    this.target = target;

    target.tabSubCircle = Utils.findRequiredViewAsType(source, R.id.tab_sub_circle, "field 'tabSubCircle'", TabLayout.class);
    target.vpSubCircle = Utils.findRequiredViewAsType(source, R.id.vp_sub_circle, "field 'vpSubCircle'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialFragment target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSubCircle = null;
    target.vpSubCircle = null;
  }
}
