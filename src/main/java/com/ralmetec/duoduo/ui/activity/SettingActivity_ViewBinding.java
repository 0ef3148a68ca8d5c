/*
 * Wires SettingActivity's layout to its fields and click handler. The two-argument constructor
 * looks up seven display views by id and stores them straight into the activity's fields. It then
 * looks up eleven clickable rows and gives each a debouncing listener that forwards the clicked
 * view to target.onViewClicked, so the activity has to tell the rows apart from the view it
 * receives. The eleven row views are kept in this object's own fields so that unbind can detach
 * their listeners later. unbind must run at most once after construction; a second call throws.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.CircleImageView;

/**
 * Holds the bound activity in target until unbind clears it, so a null target marks a binding that
 * has already been released.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each View field below keeps one clickable row so unbind can remove its listener; the activity
   * has no field for any of them.
   */
  private View viewSettingAvatarLayout;

  private View viewSettingNicknameLayout;

  private View viewSettingAccountsafetyLayout;

  private View viewSettingAboutLayout;

  private View viewSettingVersionLayout;

  private View viewSettingLogout;

  private View viewSettingWechat;

  private View viewMsgNotify;

  private View viewShippingAddress;

  private View viewPrivacyPolice;

  private View viewFeedback;

  /**
   * Convenience constructor that searches the whole window decor view. It must run after the
   * activity's layout is set, or the required lookups fail.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the activity and the root view to search. Every lookup here is required, so a layout
   * missing any of these ids throws IllegalStateException at bind time, and the quoted field or
   * method name appears in its message.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // The AsType lookup also casts the view it finds. An id that names a view of a different class
    // therefore fails here with IllegalStateException, not later inside the activity.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.settingVersion = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'settingVersion'", TextView.class);
    target.settingVersionNext = Utils.findRequiredViewAsType(source, R.id.setting_version_next, "field 'settingVersionNext'", ImageView.class);
    target.settingWechatNum = Utils.findRequiredViewAsType(source, R.id.setting_wechat_num, "field 'settingWechatNum'", TextView.class);
    target.ivNftLogo = Utils.findRequiredViewAsType(source, R.id.iv_nft_logo, "field 'ivNftLogo'", ImageView.class);
    // Rows bound only to the click method are fetched untyped; nothing but the listener needs
    // them.
    viewSettingAvatarLayout = Utils.findRequiredView(source, R.id.setting_avatar_layout, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on a row calls onViewClicked only once.
    viewSettingAvatarLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewSettingNicknameLayout = Utils.findRequiredView(source, R.id.setting_nickname_layout, "method 'onViewClicked'");
    viewSettingNicknameLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewSettingAccountsafetyLayout = Utils.findRequiredView(source, R.id.setting_accountsafety_layout, "method 'onViewClicked'");
    viewSettingAccountsafetyLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewSettingAboutLayout = Utils.findRequiredView(source, R.id.setting_about_layout, "method 'onViewClicked'");
    viewSettingAboutLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewSettingVersionLayout = Utils.findRequiredView(source, R.id.setting_version_layout, "method 'onViewClicked'");
    viewSettingVersionLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewSettingLogout = Utils.findRequiredView(source, R.id.setting_logout, "method 'onViewClicked'");
    viewSettingLogout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewSettingWechat = Utils.findRequiredView(source, R.id.setting_wechat, "method 'onViewClicked'");
    viewSettingWechat.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewMsgNotify = Utils.findRequiredView(source, R.id.msg_notify, "method 'onViewClicked'");
    viewMsgNotify.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewShippingAddress = Utils.findRequiredView(source, R.id.shipping_address, "method 'onViewClicked'");
    viewShippingAddress.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewPrivacyPolice = Utils.findRequiredView(source, R.id.privacy_police, "method 'onViewClicked'");
    viewPrivacyPolice.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewFeedback = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClicked'");
    viewFeedback.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing anything, so any later call
    // fails the guard below.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its references to the views while the activity
    // object itself lives on.
    target.titleTextView = null;
    target.userAvatar = null;
    target.userNickname = null;
    target.settingVersion = null;
    target.settingVersionNext = null;
    target.settingWechatNum = null;
    target.ivNftLogo = null;

    // Each listener is removed before the reference is dropped, because the anonymous listener
    // holds the activity and would otherwise keep it reachable from the view.
    viewSettingAvatarLayout.setOnClickListener(null);
    viewSettingAvatarLayout = null;
    viewSettingNicknameLayout.setOnClickListener(null);
    viewSettingNicknameLayout = null;
    viewSettingAccountsafetyLayout.setOnClickListener(null);
    viewSettingAccountsafetyLayout = null;
    viewSettingAboutLayout.setOnClickListener(null);
    viewSettingAboutLayout = null;
    viewSettingVersionLayout.setOnClickListener(null);
    viewSettingVersionLayout = null;
    viewSettingLogout.setOnClickListener(null);
    viewSettingLogout = null;
    viewSettingWechat.setOnClickListener(null);
    viewSettingWechat = null;
    viewMsgNotify.setOnClickListener(null);
    viewMsgNotify = null;
    viewShippingAddress.setOnClickListener(null);
    viewShippingAddress = null;
    viewPrivacyPolice.setOnClickListener(null);
    viewPrivacyPolice = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
  }
}
