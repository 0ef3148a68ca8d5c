/*
 * Binds the viewPager ViewPager2 in ShortVideoTabFragment's layout to its field and nulls it again
 * on unbind(). The constructor throws if that id is missing or the view has another type.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class ShortVideoTabFragment_ViewBinding implements Unbinder {
  private ShortVideoTabFragment target;

  @UiThread
  public ShortVideoTabFragment_ViewBinding(ShortVideoTabFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
  }

  /**
   * Calling unbind() a second time throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShortVideoTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
