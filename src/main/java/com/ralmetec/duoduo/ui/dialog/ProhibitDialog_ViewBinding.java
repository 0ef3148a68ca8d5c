/*
 * Binds ProhibitDialog's title, message and button views to its fields and routes button taps to
 * onViewClicked, undoing both in unbind.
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

public class ProhibitDialog_ViewBinding implements Unbinder {
  private ProhibitDialog target;

  private View view7f0801ed;

  @UiThread
  public ProhibitDialog_ViewBinding(ProhibitDialog target, View source) {
    this.target = target;

    View view;
    // Title and message are fields only; a missing or wrongly typed view fails here with the given
    // description.
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    // The button is both field and click target, so it is found once and kept for the listener.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    view7f0801ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the dialog's fields be cleared after this.target is nulled; afterwards
    // they are null, so dialog code must not use them.
    ProhibitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.dialogContent = null;
    target.button = null;

    view7f0801ed.setOnClickListener(null);
    view7f0801ed = null;
  }
}
