/*
 * Connects a ConfirmHint2Dialog to its view tree. The constructor looks up the four views by id,
 * stores them in the dialog's package-visible fields, and sends clicks on both buttons to
 * onViewClicked through ButterKnife's DebouncingOnClickListener. unbind undoes all of this once,
 * clearing the dialog's fields and the button listeners so nothing keeps the views reachable.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class ConfirmHint2Dialog_ViewBinding implements Unbinder {
  private ConfirmHint2Dialog target;

  /**
   * The button views are kept so unbind can remove the listener from the same views it was set on.
   */
  private View leftButtonView;

  private View rightButtonView;

  @UiThread
  public ConfirmHint2Dialog_ViewBinding(ConfirmHint2Dialog target, View source) {
    this.target = target;

    // ButterKnife throws with the quoted description if an id is missing or has the wrong view
    // type, so the layout must contain all four ids.
    target.hintTitle = Utils.findRequiredViewAsType(source, R.id.hint_title, "field 'hintTitle'", TextView.class);
    target.hintContent = Utils.findRequiredViewAsType(source, R.id.hint_content, "field 'hintContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.hint_left_btn, "field 'hintLeftBtn' and method 'onViewClicked'");
    target.hintLeftBtn = Utils.castView(view, R.id.hint_left_btn, "field 'hintLeftBtn'", Button.class);
    leftButtonView = view;
    // The debouncing wrapper is a first filter for repeated taps, and onViewClicked then applies
    // its own NoDoubleClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_right_btn, "field 'hintRightBtn' and method 'onViewClicked'");
    target.hintRightBtn = Utils.castView(view, R.id.hint_right_btn, "field 'hintRightBtn'", Button.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmHint2Dialog target = this.target;
    // A second call throws, so a binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintTitle = null;
    target.hintContent = null;
    target.hintLeftBtn = null;
    target.hintRightBtn = null;

    // Removing the listeners drops their reference to the dialog before the button views are
    // released.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
