/*
 * Connects the views of an inflated fragment layout to fields of a UserFragmentV2, and sends
 * clicks on many of them to the fragment's one onViewClicked(View) handler. The constructor looks
 * up each view by resource id inside the given root and stores it on the fragment. For each
 * clickable view it also keeps a private reference in this object. unbind() later uses those
 * references to clear the fragment's view fields and remove every listener it set. Create one
 * instance per inflated root on the UI thread and call unbind() at most once; a second call
 * throws.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.common.view.custombanner.CustomBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.CircleImageView;

/**
 * Implements ButterKnife's Unbinder. Each instance belongs to exactly one fragment and one
 * inflated view tree, and it lasts from construction until unbind().
 */
public class UserFragmentV2_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(). unbind() sets it to null and uses that
   * null as its marker that the bindings are already cleared.
   */
  private UserFragmentV2 target;

  /**
   * Each of the View fields from here to nftView holds one view that got a click listener in the
   * constructor. They exist apart from the fragment's own fields because unbind() nulls the
   * fragment's fields first and still needs these references to remove the listeners.
   */
  private View userAvatarView;

  private View userInfoLayoutView;

  private View bindInviterTextView;

  private View userInvitationcodeCopyView;

  private View userLoginView;

  private View userWithdrawView;

  private View rlTask1View;

  private View rlGetMoreView;

  private View oneKeyConvertView;

  private View contactTeacherView;

  private View contactTeacher2View;

  private View teacherPowerView;

  private View communityManagerView;

  private View yunfadanView;

  private View userTeamorderView;

  private View userProfitView;

  private View userTeamView;

  private View channelProfitView;

  /**
   * From this field on, the clickable views have no matching field on the fragment, so this
   * private reference is the only place the view is kept after the constructor returns.
   */
  private View userMessageView;

  private View userSettingView;

  private View userOrderView;

  private View userFaqView;

  private View userGeneralizeNormView;

  private View userContactTutorView;

  private View userFindOrderView;

  private View userInvitationView;

  private View userCollegeView;

  private View llTlbcView;

  private View llSuanliView;

  private View tvSuanliCenterView;

  private View tvGoUpgradeView;

  private View tequanOrderView;

  private View collectGoodView;

  private View jianLouView;

  private View helpCenterView;

  private View nftView;

  /**
   * Must run on the main thread, because it calls setOnClickListener on live views. source is the
   * root of the inflated layout, and every id below is looked up inside its hierarchy. Each lookup
   * is "required": a missing id or a view of the wrong class throws, and the description string
   * becomes part of the error message.
   */
  @UiThread
  public UserFragmentV2_ViewBinding(final UserFragmentV2 target, View source) {
    this.target = target;

    // Scratch variable, reused for each clickable view. It holds the untyped view found by id
    // until that view is cast for the fragment field, stored privately and given its listener.
    View view;
    // Display-only views get just a typed lookup and an assignment. They get no listener, and
    // unbind() needs no private reference for them.
    target.userSettingHint = Utils.findRequiredViewAsType(source, R.id.user_setting_hint, "field 'userSettingHint'", TextView.class);
    target.userMessageHint = Utils.findRequiredViewAsType(source, R.id.user_message_hint, "field 'userMessageHint'", TextView.class);
    target.userMenuLayout = Utils.findRequiredViewAsType(source, R.id.user_menu_layout, "field 'userMenuLayout'", RelativeLayout.class);
    // Clickable views with a fragment field use two steps, lookup then cast. The same object is
    // needed both as its concrete type for the fragment and as a plain View for the listener and
    // for userAvatarView.
    view = Utils.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onViewClicked'");
    target.userAvatar = Utils.castView(view, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
    userAvatarView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while a previous click is
    // still being handled. Its on/off state is shared by every instance, so a quick tap on one
    // bound view can swallow a tap on another bound view until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this same method with the clicked view. The
        // fragment can tell the sources apart only by inspecting v, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.userInvitationcode = Utils.findRequiredViewAsType(source, R.id.user_invitationcode, "field 'userInvitationcode'", TextView.class);
    // The info layout shares the avatar's handler, so tapping either one reaches onViewClicked.
    // They differ only in the View that is passed in.
    view = Utils.findRequiredView(source, R.id.user_info_layout, "field 'userInfoLayout' and method 'onViewClicked'");
    target.userInfoLayout = Utils.castView(view, R.id.user_info_layout, "field 'userInfoLayout'", LinearLayout.class);
    userInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The logged-out layout is bound as a plain field, while the login text inside the layout
    // further down gets its own listener.
    target.userUnloginLayout = Utils.findRequiredViewAsType(source, R.id.user_unlogin_layout, "field 'userUnloginLayout'", RelativeLayout.class);
    target.userBalance = Utils.findRequiredViewAsType(source, R.id.user_balance, "field 'userBalance'", TextView.class);
    target.userProfitToday = Utils.findRequiredViewAsType(source, R.id.user_profit_today, "field 'userProfitToday'", TextView.class);
    target.userProfitMonth = Utils.findRequiredViewAsType(source, R.id.user_profit_month, "field 'userProfitMonth'", TextView.class);
    target.userProfitLastmonth = Utils.findRequiredViewAsType(source, R.id.user_profit_lastmonth, "field 'userProfitLastmonth'", TextView.class);
    // The refresh layout is only stored here. No refresh callback is attached in this class, so
    // unbind() only nulls the field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.userInvitationcodeLayout = Utils.findRequiredViewAsType(source, R.id.user_invitationcode_layout, "field 'userInvitationcodeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bind_inviter_text, "field 'bindInviterText' and method 'onViewClicked'");
    target.bindInviterText = Utils.castView(view, R.id.bind_inviter_text, "field 'bindInviterText'", TextView.class);
    bindInviterTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The banner comes from the shared library module. It is bound like any other display view,
    // and its own click handling, if any, is not set up here.
    target.userBannerView = Utils.findRequiredViewAsType(source, R.id.user_banner_view, "field 'userBannerView'", CustomBannerView.class);
    target.userPartner = Utils.findRequiredViewAsType(source, R.id.user_partner, "field 'userPartner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_invitationcode_copy, "field 'userInvitationcodeCopy' and method 'onViewClicked'");
    target.userInvitationcodeCopy = Utils.castView(view, R.id.user_invitationcode_copy, "field 'userInvitationcodeCopy'", ImageView.class);
    userInvitationcodeCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_login, "field 'userLogin' and method 'onViewClicked'");
    target.userLogin = Utils.castView(view, R.id.user_login, "field 'userLogin'", TextView.class);
    userLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_withdraw, "field 'userWithdraw' and method 'onViewClicked'");
    target.userWithdraw = Utils.castView(view, R.id.user_withdraw, "field 'userWithdraw'", TextView.class);
    userWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userPropertyLayout = Utils.findRequiredViewAsType(source, R.id.user_property_layout, "field 'userPropertyLayout'", LinearLayout.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.rlProfit = Utils.findRequiredViewAsType(source, R.id.rl_profit, "field 'rlProfit'", RelativeLayout.class);
    // The RecyclerView fields are stored without adapters or layout managers. Anything that fills
    // them has to run after this constructor, or those fields are still null.
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    target.ivTask = Utils.findRequiredViewAsType(source, R.id.iv_task, "field 'ivTask'", ImageView.class);
    target.taskName = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'taskName'", TextView.class);
    target.tvTaskContant = Utils.findRequiredViewAsType(source, R.id.tv_task_contant, "field 'tvTaskContant'", TextView.class);
    // rl_task1 is clickable, while the surrounding task containers bound nearby (ll_task_single,
    // rl_task) are not. Taps on those containers reach onViewClicked only through this row or
    // rl_get_more.
    view = Utils.findRequiredView(source, R.id.rl_task1, "field 'rlTask1' and method 'onViewClicked'");
    target.rlTask1 = Utils.castView(view, R.id.rl_task1, "field 'rlTask1'", RelativeLayout.class);
    rlTask1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivGetMore = Utils.findRequiredViewAsType(source, R.id.iv_get_more, "field 'ivGetMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_get_more, "field 'rlGetMore' and method 'onViewClicked'");
    target.rlGetMore = Utils.castView(view, R.id.rl_get_more, "field 'rlGetMore'", RelativeLayout.class);
    rlGetMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTaskSingle = Utils.findRequiredViewAsType(source, R.id.ll_task_single, "field 'llTaskSingle'", LinearLayout.class);
    target.rlTask = Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'rlTask'", RelativeLayout.class);
    target.llVipCenter = Utils.findRequiredViewAsType(source, R.id.ll_vip_center, "field 'llVipCenter'", LinearLayout.class);
    target.tvTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'tvTaskNum'", TextView.class);
    target.tvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'tvCanWithdraw'", TextView.class);
    target.tvTlbc = Utils.findRequiredViewAsType(source, R.id.tv_tlbc, "field 'tvTlbc'", TextView.class);
    target.tvSuanli = Utils.findRequiredViewAsType(source, R.id.tv_suanli, "field 'tvSuanli'", TextView.class);
    // The fragment field is named tvOnKeyConvert but the id is one_key_convert. A lookup error
    // names the field, while the private reference oneKeyConvertView follows the id.
    view = Utils.findRequiredView(source, R.id.one_key_convert, "field 'tvOnKeyConvert' and method 'onViewClicked'");
    target.tvOnKeyConvert = Utils.castView(view, R.id.one_key_convert, "field 'tvOnKeyConvert'", TextView.class);
    oneKeyConvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_teacher, "field 'tvContactTeacher' and method 'onViewClicked'");
    target.tvContactTeacher = Utils.castView(view, R.id.contact_teacher, "field 'tvContactTeacher'", TextView.class);
    contactTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_teacher2, "field 'tvContactTeacher2' and method 'onViewClicked'");
    // Despite its tv prefix, this field is cast to ImageView. If the layout changes this id to a
    // TextView, castView throws here.
    target.tvContactTeacher2 = Utils.castView(view, R.id.contact_teacher2, "field 'tvContactTeacher2'", ImageView.class);
    contactTeacher2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fragment field for tv_teacher_power is tvTeacherPower, while its private reference here
    // is teacherPowerView, named without the prefix.
    view = Utils.findRequiredView(source, R.id.tv_teacher_power, "field 'tvTeacherPower' and method 'onViewClicked'");
    target.tvTeacherPower = Utils.castView(view, R.id.tv_teacher_power, "field 'tvTeacherPower'", TextView.class);
    teacherPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_manager, "field 'tvCommunityManager' and method 'onViewClicked'");
    target.tvCommunityManager = Utils.castView(view, R.id.community_manager, "field 'tvCommunityManager'", TextView.class);
    communityManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlUpgrade = Utils.findRequiredViewAsType(source, R.id.rl_upgrade, "field 'rlUpgrade'", RelativeLayout.class);
    target.tvUpgradeDes = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_des, "field 'tvUpgradeDes'", TextView.class);
    // The id user_profit_yesterday goes to the field tvYesterdayProfit. Search for the id, not the
    // field name, when tracing this value in the layout.
    target.tvYesterdayProfit = Utils.findRequiredViewAsType(source, R.id.user_profit_yesterday, "field 'tvYesterdayProfit'", TextView.class);
    // From here through channel_profit, the fragment fields keep the id's own spelling (yunfadan,
    // user_teamorder and so on) instead of camel case. Changing these names means changing the
    // fragment and this class together.
    view = Utils.findRequiredView(source, R.id.yunfadan, "field 'yunfadan' and method 'onViewClicked'");
    target.yunfadan = Utils.castView(view, R.id.yunfadan, "field 'yunfadan'", TextView.class);
    yunfadanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_teamorder, "field 'user_teamorder' and method 'onViewClicked'");
    target.user_teamorder = Utils.castView(view, R.id.user_teamorder, "field 'user_teamorder'", TextView.class);
    userTeamorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profit, "field 'user_profit' and method 'onViewClicked'");
    target.user_profit = Utils.castView(view, R.id.user_profit, "field 'user_profit'", TextView.class);
    userProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_team, "field 'user_team' and method 'onViewClicked'");
    target.user_team = Utils.castView(view, R.id.user_team, "field 'user_team'", TextView.class);
    userTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.channel_profit, "field 'channel_profit' and method 'onViewClicked'");
    target.channel_profit = Utils.castView(view, R.id.channel_profit, "field 'channel_profit'", TextView.class);
    channelProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two lists and the NFT logo are the last display-only bindings. Every lookup after this
    // point is a click-only view.
    target.rvVipCenter = Utils.findRequiredViewAsType(source, R.id.rv_vip_center, "field 'rvVipCenter'", RecyclerView.class);
    target.rvHelpCenter = Utils.findRequiredViewAsType(source, R.id.rv_help_center, "field 'rvHelpCenter'", RecyclerView.class);
    target.ivNftLogo = Utils.findRequiredViewAsType(source, R.id.iv_nft_logo, "field 'ivNftLogo'", ImageView.class);
    // The description names only the method because the fragment has no field for this view. After
    // the constructor, userMessageView is the only reference to it that this class keeps.
    view = Utils.findRequiredView(source, R.id.user_message, "method 'onViewClicked'");
    userMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Settings is clickable here, while its hint text (userSettingHint) was bound near the top as
    // a plain, non-clickable field.
    view = Utils.findRequiredView(source, R.id.user_setting, "method 'onViewClicked'");
    userSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_order, "method 'onViewClicked'");
    userOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_faq, "method 'onViewClicked'");
    userFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_generalize_norm, "method 'onViewClicked'");
    userGeneralizeNormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_contact_tutor, "method 'onViewClicked'");
    userContactTutorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_find_order, "method 'onViewClicked'");
    userFindOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_invitation, "method 'onViewClicked'");
    userInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_college, "method 'onViewClicked'");
    userCollegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_tlbc and ll_suanli are the clickable containers around the tvTlbc and tvSuanli text
    // fields bound earlier. A tap on either text reaches the handler through its container's
    // listener only if the text itself does not consume the touch.
    view = Utils.findRequiredView(source, R.id.ll_tlbc, "method 'onViewClicked'");
    llTlbcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_suanli, "method 'onViewClicked'");
    llSuanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suanli_center, "method 'onViewClicked'");
    tvSuanliCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_upgrade, "method 'onViewClicked'");
    tvGoUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tequan_order, "method 'onViewClicked'");
    tequanOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_good, "method 'onViewClicked'");
    collectGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_lou, "method 'onViewClicked'");
    jianLouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_center, "method 'onViewClicked'");
    helpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last binding. If any earlier lookup threw, the constructor stops part-way:
    // fragment fields assigned before that point stay set, listeners already attached stay
    // attached, and no Unbinder is returned to clear them.
    view = Utils.findRequiredView(source, R.id.nft, "method 'onViewClicked'");
    nftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super, because only this method clears the fields and
   * listeners set above. The steps run in order: take the fragment, reject a repeat call, clear
   * this.target, null the fragment's view fields, then detach and drop each listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserFragmentV2 target = this.target;
    // A second unbind() finds target null and throws IllegalStateException. Callers that might run
    // teardown twice need their own guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other cleanup. If a later step throws, a retry reports the
    // bindings as already cleared instead of running the cleanup again.
    this.target = null;

    // Nulling each field lets the fragment drop its references to this view tree. A fragment
    // instance that outlives its views then no longer holds them, and code that reads these fields
    // afterwards sees null.
    target.userSettingHint = null;
    target.userMessageHint = null;
    target.userMenuLayout = null;
    target.userAvatar = null;
    target.userNickname = null;
    target.userInvitationcode = null;
    target.userInfoLayout = null;
    target.userUnloginLayout = null;
    target.userBalance = null;
    target.userProfitToday = null;
    target.userProfitMonth = null;
    target.userProfitLastmonth = null;
    target.smartRefreshLayout = null;
    target.userInvitationcodeLayout = null;
    target.bindInviterText = null;
    target.userBannerView = null;
    target.userPartner = null;
    target.userInvitationcodeCopy = null;
    target.userLogin = null;
    target.userWithdraw = null;
    target.userPropertyLayout = null;
    target.tvProfit = null;
    target.rlProfit = null;
    target.rvTask = null;
    target.ivTask = null;
    target.taskName = null;
    target.tvTaskContant = null;
    target.rlTask1 = null;
    target.ivGetMore = null;
    target.rlGetMore = null;
    target.llTaskSingle = null;
    target.rlTask = null;
    target.llVipCenter = null;
    target.tvTaskNum = null;
    target.tvCanWithdraw = null;
    target.tvTlbc = null;
    target.tvSuanli = null;
    target.tvOnKeyConvert = null;
    target.tvContactTeacher = null;
    target.tvContactTeacher2 = null;
    target.tvTeacherPower = null;
    target.tvCommunityManager = null;
    target.rlUpgrade = null;
    target.tvUpgradeDes = null;
    target.tvYesterdayProfit = null;
    target.yunfadan = null;
    target.user_teamorder = null;
    target.user_profit = null;
    target.user_team = null;
    target.channel_profit = null;
    target.rvVipCenter = null;
    target.rvHelpCenter = null;
    // Only fragment fields assigned in the constructor are cleared here. The click-only views have
    // no fragment field, so they are handled only through the private references below.
    target.ivNftLogo = null;

    // Each anonymous listener captured the final target parameter, so a view keeps the fragment
    // reachable until its listener is removed. For every view, the listener is removed first and
    // then this object's reference is dropped.
    userAvatarView.setOnClickListener(null);
    userAvatarView = null;
    userInfoLayoutView.setOnClickListener(null);
    userInfoLayoutView = null;
    bindInviterTextView.setOnClickListener(null);
    bindInviterTextView = null;
    userInvitationcodeCopyView.setOnClickListener(null);
    userInvitationcodeCopyView = null;
    userLoginView.setOnClickListener(null);
    userLoginView = null;
    userWithdrawView.setOnClickListener(null);
    userWithdrawView = null;
    rlTask1View.setOnClickListener(null);
    rlTask1View = null;
    rlGetMoreView.setOnClickListener(null);
    rlGetMoreView = null;
    oneKeyConvertView.setOnClickListener(null);
    oneKeyConvertView = null;
    contactTeacherView.setOnClickListener(null);
    contactTeacherView = null;
    contactTeacher2View.setOnClickListener(null);
    contactTeacher2View = null;
    teacherPowerView.setOnClickListener(null);
    teacherPowerView = null;
    communityManagerView.setOnClickListener(null);
    communityManagerView = null;
    yunfadanView.setOnClickListener(null);
    yunfadanView = null;
    userTeamorderView.setOnClickListener(null);
    userTeamorderView = null;
    userProfitView.setOnClickListener(null);
    userProfitView = null;
    userTeamView.setOnClickListener(null);
    userTeamView = null;
    channelProfitView.setOnClickListener(null);
    channelProfitView = null;
    // These click-only views, from here down, were never reachable from the fragment, so this is
    // the only cleanup they get.
    userMessageView.setOnClickListener(null);
    userMessageView = null;
    userSettingView.setOnClickListener(null);
    userSettingView = null;
    userOrderView.setOnClickListener(null);
    userOrderView = null;
    userFaqView.setOnClickListener(null);
    userFaqView = null;
    userGeneralizeNormView.setOnClickListener(null);
    userGeneralizeNormView = null;
    userContactTutorView.setOnClickListener(null);
    userContactTutorView = null;
    userFindOrderView.setOnClickListener(null);
    userFindOrderView = null;
    userInvitationView.setOnClickListener(null);
    userInvitationView = null;
    userCollegeView.setOnClickListener(null);
    userCollegeView = null;
    llTlbcView.setOnClickListener(null);
    llTlbcView = null;
    llSuanliView.setOnClickListener(null);
    llSuanliView = null;
    tvSuanliCenterView.setOnClickListener(null);
    tvSuanliCenterView = null;
    tvGoUpgradeView.setOnClickListener(null);
    tvGoUpgradeView = null;
    tequanOrderView.setOnClickListener(null);
    tequanOrderView = null;
    collectGoodView.setOnClickListener(null);
    collectGoodView = null;
    jianLouView.setOnClickListener(null);
    jianLouView = null;
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
    // After this last pair, the object no longer references the fragment or any view. It is not
    // reusable, because the constructor is the only place that sets bindings up.
    nftView.setOnClickListener(null);
    nftView = null;
  }
}
