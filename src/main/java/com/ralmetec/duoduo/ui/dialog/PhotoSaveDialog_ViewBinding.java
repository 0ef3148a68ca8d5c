/*
 * Connects PhotoSaveDialog's save text to its click handler and detaches it on unbind.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class PhotoSaveDialog_ViewBinding implements Unbinder {
  private PhotoSaveDialog target;

  private View view7f080923;

  @UiThread
  public PhotoSaveDialog_ViewBinding(PhotoSaveDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.save_text, "method 'onViewClicked'");
    view7f080923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws; afterwards the save text no longer refers to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f080923.setOnClickListener(null);
    view7f080923 = null;
  }
}
