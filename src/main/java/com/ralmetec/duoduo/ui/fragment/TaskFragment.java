/*
 * Shows the logged-in member's task list, two balance figures (TLBC and arithmetic force) and a
 * newbie-task icon, and runs the rewarded-video task. Three server requests feed the screen: the
 * task list, the balance figures and the newbie-task status. They are started from initView,
 * onResume, onHiddenChanged and pull-to-refresh, and each success or failure ends the refresh
 * spinner. Tapping a task checks login, inviter binding and real-name verification in that order,
 * then acts on the task type. Type 1 loads a TopOn rewarded video and falls back to a Pangle video
 * if playback fails; closing after a reward reports completion through TaskHelper and refreshes
 * 1.5 s later. Both ad paths share the isVideoComplete flag and the app-wide
 * LauncherApplication.videoClickTime, which enforces a 12-second gap between videos.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.lib.common.requestcallback.ResponseBeanListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.TaskAdapterV2;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.bean.TaskBean;
import com.ralmetec.duoduo.bean.TlbcBean;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.event.SignTaskCompleteEvent;
import com.ralmetec.duoduo.helper.ADShowReportHelper;
import com.ralmetec.duoduo.helper.TaskHelper;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.CommonActivity;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;
import com.ralmetec.duoduo.ui.activity.InvitePosterActivity;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.activity.ShortVideoTabActivity;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;
import com.ralmetec.duoduo.ui.view.RatioImageView;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * EventBus registration is made in initView and removed in onDestroy, so SignTaskCompleteEvent
 * posts reach this fragment for its whole lifetime and trigger a refresh.
 */
public class TaskFragment extends BaseFragment {

    @BindView(R.id.tv_tlbc)
    TextView tvTlbc;
    @BindView(R.id.tv_suanli)
    TextView tvSuanli;
    @BindView(R.id.iv_new_task)
    RatioImageView ivNewTask;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.smr_task)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.webview_back)
    ImageView iv_back;

    private TaskAdapterV2 adapter;
    /**
     * Backing list handed to each new TaskAdapterV2, and read by position in the item-click
     * handler, so it must match what the adapter shows. It is cleared and refilled only when the
     * server returns a non-empty list, so an empty response leaves the earlier tasks on screen.
     */
    private List<TaskBean.TaskDetailsVoListBean> taskList = new ArrayList<>();

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from it, and all data comes from
     * the server.
     */
    public static TaskFragment newInstance() {
        Bundle args = new Bundle();
        TaskFragment fragment = new TaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Must run before any SignTaskCompleteEvent can arrive; onDestroy removes it again.
        EventBus.getDefault().register(this);
        // 获取任务列表
        if (MemberManager.getInstance().isLogin()) {
            getTaskList();
        } else {
            LoginActivity.startAct(getContext());
        }
        // 获取新手任务显示状态
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowNewbieTask()) {
            if (MemberManager.getInstance().isLogin()) {
                getNewStatus();
            }
        } else {
            ivNewTask.setVisibility(View.GONE);
        }
        // Only pull-to-refresh is enabled, because the whole task list comes back in one request.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Fires three requests, and each calls finishRefresh, so the spinner stops at the
                // first response to arrive.
                if (MemberManager.getInstance().isLogin()) {
                    getTaskList();
                    getSuanliAndTlbc();
                    getNewStatus();
                } else {
                    LoginActivity.startAct(getContext());
                    // No request runs on this branch, so without this call the spinner would never
                    // stop.
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        ivNewTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击新手任务图标
                CommonWebActivity.startAct(getContext(), API.NEW_TASK);
                // Opens the newbie-task web page and also asks TaskHelper for the newbie-task
                // status with this context.
                TaskHelper.getInstance().getNewTaskStatus(getContext());
            }
        });
    }

    /**
     * 获取新手任务显示状态
     */
    private void getNewStatus() {
        // Sends an empty parameter map; only whether the call succeeds or fails is used.
        RequestUtils.basePostRequest(new HashMap<String, Object>(), API.GET_NEW_TASK_STATUS,
                getContext(), BannerBean.class, new ResponseBeanListener<BannerBean>() {
                    @Override
                    public void onSuccess(BannerBean result, String successHint) {
                        // Any successful response shows the icon while the newbie-task switch is
                        // on, whatever the body holds; any failure hides it.
                        ivNewTask.setVisibility(FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowNewbieTask()
                                ? View.VISIBLE : View.GONE);
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFail(int errorCode, String failHint) {
                        ivNewTask.setVisibility(View.GONE);
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }

    private void getTaskList() {
        Map<String, Object> params = new HashMap<>();
        // The same channel value is sent on every task-list request.
        params.put("channel", 1);
        RequestUtils.basePostRequest(params, API.GET_TASK_LIST, getContext(), TaskBean.class, new ResponseBeanListener<TaskBean>() {
            @Override
            public void onSuccess(TaskBean result, String successHint) {
                // Runs before the null check so the spinner stops even when the body is missing.
                smartRefreshLayout.finishRefresh();
                if(result == null){
                    return;
                }
                // A non-empty list rebuilds the layout manager and the adapter rather than
                // updating the old ones, and the item-click listener is attached again to each new
                // adapter.
                if (result.getTaskDetailsVoList().size() > 0) {
                    taskList.clear();//首先清空数据源
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    rvTask.setLayoutManager(linearLayoutManager);
                    taskList.addAll(result.getTaskDetailsVoList());
                    adapter = new TaskAdapterV2(R.layout.item_task_v2, taskList);
                    rvTask.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Gates run in a fixed order (login, inviter, real-name); the first
                            // one that fails opens its own screen and stops the tap.
                            if (!MemberManager.getInstance().isLogin()) {
                                LoginActivity.startAct(getContext());
                                return;
                            }
                            if (!MemberManager.getInstance().isHaveInviter()) {
                                showBindInviterDialog();
                                return;
                            }
                            if (!MemberManager.getInstance().getMemberData().isIsVerified()) {
                                ToastUtil.showToast("未实名状态下无法领取绿钻，请先完成实名认证");
                                CommonActivity.startAct(getContext(), 1);
                                return;
                            }
                            // Type is read from taskList at the tapped position; any type not
                            // matched below falls through the switch and does nothing.
                            int taskType = taskList.get(position).getTaskType();
                            switch (taskType) {
                                case 2:
                                    //签到任务
                                    TaskHelper.getInstance().onSignInDialog(getContext(), getFragmentManager());
                                    break;
                                case 9:
                                    //短视频任务
                                    if (!taskList.get(position).isIsComplete()) {
                                        ShortVideoTabActivity.startAct(getContext(), true);
                                    }
                                    break;
                                case 7:
                                    //邀请海报任务
                                    InvitePosterActivity.startAct(getContext());
                                    break;
                                case 1:
                                    //视频广告任务
                                    if(taskList.get(position).getCompleteNum()==taskList.get(position).getNeedCompleteNum()){
                                        return;//任务已完成，不再处理
                                    }
                                    // Zero means no video has been closed with a reward yet, or
                                    // the last attempt failed and reset it; either way there is no
                                    // cooldown.
                                    if (LauncherApplication.videoClickTime != 0) {
                                        // Tools.isInvalidClick with a 3000 ms window can drop the
                                        // tap before the cooldown is checked.
                                        if (Tools.isInvalidClick(view, 3000)) {
                                            return;
                                        }
                                        // Seconds left of a 12-second cooldown counted from the
                                        // last rewarded close, with integer division. For example,
                                        // 4.9 s elapsed gives 12 - 4 = 8 and the toast says 8
                                        // seconds; at 12 s or more the result is 0 or less and the
                                        // video loads.
                                        int time = 12 - (int) ((System.currentTimeMillis() - LauncherApplication.videoClickTime) / 1000);
                                        if (time > 0) {
                                            ToastUtil.showToast("不能频繁观看视频，请于" + time + "秒后再试");
                                        } else {
                                            // loadRewardVideoTopOn must run before load(), since
                                            // it creates mRewardVideoAd on the first call and
                                            // attaches the listener that shows the ad once it has
                                            // loaded.
                                            loadRewardVideoTopOn(taskType);
                                            mRewardVideoAd.load();
                                        }
                                    }else{
                                        loadRewardVideoTopOn(taskType);
                                        mRewardVideoAd.load();
                                    }
                                    break;
                                case 100:
                                    //算力任务
                                    CommonWebActivity.startAct(getContext(), API.SUANLI_CENTER);
                                    break;
                            }
                        }
                    });
                }
            }

            @Override
            public void onFail(int errorCode, String failHint) {
                smartRefreshLayout.finishRefresh();
                ToastUtil.showToast(failHint);
            }
        });
    }

    /**
     * Fetched from TTAdSdk on the first Pangle load and reused after that.
     */
    private TTAdManager ttAdManager;
    /**
     * One per fragment instance, created with this fragment's context on the first load.
     * setAdListener is replaced on each load, so callbacks go to the latest load.
     */
    private ATRewardVideoAd mRewardVideoAd;
    /**
     * Latest Pangle ad, stored in onRewardVideoAdLoad so that onRewardVideoCached can show it.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Reset to false at the start of every load in either ad path, and set true by a reward
     * callback. The close callbacks read it to decide between reporting the task and clearing the
     * cooldown.
     */
    private boolean isVideoComplete;
    /**
     * 加载TopOn激励视频
     */
    private void loadRewardVideoTopOn(final int taskType) {
        // The progress dialog stays up until playback starts, loading fails, a reward arrives or
        // the ad closes.
        startProgressDialog(true);
        isVideoComplete = false;
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(getContext(), "YOUR_TOPON_PLACEMENT_ID");
        }
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {//加载完成
                // Shows the ad as soon as it loads, on the fragment's current activity.
                mRewardVideoAd.show(getActivity());
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {//加载失败
                stopProgressDialog();
                ToastUtil.showToast("视频获取失败");
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {//播放开始
                stopProgressDialog();
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {//播放结束

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {//播放失败
                //播放失败后走头条广告
                stopProgressDialog();
                // Falls back to a Pangle video with task type 1; only type-1 taps reach this
                // listener, so this matches the taskType in use.
                loadRewardVideoTT(1);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {//关闭视频
                // No onReward came before the close, so nothing is reported, and the cooldown is
                // cleared so the user can retry at once.
                if (!isVideoComplete) {
                    ToastUtil.showToast("视频结果回调失败，请检查网络后重试");
                    LauncherApplication.videoClickTime = 0;
                } else {
                    // Completion is reported to the server; on success the reward amount is shown
                    // when positive and a refresh is scheduled 1500 ms later so the list shows the
                    // new counts.
                    TaskHelper.getInstance().completeTask(getContext(), taskType, new TaskHelper.OnCompleteTask() {
                        @Override
                        public void onCompleteSuccess(int amount) {
                            if (amount > 0) {
                                ToastUtil.showToast("绿钻+" + amount);
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    smartRefreshLayout.autoRefresh();
                                }
                            }, 1500);
                        }
                        @Override
                        public void onCommonCompleteSuccess() {

                        }
                    });
                    // The 12-second cooldown starts when the ad closes, set right after the
                    // completion request is sent and without waiting for its result.
                    LauncherApplication.videoClickTime = System.currentTimeMillis();
                }
                stopProgressDialog();
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {//发放奖励
                // Marks the video as earned so the later close reports the task; an ad report is
                // sent with status 1.
                isVideoComplete = true;
                ADShowReportHelper.adReport("toutiao","encourgae_ad",1);
                stopProgressDialog();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {//视频点击

            }

        });
    }
    /**
     * 加载头条rewardVideoAd广告
     */
    private void loadRewardVideoTT(final int xTaskType) {
        startProgressDialog(true);
        // Clears any flag left by the failed TopOn attempt so only a reward from this ad counts.
        isVideoComplete = false;
        if (ttAdManager == null) {
            ttAdManager = TTAdSdk.getAdManager();
        }
        // A new TTAdNative is created with the current context on every load.
        TTAdNative mTTAdNative = ttAdManager.createAdNative(getContext());
        // The member's tlId is passed to the ad request as the user id.
        final String tlId = MemberManager.getInstance().getTlId();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_PANGLE_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setUserID(tlId)
                .setOrientation(1)
                .setMediaExtra("media_extra")
                .setImageAcceptedSize(Tools.getScreenWidth(), Tools.getScreenHeightWithStatusBar())
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                stopProgressDialog();
                Tools.Log("toutiao",code+"===="+message);
                ToastUtil.showToast("视频获取失败");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Must be stored before onRewardVideoCached fires, because that callback shows
                // mttRewardVideoAd.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        //广告展示回调
                        stopProgressDialog();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        //广告的下载条被点击回调
                        ADShowReportHelper.adReport("toutiao", "encourgae_ad", 2);
                    }

                    // Same close handling as the TopOn path: report and start the cooldown if a
                    // reward was marked, otherwise clear the cooldown.
                    @Override
                    public void onAdClose() {
                        //广告关闭回调
                        if (!isVideoComplete) {
                            ToastUtil.showToast("视频结果回调失败，请检查网络后重试");
                            LauncherApplication.videoClickTime = 0;
                        } else {
                            TaskHelper.getInstance().completeTask(getContext(), xTaskType, new TaskHelper.OnCompleteTask() {
                                @Override
                                public void onCompleteSuccess(int amount) {
                                    if (amount > 0) {
                                        ToastUtil.showToast("绿钻+" + amount);
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            smartRefreshLayout.autoRefresh();
                                        }
                                    }, 1500);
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
                    public void onVideoComplete() {
                        //视频播放完成回调
                        isVideoComplete = true;
                    }

                    // A playback error clears both the flag and the cooldown so the user can try
                    // again straight away.
                    @Override
                    public void onVideoError() {
                        //视频播放出错回调
                        isVideoComplete = false;
                        ToastUtil.showToast("视频播放失败");
                        LauncherApplication.videoClickTime = 0;
                        stopProgressDialog();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        //视频奖励验证回调
                        if (rewardVerify) {
                            isVideoComplete = true;
                            ADShowReportHelper.adReport("toutiao", "encourgae_ad", 1);
                        }
                        stopProgressDialog();
                    }

                    @Override
                    public void onSkippedVideo() {
                        //视频跳过播放回调

                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                //视频广告素材缓存成功回调
                Tools.Log("toutiao","onRewardVideoCached");
                //展示广告
                mttRewardVideoAd.showRewardVideoAd(getActivity());
                stopProgressDialog();
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }

    /**
     * 展示绑定邀请码弹窗
     */
    private void showBindInviterDialog() {
        // Shown in the child fragment manager; both callbacks are empty, so binding an inviter
        // does not refresh this screen.
        BindInviterDialog dialog = BindInviterDialog.newInstance();
        dialog.show(getChildFragmentManager(), "bindInviterDialog");
        dialog.setRefreshCallBack(new BindInviterDialog.RefreshCallBack() {
            @Override
            public void refresh() {

            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    protected int getLayoutRes() {
        // Layout must contain every view id bound by TaskFragment_ViewBinding.
        return R.layout.fragment_task;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the balances and the task list each time the fragment resumes; the newbie-task
        // status is not fetched here.
        if (MemberManager.getInstance().isLogin()) {
            getSuanliAndTlbc();
            getTaskList();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is shown again after being hidden, and fetches all three parts of
        // the screen.
        if (!hidden) {
            if (MemberManager.getInstance().isLogin()) {
                getNewStatus();
                getSuanliAndTlbc();
                getTaskList();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    private void getSuanliAndTlbc() {
        RequestUtils.basePostRequest(new HashMap<String, Object>(), API.GET_TLBC, getContext(), TlbcBean.class, new ResponseBeanListener<TlbcBean>() {
            @Override
            public void onSuccess(TlbcBean result, String successHint) {
                // TLBC is formatted by Tools.doubleToString2, while arithmetic force is shown as
                // its plain string value.
                tvTlbc.setText(Tools.doubleToString2(result.getTlbcNumber()));
                tvSuanli.setText(result.getArithmeticForce() + "");
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFail(int errorCode, String failHint) {
                ToastUtil.showToast(failHint);
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @OnClick({R.id.ll_tlbc, R.id.ll_suanli, R.id.iv_new_task, R.id.webview_back})
    public void onViewClicked(View view) {
        // Every bound click needs a login first; iv_new_task has no case below, so after this
        // check it does nothing here.
        if (!MemberManager.getInstance().isLogin()) {
            LoginActivity.startAct(getContext());
            return;
        }
        switch (view.getId()) {
            case R.id.ll_tlbc:
                // Both balance pages need real-name verification; without it the user is sent to
                // CommonActivity with argument 1.
                if (!MemberManager.getInstance().getMemberData().isIsVerified()) {
                    ToastUtil.showToast("请先实名认证");
                    CommonActivity.startAct(getContext(), 1);
                    return;
                }
                CommonWebActivity.startAct(getContext(), API.TLBC);
                break;
            case R.id.ll_suanli:
                if (!MemberManager.getInstance().getMemberData().isIsVerified()) {
                    ToastUtil.showToast("请先实名认证");
                    CommonActivity.startAct(getContext(), 1);
                    return;
                }
                CommonWebActivity.startAct(getContext(), API.SUANLI);
                break;

            case R.id.webview_back:
                // The back icon closes the hosting activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }

    /**
     * Delivered on the main thread because it drives autoRefresh on a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final SignTaskCompleteEvent event) {
        smartRefreshLayout.autoRefresh();
    }
}
