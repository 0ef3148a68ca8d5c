/*
 * Drives the member profile screen: balances, estimated profit, a horizontal task strip, a banner,
 * two icon grids and a menu of shortcuts. A pull-to-refresh runs three requests: member info,
 * banners/icons and tasks. updateView then redraws from the MemberData cached in MemberManager,
 * switching views by login state, feature switches and member level. Tapping a video task shows a
 * reward ad; the flag isVideoComplete, set by the ad's reward callbacks and read when the ad
 * closes, decides whether TaskHelper.completeTask is called. EventBus is registered in initView
 * and unregistered in onDestroy, so the event handlers at the end run only between those two
 * calls.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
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
import com.ralmetec.duoduo.adapter.VipCenterAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.bean.ClipboardDataBean;
import com.ralmetec.duoduo.bean.HomeBean;
import com.ralmetec.duoduo.bean.IncomeStateBean;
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
import com.ralmetec.duoduo.helper.PddAuthHelper;
import com.ralmetec.duoduo.helper.TaskHelper;
import com.ralmetec.duoduo.manager.ClipeBoardManager;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.manager.PushMessageManager;
import com.ralmetec.duoduo.manager.VersionManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.ChannelProfitActivity;
import com.ralmetec.duoduo.ui.activity.CommonActivity;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;
import com.ralmetec.duoduo.ui.activity.CommonWebTitleActivity;
import com.ralmetec.duoduo.ui.activity.ContactTutorActivity;
import com.ralmetec.duoduo.ui.activity.FQAActivity;
import com.ralmetec.duoduo.ui.activity.FindOrderActivity;
import com.ralmetec.duoduo.ui.activity.InvitePosterActivity;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.activity.MainActivity;
import com.ralmetec.duoduo.ui.activity.NewTeachActivity;
import com.ralmetec.duoduo.ui.activity.OrderActivity;
import com.ralmetec.duoduo.ui.activity.ProfitActivity;
import com.ralmetec.duoduo.ui.activity.SettingActivity;
import com.ralmetec.duoduo.ui.activity.TBLoginWebActivity;
import com.ralmetec.duoduo.ui.activity.WithdrawActivity;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;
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
 * Views are injected by ButterKnife from fragment_user_v2, which is why the bound fields below are
 * package-visible rather than private.
 */
public class UserFragmentV2 extends BaseFragment {


    @BindView(R.id.user_withdraw)
    TextView userWithdraw;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.user_invitationcode_copy)
    ImageView userInvitationcodeCopy;
    @BindView(R.id.user_nickname)
    TextView userNickname;
    @BindView(R.id.user_partner)
    TextView userPartner;
    @BindView(R.id.user_invitationcode)
    TextView userInvitationcode;
    @BindView(R.id.user_profit_today)
    TextView userProfitToday;
    @BindView(R.id.user_profit_month)
    TextView userProfitMonth;
    /**
     * Shows yesterday's estimated income; updateView fills it from MyExpectProfit, or with "0.00"
     * when logged out.
     */
    @BindView(R.id.user_profit_yesterday)
    TextView tvYesterdayProfit;
    @BindView(R.id.user_profit_lastmonth)
    TextView userProfitLastmonth;
    @BindView(R.id.user_balance)
    TextView userBalance;
    @BindView(R.id.yunfadan)
    TextView yunfadan;
    @BindView(R.id.user_avatar)
    CircleImageView userAvatar;
    @BindView(R.id.user_unlogin_layout)
    RelativeLayout userUnloginLayout;
    @BindView(R.id.user_info_layout)
    LinearLayout userInfoLayout;
    @BindView(R.id.user_invitationcode_layout)
    LinearLayout userInvitationcodeLayout;
    @BindView(R.id.user_property_layout)
    LinearLayout userPropertyLayout;
    @BindView(R.id.user_profit)
    TextView user_profit;
    @BindView(R.id.user_team)
    TextView user_team;
    @BindView(R.id.user_menu_layout)
    RelativeLayout userMenuLayout;

    @BindView(R.id.user_teamorder)
    TextView user_teamorder;

    @BindView(R.id.channel_profit)
    TextView channel_profit;

    @BindView(R.id.user_message_hint)
    TextView userMessageHint;
    @BindView(R.id.user_setting_hint)
    TextView userSettingHint;

    @BindView(R.id.user_login)
    TextView userLogin;

    @BindView(R.id.rl_profit)
    RelativeLayout rlProfit;

    @BindView(R.id.one_key_convert)
    TextView tvOnKeyConvert;
    @BindView(R.id.community_manager)
    TextView tvCommunityManager;

    @BindView(R.id.contact_teacher)
    TextView tvContactTeacher;
    @BindView(R.id.contact_teacher2)
    ImageView tvContactTeacher2;

    @BindView(R.id.user_banner_view)
    CustomBannerView userBannerView;

    @BindView(R.id.rv_vip_center)
    RecyclerView rvVipCenter;

    @BindView(R.id.rv_help_center)
    RecyclerView rvHelpCenter;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tv_tlbc)
    TextView tvTlbc;


    @BindView(R.id.tv_suanli)
    TextView tvSuanli;

    @BindView(R.id.bind_inviter_text)
    TextView bindInviterText;

    @BindView(R.id.rl_upgrade)
    RelativeLayout rlUpgrade;

    @BindView(R.id.tv_upgrade_des)
    TextView tvUpgradeDes;

    @BindView(R.id.tv_can_withdraw)
    TextView tvCanWithdraw;

    @BindView(R.id.tv_teacher_power)
    TextView tvTeacherPower;

    @BindView(R.id.rv_task)
    RecyclerView rvTask;

    @BindView(R.id.rl_task)
    RelativeLayout rlTask;

    @BindView(R.id.iv_task)
    ImageView ivTask;

    @BindView(R.id.task_name)
    TextView taskName;

    @BindView(R.id.tv_task_contant)
    TextView tvTaskContant;

    @BindView(R.id.tv_task_num)
    TextView tvTaskNum;

    @BindView(R.id.rl_task1)
    RelativeLayout rlTask1;

    @BindView(R.id.ll_task_single)
    LinearLayout llTaskSingle;


    @BindView(R.id.rl_get_more)
    RelativeLayout rlGetMore;

    @BindView(R.id.ll_vip_center)
    LinearLayout llVipCenter;

    @BindView(R.id.iv_get_more)
    ImageView ivGetMore;

    @BindView(R.id.iv_nft_logo)
    ImageView ivNftLogo;

    /**
     * Assigned in initView; onResume, updateView and the click handlers all dereference it, so
     * initView must run before any of them.
     */
    private MemberManager memberManager;
    /**
     * Snapshot taken at the start of each updateView; task clicks, initBannerData and
     * onViewClicked read this copy, not MemberManager directly.
     */
    private MemberData memberData;

    /**
     * One TopOn reward ad object per fragment instance. It is created with this fragment's context
     * on the first load and reused afterwards.
     */
    private ATRewardVideoAd mRewardVideoAd;

    /**
     * Fetched lazily on the first fallback load in loadRewardVideoTT and then kept.
     */
    private TTAdManager ttAdManager;
    /**
     * Holds the most recently loaded Pangle ad so the no-argument onRewardVideoCached callback can
     * show it.
     */
    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * Mirrors onHiddenChanged; while true, onResume does no refresh or redraw.
     */
    private boolean mHidden;
    /**
     * Recomputed from scratch by getPuseMessageListNotice; the message click reads it right after
     * recounting.
     */
    private int noticeCount;

    /**
     * Shared by both ad paths: reset to false when a load starts, set by the reward/complete
     * callbacks and checked when the ad closes to decide whether the task is completed.
     */
    private boolean isVideoComplete;

    /**
     * Filled by getBannerData from the icon groups matched by name; if a response lacks a group,
     * the previous list (null at first) is kept and passed on to initIconData.
     */
    private List<BannerBean> iconVipList;
    private List<BannerBean> iconHelpList;

    /**
     * Server tasks followed by one synthetic entry of taskType 100; the rl_task1 click reads index
     * 0, and cleared before each refill so refreshes do not pile up.
     */
    private List<TaskBean.TaskDetailsVoListBean> taskList = new ArrayList<>();
    /**
     * Rebuilt with a new instance on every successful task fetch.
     */
    private TaskAdapter adapter;

    /**
     * Creates the fragment with an empty arguments Bundle; no arguments are read in this class.
     */
    public static UserFragmentV2 newInstance() {
        Bundle arguments = new Bundle();
        UserFragmentV2 fragment = new UserFragmentV2();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_user_v2;
    }

    /**
     * When the fragment becomes visible again (hidden false), the status bar is reapplied and the
     * view redrawn from cached member data without a network call.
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
     * memberManager must be assigned before updateView, which reads it. setChannelProfit runs only
     * here, not on pull-to-refresh, so the channel-profit entry is decided once per view creation.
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

        setChannelProfit();
    }

    /**
     * Logged in: autoRefresh triggers the onRefresh listener and its three requests. Logged out:
     * only a local redraw.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!mHidden) {
            initImmersionBar();
            if (memberManager.isLogin()) {
                smartRefreshLayout.autoRefresh();
            } else {
                updateView();
            }
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .autoDarkModeEnable(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();
    }

    /**
     * Only pull-down is used; the header cast assumes the layout supplies a MaterialHeader,
     * otherwise it throws ClassCastException.
     */
    private void initRefresh() {
        smartRefreshLayout.setEnableLoadMore(false);
        MaterialHeader header = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        header.setShowBezierWave(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The three requests run in parallel; only getUserInfo ends the refresh animation,
                // through finishRefresh.
                getUserInfo();
                getBannerData();
                getTaskData();
            }
        });
    }

    /**
     * Requests the task list for channel 1 and rebuilds the horizontal strip. Example: three tasks
     * returned give four adapter items, positions 0–2 from the server and position 3 the appended
     * compute-center entry.
     */
    private void getTaskData() {
        Map<String, Object> map = new HashMap<>();
        map.put("channel", 1);
        RequestUtils.basePostRequest(map, API.GET_TASK_LIST, getContext(), TaskBean.class, new ResponseBeanListener<TaskBean>() {
            @Override
            public void onSuccess(TaskBean taskBean, String desc) {
                if (taskBean != null && taskBean.getTaskDetailsVoList().size() > 0) {
                    rlTask.setVisibility(View.VISIBLE);
                    taskList.clear();
                    // While the list has entries, the single-task card is hidden and the scrolling
                    // list shown instead.
                    llTaskSingle.setVisibility(View.GONE);
                    rvTask.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    rvTask.setLayoutManager(layoutManager);
                    taskList.addAll(taskBean.getTaskDetailsVoList());


                    // Synthetic trailing card with taskType 100; the click switch maps it to the
                    // compute-center web page.
                    TaskBean.TaskDetailsVoListBean bean = new TaskBean.TaskDetailsVoListBean();
                    bean.setTaskType(100);
                    taskList.add(bean);

                    adapter = new TaskAdapter(R.layout.item_task, taskList);
                    rvTask.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Gates run in order: login, bound inviter, then real-name
                            // verification from the memberData snapshot; failing any one opens the
                            // matching screen or dialog and stops.
                            if (!memberManager.isLogin()) {
                                LoginActivity.startAct(getContext());
                                return;
                            }
                            if (!MemberManager.getInstance().isHaveInviter()) {
                                showBindInviterDialog();
                                return;
                            }

                            if (!memberData.isIsVerified()) {
                                ToastUtil.showToast("未实名状态下无法领取绿钻，请先完成实名认证");
                                CommonActivity.startAct(getContext(), 1);
                                return;
                            }

                            int taskType = taskList.get(position).getTaskType();
                            switch (taskType) {
                                case 1:
                                    // A video task whose completed count equals its required count
                                    // ignores the tap.
                                    if (taskList.get(position).getCompleteNum() == taskList.get(position).getNeedCompleteNum())
                                        return;


                                    // A videoClickTime of 0 means no cooldown is running; it is
                                    // reset to 0 whenever a video fails or closes unrewarded.
                                    // Otherwise a 3000 ms debounce applies first, then a 12-second
                                    // cooldown.
                                    if (LauncherApplication.videoClickTime != 0) {
                                        if (Tools.isInvalidClick(view, 3000L))
                                            return;

                                        // Elapsed whole seconds since the last rewarded close,
                                        // truncated by the integer division. Example: 4.8 s
                                        // elapsed gives 4, so time = 12 − 4 = 8 and the toast
                                        // shows 8; at 12 s or more time ≤ 0 and the ad loads.
                                        int time = (int) ((System.currentTimeMillis() - LauncherApplication.videoClickTime) / 1000);
                                        time = 12 - time;
                                        if (time > 0) {
                                            ToastUtil.showToast("不能频繁观看视频，请于" + time + "秒后再试");
                                        } else {
                                            // loadRewardVideoTopOn must come before load(): it
                                            // creates mRewardVideoAd on first use and installs the
                                            // listener carrying this taskType.
                                            loadRewardVideoTopOn(taskType);
                                            mRewardVideoAd.load();
                                        }
                                    } else {
                                        loadRewardVideoTopOn(taskType);
                                        mRewardVideoAd.load();
                                    }
                                    break;
                                // Opens the invite poster screen.
                                case 7://邀请好私
                                    InvitePosterActivity.startAct(getContext());
                                    break;
                                // Delegates the sign-in flow to TaskHelper's dialog.
                                case 2://签到有惊喜
                                    TaskHelper.getInstance().onSignInDialog(getContext(), getFragmentManager());
                                    break;
                                case 100://算力中心
                                    CommonWebActivity.startAct(getContext(), API.SUANLI_CENTER);
                                    break;
                            }
                        }
                    });
                } else {
                    rlTask.setVisibility(View.GONE);
                }
            }

            // Any failure hides the whole task section rather than showing stale cards.
            @Override
            public void onFail(int errorCode, String msg) {
                rlTask.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reuses this fragment's TopOn ad and replaces its listener each time. The callbacks therefore
     * always report the taskType of the most recent click.
     */
    private void loadRewardVideoTopOn(int taskType) {
        // The progress dialog stays up until playback starts, loading fails, the reward fires or
        // the ad closes.
        startProgressDialog(true);
        // Cleared so a completion from an earlier video cannot credit this one.
        isVideoComplete = false;
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(getContext(), "YOUR_TOPON_PLACEMENT_ID");
        }
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // Playback starts as soon as loading finishes; there is no separate show step
                // elsewhere.
                mRewardVideoAd.show(getActivity());
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                stopProgressDialog();
                ToastUtil.showToast("视频获取失败");
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                stopProgressDialog();

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                // Playback failure hands the same taskType to the Pangle path, which resets
                // isVideoComplete and shows its own dialog.
                stopProgressDialog();
                loadRewardVideoTT(taskType);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {

                // Without a reward callback, no task is completed and the cooldown is cleared so
                // the user can retry at once.
                if (!isVideoComplete) {
                    ToastUtil.showToast("视频结果回调失败，请检查网络后重试");
                    LauncherApplication.videoClickTime = 0l;
                } else {
                    TaskHelper.getInstance().completeTask(getContext(), taskType, new TaskHelper.OnCompleteTask() {
                        @Override
                        public void onCompleteSuccess(int taskPoint) {
                            // Refreshing reloads member info and tasks so the updated counts and
                            // balances appear.
                            smartRefreshLayout.autoRefresh();
                            if (taskPoint > 0) {
                                ToastUtil.showToast("绿钻+" + taskPoint);
                            }
                        }

                        @Override
                        public void onCommonCompleteSuccess() {

                        }
                    });
                    // Set only on the rewarded path, which starts the 12-second cooldown checked
                    // by the click handlers.
                    LauncherApplication.videoClickTime = System.currentTimeMillis();
                }
                stopProgressDialog();
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                // The reward callback is the one place on this path that sets the flag read in
                // onRewardedVideoAdClosed.
                isVideoComplete = true;
                ADShowReportHelper.adReport("toutiao", "encourgae_ad", 1);
                stopProgressDialog();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

            }
        });
    }

    /**
     * Fallback reward video from the Pangle SDK, using the member's TlId as user id and the screen
     * size as accepted image size; completion handling mirrors the TopOn path.
     */
    private void loadRewardVideoTT(int taskType) {
        startProgressDialog(true);

        // Reset here too because this path can be entered directly after a TopOn play failure.
        isVideoComplete = false;
        if (ttAdManager == null) {
            ttAdManager = TTAdSdk.getAdManager();
        }
        // A new ad-native object is created per load, bound to the current context.
        TTAdNative mTTAdNative = ttAdManager.createAdNative(getContext());
        String userId = MemberManager.getInstance().getTlId();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_PANGLE_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setUserID(userId)
                .setOrientation(1)
                .setMediaExtra("media_extra")
                .setImageAcceptedSize(Tools.getScreenWidth(), Tools.getScreenHeightWithStatusBar())
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                stopProgressDialog();
                Tools.Log("toutiao", code + "====" + message);
                ToastUtil.showToast("视频获取失败");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Kept in the field because the ad is shown later, from the no-argument
                // onRewardVideoCached.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        stopProgressDialog();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        ADShowReportHelper.adReport("toutiao", "encourgae_ad", 2);
                    }

                    @Override
                    public void onAdClose() {

                        // Same rule as the TopOn close: complete the task and start the cooldown
                        // only if a completion callback fired; otherwise clear the cooldown.
                        if (!isVideoComplete) {
                            ToastUtil.showToast("视频结果回调失败，请检查网络后重试");
                            LauncherApplication.videoClickTime = 0l;
                        } else {
                            TaskHelper.getInstance().completeTask(getContext(), taskType, new TaskHelper.OnCompleteTask() {
                                @Override
                                public void onCompleteSuccess(int taskPoint) {
                                    smartRefreshLayout.autoRefresh();
                                    if (taskPoint > 0) {
                                        ToastUtil.showToast("绿钻+" + taskPoint);
                                    }
                                }

                                @Override
                                public void onCommonCompleteSuccess() {

                                }
                            });
                            LauncherApplication.videoClickTime = System.currentTimeMillis();
                        }
                        stopProgressDialog();
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onVideoComplete() {
                        // One of two ways the flag is set; onRewardVerify with true also sets it.
                        isVideoComplete = true;
                    }

                    @Override
                    public void onVideoError() {
                        // A playback error clears the flag and the cooldown, so the close that
                        // follows completes nothing.
                        isVideoComplete = false;
                        ToastUtil.showToast("视频播放失败");
                        LauncherApplication.videoClickTime = 0l;
                        stopProgressDialog();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // A false verification leaves the flag as onVideoComplete set it; only a
                        // true result also sends the ad report.
                        if (rewardVerify) {
                            isVideoComplete = true;
                            ADShowReportHelper.adReport("toutiao", "encourgae_ad", 1);
                        }

                        stopProgressDialog();
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    }
                });
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }

            // Of the two cache callbacks, only this no-argument one shows the stored ad.
            @Override
            public void onRewardVideoCached() {
                Tools.Log("toutiao", "onRewardVideoCached");
                mttRewardVideoAd.showRewardVideoAd(getActivity());
                stopProgressDialog();
            }
        });
    }

    /**
     * Requests home content with types {2, 3} and zoneIds {9}; banners go to initBannerData and
     * icon groups to the two grids. Failures are ignored, so the previous banner and grids stay on
     * screen.
     */
    private void getBannerData() {
        Map<String, Object> map = new HashMap<>();
        map.put("types", new int[]{2, 3});
        map.put("zoneIds", new int[]{9});

        RequestUtils.basePostRequest(map, API.GET_MAIN, getContext(), HomeBean.class, new ResponseBeanListener<HomeBean>() {

            @Override
            public void onSuccess(HomeBean tData, String desc) {
                if (tData != null) {
                    List<BannerBean> bannerBeanList = tData.getBannerVo();
                    if (bannerBeanList != null && bannerBeanList.size() > 0) {
                        initBannerData(bannerBeanList);
                    } else {
                        userBannerView.setVisibility(View.GONE);
                    }


                    List<BannerBean> bannerBeanList2 = tData.getIconVo();
                    // Groups are scanned only when more than one is returned; with one group, both
                    // icon lists keep their previous values.
                    if (bannerBeanList2.size() > 1) {
                        for (int i = 0; i < bannerBeanList2.size(); i++) {
                            // Groups are picked by exact name match; a group with any other name
                            // is skipped.
                            if (bannerBeanList2.get(i).getName().equals("帮助中心")) {
                                iconHelpList = bannerBeanList2.get(i).getIconListVo();
                            }
                            if (bannerBeanList2.get(i).getName().equals("会员中心")) {
                                iconVipList = bannerBeanList2.get(i).getIconListVo();
                            }
                        }
                    }
                    // Called even when neither list was set, so the grids may be bound to null
                    // lists.
                    initIconData(iconVipList, iconHelpList);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    /**
     * Builds two five-column grids. Each click listener indexes the field at click time; that
     * matches the adapter's data because both are replaced together on each fetch.
     */
    private void initIconData(List<BannerBean> iconVipList, List<BannerBean> iconHelpList) {
        VipCenterAdapter adapter = new VipCenterAdapter(R.layout.item_user_center, iconVipList);
        VipCenterAdapter adapter2 = new VipCenterAdapter(R.layout.item_user_center, iconHelpList);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        GridLayoutManager manager2 = new GridLayoutManager(getContext(), 5);

        rvVipCenter.setLayoutManager(manager);
        rvHelpCenter.setLayoutManager(manager2);
        rvVipCenter.setAdapter(adapter);
        rvHelpCenter.setAdapter(adapter2);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BannerClickHelper.bannerClick((BaseActivity) getActivity(), iconVipList.get(position));
            }
        });

        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BannerClickHelper.bannerClick((BaseActivity) getActivity(), iconHelpList.get(position));
            }
        });
    }


    /**
     * Filters the server list in place, then shows or hides the banner. Example: for a level-3
     * member, entries tagged "hideForLevel3" are removed; if none remain, the banner is hidden and
     * no pages are set.
     */
    private void initBannerData(List<BannerBean> dataList) {

        Iterator<BannerBean> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            BannerBean temp = iterator.next();
            if (memberData.getLevel() == 3 && temp.getTags().equals("hideForLevel3")) {
                iterator.remove();
            }
        }

        // The check runs after filtering, so a list made up only of hidden entries also hides the
        // banner.
        if (dataList.size() <= 0) {
            userBannerView.setVisibility(View.GONE);
            return;
        } else {
            userBannerView.setVisibility(View.VISIBLE);
        }
        userBannerView.setBannerPageClickListener(new CustomBannerView.BannerPageClickListener() {

            @Override
            public void onPageClick(View view, int position) {
                // Uses the filtered list, so page positions match the entries that were set as
                // pages.
                BannerBean bannerBean = dataList.get(position);
                if (bannerBean != null && !TextUtils.isEmpty(bannerBean.getLinkUrl())) {
                    // Only entries with a non-empty link react to taps; the cast requires the host
                    // activity to be MainActivity.
                    BannerClickHelper.bannerClick((MainActivity) getActivity(), bannerBean);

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

    /**
     * Both outcomes end the refresh animation and redraw. On failure the last cached MemberData is
     * shown along with the error toast; on success it is first replaced by the new data.
     */
    private void getUserInfo() {
        RequestUtils.basePostRequest(new HashMap(), API.MEMBER_INDEX_URL, getContext(), MemberData.class, new ResponseBeanListener<MemberData>() {
            @Override
            public void onSuccess(MemberData tData, String desc) {
                finishRefresh();
                if (tData != null) memberManager.saveMemberInfo(tData);
                updateView();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                finishRefresh();
                ToastUtil.showToast(msg);
                updateView();
            }
        });
    }


    /**
     * Redraws everything from MemberManager. The income, team and team-order entries are only ever
     * hidden here, so once a switch turns them off they stay hidden for the life of this view.
     */
    private void updateView() {
        memberData = memberManager.getMemberData();
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowWetchatRobot()) {
            yunfadan.setVisibility(View.VISIBLE);
        } else {
            yunfadan.setVisibility(View.GONE);
        }
        if (!FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowIncome()) {
            user_profit.setVisibility(View.GONE);
        }

        if (!FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowMyTeam()) {
            user_team.setVisibility(View.GONE);
        }

        if (!FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowTeamOrder()) {
            user_teamorder.setVisibility(View.GONE);
        }

        // Logged-out state: every amount is zeroed and the method returns before the version hint,
        // message count and task fetch.
        if (!memberManager.isLogin()) {
            userInfoLayout.setVisibility(View.GONE);
            userMenuLayout.setVisibility(View.INVISIBLE);
            userUnloginLayout.setVisibility(View.VISIBLE);
            ivNftLogo.setVisibility(View.GONE);
            userBalance.setText("0.00");
            userProfitToday.setText("0.00");
            userProfitMonth.setText("0.00");
            userProfitLastmonth.setText("0.00");
            tvYesterdayProfit.setText("0.00");
            userAvatar.setImageResource(R.mipmap.icon_default_avatar);
            tvCanWithdraw.setText("0.00");
            tvTlbc.setText("0.00");
            tvSuanli.setText("0.00");
            rlTask.setVisibility(View.GONE);
            tvTeacherPower.setVisibility(View.GONE);
            tvCommunityManager.setVisibility(View.GONE);
            rlUpgrade.setVisibility(View.GONE);
            // Applied after the GONE calls above, so with the advisor switch on, the teacher-power
            // and community entries end up visible even when logged out.
            if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowAdvisor()) {
                tvContactTeacher.setVisibility(View.VISIBLE);
                tvContactTeacher2.setVisibility(View.VISIBLE);
                tvTeacherPower.setVisibility(View.VISIBLE);
                tvCommunityManager.setVisibility(View.VISIBLE);
            } else {
                tvContactTeacher.setVisibility(View.GONE);
                tvContactTeacher2.setVisibility(View.GONE);
                tvTeacherPower.setVisibility(View.GONE);
                tvCommunityManager.setVisibility(View.GONE);
            }
            return;
        }


        userInfoLayout.setVisibility(View.VISIBLE);
        userMenuLayout.setVisibility(View.VISIBLE);
        userUnloginLayout.setVisibility(View.GONE);

        // Levels 1 and 2 get an upgrade prompt and level 3 hides it; any other level, or the
        // switch turned off, leaves the banner as it was.
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowMemberUpgrade()) {
            switch (memberData.getLevel()) {
                case 1:
                    rlUpgrade.setVisibility(View.VISIBLE);
                    tvUpgradeDes.setText("升级团长享更多特权");
                    break;
                case 2:
                    rlUpgrade.setVisibility(View.VISIBLE);
                    tvUpgradeDes.setText("升级高级团长享更多特权");
                    break;
                case 3:
                    rlUpgrade.setVisibility(View.GONE);
                    break;
            }
        }

        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowAdvisor()) {

            // Teacher power is shown to every level except 1; the community-manager entry only
            // when advisorStatus is 1.
            if (memberData.getLevel() != 1) {
                tvTeacherPower.setVisibility(View.VISIBLE);
            } else {
                tvTeacherPower.setVisibility(View.GONE);
            }
            if (memberData.getAdvisorStatus() == 1) {
                tvCommunityManager.setVisibility(View.VISIBLE);
            } else {
                tvCommunityManager.setVisibility(View.GONE);
            }
            tvContactTeacher.setVisibility(View.VISIBLE);
            tvContactTeacher2.setVisibility(View.VISIBLE);

        } else {
            tvContactTeacher.setVisibility(View.GONE);
            tvContactTeacher2.setVisibility(View.GONE);
            tvTeacherPower.setVisibility(View.GONE);
            tvCommunityManager.setVisibility(View.GONE);
        }

        if (memberData.getAvatarType() == 1) {
            ivNftLogo.setVisibility(View.VISIBLE);
        } else {
            ivNftLogo.setVisibility(View.GONE);
        }

        GlideUtils.loadImage(getContext(), userAvatar, memberData.getAvatar(), R.mipmap.icon_default_avatar);
        userNickname.setText(memberData.getNickname());
        userPartner.setText(memberData.getLevelName());
        // Compute power is shown as returned; the coin count and balances go through
        // Tools.doubleToString2.
        tvSuanli.setText(memberData.getArithmeticForce() + "");
        tvTlbc.setText(Tools.doubleToString2(memberData.getTlbcCount()));
        userBalance.setText(Tools.doubleToString2(memberData.getAvailableBalance()));
        tvCanWithdraw.setText(Tools.doubleToString2(memberData.getAvailableBalance()));
        tvCanWithdraw.setText(Tools.doubleToString2(memberData.getAvailableBalance()));
        userInvitationcode.setText("邀请码：" + MemberManager.getInstance().getTlId());
        MemberData.MyExpectProfitBean myExpectProfit = memberData.getMyExpectProfit();

        // Income figures pass through NumUtil.fenToYuanString; if no profit block is present, the
        // previous texts stay.
        if (myExpectProfit != null) {
            userProfitToday.setText(NumUtil.fenToYuanString(myExpectProfit.getTodayEstimateIncome()));
            userProfitMonth.setText(NumUtil.fenToYuanString(myExpectProfit.getThisMonthEstimateIncome()));
            userProfitLastmonth.setText(NumUtil.fenToYuanString(myExpectProfit.getLastMonthEstimateIncome()));
            tvYesterdayProfit.setText(NumUtil.fenToYuanString(myExpectProfit.getYesterdayEstimateIncome()));
        }

        // With no inviter the invitation-code row gives way to the bind-inviter prompt.
        if (memberData.getMyInviter() == null) {
            userInvitationcodeLayout.setVisibility(View.GONE);
            bindInviterText.setVisibility(View.VISIBLE);
        } else {
            userInvitationcodeLayout.setVisibility(View.VISIBLE);
            bindInviterText.setVisibility(View.GONE);
        }
        checkVersionHint();
        getPuseMessageListNotice();
        // Each logged-in redraw requests tasks. A pull-to-refresh therefore asks twice: once from
        // onRefresh and once when getUserInfo's callback calls updateView.
        getTaskData();
    }

    /**
     * Shows the channel-profit entry only when the server flag and the agent-income switch are
     * both true; nothing here hides it again.
     */
    private void setChannelProfit() {
        RequestUtils.basePostRequest(new HashMap(), API.get_income_state, getContext(), IncomeStateBean.class, new ResponseBeanListener<IncomeStateBean>() {
            @Override
            public void onSuccess(IncomeStateBean tData, String desc) {
                if (tData.getChannelIncome() && FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowAgentIncome()) {
                    channel_profit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }


    /**
     * Counts stored push messages with bizType 6. With none, the badge is INVISIBLE, not GONE, so
     * the menu layout keeps its space.
     */
    private void getPuseMessageListNotice() {
        List<PushMessageBean> list = PushMessageManager.getInstance().getPushMessageList();
        noticeCount = 0;
        for (PushMessageBean info : list) {
            if (info.getBizType() == 6) {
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
     * The settings badge appears when the server's version sequence is greater than the installed
     * version code.
     */
    private void checkVersionHint() {
        if (VersionManager.getInstance().getVersionInfo().getVersionSeq() > Tools.getAppVersionCode()) {
            userSettingHint.setVisibility(View.VISIBLE);
        } else {
            userSettingHint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Guarded because the callback may arrive when the refresh layout is no longer bound.
     */
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Every id first needs login. Settings, avatar and info area need nothing more; every other id
     * also needs a bound inviter before the switch runs.
     */
    @OnClick({R.id.rl_get_more, R.id.rl_task1, R.id.help_center, R.id.collect_good, R.id.user_order, R.id.bind_inviter_text, R.id.jian_lou, R.id.community_manager, R.id.contact_teacher, R.id.contact_teacher2, R.id.user_college, R.id.one_key_convert, R.id.user_find_order, R.id.user_partner, R.id.yunfadan, R.id.user_withdraw, R.id.user_team, R.id.user_teamorder, R.id.user_profit, R.id.user_invitationcode_copy, R.id.user_login, R.id.user_setting, R.id.tv_teacher_power, R.id.user_contact_tutor, R.id.user_generalize_norm, R.id.user_faq, R.id.user_invitation, R.id.tv_go_upgrade, R.id.user_message, R.id.user_avatar, R.id.user_info_layout, R.id.tequan_order, R.id.channel_profit, R.id.ll_tlbc, R.id.ll_suanli, R.id.tv_suanli_center})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (!memberManager.isLogin()) {
            LoginActivity.startAct(getContext());
            return;
        }

        if (id == R.id.user_setting || id == R.id.user_avatar || id == R.id.user_info_layout) {
            SettingActivity.startAct(getContext());
            return;
        }
        if (!MemberManager.getInstance().isHaveInviter()) {
            showBindInviterDialog();
            return;
        }

        switch (view.getId()) {
            case R.id.community_manager:
                CommonWebActivity.startAct(getContext(), API.COMMUNITY_MANAGER);
                break;
            case R.id.tequan_order:
                getUrlAndJump();
                break;
            case R.id.channel_profit:
                CommonWebActivity.startAct(getContext(), API.Channel_income);
                break;
            case R.id.tv_teacher_power:
                CommonWebActivity.startAct(getContext(), API.TEACHER_POWER);
                break;
            case R.id.bind_inviter_text:
                // Uses isHaveInviterV2, so the dialog here depends on a different check from the
                // isHaveInviter gate above.
                if (!MemberManager.getInstance().isHaveInviterV2()) {
                    showBindInviterDialog();
                }
                break;
            case R.id.ll_tlbc:
                if (!memberData.isIsVerified()) {
                    ToastUtil.showToast("请先实名认证");
                    CommonActivity.startAct(getContext(), 1);
                    break;
                }

                // A member-specific URL wins; with none, the default API.TLBC page opens.
                if (TextUtils.isEmpty(memberData.getTlbcUrl())) {
                    CommonWebActivity.startAct(getContext(), API.TLBC);
                } else {
                    CommonWebActivity.startAct(getContext(), memberData.getTlbcUrl());
                }
                break;
            case R.id.jian_lou:
                CommonWebActivity.startAct(getContext(), API.JIAN_LOU);
                break;
            // Both ids open the compute center, after the same real-name check.
            case R.id.tv_suanli_center:
            case R.id.rl_get_more:
                if (!memberData.isIsVerified()) {
                    ToastUtil.showToast("请先实名认证");
                    CommonActivity.startAct(getContext(), 1);
                    break;
                }
                CommonWebActivity.startAct(getContext(), API.SUANLI_CENTER);
                break;
            case R.id.ll_suanli:
                if (!memberData.isIsVerified()) {
                    ToastUtil.showToast("请先实名认证");
                    CommonActivity.startAct(getContext(), 1);
                    break;
                }
                // Same fallback pattern as the coin entry: member's forceUrl if set, else
                // API.SUANLI.
                if (TextUtils.isEmpty(memberData.getForceUrl())) {
                    CommonWebActivity.startAct(getContext(), API.SUANLI);
                } else {
                    CommonWebActivity.startAct(getContext(), memberData.getForceUrl());
                }
                break;
            // The single-task card acts on the first entry of taskList with the same cooldown
            // logic as the list click, but without the completed-count check.
            case R.id.rl_task1:
                if (!memberData.isIsVerified()) {
                    ToastUtil.showToast("未实名状态下无法领取绿钻，请先完成实名认证");
                    CommonActivity.startAct(getContext(), 1);
                    break;
                }
                // Tasks may not have loaded yet, or the fetch may have failed; with an empty list
                // the tap does nothing.
                if (taskList.size() <= 0) {
                    return;
                }
                int taskType = taskList.get(0).getTaskType();
                switch (taskType) {
                    case 1:
                        if (LauncherApplication.videoClickTime != 0) {
                            if (Tools.isInvalidClick(view, 3000L))
                                return;

                            int time = (int) ((System.currentTimeMillis() - LauncherApplication.videoClickTime) / 1000);
                            time = 12 - time;
                            if (time > 0) {
                                ToastUtil.showToast("不能频繁观看视频，请于" + time + "秒后再试");
                            } else {
                                loadRewardVideoTopOn(taskType);
                                mRewardVideoAd.load();
                            }
                        } else {
                            loadRewardVideoTopOn(taskType);
                            mRewardVideoAd.load();
                        }
                        break;
                    case 7://邀请好私
                        InvitePosterActivity.startAct(getContext());
                        break;
                    case 2://签到有惊喜
                        TaskHelper.getInstance().onSignInDialog(getContext(), getFragmentManager());
                        break;
                    case 100://算力中心
                        CommonWebActivity.startAct(getContext(), API.SUANLI_CENTER);
                        break;
                }
                break;
            case R.id.yunfadan:
                // Both the relation id and the pid must be present; otherwise the login web page
                // opens with mode 1.
                if (MemberManager.getInstance().isHaveTaobaoRelationId() && MemberManager.getInstance().isHaveTaobaoPid()) {
                    // The page opens only when the auth check calls back.
                    PddAuthHelper.isPddAuth(getContext(), new PddAuthHelper.onPddAuth() {
                        @Override
                        public void onPddAuth() {
                            CommonWebActivity.startAct(getContext(), API.getYunFaDan);
                        }
                    }, 1);
                } else {
                    TBLoginWebActivity.startAct(getContext(), 1);
                }
                break;

            case R.id.user_profit:
                // The member's channel-income flag chooses between the two profit screens.
                if (memberData.isChannelIncome()) {
                    ChannelProfitActivity.startAct(getContext());
                } else {
                    ProfitActivity.startAct(getContext());
                }
                break;
            case R.id.user_order:
                // OrderActivity mode 0 is the member's own orders; mode 1, below, is the team
                // orders.
                OrderActivity.startAct(getContext(), 0);
                break;
            case R.id.user_teamorder:
                OrderActivity.startAct(getContext(), 1);
                break;
            case R.id.user_team:
                CommonWebActivity.startAct(getContext(), API.USER_TEAM);
                break;
            case R.id.user_invitationcode_copy:
                // Copies the member's TlId and records it with ClipeBoardManager, marked with
                // setShow(true), before confirming with a toast.
                Tools.copyToClipboard(memberData.getTlId());
                ClipboardDataBean clipboardDataBean = new ClipboardDataBean();
                clipboardDataBean.setContent(memberData.getTlId());
                clipboardDataBean.setShow(true);
                ClipeBoardManager.getInstance().saveClipboardDataBean(clipboardDataBean);
                ToastUtil.showToast("复制成功");
                break;
            case R.id.user_withdraw:
                // Verification here comes from MemberManager rather than the memberData snapshot
                // used by other branches.
                if (memberManager.IsVerified()) {
                    WithdrawActivity.startAct(getContext());
                } else {
                    ToastUtil.showToast("未实名状态下无法提现，请先完成实名认证");
                    CommonActivity.startAct(getContext(), 1);
                }
                break;
            case R.id.tv_go_upgrade:
                CommonWebActivity.startAct(getContext(), API.UPGRADE_DES);
                break;
            case R.id.user_invitation:
                if (MemberManager.getInstance().isHaveInviter()) {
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
            case R.id.user_generalize_norm:
                CommonWebTitleActivity.startAct(getContext(), API.PROMTION_URL);
                break;
            case R.id.user_find_order:
                if (MemberManager.getInstance().isHaveInviter()) {
                    checkTaobaoPidAndOpenTaobao();
                } else {
                    showBindInviterDialog();
                }
                break;
            case R.id.user_faq:
                FQAActivity.startAct(getContext(), API.FAQ_URL);
                break;
            case R.id.user_login:
                LoginActivity.startAct(getContext());
                break;
            case R.id.user_college:
                if (MemberManager.getInstance().isHaveInviter()) {
                    CommonWebTitleActivity.startAct(getContext(), API.COLLEGE_URL);
                } else {
                    showBindInviterDialog();
                }
                break;
            case R.id.one_key_convert:
                if (MemberManager.getInstance().isHaveTaobaoRelationId() && MemberManager.getInstance().isHaveTaobaoPid()) {
                    CommonWebActivity.startAct(getContext(), API.ONE_KEY_CONVERT);
                } else {
                    TBLoginWebActivity.startAct(getContext(), 1);
                }
                break;
            case R.id.user_contact_tutor:
                if (MemberManager.getInstance().isHaveInviter()) {
                    ContactTutorActivity.startAct(getContext());
                } else {
                    showBindInviterDialog();
                }
                break;
            case R.id.contact_teacher:
            case R.id.contact_teacher2:
                CommonWebActivity.startAct(getContext(), API.CONTACT_TEACHER);
                break;
            case R.id.help_center:
                NewTeachActivity.startAct(getContext(), false);
                break;
            case R.id.collect_good:
                CommonWebActivity.startAct(getContext(), API.COLLECTION_LIST);
                break;
            case R.id.user_message:
                // Recounts before deciding, so the dialog opens only when messages with bizType 6
                // exist right now.
                getPuseMessageListNotice();
                if (noticeCount > 0) {
                    NoticeDialog.newInstance().show(getChildFragmentManager(), "noticeDialog");
                } else {
                    ToastUtil.showToast("暂无未读消息");
                }
                break;
        }
    }

    /**
     * Asks the server for a link and opens it in the titled web page when the reply is non-empty;
     * failures are ignored.
     */
    private void getUrlAndJump() {
        Map<String, Object> map = new HashMap<>();
        map.put("url", "order/ ");
        RequestUtils.basePostRequest(false,map, API.GET_TQ_URL, getContext(), String.class, new ResponseBeanListener<String>() {

            @Override
            public void onSuccess(String action, String des) {
                if (!TextUtils.isEmpty(action)) {
                    CommonWebTitleActivity.startAct(getContext(), action, true);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    /**
     * Same relation-id and pid requirement as the other entries that need the linked account.
     */
    private void checkTaobaoPidAndOpenTaobao() {
        if (MemberManager.getInstance().isHaveTaobaoRelationId() && MemberManager.getInstance().isHaveTaobaoPid()) {
            FindOrderActivity.startAct(getContext());

        } else {
            TBLoginWebActivity.startAct(getContext(), 1);
        }
    }

    /**
     * After a successful bind, the callback triggers a refresh so the inviter state and views
     * reload; cancelling does nothing.
     */
    private void showBindInviterDialog() {
        BindInviterDialog bindInviterDialog = BindInviterDialog.newInstance();
        bindInviterDialog.show(getChildFragmentManager(), "bindInviterDialog");
        bindInviterDialog.setRefreshCallBack(new BindInviterDialog.RefreshCallBack() {
            @Override
            public void refresh() {
                smartRefreshLayout.autoRefresh();
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; without it the bus would keep a reference to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 退出登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TokenInvalidEvent message) {
        if (null == message) {
            return;
        }
        // updateView re-reads the login state from MemberManager and redraws accordingly.
        if (message.isInvalid()) {
            updateView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PushNoticeEvent event) {
        if (null == event) {
            return;
        }
        // Only a delete-all notice triggers a recount of the message badge.
        if (event.isDelAll()) {
            getPuseMessageListNotice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessBean event) {
        // Teacher info is requested only when the login event does not ask to show the
        // bind-teacher flow.
        if (!event.isShowBindTeacher()) {
            RequestUtils.basePostRequest(new HashMap(), API.GET_TEACHER_INFO, getContext(), TeacherInfoBean.class, new ResponseBeanListener<TeacherInfoBean>() {
                @Override
                public void onSuccess(TeacherInfoBean tData, String desc) {
                    if (tData != null) {
                        TextUtils.isEmpty(tData.getWechat());
                    }
                }

                @Override
                public void onFail(int errorCode, String msg) {

                }
            });
        }
    }
}
