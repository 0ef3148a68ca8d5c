/*
 * Wires NumAvatarHintDialog's views: it fills the dialog's three view fields and routes taps on
 * four views to onViewClicked, keeping its own references to those four so unbind can detach them.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.CircleImageView;

public class NumAvatarHintDialog_ViewBinding implements Unbinder {
  private NumAvatarHintDialog target;

  private View view7f080802;

  private View view7f080803;

  private View view7f080267;

  private View view7f080804;

  @UiThread
  public NumAvatarHintDialog_ViewBinding(NumAvatarHintDialog target, View source) {
    this.target = target;

    View view;
    // This layout is both a field and a click target, so it is found once, cast to FrameLayout for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.num_img_avatar_layout, "field 'num_img_avatar_layout' and method 'onViewClicked'");
    target.num_img_avatar_layout = Utils.castView(view, R.id.num_img_avatar_layout, "field 'num_img_avatar_layout'", FrameLayout.class);
    view7f080802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The image view is bound as a field only and gets no listener here.
    target.num_img_avatar = Utils.findRequiredViewAsType(source, R.id.num_img_avatar, "field 'num_img_avatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.num_img_avatar_null_layout, "field 'num_img_avatar_null_layout' and method 'onViewClicked'");
    target.num_img_avatar_null_layout = Utils.castView(view, R.id.num_img_avatar_null_layout, "field 'num_img_avatar_null_layout'", FrameLayout.class);
    view7f080803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close and camera views are click targets only, not fields of the dialog.
    view = Utils.findRequiredView(source, R.id.dialog_dismiss, "method 'onViewClicked'");
    view7f080267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_img_camera, "method 'onViewClicked'");
    view7f080804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before this.target is nulled, so the dialog's fields can still be
    // cleared below.
    NumAvatarHintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these three fields are null, so dialog code that touches them must not run any
    // more.
    target.num_img_avatar_layout = null;
    target.num_img_avatar = null;
    target.num_img_avatar_null_layout = null;

    // Removing each listener stops the view from holding the dialog through its callback.
    view7f080802.setOnClickListener(null);
    view7f080802 = null;
    view7f080803.setOnClickListener(null);
    view7f080803 = null;
    view7f080267.setOnClickListener(null);
    view7f080267 = null;
    view7f080804.setOnClickListener(null);
    view7f080804 = null;
  }
}
