/*
 * Connects BindPhoneActivity's view fields to its layout and sends clicks on the phone-delete
 * icon, the send-code text and the bind button to the activity's single onViewClicked. The
 * constructor looks up every view by id under the source view and must run after the content view
 * is set. unbind reverses it once: it nulls the activity's fields, then detaches and drops the
 * three click listeners.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings were already released.
   */
  private BindPhoneActivity target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View phoneDelClickView;

  private View smsSendClickView;

  private View btnBindClickView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches from the window's decor view, so a missing id throws as soon as binding starts.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bind_phone_del, "field 'bindPhoneDel' and method 'onViewClicked'");
    target.bindPhoneDel = Utils.castView(view, R.id.bind_phone_del, "field 'bindPhoneDel'", ImageView.class);
    phoneDelClickView = view;
    // Each listener forwards to the same onViewClicked, which switches on the view id. The
    // debouncing base ignores a repeat click that arrives before the pending one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindPhone = Utils.findRequiredViewAsType(source, R.id.bind_phone, "field 'bindPhone'", PhoneNumberEditText.class);
    view = Utils.findRequiredView(source, R.id.bind_sms_send, "field 'bindSmsSend' and method 'onViewClicked'");
    target.bindSmsSend = Utils.castView(view, R.id.bind_sms_send, "field 'bindSmsSend'", TextView.class);
    smsSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindSms = Utils.findRequiredViewAsType(source, R.id.bind_sms, "field 'bindSms'", EditText.class);
    target.bindInvitationOpeninstall = Utils.findRequiredViewAsType(source, R.id.bind_invitation_openinstall, "field 'bindInvitationOpeninstall'", EditText.class);
    target.bindInvitationOpeninstallLayout = Utils.findRequiredViewAsType(source, R.id.bind_invitation_openinstall_layout, "field 'bindInvitationOpeninstallLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    btnBindClickView = view;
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
    BindPhoneActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindPhoneDel = null;
    target.bindPhone = null;
    target.bindSmsSend = null;
    target.bindSms = null;
    target.bindInvitationOpeninstall = null;
    target.bindInvitationOpeninstallLayout = null;
    target.btnBind = null;

    // Listeners are removed before the references are dropped, so the views stop holding callbacks
    // that reference the activity.
    phoneDelClickView.setOnClickListener(null);
    phoneDelClickView = null;
    smsSendClickView.setOnClickListener(null);
    smsSendClickView = null;
    btnBindClickView.setOnClickListener(null);
    btnBindClickView = null;
  }
}
