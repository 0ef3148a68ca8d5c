/*
 * Binds FriendAddDialog's two text views and sends clicks on the right-hand button to
 * onViewClicked. unbind undoes both.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class FriendAddDialog_ViewBinding implements Unbinder {
  private FriendAddDialog target;

  private View hintRightBtnView;

  @UiThread
  public FriendAddDialog_ViewBinding(FriendAddDialog target, View source) {
    this.target = target;

    View view;
    target.friendContent = Utils.findRequiredViewAsType(source, R.id.friend_content, "field 'friendContent'", TextView.class);
    target.friendTime = Utils.findRequiredViewAsType(source, R.id.friend_time, "field 'friendTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hint_right_btn, "method 'onViewClicked'");
    // The button has no field on the dialog, so the view is kept here so that unbind can later
    // remove its listener.
    hintRightBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled and
    // reset on the main thread, so a fast double tap runs onViewClicked only once.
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
    FriendAddDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendContent = null;
    target.friendTime = null;

    // Removing the listener drops the listener's reference to the dialog, which it holds through
    // target.
    hintRightBtnView.setOnClickListener(null);
    hintRightBtnView = null;
  }
}
