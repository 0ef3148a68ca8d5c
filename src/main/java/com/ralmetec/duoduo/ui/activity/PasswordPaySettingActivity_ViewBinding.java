/*
 * Binds PasswordPaySettingActivity's views and clicks. The constructor looks up each view by id in
 * a root view, stores it in the activity's matching field, and routes taps on the confirm button,
 * the toolbar back icon and the toolbar back text to the activity's onViewClicked. unbind later
 * clears those fields and listeners, and it may run only once per binding.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.CEditText;

public class PasswordPaySettingActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; unbind uses a null value to reject a second call.
   */
  private PasswordPaySettingActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after it has nulled the
   * activity's fields.
   */
  private View settingConfirmView;

  private View backView;

  private View textBackView;

  @UiThread
  public PasswordPaySettingActivity_ViewBinding(PasswordPaySettingActivity target) {
    // Uses the window's decor view as the root, so every id below must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordPaySettingActivity_ViewBinding(final PasswordPaySettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.settingHint = Utils.findRequiredViewAsType(source, R.id.setting_hint, "field 'settingHint'", TextView.class);
    target.settingEditText = Utils.findRequiredViewAsType(source, R.id.setting_edit_text, "field 'settingEditText'", CEditText.class);
    target.settingEditTextAgain = Utils.findRequiredViewAsType(source, R.id.setting_edit_text_again, "field 'settingEditTextAgain'", CEditText.class);
    // The confirm view is both a field and a click source, so it is found untyped once, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.setting_confirm, "field 'settingConfirm' and method 'onViewClicked'");
    target.settingConfirm = Utils.castView(view, R.id.setting_confirm, "field 'settingConfirm'", Button.class);
    settingConfirmView = view;
    // The debouncing listener drops a rapid repeat click, so onViewClicked does not run twice for
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.checkOldEditText = Utils.findRequiredViewAsType(source, R.id.check_old_edit_text, "field 'checkOldEditText'", CEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back icon is bound only to the method and has no field on the activity, so this local
    // reference is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.normal_toolbar_ic_back_setting, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_toolbar_text_back_setting, "method 'onViewClicked'");
    textBackView = view;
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
    PasswordPaySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before the fields are nulled.
    this.target = null;

    target.titleTextView = null;
    target.settingHint = null;
    target.settingEditText = null;
    target.settingEditTextAgain = null;
    target.settingConfirm = null;
    target.checkOldEditText = null;
    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    settingConfirmView.setOnClickListener(null);
    settingConfirmView = null;
    backView.setOnClickListener(null);
    backView = null;
    textBackView.setOnClickListener(null);
    textBackView = null;
  }
}
