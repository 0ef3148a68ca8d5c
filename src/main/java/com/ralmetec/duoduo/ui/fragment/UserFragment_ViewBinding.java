/*
 * Looks up the views of a UserFragment layout under a given root view, stores them in the
 * fragment's fields, and puts click handling on 28 of them, each forwarding to the fragment's
 * single onViewClicked(View) method. The constructor does every lookup and listener registration
 * in one pass. unbind reverses it: it nulls the fragment's view fields, detaches each listener and
 * drops this object's own references. The stored target doubles as the bound/unbound flag, so
 * unbind must follow construction and succeeds only once. A missing id or wrong view type stops
 * construction with an exception from the lookup helpers.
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

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this instance filled. It is non-null from construction until the
   * first unbind, which sets it to null so a repeated unbind throws.
   */
  private UserFragment target;

  /**
   * Each View field from here down holds a view that received a click listener, so unbind can
   * remove that listener, including on views the fragment has no field for.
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

  private View tvTeacherPowerView;

  private View communityManagerView;

  private View userMessageView;

  private View userSettingView;

  private View userOrderView;

  private View userTeamOrderView;

  private View userTeamView;

  private View userProfitView;

  private View userFaqView;

  private View userGeneralizeNormView;

  private View userContactTutorView;

  private View userFindOrderView;

  private View userInvitationView;

  private View userCollegeView;

  private View llTlbcView;

  private View llSuanliView;

  private View tvSuanliCenterView;

  /**
   * Must run on the UI thread. source is the root searched for every id, so each required id must
   * exist under it, or construction stops midway with some fields already assigned.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Reused scratch reference. Each clickable view is found once, cast into the fragment field if
    // it has one, saved into its matching field here, and then given its listener.
    View view;
    target.userSettingHint = Utils.findRequiredViewAsType(source, R.id.user_setting_hint, "field 'userSettingHint'", TextView.class);
    target.userMessageHint = Utils.findRequiredViewAsType(source, R.id.user_message_hint, "field 'userMessageHint'", TextView.class);
    target.userMenuLayout = Utils.findRequiredViewAsType(source, R.id.user_menu_layout, "field 'userMenuLayout'", RelativeLayout.class);
    // findRequiredView is used instead of findRequiredViewAsType because the untyped view is still
    // needed for the listener; castView then checks that it is a CircleImageView. The quoted
    // string only feeds the failure message, which names the field and the method.
    view = Utils.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onViewClicked'");
    target.userAvatar = Utils.castView(view, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
    userAvatarView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its posted re-enable
    // runs. That enabled flag is shared by all such listeners, so two of these views tapped within
    // one frame produce a single onViewClicked call. The anonymous class captures target, so the
    // listener keeps the fragment reachable until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler calls the same method with the clicked view, so the fragment can tell the
        // sources apart only from v itself, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.userInvitationcode = Utils.findRequiredViewAsType(source, R.id.user_invitationcode, "field 'userInvitationcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_layout, "field 'userInfoLayout' and method 'onViewClicked'");
    target.userInfoLayout = Utils.castView(view, R.id.user_info_layout, "field 'userInfoLayout'", LinearLayout.class);
    userInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userUnloginLayout = Utils.findRequiredViewAsType(source, R.id.user_unlogin_layout, "field 'userUnloginLayout'", RelativeLayout.class);
    target.userBalance = Utils.findRequiredViewAsType(source, R.id.user_balance, "field 'userBalance'", TextView.class);
    target.userProfitToday = Utils.findRequiredViewAsType(source, R.id.user_profit_today, "field 'userProfitToday'", TextView.class);
    target.userProfitMonth = Utils.findRequiredViewAsType(source, R.id.user_profit_month, "field 'userProfitMonth'", TextView.class);
    target.userProfitLastmonth = Utils.findRequiredViewAsType(source, R.id.user_profit_lastmonth, "field 'userProfitLastmonth'", TextView.class);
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
    // Each view that is both a field and a click source follows the same four steps as the avatar.
    // Its message string mentions both uses, so a missing id reports the field and onViewClicked
    // together.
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
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    target.ivTask = Utils.findRequiredViewAsType(source, R.id.iv_task, "field 'ivTask'", ImageView.class);
    target.taskName = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'taskName'", TextView.class);
    target.tvTaskContant = Utils.findRequiredViewAsType(source, R.id.tv_task_contant, "field 'tvTaskContant'", TextView.class);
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
    // The field name tvOnKeyConvert does not match the id one_key_convert. The lookup goes by
    // R.id, and the name in the string only appears in failure messages, so renaming the field
    // means changing this assignment and the matching unbind line.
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
    // Although its name has a tv prefix, tvContactTeacher2 is cast to ImageView; changing its
    // layout element to another view type makes castView throw here.
    target.tvContactTeacher2 = Utils.castView(view, R.id.contact_teacher2, "field 'tvContactTeacher2'", ImageView.class);
    contactTeacher2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher_power, "field 'tvTeacherPower' and method 'onViewClicked'");
    target.tvTeacherPower = Utils.castView(view, R.id.tv_teacher_power, "field 'tvTeacherPower'", TextView.class);
    tvTeacherPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last view that is both a fragment field and a click source.
    view = Utils.findRequiredView(source, R.id.community_manager, "field 'tvCommunityManager' and method 'onViewClicked'");
    target.tvCommunityManager = Utils.castView(view, R.id.community_manager, "field 'tvCommunityManager'", TextView.class);
    communityManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are bound only for their click and the fragment gets no field.
    // userMessageView and the fields after it are the only references that let unbind detach these
    // listeners.
    view = Utils.findRequiredView(source, R.id.user_message, "method 'onViewClicked'");
    userMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.user_teamorder, "method 'onViewClicked'");
    userTeamOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_team, "method 'onViewClicked'");
    userTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profit, "method 'onViewClicked'");
    userProfitView = view;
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
    // Last registration. A new clickable view needs a field declared above, a block here and a
    // matching detach in unbind; without the detach, its listener would stay attached after
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_suanli_center, "method 'onViewClicked'");
    tvSuanliCenterView = view;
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
    // Copied to a local so the fields can still be cleared after this.target is set to null on the
    // next line.
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments mirror the constructor's field assignments one to one. A field bound there
    // but missed here would keep its view referenced by the fragment after unbind.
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

    // Removing the listener means a view that stays alive no longer holds the fragment through the
    // listener's captured target; the binding's own reference is dropped next. These calls rely on
    // construction having finished, since the constructor sets each of these fields.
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

    tvTeacherPowerView.setOnClickListener(null);
    tvTeacherPowerView = null;

    communityManagerView.setOnClickListener(null);
    communityManagerView = null;

    // Views without fragment fields are detached the same way, and this is the only place their
    // listeners are removed.
    userMessageView.setOnClickListener(null);
    userMessageView = null;

    userSettingView.setOnClickListener(null);
    userSettingView = null;

    userOrderView.setOnClickListener(null);
    userOrderView = null;

    userTeamOrderView.setOnClickListener(null);
    userTeamOrderView = null;

    userTeamView.setOnClickListener(null);
    userTeamView = null;

    userProfitView.setOnClickListener(null);
    userProfitView = null;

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

    // Final pair. After this the binding holds no views and no target, and the instance cannot be
    // unbound again.
    tvSuanliCenterView.setOnClickListener(null);
    tvSuanliCenterView = null;
  }
}
