/*
 * Binds SignSuccessDialog's five views and routes clicks on its three clickable ones to
 * onViewClicked, keeping those three views so unbind can remove their listeners.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

/**
 * target stays set from construction until unbind; once it becomes null, the binding counts as
 * cleared.
 */
public class SignSuccessDialog_ViewBinding implements Unbinder {
  private SignSuccessDialog target;

  private View tvCloseTopClickView;
  private View llDoubleSuanliClickView;
  private View tvCloseClickView;

  /**
   * Each required lookup throws IllegalStateException naming the quoted field if the id is missing
   * or holds the wrong type, so the layout must contain all five ids.
   */
  @UiThread
  public SignSuccessDialog_ViewBinding(final SignSuccessDialog target, View source) {
    this.target = target;

    target.tvSuanliNum = Utils.findRequiredViewAsType(source, R.id.tv_suanli_num, "field 'tvSuanliNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_close_top, "field 'tvCloseTop' and method 'onViewClicked'");
    target.tvCloseTop = Utils.castView(view, R.id.tv_close_top, "field 'tvCloseTop'", TextView.class);
    tvCloseTopClickView = view;
    // All three listeners forward to the same handler, which switches on the view id. The
    // debouncing base class collapses rapid repeat taps, and the closure holds the dialog until
    // unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_double_suanli, "field 'llDoubleSuanli' and method 'onViewClicked'");
    target.llDoubleSuanli = Utils.castView(view, R.id.ll_double_suanli, "field 'llDoubleSuanli'", LinearLayout.class);
    llDoubleSuanliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws, so field nulling and listener removal happen
    // only on the first call.
    SignSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuanliNum = null;
    target.tvCloseTop = null;
    target.llDoubleSuanli = null;
    target.tvClose = null;
    target.tvType = null;

    // Removing the listeners breaks the views' references back to the dialog through the captured
    // target.
    tvCloseTopClickView.setOnClickListener(null);
    tvCloseTopClickView = null;
    llDoubleSuanliClickView.setOnClickListener(null);
    llDoubleSuanliClickView = null;
    tvCloseClickView.setOnClickListener(null);
    tvCloseClickView = null;
  }
}
