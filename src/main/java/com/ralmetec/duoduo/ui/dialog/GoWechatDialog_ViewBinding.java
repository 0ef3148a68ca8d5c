/*
 * Binds GoWechatDialog's text, button and close icon. Clicks on the button and on the icon both go
 * to the single onViewClicked handler with the clicked view, so the handler can switch on its id.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class GoWechatDialog_ViewBinding implements Unbinder {
  private GoWechatDialog target;

  private View hintLeftBtnView;

  private View ivCloseView;

  @UiThread
  public GoWechatDialog_ViewBinding(GoWechatDialog target, View source) {
    this.target = target;

    View view;
    target.hintContent = Utils.findRequiredViewAsType(source, R.id.hint_content, "field 'hintContent'", TextView.class);
    // For views that are both a field and a click target, findRequiredView is followed by
    // castView. The same View instance is stored in the field and also gets the listener, and the
    // description string names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.hint_left_btn, "field 'hintLeftBtn' and method 'onViewClicked'");
    target.hintLeftBtn = Utils.castView(view, R.id.hint_left_btn, "field 'hintLeftBtn'", Button.class);
    // The plain View references are kept here because unbind still has to remove their listeners
    // after it has nulled the dialog's own fields.
    hintLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoWechatDialog target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintContent = null;
    target.hintLeftBtn = null;
    target.ivClose = null;

    // Detaching the listeners stops these views from calling into a dialog that is no longer
    // bound.
    hintLeftBtnView.setOnClickListener(null);
    hintLeftBtnView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
