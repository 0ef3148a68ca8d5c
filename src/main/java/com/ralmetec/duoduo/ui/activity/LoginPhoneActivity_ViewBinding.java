/*
 * Connects LoginPhoneActivity's annotated fields to views found under a root view and sends clicks
 * on the delete icon, send-code text and login button to its onViewClicked; unbind undoes both.
 * Every lookup is required, so a missing id or wrong view type fails at binding time with a
 * message naming the field. The three clicked views are kept in their own fields so unbind can
 * still detach their listeners after the activity's fields are cleared.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.PhoneNumberEditText;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  private View bindPhoneDelView;

  private View bindSmsSendView;

  private View btnLoginView;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; castView then checks the type and reports the
    // field name on mismatch.
    view = Utils.findRequiredView(source, R.id.bind_phone_del, "field 'bindPhoneDel' and method 'onViewClicked'");
    target.bindPhoneDel = Utils.castView(view, R.id.bind_phone_del, "field 'bindPhoneDel'", ImageView.class);
    bindPhoneDelView = view;
    // Ignores further clicks until the main thread re-enables it, so a fast double tap gives one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.bindPhone = Utils.findRequiredViewAsType(source, R.id.bind_phone, "field 'bindPhone'", PhoneNumberEditText.class);
    view = Utils.findRequiredView(source, R.id.bind_sms_send, "field 'bindSmsSend' and method 'onViewClicked'");
    target.bindSmsSend = Utils.castView(view, R.id.bind_sms_send, "field 'bindSmsSend'", TextView.class);
    bindSmsSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindSms = Utils.findRequiredViewAsType(source, R.id.bind_sms, "field 'bindSms'", EditText.class);
    target.bindInvitationOpeninstall = Utils.findRequiredViewAsType(source, R.id.bind_invitation_openinstall, "field 'bindInvitationOpeninstall'", EditText.class);
    target.bindInvitationOpeninstallLayout = Utils.findRequiredViewAsType(source, R.id.bind_invitation_openinstall_layout, "field 'bindInvitationOpeninstallLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindPhoneDel = null;
    target.bindPhone = null;
    target.bindSmsSend = null;
    target.bindSms = null;
    target.bindInvitationOpeninstall = null;
    target.bindInvitationOpeninstallLayout = null;
    target.btnLogin = null;

    // Removing the listeners means the views no longer reference the activity through them.
    bindPhoneDelView.setOnClickListener(null);
    bindPhoneDelView = null;
    bindSmsSendView.setOnClickListener(null);
    bindSmsSendView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
