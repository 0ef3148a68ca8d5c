package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.github.ybq.android.spinkit.SpinKitView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.ralmetec.sdk.util.DeviceUtil;
import com.lib.common.utils.NoDoubleClickUtils;
import com.tencent.mmkv.MMKV;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.ConvertSuccessEvent;
import com.ralmetec.duoduo.bean.NewUserJsBean;
import com.ralmetec.duoduo.bean.PosterClickBean;
import com.ralmetec.duoduo.bean.jsreport.AuthBean;
import com.ralmetec.duoduo.bean.jsreport.CopyTextBean;
import com.ralmetec.duoduo.bean.jsreport.MemberReportBean;
import com.ralmetec.duoduo.bean.jsreport.ReportBaseBean;
import com.ralmetec.duoduo.config.AndroidInterface;
import com.ralmetec.duoduo.event.AuthEvent;
import com.ralmetec.duoduo.event.SetPasswordSuccessEvent;
import com.ralmetec.duoduo.event.ShipAddressIdEvent;
import com.ralmetec.duoduo.event.SignTaskCompleteEvent;
import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.dialog.ShareVideoDialog;
import com.ralmetec.duoduo.util.ClipeBoardUtil;
import com.ralmetec.duoduo.util.IsInstall;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class CommonWebTitleActivity extends BaseActivity {

    private String url;
    private boolean agreeProfit;
    private AgentWeb mAgentWeb;
    private int active = 1;
    private boolean isTQ;
    private boolean isFirstIn = true;
    @BindView(R.id.info_linear_layout)
    RelativeLayout infoLinearLayout;
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.spin_kit_view)
    SpinKitView spinKitView;
    @BindView(R.id.ll_recommend_poster)
    LinearLayout llRecommendPoster;
    private int extent;
    private String copyText;
    private ShareVideoDialog dialog;
    private boolean isVideoComplete;
    private TTRewardVideoAd mttRewardVideoAd;
    private NewUserJsBean newUserJsBean;
    private PosterClickBean posterClickBean;
    private TTAdManager ttAdManager;


    public static void startAct(Context context, String url) {
        Intent intent = new Intent(context, CommonWebTitleActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startAct(Context context, String url, boolean isTQ) {
        Intent intent = new Intent(context, CommonWebTitleActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isTQ", isTQ);
        context.startActivity(intent);
    }

    public static void startAct(Context context, String url, int extent) {
        Intent intent = new Intent(context, CommonWebTitleActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("extent", extent);
        context.startActivity(intent);
    }

    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);
        url = getIntent().getStringExtra("url");
        extent = getIntent().getIntExtra("extent", -1);
        isTQ = getIntent().getBooleanExtra("isTQ", false);
    }

    @Override
    protected void onSaveInstanceState(@NonNull @NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void initView() {
        initImmersionBarWhite();
        agreeProfit = MMKV.defaultMMKV().decodeBool("agreeProfit", false);
        if (isTQ) {
            titleTextView.setText("陀螺特权");
        }
        EventBus.getDefault().register(this);
        if (url.equals(API.AGREEMENT_PRIVACY_URL) && Tools.getChannelName().equals("10")) {
            url = API.AGREEMENT_PRIVACY_URL_MEIZU;
        }

        if (url.contains("?")) {
            url = url + "&token=" + MemberManager.getInstance().getToken() + "&device=Android" + "&t=" + System.currentTimeMillis() + "&versionSeq=" + Tools.getAppVersionCode();
        } else {
            if (url.contains("/public/levelUp")) {
                if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowArithmeticForce()) {
                    url = url + "?token=" + MemberManager.getInstance().getToken() + "&device=Android" + "&t=" + System.currentTimeMillis() +
                            "&versionSeq=" + Tools.getAppVersionCode() + "&userName=" + Uri.encode(MemberManager.getInstance().getMemberData().getNickname())
                            + "&avatar=" + Uri.encode(MemberManager.getInstance().getMemberData().getAvatar()) + "&curLevel=" + MemberManager.getInstance().getMemberData().getLevel() + "&showcompPower=" + 1;
                } else {
                    url = url + "?token=" + MemberManager.getInstance().getToken() + "&device=Android" + "&t=" + System.currentTimeMillis() +
                            "&versionSeq=" + Tools.getAppVersionCode() + "&userName=" + Uri.encode(MemberManager.getInstance().getMemberData().getNickname())
                            + "&avatar=" + Uri.encode(MemberManager.getInstance().getMemberData().getAvatar()) + "&curLevel=" + MemberManager.getInstance().getMemberData().getLevel() + "&showcompPower=" + 0;
                }
            } else if (url.contains("activePage")) {
                url = url + "?token=" + MemberManager.getInstance().getToken() + "&device=Android" + "&t=" + System.currentTimeMillis() + "&versionSeq=" + Tools.getAppVersionCode() + "&themeActivityId=" + active + "&isApp=1&tbPid=" + MemberManager.getInstance().getTaoPid();
            } else if (url.contains("/public/invitation")) {
                if (active == -1) {
                    url = url + "?token=" + MemberManager.getInstance().getToken() + "&device=Android" + "&t=" + System.currentTimeMillis() + "&versionSeq=" + Tools.getAppVersionCode();
                } else {
                    url = url + "?token=" + MemberManager.getInstance().getToken() + "&device=Android" + "&t=" + System.currentTimeMillis() + "&versionSeq=" + Tools.getAppVersionCode() + "&type=" + active;
                }
            } else if (url.contains("/public/aboutUs")) {
                url = url + "?token=" + MemberManager.getInstance().getToken() + "&version=" + Tools.getVersionCode(this);
            } else if (agreeProfit) {
                url = url + "?token=" + MemberManager.getInstance().getToken() + "&device=Android" + "&t=" + System.currentTimeMillis() + "&versionSeq=" + Tools.getAppVersionCode() + "&deviceId=" + DeviceUtil.getDeviceId(this);
            } else {
                url = url + "?token=" + MemberManager.getInstance().getToken() + "&device=Android" + "&t=" + System.currentTimeMillis() + "&versionSeq=" + Tools.getAppVersionCode();
            }
        }


        if (extent != -1) {
            url += "&extent=" + extent;
        }
        Tools.Log("WebView url", url);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(infoLinearLayout, new RelativeLayout.LayoutParams(-1, -1))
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

        mAgentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);
        mAgentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mAgentWeb.getWebCreator().getWebView().getSettings().setSafeBrowsingEnabled(false);
        }

        WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        Tools.Log(webSettings.getUserAgentString());
        webSettings.setUseWideViewPort(true);

        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);

        //设置支持ContentProvider
        webSettings.setAllowContentAccess(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);

        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(this, this,
                getSupportFragmentManager(), mAgentWeb, url, llRecommendPoster, infoLinearLayout));

        refreshTask();
    }

    @Override
    protected void initImmersionBarWhite() {
        initImmersionBarBase();
        mImmersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
    }

    @OnClick(R.id.webview_back)
    public void onViewClicked(View view) {

        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.webview_back) {
            if (mAgentWeb != null && !mAgentWeb.back()) {
                AppManager.getInstance().finish(this);
            }
        }
    }

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("weixin://wap/pay?")
                    || url.startsWith("alipay")) {
                boolean isWeixin = url.startsWith("weixin://wap/pay?");
                try {
                    boolean isInstall = false;
                    if (isWeixin) {
                        isInstall = IsInstall.isWeixinAvilible(CommonWebTitleActivity.this);
                    } else {
                        isInstall = IsInstall.isAlipayAvilible(CommonWebTitleActivity.this);
                    }
                    if (isInstall) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else {
                        if (isWeixin)
                            ToastUtil.showToast("请先安装微信哦！");
                        else
                            ToastUtil.showToast("请先安装支付宝哦！");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (isWeixin)
                        ToastUtil.showToast("请先安装微信哦！");
                    else
                        ToastUtil.showToast("请先安装支付宝哦！");
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Tools.Log("Info", "BaseWebActivity onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (spinKitView != null) {
                spinKitView.setVisibility(View.GONE);
            }
            postCopyText();

        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!TextUtils.isEmpty(title) && !title.equals("title")) {

                // 特权页保持固定标题
                if (titleTextView != null && !isTQ) {
                    titleTextView.setText(title);
                    isFirstIn = false;
                }
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_web_title;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        if (!isFirstIn) {
            if (url.contains("mobile.yangkeduo.com")) {
                finish();
            }
        }
        super.onResume();
        reportMember();
        AndroidInterface.reportShare();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAgentWeb.handleKeyEvent(keyCode, event))
            return true;
        else
            return super.onKeyDown(keyCode, event);
    }

    //=============================================通知web页面=============================================

    private void refreshTask() {
        if (mAgentWeb != null) {
            ReportBaseBean reportBaseBean = new ReportBaseBean();
            reportBaseBean.setType(100004);
            String json = JSON.toJSONString(reportBaseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

    private void postCopyText() {
        boolean agreeProfit = MMKV.defaultMMKV().decodeBool("agreeProfit", false);
        if (!agreeProfit) {
            return;
        }
        if (mAgentWeb != null) {
            ReportBaseBean reportBaseBean = new ReportBaseBean();
            reportBaseBean.setType(100009);
            CopyTextBean copyTextBean = new CopyTextBean();
            copyTextBean.setText(ClipeBoardUtil.getClipeBoardContent(this));
            reportBaseBean.setData(copyTextBean);
            String json = JSON.toJSONString(reportBaseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuthEvent event) {
        if (null != event) {
            if (event.isVerified()) {
                reportAuth(event.isVerified());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetPasswordSuccessEvent event) {
        if (null != event) {
            reportSetPasswordSuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShipAddressIdEvent event) {
        if (null != event) {
            reportAddressId(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ConvertSuccessEvent event) {
        if (url.contains("/public/activityNotice")) {
            AppManager.getInstance().finish(this);
        }
    }

    private void reportAddressId(ShipAddressIdEvent event) {
        if (mAgentWeb != null) {
            ReportBaseBean reportBaseBean = new ReportBaseBean();
            reportBaseBean.setType(100007);
            reportBaseBean.setData(event);
            String json = JSON.toJSONString(reportBaseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignTaskCompleteEvent event) {
        refreshTask();
    }

    // 上报认证状态
    private void reportAuth(boolean isVerified) {
        if (mAgentWeb != null) {
            ReportBaseBean reportBaseBean = new ReportBaseBean();
            reportBaseBean.setType(100000);
            AuthBean authBean = new AuthBean();
            authBean.setVerified(isVerified);
            reportBaseBean.setData(authBean);
            String json = JSON.toJSONString(reportBaseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

    //上报用户
    private void reportMember() {
        if (mAgentWeb != null) {
            ReportBaseBean reportBaseBean = new ReportBaseBean();
            reportBaseBean.setType(100002);
            MemberReportBean memberReportBean = new MemberReportBean();
            memberReportBean.setIsLogin(MemberManager.getInstance().isLogin());
            memberReportBean.setIsBindInviter(MemberManager.getInstance().isHaveInviter());// 是否绑定邀请人
            memberReportBean.setIsTBRelationId(MemberManager.getInstance().isHaveTaobaoRelationId());
            memberReportBean.setPddBind(MemberManager.getInstance().getMemberData().isPddBind());

            memberReportBean.setToken(MemberManager.getInstance().getToken());
            reportBaseBean.setData(memberReportBean);
            String json = JSON.toJSONString(reportBaseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

    //上报设置密码成功
    private void reportSetPasswordSuccess() {
        if (mAgentWeb != null) {
            ReportBaseBean reportBaseBean = new ReportBaseBean();
            reportBaseBean.setType(100006);
            String json = JSON.toJSONString(reportBaseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }




}
