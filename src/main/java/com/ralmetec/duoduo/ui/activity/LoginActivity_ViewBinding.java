/*
 * Wires LoginActivity to its layout with ButterKnife. The constructor finds each required view in
 * the source view, assigns the three injected fields, and routes taps from four views to
 * onViewClicked through DebouncingOnClickListener, which ignores rapid repeat taps. unbind undoes
 * all of this and may be called only once.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the click listener from each view.
   */
  private View loginPhoneView;

  private View agreementTextView;

  private View argeementLayoutView;

  private View loginWechatView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form binds against the activity window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted string names
    // the field or method in that error message.
    target.loginCheckBox = Utils.findRequiredViewAsType(source, R.id.login_check_box, "field 'loginCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_phone, "field 'loginPhone' and method 'onViewClicked'");
    target.loginPhone = Utils.castView(view, R.id.login_phone, "field 'loginPhone'", Button.class);
    loginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_text, "field 'agreementText' and method 'onViewClicked'");
    target.agreementText = Utils.castView(view, R.id.agreement_text, "field 'agreementText'", TextView.class);
    agreementTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two views from here on are bound only for clicks and are never assigned to activity
    // fields.
    view = Utils.findRequiredView(source, R.id.argeement_layout, "method 'onViewClicked'");
    argeementLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat, "method 'onViewClicked'");
    loginWechatView = view;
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
    LoginActivity target = this.target;
    // A second unbind is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the injected fields and listeners drops the references between the activity and its
    // views.
    target.loginCheckBox = null;
    target.loginPhone = null;
    target.agreementText = null;

    loginPhoneView.setOnClickListener(null);
    loginPhoneView = null;
    agreementTextView.setOnClickListener(null);
    agreementTextView = null;
    argeementLayoutView.setOnClickListener(null);
    argeementLayoutView = null;
    loginWechatView.setOnClickListener(null);
    loginWechatView = null;
  }
}
