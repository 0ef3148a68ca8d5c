/*
 * Binds the likeLayout view in ShortVideoFragment's layout to its field and clears it on unbind().
 * The constructor throws if the id is missing or the view is not a LikeLayout.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.likeview.LikeLayout;

public class ShortVideoFragment_ViewBinding implements Unbinder {
  private ShortVideoFragment target;

  @UiThread
  public ShortVideoFragment_ViewBinding(ShortVideoFragment target, View source) {
    this.target = target;

    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.likeLayout, "field 'likeLayout'", LikeLayout.class);
  }

  /**
   * A second unbind() throws, since target is nulled on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShortVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeLayout = null;
  }
}
