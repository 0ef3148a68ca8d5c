/*
 * Hosts a web page in an AgentWeb view after appending query parameters to the launch URL: token,
 * device, timestamp and version, plus page-specific extras picked by which path fragment the URL
 * contains. initView reads url, active, extent and copyText, which obtainArgs fills from the
 * launch intent, so the startAct overloads decide which of them are set. While open, the activity
 * listens on EventBus and forwards native events to the page. Each event goes to the JavaScript
 * function nativeCallJs as a JSON ReportBaseBean whose integer type tags the message. A
 * SuanliTaskBean event starts or cancels a countdown shown in llTimer; when the countdown ends,
 * the task is completed through TaskHelper. Payment-scheme links are handed to other apps rather
 * than loaded in the view.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.github.ybq.android.spinkit.SpinKitView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lib.common.utils.CountTimer;
import com.ralmetec.sdk.util.DeviceUtil;
import com.tencent.mmkv.MMKV;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.NewUserJsBean;
import com.ralmetec.duoduo.bean.SuanliTaskBean;
import com.ralmetec.duoduo.bean.jsreport.AuthBean;
import com.ralmetec.duoduo.bean.jsreport.CopyTextBean;
import com.ralmetec.duoduo.bean.jsreport.LoginSuccessBean;
import com.ralmetec.duoduo.bean.jsreport.MemberReportBean;
import com.ralmetec.duoduo.bean.jsreport.ReportBaseBean;
import com.ralmetec.duoduo.config.AndroidInterface;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.event.AuthEvent;
import com.ralmetec.duoduo.event.SetPasswordSuccessEvent;
import com.ralmetec.duoduo.event.ShipAddressIdEvent;
import com.ralmetec.duoduo.event.SignTaskCompleteEvent;
import com.ralmetec.duoduo.helper.TaskHelper;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.ui.dialog.CompleteTaskDialog;
import com.ralmetec.duoduo.ui.dialog.ShareVideoDialog;
import com.ralmetec.duoduo.util.IsInstall;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class CommonWebActivity extends BaseActivity {

    /**
     * Parent container into which AgentWeb inserts its WebView; the same view is also passed to
     * AndroidInterface.
     */
    @BindView(R.id.info_linear_layout)
    RelativeLayout infoLinearLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.spin_kit_view)
    SpinKitView spinKitView;
    @BindView(R.id.ll_recommend_poster)
    LinearLayout llRecommendPoster;
    /**
     * Countdown bar, made visible when a countdown starts and hidden on pause, on finish or when a
     * cancel event arrives.
     */
    @BindView(R.id.ll_timer)
    LinearLayout llTimer;
    /**
     * Starts as the raw launch URL and is rewritten in initView with query parameters; the
     * rewritten value is what AndroidInterface receives.
     */
    private String url;
    private AgentWeb mAgentWeb;
    private NewUserJsBean newUserJsBean;
    private ShareVideoDialog dialog;
    /**
     * activeId extra, or -1 when absent; sent as themeActivityId for activePage URLs, and as type
     * for invitation URLs only when it is not -1.
     */
    private int active;
    /**
     * text extra, or null when absent; sent to the page after every page finish.
     */
    private String copyText;
    /**
     * At most one countdown is kept; starting a new one cancels the previous one first.
     */
    private CountTimer timeOutCountTimer;
    /**
     * extent extra, or -1 when absent; any other value is appended to the URL as the extent
     * parameter.
     */
    private int extent;

    /**
     * Each overload puts only some of the extras; any that are left out fall back to the defaults
     * applied in obtainArgs.
     */
    public static void startAct(Context context, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startAct(Context context, String url, int activeId,int extent) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("activeId", activeId);
        intent.putExtra("extent", extent);

        context.startActivity(intent);
    }

    public static void startAct(Context context, String url, int activeId) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("activeId", activeId);
        context.startActivity(intent);
    }
    /**
     * Putting the int before the url is what separates this extent-only overload from the (url,
     * activeId) overload with the same parameter types.
     */
    public static void startAct(Context context,int extent, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("extent",extent);
        context.startActivity(intent);
    }
    public static void startAct(Context context, String url, String text) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("text", text);
        context.startActivity(intent);
    }

    /**
     * Missing activeId and extent become -1, the value initView tests for "not given"; url must be
     * present, because initView calls contains on it.
     */
    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);
        url = getIntent().getStringExtra("url");
        active = getIntent().getIntExtra("activeId", -1);
        extent = intent.getIntExtra("extent",-1);
        copyText = getIntent().getStringExtra("text");
    }

    /**
     * The bundle is emptied after super has written it, so none of the saved view or fragment
     * state is handed back if the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(@NonNull @NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void initView() {
        initImmersionBar();
        EventBus.getDefault().register(this);

        // Only the first matching branch runs. A URL that already has a query, such as page?a=1,
        // gets its parameters joined with '&' even if it also contains /public/levelUp, which
        // gives page?a=1&token=...&device=Android&t=...&versionSeq=....
        if (url.contains("?")) {
            url = url + "&token=" + MemberManager.getInstance().getToken() +
                    "&device=Android" + "&t=" + System.currentTimeMillis() + "&versionSeq=" + Tools.getAppVersionCode();
        } else if (url.contains("/public/levelUp")) {
            // The function switch decides whether showcompPower is 1 or 0. Nickname and avatar go
            // through Uri.encode so that spaces or '&' in them cannot split the query.
            if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowArithmeticForce()) {
                url = url + "?token=" + MemberManager.getInstance().getToken() +
                        "&device=Android" + "&t=" + System.currentTimeMillis() + "&versionSeq=" + Tools.getAppVersionCode()
                        + "&userName=" + Uri.encode(MemberManager.getInstance().getMemberData().getNickname())
                        + "&avatar=" + Uri.encode(MemberManager.getInstance().getMemberData().getAvatar())
                        + "&curLevel=" + MemberManager.getInstance().getMemberData().getLevel()
                        + "&showcompPower=" + (1);
            } else {
                url = url + "?token=" + MemberManager.getInstance().getToken() +
                        "&device=Android" + "&t=" + System.currentTimeMillis() + "&versionSeq=" + Tools.getAppVersionCode()
                        + "&userName=" + Uri.encode(MemberManager.getInstance().getMemberData().getNickname())
                        + "&avatar=" + Uri.encode(MemberManager.getInstance().getMemberData().getAvatar())
                        + "&curLevel=" + MemberManager.getInstance().getMemberData().getLevel()
                        + "&showcompPower=" + (0);
            }


        } else if (url.contains("activePage")) {
            // themeActivityId is sent even when no activeId was given, in which case the page
            // receives -1.
            url = url + "?token=" + MemberManager.getInstance().getToken() +
                    "&device=Android" + "&t=" + System.currentTimeMillis()
                    + "&versionSeq=" + Tools.getAppVersionCode() +
                    "&themeActivityId=" + active + "&isApp=1"
                    + "&tbPid=" + MemberManager.getInstance().getTaoPid();
        } else if (url.contains("/public/invitation")) {
            // The type parameter is added only when the launch supplied an activeId.
            if (active == -1) {
                url = url + "?token=" + MemberManager.getInstance().getToken() +
                        "&device=Android" + "&t=" + System.currentTimeMillis() + "&versionSeq=" + Tools.getAppVersionCode();
            } else {
                url = url + "?token=" + MemberManager.getInstance().getToken() +
                        "&device=Android" + "&t=" + System.currentTimeMillis() + "&versionSeq=" + Tools.getAppVersionCode()
                        + "&type=" + active;
            }
        } else if (url.contains("/public/aboutUs")) {
            // The about page receives only the token and a version taken from
            // Tools.getVersionCode(this), not the device, timestamp or versionSeq fields.
            url = url + "?token=" + MemberManager.getInstance().getToken() +
                    "&version=" + Tools.getVersionCode(this);
        } else {
            // Any URL that matched none of the fragments above also carries the device id.
            url = url + "?token=" + MemberManager.getInstance().getToken() +
                    "&device=Android" + "&t=" + System.currentTimeMillis() + "&versionSeq=" + Tools.getAppVersionCode()
                    + "&deviceId=" + DeviceUtil.getDeviceId(this);
        }
        // Joined with '&' because every branch above leaves a '?' in the URL, either one already
        // there or the one added with token.
        if (extent != -1){
            url = url + "&extent="+extent;
        }

        // 只记录不含参数的地址，避免 token 写入日志
        Tools.Log("WebView url", url.split("\\?")[0]);

        // The WebView is created inside infoLinearLayout with strict security checking, ASK as the
        // way to open other pages, and unknown URLs intercepted; the settings below then adjust
        // the WebView that AgentWeb created.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(infoLinearLayout, new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);
        // The user agent string is logged before any settings change. Zoom support ends up enabled
        // because the later setSupportZoom(true) call overrides the earlier false.
        WebSettings webSetting = mAgentWeb.getAgentWebSettings().getWebSettings();
        Tools.Log(webSetting.getUserAgentString());
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAllowContentAccess(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);
        mAgentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);//滚动条
        mAgentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);//滚动条
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER); //取消webview中滚动或拖动到边缘的阴影效果
        // setSafeBrowsingEnabled only exists from API 26, hence the version guard, even though the
        // method is already annotated for that level.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mAgentWeb.getWebCreator().getWebView().getSettings().setSafeBrowsingEnabled(false);
        }
        // Page script reaches this bridge under the name "android". It receives the fully
        // rewritten url together with the poster and web containers.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android",
                new AndroidInterface(this, this, getSupportFragmentManager(),
                        mAgentWeb, url, llRecommendPoster, infoLinearLayout));
    }

    /**
     * initImmersionBarBase is called first, so mImmersionBar is prepared before it is configured
     * and initialised here.
     */
    private void initImmersionBar() {
        initImmersionBarBase();

        mImmersionBar
                .statusBarView(R.id.toolbar) //解决状态栏和布局重叠问题
                .statusBarDarkFont(true)
                .navigationBarColor(android.R.color.white)
                .autoDarkModeEnable(true, 0.2f) //自动状态栏字体和导航栏图标变色，必须指定状态栏颜色和导航栏颜色才可以生效
                .init();
    }

    /**
     * A running countdown is cancelled, not paused; onResume does not restart it, so timing starts
     * again only when a new SuanliTaskBean event arrives.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (timeOutCountTimer != null) {
            timeOutCountTimer.cancel();
            llTimer.setVisibility(View.GONE);
        }
    }

    /**
     * Member state is reported on every return to the foreground, so the page sees login or
     * binding changes made on other screens while it was hidden.
     */
    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
        reportMember();
        AndroidInterface.reportShare();
    }

    /**
     * Unregistering balances the EventBus registration made in initView; the application-wide
     * isFromTask flag is reset to false when this page closes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
        EventBus.getDefault().unregister(this);
        LauncherApplication.isFromTask = false;
    }

    /**
     * AgentWeb handles the key first, for example back with web history going back a page; only a
     * key it does not consume reaches the activity's default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_web;
    }

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipay")) {
                // Declared outside the try so the catch block can still pick the matching toast,
                // for example when startActivity finds no app for the URI.
                boolean isWEIXIN = false;
                try {
                    boolean isInstall = true;
                    if (url.startsWith("weixin://wap/pay?")) {
                        isWEIXIN = true;
                        isInstall = IsInstall.isWeixinAvilible(CommonWebActivity.this);
                    } else {
                        isInstall = IsInstall.isAlipayAvilible(CommonWebActivity.this);
                    }
                    if (isInstall) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else {
                        if (isWEIXIN) {
                            ToastUtil.showToast("请先安装微信哦！");
                        } else {
                            ToastUtil.showToast("请先安装支付宝哦！");

                        }
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    if (isWEIXIN) {
                        ToastUtil.showToast("请先安装微信哦！");
                    } else {
                        ToastUtil.showToast("请先安装支付宝哦！");
                    }
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Tools.Log("Info", "BaseWebActivity onPageStarted");
        }

        // Runs on every finished load, including navigations inside the view, so copyText is
        // posted to the page again each time.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (spinKitView != null) {
                spinKitView.setVisibility(View.GONE);
            }
            postCopyText();
        }
    };

    /**
     * Both callbacks are no-ops; progress changes are ignored and titles are not shown.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }
    };

    /**
     * Nothing is sent until the agreeProfit flag in the default MMKV store is true; it defaults to
     * false when the key has never been written.
     */
    private void postCopyText() {
        boolean isAgreeProfit = MMKV.defaultMMKV().decodeBool("agreeProfit", false);
        if (!isAgreeProfit) { // 未同意收益
            return;
        }
        if (mAgentWeb != null) {
            // Native-to-page message types used in this activity: 100000 real-name status, 100002
            // account state, 100004 task refresh, 100006 password set, 100007 address id, 100008
            // login token, and 100009 copy text as here.
            ReportBaseBean reportBaseBean = new ReportBaseBean();
            reportBaseBean.setType(100009);//复制
            CopyTextBean copyTextBean = new CopyTextBean();
            copyTextBean.setText(copyText);
            reportBaseBean.setData(copyTextBean);
            String json = JSON.toJSONString(reportBaseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

    /**
     * 任务倒计时，结束后完成任务并弹出0.9能量值的完成弹窗
     */
    private void initTimeOutCountDown(SuanliTaskBean h5JumpNativeBean) {
        // Cancelling the old timer keeps two countdowns from writing into tvTime at the same time.
        if (timeOutCountTimer != null) {
            timeOutCountTimer.cancel();
        }
        llTimer.setVisibility(View.VISIBLE);
        // Seconds are converted to milliseconds with a one-second tick. The label divides with
        // integer division, so 14500 ms remaining shows as 14.
        timeOutCountTimer = new CountTimer(h5JumpNativeBean.getSecond() * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText(millisUntilFinished / 1000 + " 秒后完成任务");
            }

            @Override
            public void onFinish() {
                llTimer.setVisibility(View.GONE);
                // Only onCommonCompleteSuccess opens the completion dialog, with the fixed value
                // "0.9"; onCompleteSuccess ignores the reward it is given.
                TaskHelper.getInstance().completeNewTask(CommonWebActivity.this, h5JumpNativeBean.getTaskId(), new TaskHelper.OnCompleteTask() {
                    @Override
                    public void onCompleteSuccess(int reward) {

                    }

                    @Override
                    public void onCommonCompleteSuccess() {
                        CompleteTaskDialog dialog = CompleteTaskDialog.newInstance("0.9");
                        dialog.show(getSupportFragmentManager(), "task");
                    }
                });
            }
        };
        timeOutCountTimer.start();
    }

    /**
     * A true status starts the countdown, or restarts it from the full time if one is running; a
     * false status cancels it and hides the bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SuanliTaskBean bean) {
        if (bean.isStatus()) {
            initTimeOutCountDown(bean);
        } else {
            if (timeOutCountTimer != null) {
                timeOutCountTimer.cancel();
                llTimer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFinish(View v) {
        super.onFinish(v);
    }

    /**
     * The event object itself is serialised as the data payload.
     */
    private void reportAddressId(ShipAddressIdEvent event) {
        if (mAgentWeb != null) {
            ReportBaseBean reportBaseBean = new ReportBaseBean();
            reportBaseBean.setType(100007);//同步地址Id
            reportBaseBean.setData(event);
            String json = JSON.toJSONString(reportBaseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

    private void reportLoginSuccess(LoginSuccessBean event) {
        if (mAgentWeb != null) {
            ReportBaseBean reportBaseBean = new ReportBaseBean();
            reportBaseBean.setType(100008);//同步token表示已登录
            reportBaseBean.setData(event);
            String json = JSON.toJSONString(reportBaseBean);
            // 内容含 token，只记录类型
            Tools.Log("nativeCallJs", "type 100008");
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

    /**
     * Carries only the type and no data object.
     */
    private void reportSetPasswordSuccess() {
        if (mAgentWeb != null) {
            ReportBaseBean reportBaseBean = new ReportBaseBean();
            reportBaseBean.setType(100006);//同步提佣密码设置成功
            String json = JSON.toJSONString(reportBaseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

    /**
     * Only a verified event is forwarded, so reportAuth receives true from this path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuthEvent event) {
        if (event != null && event.isVerified()) {
            reportAuth(event.isVerified());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShipAddressIdEvent event) {
        if (event != null) {
            reportAddressId(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetPasswordSuccessEvent event) {
        if (event != null) {
            reportSetPasswordSuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignTaskCompleteEvent event) {
        refreshTask();
    }

    /**
     * The incoming bean's content is ignored; a new bean holding the current token from
     * MemberManager is sent instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessBean event) {
        LoginSuccessBean bean = new LoginSuccessBean();
        bean.setToken(MemberManager.getInstance().getToken());
        reportLoginSuccess(bean);
    }

    private void reportAuth(boolean logged) {
        if (mAgentWeb != null) {
            ReportBaseBean reportBaseBean = new ReportBaseBean();
            reportBaseBean.setType(100000);//同步是否已实名认证
            AuthBean authBean = new AuthBean();
            authBean.setVerified(logged);
            reportBaseBean.setData(authBean);
            String json = JSON.toJSONString(reportBaseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

    /**
     * Sent after a native sign-in completes, so the page can refresh its task count.
     */
    private void refreshTask() {
        if (mAgentWeb != null) {
            ReportBaseBean reportBaseBean = new ReportBaseBean();
            reportBaseBean.setType(100004);//Native签到完成，刷新H5页面任务数量
            String json = JSON.toJSONString(reportBaseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }


    /**
     * Collects login, inviter, relation-id and bind flags together with the token into a single
     * account-state message.
     */
    private void reportMember() {
        if (mAgentWeb != null) {
            ReportBaseBean reportBaseBean = new ReportBaseBean();
            reportBaseBean.setType(100002);//账号状态
            MemberReportBean memberReportBean = new MemberReportBean();
            memberReportBean.setIsLogin(MemberManager.getInstance().isLogin());
            memberReportBean.setIsBindInviter(MemberManager.getInstance().isHaveInviter());
            memberReportBean.setIsTBRelationId(MemberManager.getInstance().isHaveTaobaoRelationId());
            memberReportBean.setPddBind(MemberManager.getInstance().getMemberData().isPddBind());
            memberReportBean.setToken(MemberManager.getInstance().getToken());
            reportBaseBean.setData(memberReportBean);
            String json = JSON.toJSONString(reportBaseBean);
            // 内容含 token，只记录类型
            Tools.Log("nativeCallJs", "type 100002");
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }
}
