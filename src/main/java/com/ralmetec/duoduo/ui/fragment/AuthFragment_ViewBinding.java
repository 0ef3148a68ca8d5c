/*
 * Connects AuthFragment to its inflated layout. It assigns the title, the two edit texts and the
 * confirm button, and sends confirm taps to onViewClicked. unbind nulls these fields and removes
 * the listener.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class AuthFragment_ViewBinding implements Unbinder {
  private AuthFragment target;

  private View viewAuthConfirm;

  @UiThread
  public AuthFragment_ViewBinding(final AuthFragment target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.identityEditText = Utils.findRequiredViewAsType(source, R.id.identity_edit_text, "field 'identityEditText'", EditText.class);
    target.truenameEditText = Utils.findRequiredViewAsType(source, R.id.truename_edit_text, "field 'truenameEditText'", EditText.class);
    // The confirm button is one View that serves both as the authConfirm field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.auth_confirm, "field 'authConfirm' and method 'onViewClicked'");
    target.authConfirm = Utils.castView(view, R.id.auth_confirm, "field 'authConfirm'", Button.class);
    viewAuthConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no parameters, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.identityEditText = null;
    target.truenameEditText = null;
    target.authConfirm = null;

    // Removing the listener drops the anonymous listener that holds the fragment.
    viewAuthConfirm.setOnClickListener(null);
    viewAuthConfirm = null;
  }
}
