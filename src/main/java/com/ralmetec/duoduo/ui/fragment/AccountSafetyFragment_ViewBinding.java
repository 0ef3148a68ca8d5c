/*
 * Connects AccountSafetyFragment to its inflated layout. The constructor assigns ten view fields
 * and sends taps on five views to the fragment's single onViewClicked. unbind clears all the
 * fields and removes every listener. The private view fields exist so unbind can reach each click
 * target, including close_account and rl_user_phone, for which the fragment has no field.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class AccountSafetyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. It also marks whether this binding is still
   * active.
   */
  private AccountSafetyFragment target;

  private View viewRlBindWx;

  private View viewUserAuthLayout;

  private View viewPayPasswordLayout;

  private View viewCloseAccount;

  private View viewRlUserPhone;

  @UiThread
  public AccountSafetyFragment_ViewBinding(final AccountSafetyFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with a message naming the field, if the id is missing or the
    // type does not match.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.userWechatBind = Utils.findRequiredViewAsType(source, R.id.user_wechat_bind, "field 'userWechatBind'", TextView.class);
    target.userAuth = Utils.findRequiredViewAsType(source, R.id.user_auth, "field 'userAuth'", TextView.class);
    target.userAuthNext = Utils.findRequiredViewAsType(source, R.id.user_auth_next, "field 'userAuthNext'", ImageView.class);
    // A view that is both a field and a click target is looked up once. castView then checks its
    // type, so the same View object serves as the fragment field and as the listener host.
    view = Utils.findRequiredView(source, R.id.rl_bind_wx, "field 'rlBindWx' and method 'onViewClicked'");
    target.rlBindWx = Utils.castView(view, R.id.rl_bind_wx, "field 'rlBindWx'", RelativeLayout.class);
    viewRlBindWx = view;
    // Every listener passes the tapped view to onViewClicked, and the fragment's switch on its id
    // picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_auth_layout, "field 'userAuthLayout' and method 'onViewClicked'");
    target.userAuthLayout = Utils.castView(view, R.id.user_auth_layout, "field 'userAuthLayout'", RelativeLayout.class);
    viewUserAuthLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two are plain display fields with no click handling.
    target.payPasswordNext = Utils.findRequiredViewAsType(source, R.id.pay_password_next, "field 'payPasswordNext'", ImageView.class);
    target.payPassword = Utils.findRequiredViewAsType(source, R.id.pay_password, "field 'payPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_password_layout, "field 'payPasswordLayout' and method 'onViewClicked'");
    target.payPasswordLayout = Utils.castView(view, R.id.pay_password_layout, "field 'payPasswordLayout'", RelativeLayout.class);
    viewPayPasswordLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // close_account and rl_user_phone are click targets only. The binding keeps the sole reference
    // to them.
    view = Utils.findRequiredView(source, R.id.close_account, "method 'onViewClicked'");
    viewCloseAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_phone, "method 'onViewClicked'");
    viewRlUserPhone = view;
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
    AccountSafetyFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so they may only be used between binding and
    // unbinding.
    target.titleTextView = null;
    target.userPhone = null;
    target.userWechatBind = null;
    target.userAuth = null;
    target.userAuthNext = null;
    target.rlBindWx = null;
    target.userAuthLayout = null;
    target.payPasswordNext = null;
    target.payPassword = null;
    target.payPasswordLayout = null;

    // Removing each listener drops the anonymous listener that holds the fragment.
    viewRlBindWx.setOnClickListener(null);
    viewRlBindWx = null;
    viewUserAuthLayout.setOnClickListener(null);
    viewUserAuthLayout = null;
    viewPayPasswordLayout.setOnClickListener(null);
    viewPayPasswordLayout = null;
    viewCloseAccount.setOnClickListener(null);
    viewCloseAccount = null;
    viewRlUserPhone.setOnClickListener(null);
    viewRlUserPhone = null;
  }
}
