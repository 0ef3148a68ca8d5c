/*
 * Connects WithdrawActivity's fields to views found by id under a root view, and routes clicks on
 * eleven of those views to the activity's single onViewClicked handler. The constructor looks up
 * each id in the source view, casts the result to the field's declared type and stores it on the
 * target. Each clickable view is also kept in this object's own fields. unbind undoes this work:
 * it drops the target, nulls every bound field and removes each listener it installed. It may run
 * only once per binding.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.AmountEditText;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Its being null is the only sign that the bindings have
   * already been cleared.
   */
  private WithdrawActivity target;

  /**
   * This field and the ten below keep the clickable views, so that unbind can still remove their
   * listeners after the activity's own fields are nulled.
   */
  private View withdrawHintView;

  private View withdrawConfirmView;

  private View withdrawLogView;

  private View tvRebindView;

  private View tvGoBindAlipayView;

  private View tvGoBindBankView;

  private View ivCheckerBankView;

  private View tvWithdrawTipView;

  private View ivAlipayCheckView;

  private View ivWxCheckView;

  private View tvRebindBankCardView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Searches from the window's decor view. Every id below must therefore already be in the
    // activity's content, so the layout has to be set before this runs or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    this.target = target;

    // A scratch variable for each clickable view. The view is found untyped first so that the same
    // instance can be cast into the activity field, saved for unbind and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // a TextView. The quoted text only feeds that error message.
    target.userBalance = Utils.findRequiredViewAsType(source, R.id.user_balance, "field 'userBalance'", TextView.class);
    target.withdrawEditTextHint = Utils.findRequiredViewAsType(source, R.id.withdraw_edit_text_hint, "field 'withdrawEditTextHint'", TextView.class);
    // The description names both the field and the click method, so an error about a missing view
    // points to both uses.
    view = Utils.findRequiredView(source, R.id.withdraw_hint, "field 'withdrawHint' and method 'onViewClicked'");
    // castView checks the view already found against ImageView and throws if its type doesn't
    // match.
    target.withdrawHint = Utils.castView(view, R.id.withdraw_hint, "field 'withdrawHint'", ImageView.class);
    withdrawHintView = view;
    // DebouncingOnClickListener ignores a repeat click that comes before it re-enables itself on
    // the main thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this same method with the clicked view, so the
        // activity has to branch on v's id to tell the buttons apart.
        target.onViewClicked(v);
      }
    });
    // The layout's view must be an AmountEditText or a subclass of it, or the cast check throws.
    target.withdrawEditText = Utils.findRequiredViewAsType(source, R.id.withdraw_edit_text, "field 'withdrawEditText'", AmountEditText.class);
    view = Utils.findRequiredView(source, R.id.withdraw_confirm, "field 'withdrawConfirm' and method 'onViewClicked'");
    target.withdrawConfirm = Utils.castView(view, R.id.withdraw_confirm, "field 'withdrawConfirm'", Button.class);
    withdrawConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.normalToolbarIcBack = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normalToolbarIcBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_log, "field 'withdrawLog' and method 'onViewClicked'");
    target.withdrawLog = Utils.castView(view, R.id.withdraw_log, "field 'withdrawLog'", TextView.class);
    withdrawLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click method are stored only on the activity. No reference is kept here
    // because unbind has no listener to remove from them.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.tvUnbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rebind, "field 'tvRebind' and method 'onViewClicked'");
    target.tvRebind = Utils.castView(view, R.id.tv_rebind, "field 'tvRebind'", TextView.class);
    tvRebindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_bind_alipay, "field 'tvGoBindAlipay' and method 'onViewClicked'");
    target.tvGoBindAlipay = Utils.castView(view, R.id.tv_go_bind_alipay, "field 'tvGoBindAlipay'", TextView.class);
    tvGoBindAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlPayByAlipay = Utils.findRequiredViewAsType(source, R.id.rl_pay_by_alipay, "field 'rlPayByAlipay'", RelativeLayout.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.tvUnbindBank = Utils.findRequiredViewAsType(source, R.id.tv_unbind_bank, "field 'tvUnbindBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_bind_bank, "field 'tvGoBindBank' and method 'onViewClicked'");
    target.tvGoBindBank = Utils.castView(view, R.id.tv_go_bind_bank, "field 'tvGoBindBank'", TextView.class);
    tvGoBindBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_checker_bank, "field 'ivCheckerBank' and method 'onViewClicked'");
    target.ivCheckerBank = Utils.castView(view, R.id.iv_checker_bank, "field 'ivCheckerBank'", ImageView.class);
    ivCheckerBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlPayByBank = Utils.findRequiredViewAsType(source, R.id.rl_pay_by_bank, "field 'rlPayByBank'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_tip, "field 'tvWithdrawTip' and method 'onViewClicked'");
    target.tvWithdrawTip = Utils.castView(view, R.id.tv_withdraw_tip, "field 'tvWithdrawTip'", TextView.class);
    tvWithdrawTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The quoted name matches the activity field iv_alipay_check, while this class keeps the same
    // view as ivAlipayCheckView.
    view = Utils.findRequiredView(source, R.id.iv_alipay_check, "field 'iv_alipay_check' and method 'onViewClicked'");
    target.iv_alipay_check = Utils.castView(view, R.id.iv_alipay_check, "field 'iv_alipay_check'", ImageView.class);
    ivAlipayCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_wx_check, "field 'ivWxCheck' and method 'onViewClicked'");
    target.ivWxCheck = Utils.castView(view, R.id.iv_wx_check, "field 'ivWxCheck'", ImageView.class);
    ivWxCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlPayByWx = Utils.findRequiredViewAsType(source, R.id.rl_pay_by_wx, "field 'rlPayByWx'", RelativeLayout.class);
    // This is the last clickable view. As with the others, its View is saved so that unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_rebind_bankcard, "field 'tvRebindBankCard' and method 'onViewClicked'");
    target.tvRebindBankCard = Utils.castView(view, R.id.tv_rebind_bankcard, "field 'tvRebindBankCard'", TextView.class);
    tvRebindBankCardView = view;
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
    // The target is copied to a local and the field is nulled before any clearing. A second call
    // therefore throws "Bindings already cleared." instead of running again.
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 24 activity fields set in the constructor, so the activity holds no view
    // references after unbinding.
    target.userBalance = null;
    target.withdrawEditTextHint = null;
    target.withdrawHint = null;
    target.withdrawEditText = null;
    target.withdrawConfirm = null;
    target.normalToolbarIcBack = null;
    target.withdrawLog = null;
    target.topLayout = null;
    target.ivAlipay = null;
    target.tvUnbind = null;
    target.tvRebind = null;
    target.tvGoBindAlipay = null;
    target.rlPayByAlipay = null;
    target.ivBank = null;
    target.tvUnbindBank = null;
    target.tvGoBindBank = null;
    target.ivCheckerBank = null;
    target.rlPayByBank = null;
    target.tvWithdrawTip = null;
    target.iv_alipay_check = null;
    target.ivWx = null;
    target.ivWxCheck = null;
    target.rlPayByWx = null;
    target.tvRebindBankCard = null;

    // Each anonymous listener captures the activity, so it is removed before the saved view
    // reference is dropped.
    withdrawHintView.setOnClickListener(null);
    withdrawHintView = null;
    withdrawConfirmView.setOnClickListener(null);
    withdrawConfirmView = null;
    withdrawLogView.setOnClickListener(null);
    withdrawLogView = null;
    tvRebindView.setOnClickListener(null);
    tvRebindView = null;
    tvGoBindAlipayView.setOnClickListener(null);
    tvGoBindAlipayView = null;
    tvGoBindBankView.setOnClickListener(null);
    tvGoBindBankView = null;
    ivCheckerBankView.setOnClickListener(null);
    ivCheckerBankView = null;
    tvWithdrawTipView.setOnClickListener(null);
    tvWithdrawTipView = null;
    ivAlipayCheckView.setOnClickListener(null);
    ivAlipayCheckView = null;
    ivWxCheckView.setOnClickListener(null);
    ivWxCheckView = null;
    tvRebindBankCardView.setOnClickListener(null);
    tvRebindBankCardView = null;
  }
}
