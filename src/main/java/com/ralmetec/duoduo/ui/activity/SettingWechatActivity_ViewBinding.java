/*
 * Binds SettingWechatActivity's toolbar, title, WeChat edit box and commit button, and routes
 * debounced taps on the commit button to the activity's no-argument onViewClicked. unbind nulls
 * those fields and removes the listener, and it throws if called a second time.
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

public class SettingWechatActivity_ViewBinding implements Unbinder {
  private SettingWechatActivity target;

  private View viewBtnCommit;

  @UiThread
  public SettingWechatActivity_ViewBinding(SettingWechatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingWechatActivity_ViewBinding(final SettingWechatActivity target, View source) {
    this.target = target;

    target.normalToolbarIcBack = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normalToolbarIcBack'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.normalToolbar = Utils.findRequiredViewAsType(source, R.id.normal_toolbar, "field 'normalToolbar'", RelativeLayout.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    // The commit button is both a field and a click target. It is found once untyped, then cast
    // for the field; a cast failure throws IllegalStateException naming btnCommit.
    View view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    // Kept separately so unbind can still reach the view to clear its listener after the
    // activity's field has been nulled.
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument, so the clicked view v is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingWechatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalToolbarIcBack = null;
    target.titleTextView = null;
    target.normalToolbar = null;
    target.etWechat = null;
    target.btnCommit = null;

    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
