/*
 * Hosts the app's bottom-tab shell: it builds one list of tab fragments, shows one of them at a
 * time inside main_container, and switches tabs from radio-button clicks and from EventBus
 * messages. initView runs the setup in order: a first-run overlay-permission prompt, launch-intent
 * extras, the fragment list and the first tab, then network calls for the version, an open log,
 * marquee tips and a floating image. Two fields carry the tab state: position is the index into
 * fragmentList, and tempFragment is the fragment now visible, which switchFragment reads and
 * replaces. Push messages arrive either as EventBus events or, on each resume, by scanning
 * PushMessageManager's stored list, and they open dialogs or other screens by biz type. A sticky
 * BannerBean event is held in a field and opened shortly after the next resume.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseListPageListener;
import com.lib.common.requestcallback.ResponseNullDataListener;
import com.lib.common.utils.ThreadUtil;
import com.lib.common.xxpermission.PermissionInterceptor;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.bean.H5JumpNativeBean;
import com.ralmetec.duoduo.bean.HomeBean;
import com.ralmetec.duoduo.bean.LooperTipBean;
import com.ralmetec.duoduo.bean.PushMessageBean;
import com.ralmetec.duoduo.bean.VersionBean;
import com.ralmetec.duoduo.bean.YunFaDanWXBean;
import com.ralmetec.duoduo.circle.ui.fragment.CircleFragment;
import com.ralmetec.duoduo.config.Constants;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.event.DownLoadEvent;
import com.ralmetec.duoduo.event.PushCloseEvent;
import com.ralmetec.duoduo.event.PushMessageEvent;
import com.ralmetec.duoduo.event.RefreshEvent;
import com.ralmetec.duoduo.helper.APPSettingHelper;
import com.ralmetec.duoduo.helper.BannerClickHelper;
import com.ralmetec.duoduo.helper.PushHelper;
import com.ralmetec.duoduo.helper.SystemHelper;
import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.manager.FloatWindowManager;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.manager.PushMessageManager;
import com.ralmetec.duoduo.manager.VersionManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.dialog.ActionDialog;
import com.ralmetec.duoduo.ui.dialog.ConfirmHintDialog;
import com.ralmetec.duoduo.ui.dialog.FriendAddDialog;
import com.ralmetec.duoduo.ui.dialog.HintDialog;
import com.ralmetec.duoduo.ui.dialog.NoticeDialog;
import com.ralmetec.duoduo.ui.dialog.RebateDialog;
import com.ralmetec.duoduo.ui.dialog.TeacherQualificationDialog;
import com.ralmetec.duoduo.ui.dialog.UpdateDialog;
import com.ralmetec.duoduo.ui.fragment.EasyEarnFragmentV2;
import com.ralmetec.duoduo.ui.fragment.HomeFragmentV3;
import com.ralmetec.duoduo.ui.fragment.TaskFragment;
import com.ralmetec.duoduo.ui.fragment.TeQuanFragment;
import com.ralmetec.duoduo.ui.fragment.UserFragmentV2;
import com.ralmetec.duoduo.ui.fragment.WaiMaiFragment;
import com.ralmetec.duoduo.ui.view.MarqueeTextView;
import com.ralmetec.duoduo.util.GlideSimpleTarget;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.PermissionsUtils;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;
import com.ralmetec.duoduo.util.install.InstallUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity implements ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {

    @BindView(R.id.main_container)
    FrameLayout mainContainer;
    @BindView(R.id.loop_text)
    MarqueeTextView loopText;
    @BindView(R.id.main_radio_group)
    RadioGroup mainRadioGroup;
    @BindView(R.id.radio_button_home)
    RadioButton radioButtonHome;
    @BindView(R.id.radio_button_tequan)
    RadioButton radioButtonTequan;
    @BindView(R.id.radio_button_circle)
    RadioButton radioButtonCircle;
    @BindView(R.id.radio_button_task)
    RadioButton radioButtonTask;
    /**
     * Second task tab. initView shows it in place of radioButtonTask when the easy-earn switch is
     * off. Both buttons lead to position 3.
     */
    @BindView(R.id.radio_button_task_1)
    RadioButton radioButtonTask1;
    @BindView(R.id.radio_button_user)
    RadioButton radioButtonUser;
    /**
     * Floating image. getAllData fills it from the first floatWindow entry and hides it when that
     * list is empty.
     */
    @BindView(R.id.iv_suanli_double)
    ImageView ivSuanliDouble;
    @BindView(R.id.img_easy_earn)
    ImageView iv_easy_earn;
    @BindView(R.id.rl_easy_earn)
    RelativeLayout rl_easy_earn;
    @BindView(R.id.rl_task)
    RelativeLayout rl_task;

    /**
     * Index order is fixed by initFragment: 0 home, 1 WaiMaiFragment, 2 circle, 3 easy-earn or
     * task, 4 user. Every hard-coded position in the click and event handlers relies on this
     * order.
     */
    private List<BaseFragment> fragmentList;
    private HomeFragmentV3 homeFragment;
    /**
     * Created unconditionally in initFragment, so the click handlers can write isGoPic on it once
     * initView has run.
     */
    private CircleFragment circleFragment;
    /**
     * Only one of taskFragment and earnFragment is assigned, depending on the easy-earn switch
     * read in initFragment.
     */
    private TaskFragment taskFragment;
    private TeQuanFragment teQuanFragment;
    private UserFragmentV2 userFragment;
    private EasyEarnFragmentV2 earnFragment;
    private FragmentManager fragmentManager;
    /**
     * Fragment currently shown. It is null until initCheckHome runs, and switchFragment compares
     * against it to skip redundant switches.
     */
    private BaseFragment tempFragment;
    /**
     * Tab index last chosen. It is written before each switchFragment call and also read by the
     * RadioGroup listener.
     */
    private int position;
    private VersionBean versionBean;
    /**
     * Starting at 0 means the first back press always shows the toast, because the current time
     * minus 0 is far above 2000.
     */
    private long exitTime = 0;// 记录第一次点击时的毫秒
    private NoticeDialog noticeDialog;
    private ActionDialog actionDialog;
    /**
     * Set by showNoticeDialog and cleared only by a PushCloseEvent whose isClose is true. This
     * allows at most one notice dialog at a time.
     */
    private boolean isNoticeDialogShow = false;
    /**
     * Marquee items from getTipData. The field is null until that request succeeds. The home and
     * shop paths check it before showing loopText again.
     */
    private List<LooperTipBean> list;
    private HintDialog hintDialog;
    /**
     * Banner delivered by the sticky BannerBean event. jumpOther opens it after a resume and then
     * clears it.
     */
    private BannerBean otherJumpBean;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_main;
    }

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Order matters here. fragmentManager and initFragment must come before initCheckHome, because
     * switchFragment uses the manager and getFragment reads fragmentList. EventBus is registered
     * first, so a sticky BannerBean posted earlier is delivered at registration, and the onResume
     * that follows can open it.
     */
    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);

        if (Tools.isFirstRun()) {
            checkPer();
        }

        // Handles extras on the launch intent. Intents that reach a running instance go through
        // onNewIntent instead.
        getIntentData(getIntent());
        fragmentManager = getSupportFragmentManager();
        initFragment();
        initListener();
        initCheckHome();
        getLastVersion();
        OpenLog();

        getTipData();

        getAllData();

        // The push alias is registered only for a logged-in member, because it comes from the
        // member bean.
        if (MemberManager.getInstance().isLogin()) {
            PushHelper.register(MemberManager.getInstance().getMemberBean().getJpushAlias());
        }

        // The robot status check runs only when both the function switch and the login state allow
        // it.
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowWetchatRobot()) {
            if (MemberManager.getInstance().isLogin()) {
                yunfadanRequest();
            }

        }

        // These visibilities must match the fragment that initFragment put at index 3. When easy
        // earn is on, radioButtonTask and the easy-earn image are shown. Otherwise rl_task and
        // radioButtonTask1 are shown. Either way the visible task control switches to position 3.
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowEasyEarn()) {

            radioButtonTask.setVisibility(View.VISIBLE);
            rl_easy_earn.setVisibility(View.VISIBLE);
            iv_easy_earn.setVisibility(View.VISIBLE);

            rl_task.setVisibility(View.GONE);

            radioButtonTask1.setVisibility(View.GONE);
        } else {
            radioButtonTask.setVisibility(View.GONE);
            rl_easy_earn.setVisibility(View.GONE);
            iv_easy_earn.setVisibility(View.GONE);

            rl_task.setVisibility(View.VISIBLE);

            radioButtonTask1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts an empty body. The offline dialog opens only when the response's popup flag is true.
     * Failures are ignored.
     */
    private void yunfadanRequest() {
        RequestUtils.basePostRequest(new HashMap(), API.YunFaDan_wxInfo, this,
                YunFaDanWXBean.class, new ResponseBeanListener<YunFaDanWXBean>() {
                    @Override
                    public void onSuccess(YunFaDanWXBean obj, String tip) {
                        if (obj.isPopup()) {
                            errNotRegister();
                        }
                    }

                    @Override
                    public void onFail(int code, String tip) {

                    }
                });
    }

    /**
     * The dialog is kept in the hintDialog field so its listener can dismiss it. The right button
     * opens the API.getYunFaDan web page.
     */
    private void errNotRegister() {
        hintDialog = HintDialog.newInstance("提示",
                "您的云发单机器人处于“离线”状态，为避免影响您的收入，请及时重新登录", "我知道了", "去登录");
        hintDialog.show(getSupportFragmentManager(), "tip");
        hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
            @Override
            public void onLeftButn() {
                hintDialog.dismissAllowingStateLoss();
            }

            @Override
            public void onRightButn() {
                CommonWebActivity.startAct(MainActivity.this, API.getYunFaDan);

            }
        });
    }

    /**
     * Prompts only when FloatWindowManager reports that overlay permission is missing. The right
     * button requests SYSTEM_ALERT_WINDOW through XXPermissions, with an interceptor showing the
     * display-over-other-apps text. The grant callback takes no further action here.
     */
    private void checkPer() {
        /**
         * 浮窗权限
         */
        FloatWindowManager instance = FloatWindowManager.getInstance();
        if (!instance.checkPermission(MainActivity.this)) {
            HintDialog dialog = HintDialog.newInstance("夺宝活动提醒通知", "权限开启后"
                    + "，系统将会向您提供夺宝活动开始提醒通知服务", "下次再说", "去开启");
            dialog.show(getSupportFragmentManager(), "tip");
            dialog.setOnHintListener(new HintDialog.OnHintListener() {
                @Override
                public void onLeftButn() {
                    dialog.dismissAllowingStateLoss();
                }

                @Override
                @RequiresApi(api = 23)
                public void onRightButn() {
                    XXPermissions.with(MainActivity.this)
                            .permission(new String[]{
                                    Permission.SYSTEM_ALERT_WINDOW
                            })
                            .interceptor(new PermissionInterceptor(
                                    getResources().getString(R.string.common_permission_display_over_other_apps)))
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(@NonNull @NotNull List<String> permissions, boolean all) {

                                }
                            });

                }
            });
        }
    }

    /**
     * Requests API.GET_MAIN with types {13} and zoneIds {1}, sent as int arrays. Only floatWindow
     * from the result is used, and only its first entry: a non-empty list shows and binds the
     * floating image, and an empty or null list hides it. A RefreshEvent runs this again.
     */
    private void getAllData() {
        Map<String, Object> map = new HashMap<>();
        int[] types = {13};
        map.put("types", types);
        int[] zoneIds = {1};
        map.put("zoneIds", zoneIds);
        RequestUtils.basePostRequest(map, API.GET_MAIN, this, HomeBean.class,
                new ResponseBeanListener<HomeBean>() {
                    @Override
                    public void onSuccess(HomeBean obj, String tip) {
                        if (obj != null) {
                            List<BannerBean> floatWindow = obj.getFloatWindow();
                            if (floatWindow != null && floatWindow.size() > 0) {
                                ivSuanliDouble.setVisibility(View.VISIBLE);

                                // URLs ending in ".gif", in any case, go through asGif so they animate; any
                                // other URL is loaded as a still image through GlideUtils.
                                if (floatWindow.get(0).getImgUrl().toLowerCase(Locale.ROOT).endsWith(".gif")) {
                                    Glide.with(MainActivity.this)
                                            .asGif()
                                            .load(floatWindow.get(0).getImgUrl())
                                            .into(ivSuanliDouble);
                                } else {
                                    GlideUtils.loadImage(MainActivity.this, ivSuanliDouble, floatWindow.get(0).getImgUrl());
                                }

                                // This replaces the view's single click listener, including the
                                // one bound by @OnClick for iv_suanli_double. After a response
                                // with a float window, a tap opens that banner rather than
                                // API.DOUBLE_SUANLI. The listener captures the list from this
                                // response.
                                ivSuanliDouble.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        BannerClickHelper.bannerClick(MainActivity.this, floatWindow.get(0));
                                    }
                                });

                            } else {
                                ivSuanliDouble.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String tip) {
                        // Any failure shows the server's tip text as a toast.
                        ToastUtil.showToast(tip);
                    }
                });
    }

    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * Reads the "extras" string, parses it with fastjson as a BannerBean and opens it through
     * BannerClickHelper. A null or empty extra returns before parsing.
     */
    private void getIntentData(Intent intent) {
        String extras = intent.getStringExtra("extras");
        if (TextUtils.isEmpty(extras)) {
            return;
        }
        BannerBean bannerBean = JSON.parseObject(extras, BannerBean.class);
        if (bannerBean != null) {
            BannerClickHelper.bannerClick(this, bannerBean);
        }
    }

    /**
     * A new intent for an already running instance is handled the same way as the launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentData(intent);
    }

    /**
     * Reports the app open with an empty body. Both outcomes are ignored.
     */
    private void OpenLog() {
        RequestUtils.basePostRequest(new HashMap(), API.OPEN_LOG, this,
                new ResponseNullDataListener() {
                    @Override
                    public void onSuccess(int code, String tip) {

                    }

                    @Override
                    public void onFail(int code, String tip) {

                    }
                });
    }

    /**
     * Fetches the tip list and keeps all the items, but only the first item's content goes into
     * the marquee. An empty list hides loopText. The success path calls items.size(), so it
     * expects a non-null list.
     */
    private void getTipData() {
        RequestUtils.basePostListRequestByPage(new HashMap(), API.LOOPER_TIP, this,
                LooperTipBean.class, new ResponseListPageListener<LooperTipBean>() {
                    @Override
                    public void onSuccess(List<LooperTipBean> items, int nextPage, boolean hasMore) {
                        list = items;

                        if (items.size() <= 0) {
                            loopText.setVisibility(View.GONE);
                        } else {
                            loopText.setVisibility(View.VISIBLE);
                            loopText.setText(items.get(0).getContent());
                        }
                    }

                    @Override
                    public void onFail(int code, String tip) {
                        ToastUtil.showToast(tip);
                    }
                });
    }

    /**
     * Runs on every resume: it reapplies the status-bar styling, rescans the stored push messages
     * for both dialog types, and checks for a pending banner jump.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initImmersionBar();
        getPushMessageListAction();
        getPushMessageListNotice();
        jumpOther();
    }

    /**
     * The banner is opened 2000 ms after resume and cleared once opened, so each stored bean is
     * opened a single time. The check runs when the delay is posted and again when it fires.
     */
    private void jumpOther() {
        if (otherJumpBean != null && !TextUtils.isEmpty(otherJumpBean.getLinkUrl())) {
            // The Handler is created on the main thread, so the delayed banner opens on the UI
            // thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (otherJumpBean == null) {
                        return;
                    }
                    BannerClickHelper.bannerClick(MainActivity.this, otherJumpBean);
                    otherJumpBean = null;
                }
            }, 2000);
        }
    }

    /**
     * Makes the status bar transparent, with padding from R.id.toolbar, dark status text and
     * automatic dark mode. The navigation bar is white.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .statusBarColorTransformEnable(true)
                .autoDarkModeEnable(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();
    }

    /**
     * Counts stored push messages whose biz type is 7. Any match opens the action dialog. This
     * method does not remove the messages, so each resume repeats the check while they remain, and
     * showActionDialog skips the call while a dialog is visible.
     */
    private void getPushMessageListAction() {
        List<PushMessageBean> pushMessageList = PushMessageManager.getInstance().getPushMessageList();
        int count = 0;
        for (PushMessageBean bean : pushMessageList) {
            if (bean.getBizType() == 7) {
                count++;
            }
        }

        if (count > 0) {
            showActionDialog();
        }

    }

    /**
     * Same scan for biz type 6. The notice dialog opens only when SystemHelper reports the app in
     * the foreground, and it is further gated by isNoticeDialogShow.
     */
    private void getPushMessageListNotice() {
        List<PushMessageBean> pushMessageList = PushMessageManager.getInstance().getPushMessageList();
        int count = 0;
        for (PushMessageBean bean : pushMessageList) {
            if (bean.getBizType() == 6) {
                count++;
            }
        }
        if (count > 0) {
            boolean isForeground = SystemHelper.isRunningForeground(this);
            if (isForeground) {
                showNoticeDialog();
            }
        }
    }


    private void showConfirmHintDialog() {
        ConfirmHintDialog dialog = ConfirmHintDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "hintDialog");
        dialog.setOnHintListener(new ConfirmHintDialog.OnHintListener() {
            @Override
            public void onLeftButn() {
                AppManager.getInstance().finish(MainActivity.this);
                AppManager.getInstance().exit();
            }

            @Override
            public void onRightButn() {
                getClipboardData();
            }
        });
    }

    /**
     * tempFragment is still null here, so switchFragment adds the home fragment without hiding
     * anything.
     */
    private void initCheckHome() {
        position = 0;
        BaseFragment fragment = getFragment(position);
        switchFragment(tempFragment, fragment);
    }

    /**
     * The listener reuses the current position rather than the checked id. onViewClicked calls
     * setChecked before it updates position, so this listener sees the old index, finds it equals
     * tempFragment, and switchFragment returns early. The actual switch is then made by the click
     * handler.
     */
    private void initListener() {
        mainRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                BaseFragment fragment = getFragment(position);
                switchFragment(tempFragment, fragment);
            }
        });
    }

    /**
     * 初始化碎片
     */
    private void initFragment() {

        boolean isOpenEasyEarn = FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowEasyEarn();

        fragmentList = new ArrayList<>();
        homeFragment = HomeFragmentV3.newInstance();
        fragmentList.add(homeFragment);
        fragmentList.add(WaiMaiFragment.newInstance());
        circleFragment = CircleFragment.newInstance();
        fragmentList.add(circleFragment);
        if (isOpenEasyEarn) {
            earnFragment = EasyEarnFragmentV2.newInstance();
            fragmentList.add(earnFragment);
        } else {
            taskFragment = TaskFragment.newInstance();
            fragmentList.add(taskFragment);
        }
        userFragment = UserFragmentV2.newInstance();
        fragmentList.add(userFragment);
    }

    /**
     * Returns null when the list is missing or empty, or when position is at or past its size.
     * Callers pass only 0 through 4.
     */
    private BaseFragment getFragment(int position) {

        if (fragmentList != null && fragmentList.size() > 0 && position < fragmentList.size()) {
            return fragmentList.get(position);
        }
        return null;
    }

    /**
     * Does nothing when to is already shown. The first time a fragment is shown it is added to
     * main_container; after that it is shown again. The previous fragment is hidden, not removed,
     * so tab state survives switches. commitAllowingStateLoss avoids an exception after state is
     * saved. executePendingTransactions applies the change at once, so isAdded is accurate on the
     * next call.
     */
    private void switchFragment(Fragment from, BaseFragment to) {
        if (tempFragment == to) {
            return;
        }
        tempFragment = to;
        if (to != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!to.isAdded()) {
                if (from != null) {
                    transaction.hide(from);
                }
                transaction.add(R.id.main_container, to).commitAllowingStateLoss();
            } else {
                if (from != null) {
                    transaction.hide(from);
                }
                transaction.show(to).commitAllowingStateLoss();
            }
        }
        fragmentManager.executePendingTransactions();
    }

    /**
     * Caches the version info in VersionManager, then offers an update when the installed code is
     * lower. For example, installed 12 against versionSeq 13 opens UpdateDialog, while 13 against
     * 13 does nothing. Failures are ignored.
     */
    private void getLastVersion() {
        Map<String, Object> map = new HashMap<>();

        RequestUtils.basePostRequest(map, API.GET_VERSION_URL, this, VersionBean.class,
                new ResponseBeanListener<VersionBean>() {
                    @Override
                    public void onSuccess(VersionBean obj, String tip) {
                        VersionManager.getInstance().saveVersionInfo(obj);

                        versionBean = obj;
                        if (Tools.getAppVersionCode() < versionBean.getVersionSeq()) {
                            updateApp(versionBean);
                        }
                    }

                    @Override
                    public void onFail(int code, String tip) {

                    }
                });
    }


    /**
     * A null bean is ignored. Otherwise UpdateDialog is shown under the "UpdateDialog" tag.
     */
    public void updateApp(VersionBean versionBean) {
        if (versionBean == null) {
            return;
        }
        UpdateDialog.newInstance(versionBean).show(getSupportFragmentManager(), "UpdateDialog");
    }

    /**
     * Implements double-back-to-exit within 2000 ms. A first press at t=10000 shows the toast and
     * stores 10000. A second press at 11500 differs by 1500 and exits. A press at 12500 instead
     * differs by 2500, so the toast shows again and the time resets. Returning true stops the
     * default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //这里拦截用户按返回键的操作
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtil.showToast(getResources().getString(R.string.tips_exit_out));// 弹出提示
                exitTime = System.currentTimeMillis();// 重置计时
            } else {
                AppManager.getInstance().exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Balances the registration made in initView, so no events reach a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events with a null or empty path are ignored. Otherwise the runnable checks install
     * permission: when granted it installs the APK at the event's path, and when denied it shows
     * the settings hint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DownLoadEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getPath())) {
            String apkPath = event.getPath();
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    InstallUtils.checkInstallPermission(MainActivity.this, new InstallUtils.InstallPermissionCallBack() {
                        @Override
                        public void onGranted() {
                            InstallUtils.installAPK(MainActivity.this, apkPath);
                        }

                        @Override
                        public void onDenied() {
                            APPSettingHelper.showSettingInstantHint(getSupportFragmentManager(), MainActivity.this);
                        }
                    });
                }
            }, 2000);
        }
    }

    /**
     * Dispatches on the message's biz type. Types 6 and 7 rescan the stored list. Type 5 acts only
     * for a clicked message and routes by subType. Type 8 opens the message as a banner. Types 9
     * and 10 show the qualification dialog, and type 11 shows a hint dialog. Any other type, or an
     * unknown subType, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PushMessageEvent event) {
        if (event == null || event.getParseMessageBean() == null) {
            return;
        }
        PushMessageBean parseMessageBean = event.getParseMessageBean();

        switch (parseMessageBean.getBizType()) {
            case 6:
                getPushMessageListNotice();
                break;
            case 7:
                getPushMessageListAction();
                break;
            case 5:
                if (parseMessageBean.isClick()) {
                    if (parseMessageBean.getSubType() != null) {
                        switch (parseMessageBean.getSubType()) {
                            case "selfPushOrderNotice":
                                // OrderActivity receives 0 for self orders and 1 for team orders.
                                // The USER_TEAM page below receives 1 or 2 for the two fan-join
                                // notices.
                                OrderActivity.startAct(this, 0);
                                break;
                            case "teamOrderNotice":
                                OrderActivity.startAct(this, 1);
                                break;
                            case "directFansJoinNotice":
                                CommonWebActivity.startAct(this, API.USER_TEAM, 1);
                                break;
                            case "teamFansJoinNotice":
                                CommonWebActivity.startAct(this, API.USER_TEAM, 2);
                                break;
                        }
                    }
                }
                break;
            case 8:
                // Copies only target, openType and linkUrl into a new BannerBean, so it can go
                // through the same BannerClickHelper path as banners.
                BannerBean bean = new BannerBean();
                bean.setTarget(parseMessageBean.getTarget());
                bean.setOpenType(parseMessageBean.getOpenType());
                bean.setLinkUrl(parseMessageBean.getLinkUrl());
                BannerClickHelper.bannerClick(MainActivity.this, bean);
                break;
            case 9:
            case 10:
                TeacherQualificationDialog
                        .newInstance(parseMessageBean)
                        .show(getSupportFragmentManager(), "teacher");
                break;
            case 11:
                // This local variable shadows the hintDialog field, and the listener below
                // dismisses this local dialog. The right button opens API.SUANLI_DUOBAO.
                HintDialog hintDialog = HintDialog.newInstance(parseMessageBean.getTitle(), "你知道吗？绿钻不仅可以产生TLBC，还可以用来夺宝哦~",
                        "下次再说", "马上去夺宝", false);
                hintDialog.show(getSupportFragmentManager(), "tip");
                hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
                    @Override
                    public void onLeftButn() {
                        hintDialog.dismissAllowingStateLoss();
                    }

                    @Override
                    public void onRightButn() {
                        CommonWebActivity.startAct(MainActivity.this, API.SUANLI_DUOBAO);
                    }
                });
                break;
        }
    }

    /**
     * Re-enables the notice dialog, but only when the event reports a close.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PushCloseEvent event) {
        if (event == null) {
            return;
        }
        if (event.isClose()) {
            isNoticeDialogShow = false;
        }
    }

    /**
     * Reloads the floating image from GET_MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        getAllData();
    }

    /**
     * Handles tab jumps requested by web pages. "task" and "earn" both check radioButtonTask and
     * go to position 3, but "earn" first requires login and storage permissions. "ddCircle" goes
     * to position 2. "shop" goes home and shows the marquee again when tips exist. Other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(H5JumpNativeBean bean) {
        switch (bean.getType()) {
            case "task":
                radioButtonHome.setChecked(false);
                radioButtonTequan.setChecked(false);
                radioButtonCircle.setChecked(false);
                radioButtonUser.setChecked(false);
                radioButtonTask.setChecked(true);
                radioButtonTask1.setChecked(false);
                position = 3;
                BaseFragment fragment = getFragment(position);
                switchFragment(tempFragment, fragment);
                break;
            case "ddCircle":
                radioButtonHome.setChecked(false);
                radioButtonTequan.setChecked(false);
                radioButtonCircle.setChecked(true);
                radioButtonUser.setChecked(false);
                radioButtonTask.setChecked(false);
                radioButtonTask1.setChecked(false);
                position = 2;
                BaseFragment fragment1 = getFragment(position);
                switchFragment(tempFragment, fragment1);
                break;
            case "earn":
                if (!MemberManager.getInstance().isLogin()) {
                    LoginActivity.startAct(this);
                    return;
                }

                PermissionsUtils.getInstance().checkPermissions(this, Constants.WRITE_READ_EXTERNAL_PERMISSION, new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissions() {
                        radioButtonHome.setChecked(false);
                        radioButtonTequan.setChecked(false);
                        radioButtonCircle.setChecked(false);
                        radioButtonUser.setChecked(false);
                        radioButtonTask.setChecked(true);
                        radioButtonTask1.setChecked(false);
                        position = 3;
                        BaseFragment fragment = getFragment(position);
                        switchFragment(tempFragment, fragment);
                    }

                    @Override
                    public void forbitPermissions() {
                        ToastUtil.showToast("需要获取权限才能获取轻松赚内容!");
                    }
                });
                break;
            case "shop":
                if (list != null && list.size() > 0) {
                    loopText.setVisibility(View.VISIBLE);
                }
                radioButtonHome.setChecked(true);
                radioButtonTequan.setChecked(false);
                radioButtonCircle.setChecked(false);
                radioButtonUser.setChecked(false);
                radioButtonTask.setChecked(false);
                radioButtonTask1.setChecked(false);

                position = 0;
                BaseFragment fragment2 = getFragment(position);
                switchFragment(tempFragment, fragment2);
                break;
        }
    }

    /**
     * Only stores the banner. jumpOther opens it on the next resume. Being sticky, the event also
     * reaches this subscriber at registration if it was posted earlier.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BannerBean bean) {
        if (bean != null) {
            otherJumpBean = bean;
        }
    }

    /**
     * The flag blocks further notice dialogs until a PushCloseEvent clears it.
     */
    private void showNoticeDialog() {
        if (isNoticeDialogShow) {
            return;
        }
        isNoticeDialogShow = true;
        noticeDialog = NoticeDialog.newInstance();
        noticeDialog.show(getSupportFragmentManager(), "noticeDialog");
    }

    /**
     * Returns while the previous action dialog is visible. If it was dismissed, a new one is
     * created and replaces it.
     */
    private void showActionDialog() {
        if (actionDialog != null) {
            if (actionDialog.getDialog() != null && actionDialog.getDialog().isShowing()) {
                return;
            }
        }
        actionDialog = ActionDialog.newInstance();
        actionDialog.show(getSupportFragmentManager(), "actionDialog");
    }

    private void showFriendAddDialog(PushMessageBean parseMessageBean) {
        FriendAddDialog
                .newInstance(parseMessageBean)
                .show(getSupportFragmentManager(), "friendAddDialog");
    }

    private void showRebateDialog(PushMessageBean dataBean) {
        RebateDialog
                .newInstance(dataBean)
                .show(getSupportFragmentManager(), "rebateDialog");
    }

    /**
     * Each tab case sets the checked state of all six tab buttons explicitly, then sets position
     * and calls switchFragment. The home, tequan, task and user cases also reset
     * circleFragment.isGoPic and LauncherApplication.isFromTaskCircle; the circle case does not.
     */
    @OnClick({R.id.radio_button_home, R.id.radio_button_circle, R.id.radio_button_user,
            R.id.radio_button_tequan, R.id.radio_button_task, R.id.iv_suanli_double, R.id.img_easy_earn, R.id.radio_button_task_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radio_button_tequan:
                // Without login, the button is unchecked again so the visible tab does not change,
                // and the login screen opens.
                if (!MemberManager.getInstance().isLogin()) {
                    radioButtonTequan.setChecked(false);
                    LoginActivity.startAct(this);
                    return;
                }

                loopText.setVisibility(View.GONE);
                circleFragment.isGoPic = false;
                LauncherApplication.isFromTaskCircle = false;
                radioButtonHome.setChecked(false);
                radioButtonTequan.setChecked(true);
                radioButtonCircle.setChecked(false);
                radioButtonUser.setChecked(false);
                radioButtonTask.setChecked(false);
                radioButtonTask1.setChecked(false);
                // Position 1 holds the WaiMaiFragment instance built in initFragment.
                position = 1;
                BaseFragment fragment3 = getFragment(position);
                switchFragment(tempFragment, fragment3);

                break;
            case R.id.radio_button_home:
                if (list != null && list.size() > 0) {
                    loopText.setVisibility(View.VISIBLE);
                }

                circleFragment.isGoPic = false;
                LauncherApplication.isFromTaskCircle = false;
                radioButtonHome.setChecked(true);
                radioButtonTequan.setChecked(false);
                radioButtonCircle.setChecked(false);
                radioButtonUser.setChecked(false);
                radioButtonTask.setChecked(false);
                radioButtonTask1.setChecked(false);
                position = 0;
                BaseFragment fragment4 = getFragment(position);
                switchFragment(tempFragment, fragment4);


                break;
            case R.id.radio_button_circle:

                loopText.setVisibility(View.GONE);
                radioButtonHome.setChecked(false);
                radioButtonTequan.setChecked(false);
                radioButtonCircle.setChecked(true);
                radioButtonUser.setChecked(false);
                radioButtonTask.setChecked(false);
                radioButtonTask1.setChecked(false);
                position = 2;
                BaseFragment fragment5 = getFragment(position);
                switchFragment(tempFragment, fragment5);

                break;

            // The easy-earn image and radioButtonTask share this path. It requires login, then
            // storage permissions, before switching to index 3. A refusal only shows a toast.
            case R.id.img_easy_earn:
            case R.id.radio_button_task:
                if (!MemberManager.getInstance().isLogin()) {
                    LoginActivity.startAct(this);
                    return;
                }

                PermissionsUtils.getInstance().checkPermissions(this, Constants.WRITE_READ_EXTERNAL_PERMISSION, new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissions() {
                        loopText.setVisibility(View.GONE);
                        circleFragment.isGoPic = false;
                        LauncherApplication.isFromTaskCircle = false;
                        radioButtonHome.setChecked(false);
                        radioButtonTequan.setChecked(false);
                        radioButtonCircle.setChecked(false);
                        radioButtonUser.setChecked(false);
                        radioButtonTask.setChecked(true);
                        radioButtonTask1.setChecked(false);
                        position = 3;
                        BaseFragment fragment6 = getFragment(position);
                        switchFragment(tempFragment, fragment6);
                    }

                    @Override
                    public void forbitPermissions() {
                        ToastUtil.showToast("需要获取权限才能获取轻松赚内容!");
                    }
                });

                break;
            case R.id.radio_button_task_1:

                loopText.setVisibility(View.GONE);
                circleFragment.isGoPic = false;
                LauncherApplication.isFromTaskCircle = false;
                radioButtonHome.setChecked(false);
                radioButtonTequan.setChecked(false);
                radioButtonCircle.setChecked(false);
                radioButtonUser.setChecked(false);
                radioButtonTask.setChecked(false);
                radioButtonTask1.setChecked(true);
                // Same index 3 as the other task button. The fragment there is whichever one
                // initFragment chose.
                position = 3;
                BaseFragment fragment7 = getFragment(position);
                switchFragment(tempFragment, fragment7);

                break;

            case R.id.radio_button_user:

                loopText.setVisibility(View.GONE);
                circleFragment.isGoPic = false;
                LauncherApplication.isFromTaskCircle = false;
                radioButtonHome.setChecked(false);
                radioButtonTequan.setChecked(false);
                radioButtonCircle.setChecked(false);
                radioButtonUser.setChecked(true);
                radioButtonTask.setChecked(false);
                radioButtonTask1.setChecked(false);
                position = 4;
                BaseFragment fragment8 = getFragment(position);
                switchFragment(tempFragment, fragment8);
                break;
            // Reached only while the @OnClick listener is still in place, that is, until
            // getAllData binds its own listener to this view.
            case R.id.iv_suanli_double:
                CommonWebActivity.startAct(MainActivity.this, API.DOUBLE_SUANLI);
                break;
        }
    }

    @Override
    public void onPictureLongPress(ImageView v, String url, int pos) {

    }

    /**
     * Loads the picture as a bitmap and forwards the result to ImageWatcher through the callback
     * wrapped in GlideSimpleTarget.
     */
    @Override
    public void load(Context context, String url, ImageWatcher.LoadCallback lc) {
        Glide.with(context).asBitmap().load(url).into(new GlideSimpleTarget(lc));
    }

}
