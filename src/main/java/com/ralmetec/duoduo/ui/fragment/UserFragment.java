/*
 * Renders the member tab: profile, balances, profit figures, invite code, a banner carousel and a
 * task strip for a logged-in member, or a login placeholder with zeroed amounts otherwise.
 * initView registers for EventBus events, sets up refresh and does a first render.
 * Pull-to-refresh, which onResume also starts while a member is logged in, fetches member info,
 * banners and tasks in parallel. updateView reloads the cached MemberData into memberData, which
 * the click handlers and banner filter later read, and it ends by refreshing the version dot, the
 * message count and the task list. Task taps pass login, inviter and verification gates before
 * acting on the task type; a watched reward video is reported as complete only when the ad SDK has
 * flagged it finished, and LauncherApplication.videoClickTime enforces a cooldown between videos.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.view.custombanner.CustomBannerView;
import com.lib.common.view.custombanner.CustomBannerViewHolder;
import com.lib.common.view.custombanner.CustomHolderCreator;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.TaskAdapter;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.bean.ClipboardDataBean;
import com.ralmetec.duoduo.bean.HomeBean;
import com.ralmetec.duoduo.bean.MemberData;
import com.ralmetec.duoduo.bean.PushMessageBean;
import com.ralmetec.duoduo.bean.TaskBean;
import com.ralmetec.duoduo.bean.TeacherInfoBean;
import com.ralmetec.duoduo.bean.jsreport.LoginSuccessBean;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.event.PushNoticeEvent;
import com.ralmetec.duoduo.event.TokenInvalidEvent;
import com.ralmetec.duoduo.helper.ADShowReportHelper;
import com.ralmetec.duoduo.helper.BannerClickHelper;
import com.ralmetec.duoduo.helper.TaskHelper;
import com.ralmetec.duoduo.manager.ClipeBoardManager;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.manager.PushMessageManager;
import com.ralmetec.duoduo.manager.VersionManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.CommonActivity;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;
import com.ralmetec.duoduo.ui.activity.CommonWebTitleActivity;
import com.ralmetec.duoduo.ui.activity.ContactTutorActivity;
import com.ralmetec.duoduo.ui.activity.FQAActivity;
import com.ralmetec.duoduo.ui.activity.FindOrderActivity;
import com.ralmetec.duoduo.ui.activity.InvitePosterActivity;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.activity.MainActivity;
import com.ralmetec.duoduo.ui.activity.OrderActivity;
import com.ralmetec.duoduo.ui.activity.ProfitActivity;
import com.ralmetec.duoduo.ui.activity.SettingActivity;
import com.ralmetec.duoduo.ui.activity.TBLoginWebActivity;
import com.ralmetec.duoduo.ui.activity.WithdrawActivity;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;
import com.ralmetec.duoduo.ui.dialog.InviteBindTeacherDialog;
import com.ralmetec.duoduo.ui.dialog.NoticeDialog;
import com.ralmetec.duoduo.ui.view.CircleImageView;
import com.ralmetec.duoduo.ui.viewholder.UserBannerViewHolder;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户页
 */
public class UserFragment extends BaseFragment {
    @BindView(R.id.user_login)
    TextView userLogin;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.user_unlogin_layout)
    RelativeLayout userUnloginLayout;
    @BindView(R.id.user_avatar)
    CircleImageView userAvatar;
    @BindView(R.id.user_nickname)
    TextView userNickname;
    @BindView(R.id.user_partner)
    TextView userPartner;
    @BindView(R.id.user_balance)
    TextView userBalance;
    @BindView(R.id.user_withdraw)
    TextView userWithdraw;
    @BindView(R.id.user_invitationcode)
    TextView userInvitationcode;
    @BindView(R.id.user_invitationcode_copy)
    ImageView userInvitationcodeCopy;
    @BindView(R.id.user_profit_today)
    TextView userProfitToday;
    @BindView(R.id.user_profit_month)
    TextView userProfitMonth;
    @BindView(R.id.user_profit_lastmonth)
    TextView userProfitLastmonth;
    @BindView(R.id.bind_inviter_text)
    TextView bindInviterText;
    @BindView(R.id.rl_profit)
    RelativeLayout rlProfit;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_can_withdraw)
    TextView tvCanWithdraw;
    @BindView(R.id.tv_suanli)
    TextView tvSuanli;
    @BindView(R.id.tv_tlbc)
    TextView tvTlbc;
    @BindView(R.id.tv_task_num)
    TextView tvTaskNum;
    @BindView(R.id.tv_task_contant)
    TextView tvTaskContant;
    @BindView(R.id.iv_task)
    ImageView ivTask;
    @BindView(R.id.rl_task)
    RelativeLayout rlTask;
    @BindView(R.id.user_setting_hint)
    TextView userSettingHint;
    @BindView(R.id.user_menu_layout)
    RelativeLayout userMenuLayout;
    @BindView(R.id.user_info_layout)
    LinearLayout userInfoLayout;
    @BindView(R.id.ll_vip_center)
    LinearLayout llVipCenter;
    @BindView(R.id.user_property_layout)
    LinearLayout userPropertyLayout;
    @BindView(R.id.user_invitationcode_layout)
    LinearLayout userInvitationcodeLayout;
    @BindView(R.id.rl_task1)
    RelativeLayout rlTask1;
    @BindView(R.id.user_message_hint)
    TextView userMessageHint;
    @BindView(R.id.tv_teacher_power)
    TextView tvTeacherPower;
    @BindView(R.id.user_banner_view)
    CustomBannerView userBannerView;
    @BindView(R.id.contact_teacher)
    TextView tvContactTeacher;
    @BindView(R.id.contact_teacher2)
    ImageView tvContactTeacher2;
    @BindView(R.id.community_manager)
    TextView tvCommunityManager;
    @BindView(R.id.rl_get_more)
    RelativeLayout rlGetMore;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.iv_get_more)
    ImageView ivGetMore;
    @BindView(R.id.task_name)
    TextView taskName;
    @BindView(R.id.ll_task_single)
    LinearLayout llTaskSingle;
    @BindView(R.id.one_key_convert)
    TextView tvOnKeyConvert;
    /**
     * Starts false, so the fragment is treated as visible until onHiddenChanged first reports
     * otherwise; onResume and onHiddenChanged both read it.
     */
    private boolean mHidden;
    private MemberManager memberManager;
    /**
     * Snapshot reassigned at the start of each updateView; the click handlers, the task listener
     * and the banner filter read it, so they see member data as of the last render, not a newer
     * MemberManager state.
     */
    private MemberData memberData;
    /**
     * Recomputed by getPuseMessageListNotice; the message click recounts before reading it, so a
     * stale value is never used there.
     */
    private int noticeCount;
    /**
     * Replaced by a new TaskAdapter on every successful task fetch, not updated in place.
     */
    private TaskAdapter adapter;
    /**
     * Shared by the task strip adapter and the rl_task1 handler, which uses index 0; after a
     * successful fetch it holds the server tasks followed by one synthetic entry of type 100.
     */
    private List<TaskBean.TaskDetailsVoListBean> taskList = new ArrayList<>();
    private TTAdManager ttAdManager;
    /**
     * Assigned in onRewardVideoAdLoad and shown from onRewardVideoCached, so the load callback
     * must arrive first.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Cleared at the start of each loadRewardVideoTT, set by onVideoComplete or a verified reward,
     * cleared by onVideoError; onAdClose reads it to choose between reporting the task and
     * resetting the cooldown.
     */
    private boolean isVideoComplete;

    /**
     * The Bundle is empty and nothing in this class reads arguments back.
     */
    public static UserFragment newInstance() {
        Bundle args = new Bundle();
        UserFragment fragment = new UserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Coming back into view re-applies the status bar and re-renders from the cached member data;
     * member info is not re-fetched here, though updateView still requests the task list.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
        if (!mHidden) {
            initImmersionBar();
            updateView();
        }
    }

    /**
     * memberManager must be assigned before updateView runs, because updateView dereferences it at
     * once; the EventBus registration made here is undone in onDestroy.
     */
    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        memberManager = MemberManager.getInstance();
        initImmersionBar();
        initRefresh();
        updateView();
        getBannerData();
    }

    /**
     * A logged-in member gets a full network refresh through autoRefresh and the refresh listener;
     * a logged-out user gets only a local re-render.
     */
    @Override
    public void onResume() {
        super.onResume();
        //解决fragment不可见时执行onResume()导致初始化沉浸式状态栏失败
        if (!mHidden) {
            initImmersionBar();
            if (memberManager.isLogin()) {
                smartRefreshLayout.autoRefresh();
            } else {
                updateView();
            }
        }
    }

    /**
     * Uses R.id.toolbar as the title bar, keeps input fields clear of the keyboard, switches
     * status bar icon colour automatically, and paints the navigation bar white.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).autoDarkModeEnable(true, 0.2f)
                .navigationBarColor(R.color.white).init();
    }

    /**
     * The cast assumes the layout's refresh header is a MaterialHeader; any other header type
     * would throw a ClassCastException here.
     */
    private void initRefresh() {
        //取消上拉加载
        smartRefreshLayout.setEnableLoadMore(false);
        //隐藏水滴
        MaterialHeader mMaterialHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        mMaterialHeader.setShowBezierWave(false);
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The three requests run independently; only getUserInfo ends the refresh
                // animation, and the updateView it triggers requests the task list as well.
                getUserInfo();
                getBannerData();
                getTaskData();
            }
        });
    }

    /**
     * Posts channel 1 to the task endpoint. On a non-empty result it shows rlTask, builds a
     * horizontal list of the server tasks and appends an entry of type 100, which the click
     * handler sends to the SUANLI_CENTER page. Example: 3 server tasks give a 4-item taskList,
     * positions 0 to 2 real and 3 synthetic. A null or empty result, or a failed request, hides
     * rlTask.
     */
    private void getTaskData() {
        Map<String, Object> params = new HashMap<>();
        params.put("channel", 1);
        RequestUtils.basePostRequest(params, API.GET_TASK_LIST, getContext(), TaskBean.class, new ResponseBeanListener<TaskBean>() {
            @Override
            public void onSuccess(TaskBean object, String desc) {
                if (object != null && object.getTaskDetailsVoList().size() > 0) {
                    rlTask.setVisibility(View.VISIBLE);
                    // Clearing first keeps a repeated fetch from stacking old tasks and a second
                    // synthetic entry onto the list.
                    taskList.clear();
                    if (object.getTaskDetailsVoList().size() > 0) {
                        llTaskSingle.setVisibility(View.GONE);
                        rvTask.setVisibility(View.VISIBLE);
                        // A fresh layout manager and adapter are built on each success, replacing
                        // whatever the RecyclerView held before.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rvTask.setLayoutManager(layoutManager);
                        taskList.addAll(object.getTaskDetailsVoList());
                        TaskBean.TaskDetailsVoListBean detailsVoListBean = new TaskBean.TaskDetailsVoListBean();
                        detailsVoListBean.setTaskType(100);
                        taskList.add(detailsVoListBean);
                        adapter = new TaskAdapter(R.layout.item_task, taskList);
                        rvTask.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // The gates run in order: login, then inviter binding, then real-name
                        // verification from the memberData snapshot; each failure redirects and
                        // stops, so the type switch only runs for a logged-in, bound, verified
                        // member.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // 登录判断
                                if (!memberManager.isLogin()) {
                                    LoginActivity.startAct(getContext());
                                    return;
                                }
                                // 上级邀请人绑定判断
                                if (!MemberManager.getInstance().isHaveInviter()) {
                                    showBindInviterDialog();
                                    return;
                                }
                                if (!memberData.isIsVerified()) {
                                    ToastUtil.showToast("未实名状态下无法领取绿钻，请先完成实名认证");
                                    CommonActivity.startAct(getContext(), 1);
                                    return;
                                }
                                // Adapter positions index taskList directly, because the adapter
                                // was built from this same list.
                                int taskType = taskList.get(position).getTaskType();
                                switch (taskType) {
                                    case 100:
                                        CommonWebActivity.startAct(getContext(), API.SUANLI_CENTER);
                                        break;
                                    case 1:
                                        // 观看视频
                                        if (taskList.get(position).getCompleteNum() == taskList.get(position).getNeedCompleteNum()) {
                                            return;
                                        }
                                        // A timestamp of 0 means no video was recently completed,
                                        // since failures reset it, so the video loads at once.
                                        // Otherwise a 3000 ms debounce on the tapped view comes
                                        // first, then a 12-second cooldown: completed 5 seconds
                                        // ago gives nowSecond 5 and a toast asking to wait 7
                                        // seconds; at 12 or more the video loads.
                                        if (LauncherApplication.videoClickTime != 0) {
                                            if (Tools.isInvalidClick(view, 3000L)) {
                                                return;
                                            }
                                            // Integer division truncates, so 4.9 seconds elapsed
                                            // counts as 4 and the toast asks for 8 more.
                                            int nowSecond = (int) ((System.currentTimeMillis() - LauncherApplication.videoClickTime) / 1000);
                                            if ((12 - nowSecond) > 0) {
                                                ToastUtil.showToast("不能频繁观看视频，请于" + (12 - nowSecond) + "秒后再试");
                                            } else {
                                                loadRewardVideoTT(taskType);
                                            }
                                        } else {
                                            loadRewardVideoTT(taskType);
                                        }
                                        break;
                                    // Types other than 100, 1, 7 and 2 match no case, so tapping
                                    // them does nothing.
                                    case 7:
                                        // 邀请盟友
                                        InvitePosterActivity.startAct(getContext());
                                        break;
                                    case 2:
                                        // 直接签到领取
                                        TaskHelper.getInstance().onSignInDialog(getContext(),getFragmentManager());
                                        break;
                                }
                            }
                        });
                    } else {
                        rvTask.setVisibility(View.GONE);
                    }
                } else {
                    rlTask.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(int code, String desc) {
                rlTask.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows a blocking progress dialog, clears the completion flag, lazily fetches the ad manager,
     * and requests one reward-video ad tied to the member's tlId and sized to the full screen
     * including the status bar. taskType is captured so onAdClose can report the matching task.
     */
    private void loadRewardVideoTT(int taskType) {
        startProgressDialog(true);
        isVideoComplete = false;
        if (ttAdManager == null) {
            ttAdManager = TTAdSdk.getAdManager();
        }
        TTAdNative mTTAdNative = ttAdManager.createAdNative(getContext());
        String tlId = MemberManager.getInstance().getTlId();
        mTTAdNative.loadRewardVideoAd(new AdSlot.Builder()
                        .setCodeId("YOUR_AD_CODE_ID")
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setUserID(tlId)
                        .setOrientation(1)
                        .setMediaExtra("media_extra")
                        .setImageAcceptedSize(Tools.getScreenWidth(), Tools.getScreenHeightWithStatusBar())
                        .build(),
                new TTAdNative.RewardVideoAdListener() {
                    // Load failure only dismisses the dialog and toasts; videoClickTime is not
                    // touched, so the cooldown state stays as it was.
                    @Override
                    public void onError(int i, String s) {
                        stopProgressDialog();
                        Tools.Log("toutiao", i + "====" + s);
                        ToastUtil.showToast("视频获取失败");
                    }

                    @Override
                    public void onRewardVideoCached() {
                        Tools.Log("toutiao", "onRewardVideoCached");
                        // 视频已经准备好了
                        mttRewardVideoAd.showRewardVideoAd(UserFragment.this.getActivity());
                        stopProgressDialog();
                    }

                    // Display is driven by the no-argument cached callback; this overload is left
                    // empty.
                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        mttRewardVideoAd = ad;
                        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                            @Override
                            public void onAdShow() {
                                // 视频显示
                                stopProgressDialog();
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                // Ad-bar clicks are reported with code 2; a verified reward is
                                // reported with code 1 in onRewardVerify.
                                ADShowReportHelper.adReport("toutiao", "encourgae_ad", 2);
                            }

                            @Override
                            public void onAdClose() {
                                // 视频关闭
                                if (!isVideoComplete) {
                                    ToastUtil.showToast("视频结果回调失败，请检查网络后重试");
                                    // 重置点击时间戳
                                    LauncherApplication.videoClickTime = 0;
                                } else {
                                    // 上报任务完成
                                    TaskHelper.getInstance().completeTask(getContext(), taskType, new TaskHelper.OnCompleteTask() {
                                        @Override
                                        public void onCompleteSuccess(int score) {
                                            // 刷新
                                            smartRefreshLayout.autoRefresh();
                                            if (score > 0) {
                                                ToastUtil.showToast("绿钻+" + score);
                                            }
                                        }

                                        @Override
                                        public void onCommonCompleteSuccess() {

                                        }
                                    });
                                    // 更新点击时间戳
                                    LauncherApplication.videoClickTime = System.currentTimeMillis();
                                }
                                stopProgressDialog();
                            }

                            @Override
                            public void onVideoComplete() {
                                // 视频播完了
                                isVideoComplete = true;
                            }

                            @Override
                            public void onVideoError() {
                                isVideoComplete = false;
                                ToastUtil.showToast("视频播放失败");
                                // 重置点击时间戳
                                LauncherApplication.videoClickTime = 0;
                                stopProgressDialog();
                            }

                            @Override
                            public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                                // 奖励验证
                                if (b) {
                                    isVideoComplete = true;
                                    // 上报广告观看回调
                                    ADShowReportHelper.adReport("toutiao", "encourgae_ad", 1);
                                }
                                stopProgressDialog();
                            }

                            @Override
                            public void onRewardArrived(boolean b, int i, Bundle bundle) {

                            }

                            @Override
                            public void onSkippedVideo() {

                            }
                        });
                    }
                });
    }


    /**
     * Requests banners of type 2 for zone 9, both as int arrays. Only a non-empty banner list
     * reaches initBannerData; an empty result or a failure leaves the banner view as it already
     * was.
     */
    private void getBannerData() {
        Map<String, Object> params = new HashMap<>();
        params.put("types", new int[]{2});
        params.put("zoneIds", new int[]{9});
        RequestUtils.basePostRequest(params, API.GET_MAIN, getContext(), HomeBean.class, new ResponseBeanListener<HomeBean>() {
            @Override
            public void onSuccess(HomeBean object, String desc) {
                if (object != null) {
                    List<BannerBean> bannerVo = object.getBannerVo();
                    if (bannerVo != null && bannerVo.size() > 0) {
                        initBannerData(bannerVo);
                    }
                }
            }

            @Override
            public void onFail(int code, String desc) {

            }
        });
    }

    /**
     * 设置轮播图数据
     */
    private void initBannerData(List<BannerBean> dataList) {
        Iterator<BannerBean> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            BannerBean next = iterator.next();
            if (memberData.getLevel() == 3 && next.getTags().equals("hideForLevel3")) {
                iterator.remove();
            }
        }
        if (dataList.size() <= 0) {
            userBannerView.setVisibility(View.GONE);
            return;
        }
        userBannerView.setVisibility(View.VISIBLE);
        userBannerView.setBannerPageClickListener(new CustomBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Uses the same filtered list that was handed to setPages, so click positions
                // match the displayed pages.
                BannerBean bean = dataList.get(position);
                if (bean != null && !TextUtils.isEmpty(bean.getLinkUrl())) {
                    // The cast requires this fragment to be hosted by MainActivity; a banner
                    // without a link URL ignores the click.
                    BannerClickHelper.bannerClick((MainActivity) getActivity(), bean);
                }
            }
        });
        userBannerView.setPages(dataList, new CustomHolderCreator<CustomBannerViewHolder>() {
            @Override
            public CustomBannerViewHolder createViewHolder() {
                return new UserBannerViewHolder();
            }
        });
        userBannerView.start();
    }

    //获取会员信息
    private void getUserInfo() {
        RequestUtils.basePostRequest(new HashMap<String, Object>(), API.MEMBER_INDEX_URL, getContext(), MemberData.class, new ResponseBeanListener<MemberData>() {
            @Override
            public void onSuccess(MemberData bean, String desc) {
                finishRefresh();
                if (bean != null) {
                    memberManager.saveMemberInfo(bean);
                }
                updateView();
            }

            @Override
            public void onFail(int code, String desc) {
                finishRefresh();
                ToastUtil.showToast(desc);
                updateView();
            }
        });
    }


    /**
     * Logged out: the info block is hidden, the menu is made invisible so it keeps its space, the
     * login placeholder appears, amounts show 0.00 and the task strip is hidden. Logged in: with
     * the advisor switch on, teacher-power is shown unless the level is 1 and community-manager
     * only when advisorStatus is 1. With the switch off, the contact and teacher views become
     * invisible in both states.
     */
    private void updateView() {
        memberData = memberManager.getMemberData();
        if (!memberManager.isLogin()) {
            userInfoLayout.setVisibility(View.GONE);
            userMenuLayout.setVisibility(View.INVISIBLE);
            userUnloginLayout.setVisibility(View.VISIBLE);
            userBalance.setText("0.00");
            userProfitToday.setText("0.00");
            userProfitMonth.setText("0.00");
            userProfitLastmonth.setText("0.00");
            userAvatar.setImageResource(R.mipmap.icon_default_avatar);

            tvCanWithdraw.setText("0.00");
            tvTlbc.setText("0.00");
            tvSuanli.setText("0.00");
            rlTask.setVisibility(View.GONE);


            tvTeacherPower.setVisibility(View.GONE);
            tvCommunityManager.setVisibility(View.GONE);
            if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowAdvisor()) {
                tvContactTeacher.setVisibility(View.VISIBLE);
                tvContactTeacher2.setVisibility(View.VISIBLE);
                tvTeacherPower.setVisibility(View.VISIBLE);
                tvCommunityManager.setVisibility(View.VISIBLE);
            } else {
                tvContactTeacher.setVisibility(View.INVISIBLE);
                tvContactTeacher2.setVisibility(View.INVISIBLE);
                tvTeacherPower.setVisibility(View.INVISIBLE);
                tvCommunityManager.setVisibility(View.INVISIBLE);
            }
        } else {
            userInfoLayout.setVisibility(View.VISIBLE);
            userMenuLayout.setVisibility(View.VISIBLE);
            userUnloginLayout.setVisibility(View.GONE);
            if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowAdvisor()) {
                if (memberData.getLevel() != 1) {
                    tvTeacherPower.setVisibility(View.VISIBLE);
                } else {
                    tvTeacherPower.setVisibility(View.INVISIBLE);
                }
                if (memberData.getAdvisorStatus() == 1) {
                    tvCommunityManager.setVisibility(View.VISIBLE);
                } else {
                    tvCommunityManager.setVisibility(View.GONE);
                }
                tvContactTeacher.setVisibility(View.VISIBLE);
                tvContactTeacher2.setVisibility(View.VISIBLE);

            } else {
                tvContactTeacher.setVisibility(View.INVISIBLE);
                tvContactTeacher2.setVisibility(View.INVISIBLE);
                tvTeacherPower.setVisibility(View.INVISIBLE);
                tvCommunityManager.setVisibility(View.GONE);
            }
            // Balance and withdrawable amount both show getAvailableBalance through
            // doubleToString2; the invite label uses MemberManager's tlId.
            GlideUtils.loadImage(getContext(), userAvatar, memberData.getAvatar(), R.mipmap.icon_default_avatar);
            userNickname.setText(memberData.getNickname());
            userPartner.setText(memberData.getLevelName());
            tvSuanli.setText(memberData.getArithmeticForce() + "");
            tvTlbc.setText(Tools.doubleToString2(memberData.getTlbcCount()));
            userBalance.setText(Tools.doubleToString2(memberData.getAvailableBalance()));
            tvCanWithdraw.setText(Tools.doubleToString2(memberData.getAvailableBalance()));
            tvCanWithdraw.setText(Tools.doubleToString2(memberData.getAvailableBalance()));
            userInvitationcode.setText("邀请码：" + MemberManager.getInstance().getTlId());
            MemberData.MyExpectProfitBean myExpectProfit = memberData.getMyExpectProfit();
            // When myExpectProfit is null the three profit fields are left alone and keep whatever
            // they showed before.
            if (myExpectProfit != null) {
                userProfitToday.setText(NumUtil.fenToYuanString(myExpectProfit.getTodayEstimateIncome()));
                userProfitMonth.setText(NumUtil.fenToYuanString(myExpectProfit.getThisMonthEstimateIncome()));
                userProfitLastmonth.setText(NumUtil.fenToYuanString(myExpectProfit.getLastMonthEstimateIncome()));
            }
            // With no inviter recorded, the bind prompt takes the place of the invite-code row.
            if (memberData.getMyInviter() == null) {
                userInvitationcodeLayout.setVisibility(View.GONE);
                bindInviterText.setVisibility(View.VISIBLE);
            } else {
                userInvitationcodeLayout.setVisibility(View.VISIBLE);
                bindInviterText.setVisibility(View.GONE);
            }
        }

        // Runs in both states, so a successful task response re-shows rlTask even after the
        // logged-out branch hid it; the task listener then sends logged-out users to login.
        checkVersionHint();
        getPuseMessageListNotice();
        getTaskData();

    }

    /**
     * Counts messages of bizType 6 in PushMessageManager's list; for types 6, 2 and 6 the badge
     * shows 2. A count of zero clears the text and makes the badge invisible.
     */
    private void getPuseMessageListNotice() {
        List<PushMessageBean> pushMessageList = PushMessageManager.getInstance().getPushMessageList();
        noticeCount = 0;
        for (PushMessageBean pushMessageBean : pushMessageList) {
            if (pushMessageBean.getBizType() == 6) {
                noticeCount++;
            }
        }
        if (noticeCount > 0) {
            userMessageHint.setText(String.valueOf(noticeCount));
            userMessageHint.setVisibility(View.VISIBLE);
        } else {
            userMessageHint.setText("");
            userMessageHint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 检测新版本
     */
    private void checkVersionHint() {
        int newVersionCode = VersionManager.getInstance().getVersionInfo().getVersionSeq();
        int versionCode = Tools.getAppVersionCode();

        if (newVersionCode > versionCode) {
            userSettingHint.setVisibility(View.VISIBLE);
        } else {
            userSettingHint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The null check covers a response that arrives after the bound views have been cleared.
     */
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @OnClick({R.id.user_login, R.id.user_order,
            R.id.user_invitation, R.id.user_team, R.id.user_setting,
            R.id.user_avatar, R.id.user_withdraw, R.id.user_find_order, R.id.user_contact_tutor,
            R.id.user_teamorder, R.id.user_message, R.id.user_profit,
            R.id.user_invitationcode_copy, R.id.user_college, R.id.user_generalize_norm, R.id.user_faq,
            R.id.user_info_layout, R.id.bind_inviter_text, R.id.rl_task1, R.id.rl_get_more,
            R.id.ll_tlbc, R.id.ll_suanli, R.id.contact_teacher, R.id.contact_teacher2, R.id.community_manager,
            R.id.tv_teacher_power, R.id.tv_suanli_center,R.id.one_key_convert})
    public void onViewClicked(View view) {
        // Every listed view requires login first. Settings, avatar and the info block then open
        // settings without an inviter; all other ids also require one.
        int id = view.getId();
        if (!memberManager.isLogin()) {
            LoginActivity.startAct(getContext());
            return;
        }
        if (id == R.id.user_setting || id == R.id.user_avatar || id == R.id.user_info_layout) {

        } else {
            // 上级邀请人绑定判断
            if (!MemberManager.getInstance().isHaveInviter()) {
                showBindInviterDialog();
                return;
            }
        }
        switch (view.getId()) {
            case R.id.contact_teacher:
            case R.id.contact_teacher2:
                // 联系导师
                CommonWebActivity.startAct(getContext(), API.CONTACT_TEACHER);
                break;
            // Opens the dialog only when isHaveInviterV2 reports no inviter; otherwise the tap
            // does nothing.
            case R.id.bind_inviter_text:
                if (!MemberManager.getInstance().isHaveInviterV2()) {
                    showBindInviterDialog();
                }
                break;
            case R.id.user_login:
                LoginActivity.startAct(getContext());
                break;
            case R.id.user_order:
                OrderActivity.startAct(getContext(), 0);
                break;
            case R.id.user_invitation:
                if (MemberManager.getInstance().isHaveInviter()) {
                    // This branch checks verification through MemberManager, while the suanli,
                    // tlbc, get-more and single-task cases read the memberData snapshot.
                    if (MemberManager.getInstance().IsVerified()) {
                        InvitePosterActivity.startAct(getContext());
                    } else {
                        ToastUtil.showToast("未实名状态下无法领取绿钻，请先完成实名认证");
                        CommonActivity.startAct(getContext(), 1);
                    }
                } else {
                    showBindInviterDialog();
                }
                break;
            case R.id.user_team:
                CommonWebActivity.startAct(getContext(), API.USER_TEAM);
                break;
            case R.id.tv_suanli_center:
                // 算力中心
                if (!memberData.isIsVerified()) {
                    ToastUtil.showToast("请先实名认证");
                    CommonActivity.startAct(getContext(), 1);
                    return;
                }
                CommonWebActivity.startAct(getContext(), API.SUANLI_CENTER);
                break;
            case R.id.rl_get_more:
                // 获取更多
                if (!memberData.isIsVerified()) {
                    ToastUtil.showToast("请先实名认证");
                    CommonActivity.startAct(getContext(), 1);
                    return;
                }
                CommonWebActivity.startAct(getContext(), API.SUANLI_CENTER);
                break;
            case R.id.ll_suanli:
                // 我的算力
                if (!memberData.isIsVerified()) {
                    ToastUtil.showToast("请先实名认证");
                    CommonActivity.startAct(getContext(), 1);
                    return;
                }
                CommonWebActivity.startAct(getContext(), API.SUANLI);
                break;
            case R.id.ll_tlbc:
                // 我的tlbc
                if (!memberData.isIsVerified()) {
                    ToastUtil.showToast("请先实名认证");
                    CommonActivity.startAct(getContext(), 1);
                    return;
                }
                CommonWebActivity.startAct(getContext(), API.TLBC);
                break;
            case R.id.user_teamorder:
                // 团队订单
                OrderActivity.startAct(getContext(), 1);
                break;
            case R.id.user_find_order:
                // 去找单列表
                if (MemberManager.getInstance().isHaveInviter()) {
                    checkTaobaoPidAndOpenTaobao();
                } else {
                    showBindInviterDialog();
                }
                break;
            case R.id.user_withdraw:
                // 提现
                if (memberManager.IsVerified()) {
                    WithdrawActivity.startAct(getContext());
                } else {
                    ToastUtil.showToast("未实名状态下无法提现，请先完成实名认证");
                    CommonActivity.startAct(getContext(), 1);
                }
                break;
            case R.id.user_message:
                // Recounts before deciding, so messages pushed since the last render are included.
                getPuseMessageListNotice();
                if (noticeCount > 0) {
                    NoticeDialog.newInstance().show(getChildFragmentManager(), "noticeDialog");
                } else {
                    ToastUtil.showToast("暂无未读消息");
                }
                break;
            case R.id.user_avatar:
            case R.id.user_info_layout:
                // 设置
                SettingActivity.startAct(getContext());
                break;
            case R.id.user_setting:
                // 设置
                SettingActivity.startAct(getContext());
                break;
            case R.id.user_profit:
                // 预估收益详情
                ProfitActivity.startAct(getContext());
                break;
            case R.id.user_invitationcode_copy:
                // 复制邀请码
                Tools.copyToClipboard(memberData.getTlId());
                ClipboardDataBean clipboardDataBean = new ClipboardDataBean();
                clipboardDataBean.setContent(memberData.getTlId());
                clipboardDataBean.setShow(true);
                ClipeBoardManager.getInstance().saveClipboardDataBean(clipboardDataBean);
                ToastUtil.showToast("复制成功");
                break;
            case R.id.user_college:
                // 学院
                if (MemberManager.getInstance().isHaveInviter()) {
                    CommonWebTitleActivity.startAct(getContext(), API.COLLEGE_URL);
                } else {
                    showBindInviterDialog();
                }
                break;
            case R.id.user_generalize_norm:
                // 推广规范
                CommonWebTitleActivity.startAct(getContext(), API.PROMTION_URL);
                break;
            case R.id.user_faq:
                // FAQ
                FQAActivity.startAct(getContext(), API.FAQ_URL);
                break;
            case R.id.user_contact_tutor:
                // 联系导师
                if (MemberManager.getInstance().isHaveInviter()) {
                    ContactTutorActivity.startAct(getContext());
                } else {
                    showBindInviterDialog();
                }
                break;
            // Acts on taskList[0] only; an empty list returns silently. The same 3000 ms debounce
            // and 12-second cooldown as the task strip apply to type 1.
            case R.id.rl_task1:
                // 单个任务
                if (!memberData.isIsVerified()) {
                    ToastUtil.showToast("未实名状态下无法领取绿钻，请先完成实名认证");
                    CommonActivity.startAct(getContext(), 1);
                    return;
                }
                if (taskList.size() <= 0) {
                    return;
                }
                int taskType = taskList.get(0).getTaskType();
                switch (taskType) {
                    case 100:
                        CommonWebActivity.startAct(getContext(), API.SUANLI_CENTER);
                        break;
                    case 1:
                        // 观看视频
                        if (LauncherApplication.videoClickTime != 0) {
                            if (Tools.isInvalidClick(view, 3000L)) {
                                return;
                            }
                            int nowSecond = (int) ((System.currentTimeMillis() - LauncherApplication.videoClickTime) / 1000);
                            if ((12 - nowSecond) > 0) {
                                ToastUtil.showToast("不能频繁观看视频，请于" + (12 - nowSecond) + "秒后再试");
                            } else {
                                loadRewardVideoTT(taskType);
                            }
                        } else {
                            loadRewardVideoTT(taskType);
                        }
                        break;
                    case 7:
                        // 邀请盟友
                        InvitePosterActivity.startAct(getContext());
                        break;
                    case 2:
                        // 直接签到领取
                        TaskHelper.getInstance().onSignInDialog(getContext(),getFragmentManager());
                        break;
                }
                break;
            case R.id.one_key_convert:
                // 一键转链
                if(MemberManager.getInstance().isHaveTaobaoRelationId()&&MemberManager.getInstance().isHaveTaobaoPid()){
                    CommonWebActivity.startAct(getContext(), API.ONE_KEY_CONVERT);
                }else{
                    TBLoginWebActivity.startAct(getContext(),1);
                }
            break;
            case R.id.community_manager:
                // 社群管理
                CommonWebActivity.startAct(getContext(), API.COMMUNITY_MANAGER);
                break;
            case R.id.tv_teacher_power:
                // 导师权益
                CommonWebActivity.startAct(getContext(), API.TEACHER_POWER);
                break;

        }
    }

    /**
     * Uses the same pair of account checks as one_key_convert before the order search opens.
     */
    private void checkTaobaoPidAndOpenTaobao() {
        if (MemberManager.getInstance().isHaveTaobaoRelationId() && MemberManager.getInstance().isHaveTaobaoPid()) {
            FindOrderActivity.startAct(getContext());
        } else {
            TBLoginWebActivity.startAct(getContext(), 1);
        }
    }

    /**
     * 设置上级邀请人
     */
    private void showBindInviterDialog() {
        BindInviterDialog dialog = BindInviterDialog.newInstance();
        dialog.show(getChildFragmentManager(), "bindInviterDialog");
        dialog.setRefreshCallBack(new BindInviterDialog.RefreshCallBack() {
            @Override
            public void refresh() {
                smartRefreshLayout.autoRefresh();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Unregistering here, not when the view is destroyed, keeps the subscription for the whole
     * fragment lifetime, matching the registration in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TokenInvalidEvent tokenInvalidEvent) {
        // Re-renders from MemberManager's current state only when the event reports the token as
        // invalid.
        if (tokenInvalidEvent != null && tokenInvalidEvent.isInvalid()) {
            updateView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PushNoticeEvent pushNoticeEvent) {
        // Only delete-all notice events trigger a recount; other push notice events are ignored.
        if (pushNoticeEvent != null && pushNoticeEvent.isDelAll()) {
            getPuseMessageListNotice();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessBean loginSuccessBean) {
        // When the login result does not ask to show teacher binding, teacher info is fetched, and
        // the invite dialog opens only if a non-empty wechat value comes back; a failed request is
        // dropped without notice.
        if(!loginSuccessBean.isShowBindTeacher()){
            // 获取老师信息
            RequestUtils.basePostRequest(new HashMap<String, Object>(), API.GET_TEACHER_INFO, getContext(), TeacherInfoBean.class, new ResponseBeanListener<TeacherInfoBean>() {
                @Override
                public void onSuccess(TeacherInfoBean bean, String desc) {
                    if(bean!=null&&!TextUtils.isEmpty(bean.getWechat())){
                        InviteBindTeacherDialog.newInstance(bean.getWechat(),bean.getAvatar()).show(getFragmentManager(),"inviteBindTeacher");
                    }
                }

                @Override
                public void onFail(int code, String desc) {

                }
            });

        }
    }

    /**
     * The layout supplies every view bound above, including the toolbar id used by
     * initImmersionBar.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_user;
    }

}
