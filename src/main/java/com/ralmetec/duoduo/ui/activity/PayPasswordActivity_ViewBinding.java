/*
 * Binds PayPasswordActivity's views and clicks. The constructor finds the toolbar icon, title,
 * toolbar, tip, set button and forgot-password link by id, assigns each to the activity's field,
 * and routes taps on the last two to onViewClicked through debouncing listeners. unbind nulls the
 * fields and detaches the listeners, and it throws if it is called again.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class PayPasswordActivity_ViewBinding implements Unbinder {
  private PayPasswordActivity target;

  /**
   * These are held separately so unbind can still remove the listeners after the activity's fields
   * are cleared.
   */
  private View btnGotoSetView;

  private View forgetPasswordView;

  @UiThread
  public PayPasswordActivity_ViewBinding(PayPasswordActivity target) {
    // Uses the decor view as the lookup root, so the ids must be in the activity's inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordActivity_ViewBinding(final PayPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the message text names
    // the field.
    target.normalToolbarIcBack = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normalToolbarIcBack'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.normalToolbar = Utils.findRequiredViewAsType(source, R.id.normal_toolbar, "field 'normalToolbar'", RelativeLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // This view is found untyped once, because it serves both as the btnGotoSet field, cast to
    // Button, and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_goto_set, "field 'btnGotoSet' and method 'onViewClicked'");
    target.btnGotoSet = Utils.castView(view, R.id.btn_goto_set, "field 'btnGotoSet'", Button.class);
    btnGotoSetView = view;
    // Debouncing stops a fast double tap from running onViewClicked twice, which would try to
    // start the next screen and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    forgetPasswordView = view;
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
    PayPasswordActivity target = this.target;
    // A second unbind fails here instead of dereferencing the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalToolbarIcBack = null;
    target.titleTextView = null;
    target.normalToolbar = null;
    target.tvTip = null;
    target.btnGotoSet = null;
    target.tvForgetPassword = null;

    // Clearing the listeners releases the anonymous classes' hold on the activity.
    btnGotoSetView.setOnClickListener(null);
    btnGotoSetView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
