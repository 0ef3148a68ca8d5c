/*
 * Connects a RebateFragment to its inflated layout. The constructor looks up the back-to-top
 * image, stores it in the fragment's backtopImg field and routes its clicks to onViewClicked().
 * unbind() later clears that field and detaches the listener. The constructor must run before
 * unbind(), and unbind() may only be called once.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class RebateFragment_ViewBinding implements Unbinder {
  private RebateFragment target;

  /**
   * Kept so that unbind() can remove the click listener after the fragment's own field has been
   * cleared.
   */
  private View backtopImgView;

  @UiThread
  public RebateFragment_ViewBinding(final RebateFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backtop_img, "field 'backtopImg' and method 'onViewClicked'");
    target.backtopImg = Utils.castView(view, R.id.backtop_img, "field 'backtopImg'", ImageView.class);
    backtopImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backtopImg = null;

    backtopImgView.setOnClickListener(null);
    backtopImgView = null;
  }
}
