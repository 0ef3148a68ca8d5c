/*
 * Hosts a web page in an AgentWeb view and acts as the native side of a JSON message bridge with
 * it. The page calls jsCallAndroid_wufu with a JSON object holding a numeric type and a data
 * string. onCall dispatches on that type to sharing, navigation, banner, interstitial and
 * rewarded-video ads, vibration, an info dialog, a shake sensor, and launching or downloading
 * other apps by package name. Results go back to the page through quickCallJs on nativeCallJs,
 * with a type code in the 30000 range. Share results arrive as an EventBus WxShareEvent and are
 * routed by the static LauncherApplication.shareType set when the share began, while a per-package
 * map blocks concurrent downloads of the same app.
 */
package com.ralmetec.duoduo.ui.activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.github.ybq.android.spinkit.SpinKitView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lib.common.utils.ThreadUtil;
import com.lib.common.utils.VibratorUtil;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.BannerAdBean;
import com.ralmetec.duoduo.bean.GameRewardSuccessBean;
import com.ralmetec.duoduo.bean.JSCallBackBean;
import com.ralmetec.duoduo.bean.OpenAppBean;
import com.ralmetec.duoduo.bean.SharePicUrlBean;
import com.ralmetec.duoduo.bean.ShareTextBean;
import com.ralmetec.duoduo.bean.WxShareEvent;
import com.ralmetec.duoduo.bean.jsreport.ReportBaseBean;
import com.ralmetec.duoduo.config.Constants;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.event.DownLoadEvent;
import com.ralmetec.duoduo.helper.SensorManagerHelper;
import com.ralmetec.duoduo.helper.ShareHelper;
import com.ralmetec.duoduo.helper.TaskHelper;
import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.ui.dialog.FiveFuInfoDialog;
import com.ralmetec.duoduo.util.DownLoadFileUtils;
import com.ralmetec.duoduo.util.PermissionsUtils;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class WuFuActivity extends BaseActivity {
    @BindView(R.id.web_root_layout)
    RelativeLayout webRootLayout;
    @BindView(R.id.spin_kit_view)
    SpinKitView spinKitView;
    /**
     * Page address taken from the intent. initWeb appends the token, device and versionSeq
     * parameters, so after setup it holds the full URL that was loaded.
     */
    private String url;
    /**
     * Cleared in onPause and set in onResume. Shakes detected while it is false are ignored, so
     * the page only hears shakes while the activity is in the foreground.
     */
    private boolean isCanShake = true;
    //声明AgentWeb对象
    private AgentWeb mAgentWeb;
    /**
     * Storage permissions requested in openApp before an APK download starts.
     */
    public static final String[] WRITE_READ_EXTERNAL_PERMISSION = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private ATRewardVideoAd mRewardVideoAd; //声明激励视频类
    /**
     * Reset on each reward-video request and set only in onReward. When the ad closes, it decides
     * whether success is reported to the page or a failure toast is shown.
     */
    private boolean isVideoComplete; //视频是否播放成功
    /**
     * Reset when an interstitial is requested and set on that ad's first show callback.
     */
    private boolean isADShowReport; //插屏广告是否已展示
    private ATInterstitial mInterstitialAd;    //插屏广告
    private ATBannerView mAtBannerView; //banner广告

    /**
     * Maps the package names of downloads in progress to their notification id. An entry is added
     * in onStart and removed in onError or onSuccess. While an entry is present, downloadApp
     * refuses a second download of that package.
     */
    private Map<String, Integer> noMap = new HashMap<>();

    /**
     * Launch entry point. The url is read back in obtainArgs and must already carry a query
     * string, since initWeb appends parameters that start with an ampersand.
     */
    public static void startAct(Context context, String url) {
        Intent intent = new Intent(context, WuFuActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_other_web;
    }


    @Override
    protected void initView() {
        // Registers with EventBus here so onEvent receives share results, and onDestroy
        // unregisters. The isRegistered check avoids EventBus rejecting a second registration of
        // the same subscriber.
        initImmersionBar();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initWeb();
    }

    private void initImmersionBar() {
        // The base setup runs before mImmersionBar is styled. The toolbar serves as the status bar
        // view, with dark status icons over a white navigation bar.
        initImmersionBarBase();
        mImmersionBar.statusBarView(R.id.toolbar)
                .statusBarDarkFont(true)
                .navigationBarColor(android.R.color.white)
                .autoDarkModeEnable(true, 0.2f)
                .init();
    }


    private void initWeb() {
        Tools.Log("url", url);
        // For example, a url of page?id=1 becomes page?id=1&token=T&device=Android&versionSeq=V,
        // where T is the member token and V the app version code.
        url = url + "&token=" + MemberManager.getInstance().getToken() + "&device=Android&versionSeq=" + Tools.getAppVersionCode();
        //创建AgentWeb实例
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(webRootLayout, new RelativeLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url);
        // The web view can only be styled after go(url) has built it through the chain above. The
        // -1,-1 parent layout params mean match_parent on both sides. After this, the bridge
        // object is registered under the name android, so page script reaches it as
        // window.android.
        mAgentWeb.getWebCreator().getWebView().setBackgroundColor(Tools.getColor(R.color.white));
        mAgentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false); //垂直不显示
        mAgentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);//水平不显示
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);//滑动到底部取消阴影显示
        //注入对象
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface());

    }


    /**
     * Only page-finish is acted on: it hides the loading spinner once a page has loaded. The
     * remaining overrides keep the default behaviour.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (spinKitView != null)
                spinKitView.setVisibility(View.GONE);
        }
    };


    /**
     * Both overrides leave the default handling in place. onProgressChanged does nothing, so the
     * only loading feedback is the spinner.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
        }
    };


    public class AndroidInterface {
        //JS调用Android(type,data)
        @JavascriptInterface
        public void jsCallAndroid_wufu(final String json) {
            // The page calls on the WebView's JavaBridge thread; the ads, dialogs and views it opens need the main one.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onCall(json);
                }
            });
        }

        /**
         * Parses the message and dispatches on its type. If the JSON cannot be read far enough to
         * set type, type stays 0, matches no case, and the call is dropped. data defaults to an
         * empty string.
         */
        private void onCall(String json) {
            Tools.Log("AndroidInterface", json);
            int type = 0;
            String data = "";
            try {
                JSONObject jsonObject = new JSONObject(json);
                type = jsonObject.getInt("type");
                data = jsonObject.getString("data");
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (type) {
                case 20000: //调起分享功能
                    SharePicUrlBean sharePicUrlBean = JSON.parseObject(data, SharePicUrlBean.class);
                    // shareType is stored before sharing starts so onEvent can later tell a
                    // picture share (1) from a text share (2). The share task is completed right
                    // away, not when the share succeeds.
                    LauncherApplication.shareType = 1;
                    sharePicWeb(sharePicUrlBean);
                    TaskHelper.getInstance().completeWuFuTask(WuFuActivity.this, "", "SHARE_ACTIVITY");
                    break;
                case 20001:  //业务界面跳转
                    // The sub-type picks where jumpUrl opens: 0 and 4 open the titled web screen,
                    // 1 and 5 the untitled one, and 3 the external browser. 2 or any other value
                    // does nothing.
                    JSCallBackBean jsCallBackBean = JSON.parseObject(data, JSCallBackBean.class);
                    switch (jsCallBackBean.getType()) {
                        case 0:
                            CommonWebTitleActivity.startAct(WuFuActivity.this, jsCallBackBean.getJumpUrl());
                            break;
                        case 1:
                            CommonWebActivity.startAct(WuFuActivity.this, jsCallBackBean.getJumpUrl());
                            break;
                        case 2:
                            break;
                        case 3:   //跳转浏览器
                            Tools.openUrlInBrowser(WuFuActivity.this, jsCallBackBean.getJumpUrl());
                            break;
                        case 4:   //进入WebView(有标题)
                            CommonWebTitleActivity.startAct(WuFuActivity.this, jsCallBackBean.getJumpUrl());
                            break;
                        case 5:   //进入WebView(无标题)
                            CommonWebActivity.startAct(WuFuActivity.this, jsCallBackBean.getJumpUrl());
                            break;
                    }
                    break;
                case 20002: //返回上一级
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mAgentWeb != null) {
                                // back() steps back through the page history when it can. When
                                // there is nothing to go back to it returns false, and the
                                // activity is closed instead.
                                if (!mAgentWeb.back()) {
                                    AppManager.getInstance().finish(WuFuActivity.this);
                                }
                            }
                        }
                    });
                    break;
                case 20005: //是否需要显示banner广告
                    // Both branches run only after the ad permissions are granted; a denial leaves
                    // the banner as it is. Showing rebuilds the banner, while hiding detaches the
                    // current one from its parent.
                    BannerAdBean bannerAdBean = JSON.parseObject(data, BannerAdBean.class);
                    //获取广告权限
                    PermissionsUtils.getInstance().checkPermissions(WuFuActivity.this, Constants.AD_PERMISSION, new PermissionsUtils.IPermissionsResult() {
                        @Override
                        public void passPermissions() {
                            if (bannerAdBean.isShowBanner()) {
                                loadBannerTopon();
                            } else {
                                if (mAtBannerView != null && mAtBannerView.getParent() != null) {
                                    ((ViewGroup) mAtBannerView.getParent()).removeView(mAtBannerView);
                                }
                            }
                        }

                        @Override
                        public void forbitPermissions() {

                        }
                    });
                    break;
                case 20006:  //手机震动
                    // Same vibration pattern that shakeRequest uses.
                    VibratorUtil.Vibrate(WuFuActivity.this, new long[]{0, 200, 300, 200}, false);
                    break;

                case 20007: //开启插屏广告
                    // Each request builds a fresh interstitial once the ad permissions pass.
                    // Nothing happens if they are denied.
                    PermissionsUtils.getInstance().checkPermissions(WuFuActivity.this, Constants.AD_PERMISSION, new PermissionsUtils.IPermissionsResult() {
                        @Override
                        public void passPermissions() {
                            loadInterstitialTopon();
                        }

                        @Override
                        public void forbitPermissions() {

                        }
                    });
                    break;

                case 20008: //下发文字分享
                    ShareTextBean shareTextBean = JSON.parseObject(data, ShareTextBean.class);
                    // Text shares set shareType to 2. Only the wechat and moment channels share;
                    // any other channel is ignored.
                    LauncherApplication.shareType = 2;
                    switch (shareTextBean.getChannel()) {
                        case "wechat":
                            ShareHelper.shareText(WuFuActivity.this, shareTextBean.getText(), SHARE_MEDIA.WEIXIN, 7);
                            break;
                        case "moment":
                            ShareHelper.shareText(WuFuActivity.this, shareTextBean.getText(), SHARE_MEDIA.WEIXIN_CIRCLE, 7);
                            break;
                    }
                    break;

                case 20009://H5代开第三方应用
                    // data must look like a JSON object. A value that is empty or not wrapped in
                    // braces ends the call without parsing.
                    if (TextUtils.isEmpty(data) || !data.startsWith("{") || !data.endsWith("}"))
                        return;
                    OpenAppBean openAppBean = JSON.parseObject(data, OpenAppBean.class);
                    if (openAppBean != null) {
                        openApp(openAppBean);
                    }
                    break;

                case 20010: //开启激励视频广告
                    // The listener is set up before load(), so onRewardedVideoAdLoaded shows the
                    // ad as soon as it arrives.
                    loadRewardVideoTopOn();
                    mRewardVideoAd.load();
                    break;

                case 20011: //显示五福说明弹窗
                    FiveFuInfoDialog.newInstance().show(getSupportFragmentManager(), "wufu");
                    break;

                case 20015: //返回首页
                    AppManager.getInstance().returnHome();
                    break;

                case 20016: //进入邀请海报页面
                    InvitePosterActivity.startAct(WuFuActivity.this);
                    break;

                case 20018: //开启摇一摇
                    // Any running sensor helper is stopped before a new one replaces it, so
                    // repeated requests leave a single active shake listener.
                    unregisterSenor();
                    sensorHelper = new SensorManagerHelper(WuFuActivity.this);
                    initSensor();
                    break;
            }
        }
    }

    /**
     * 加载banner广告
     */
    private void loadBannerTopon() {
        //Banner广告位ID
        if (mAtBannerView != null && mAtBannerView.getParent() != null) {
            ((ViewGroup) mAtBannerView.getParent()).removeView(mAtBannerView);
        }
        // Any earlier banner has just been detached, so the layout holds at most one. The new
        // banner spans the screen width, wraps its height (-2) and sits at the bottom of the web
        // root layout, added after the web view so it draws on top of it.
        mAtBannerView = new ATBannerView(this);
        mAtBannerView.setPlacementId("YOUR_TOPON_BANNER_PLACEMENT_ID");
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(Tools.getScreenWidth(), -2);
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mAtBannerView.setLayoutParams(bannerParams);
        webRootLayout.addView(mAtBannerView);

        //设置监听
        mAtBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Tools.Log("loadBanner", "onBannerFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // Closing the banner detaches it, the same as the hide branch of message 20005.
                if (mAtBannerView != null && mAtBannerView.getParent() != null) {
                    ((ViewGroup) mAtBannerView.getParent()).removeView(mAtBannerView);
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Tools.Log("loadBanner", "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
            }
        });
        // Loading starts only after the listener is attached, so no load callback is missed.
        mAtBannerView.loadAd();
    }

    /**
     * 加载插屏广告
     */
    private void loadInterstitialTopon() {
        // A new interstitial is created on every call. Once loaded it is shown at once, or loaded
        // again if it reports that it is not ready.
        isADShowReport = false;
        mInterstitialAd = new ATInterstitial(this, "YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID");  //插屏广告id
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() { //广告加载成功回调
                if (mInterstitialAd.isAdReady()) { //判断广告是否准备好，再显示
                    mInterstitialAd.show(WuFuActivity.this);
                } else {
                    mInterstitialAd.load();
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {    //广告加载失败回调
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) { //广告点击回调
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {  //广告展示回调
                if (!isADShowReport) {
                    isADShowReport = true;
                }
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {   //广告关闭回调
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {  //视频广告播放开始回调
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {    //视频广告播放结束回调
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {  //视频广告播放失败回调
            }
        });
        mInterstitialAd.load(); //加载广告
    }

    /**
     * 打开APP，未安装时下载或在浏览器中打开下载地址
     */
    private void openApp(final OpenAppBean bean) {
        // When the app is not installed: with isAppDownload the APK is downloaded once storage
        // permission is granted, otherwise downloadUrl opens in the browser. Both paths return
        // here.
        if (!Tools.checkApkExist(bean.getPackageName())) {
            if (bean.getIsAppDownload()) {
                PermissionsUtils.getInstance().checkPermissions(this, WRITE_READ_EXTERNAL_PERMISSION, new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissions() {
                        downloadApp(bean.getPackageName(), bean.getDownloadUrl());
                    }

                    @Override
                    public void forbitPermissions() {

                    }
                });
                return;

            } else {
                Tools.openUrlInBrowser(this, bean.getDownloadUrl());
                return;
            }
        }
        // When the app is installed, each package in a fixed set is launched at an explicit splash
        // activity, with the payload extra that app expects. A package not listed starts nothing.
        switch (bean.getPackageName()) {
            case "com.ralmetec.duoduo":
                Intent intent_duo = new Intent();
                intent_duo.putExtra("Banner_json", bean.getJsonString());
                intent_duo.setComponent(new ComponentName("com.ralmetec.duoduo", "com.ralmetec.duoduo.ui.activity.SplashActivity"));
                startActivity(intent_duo);
                break;
            case "com.tuoluocaijing":
                Intent intent1_caijing = new Intent();
                Bundle bundle = new Bundle();
                // This package takes the universal link in a url extra instead of a JSON payload.
                bundle.putString("url", bean.getUniversalLink());
                intent1_caijing.putExtras(bundle);
                intent1_caijing.setComponent(new ComponentName("com.tuoluocaijing", "com.tuoluocaijing.ui.SplashActivity"));
                startActivity(intent1_caijing);
                break;

            case "com.ralmetec.findgame":
                Intent intent1_find = new Intent();
                intent1_find.putExtra("Banner_json", bean.getJsonString());
                intent1_find.setComponent(new ComponentName(bean.getPackageName(), "com.ralmetec.findgame.view.activity.SplashActivity"));
                startActivity(intent1_find);
                break;

            case "com.ralmetec.oceanpark":
                Intent intent1_ocean = new Intent();
                intent1_ocean.putExtra("Banner_json", bean.getJsonString());
                intent1_ocean.setComponent(new ComponentName(bean.getPackageName(), "com.ralmetec.oceanpark.ui.activity.SplashActivity"));
                startActivity(intent1_ocean);
                break;


            case "com.ralmetec.shijie":
                Intent intent_shijie = new Intent();
                // This package takes the jump JSON under a different extra key.
                intent_shijie.putExtra("jpush_config_json", bean.getJumpJson());
                intent_shijie.setComponent(new ComponentName("com.ralmetec.shijie", "com.ralmetec.shijie.ui.activity.SplashActivity"));
                startActivity(intent_shijie);
                break;
        }
    }

    /**
     * Downloads an APK into the app's storage folder under a temp name, then renames it. For
     * package a.b.c the temp file is a_b_c.tmp and the final file a_b_c.apk. The dot is escaped
     * because replaceAll takes a regex, where a bare dot would match every character.
     */
    private void downloadApp(final String pkg, final String downloadUrl) {
        // A package still in noMap is mid-download, so a second request only shows a toast.
        if (noMap.get(pkg) != null) {
            ToastUtil.showToast("应用下载中");
            return;
        }
        final String destFileDir = DownLoadFileUtils.customLocalStoragePath("tuoluoduoduo");
        final String temp = pkg.replaceAll("\\.", "_") + ".tmp";
        final String destFileName = pkg.replaceAll("\\.", "_") + ".apk";
        final File file = new File(destFileDir, destFileName);
        // An APK already on disk is handed straight to DownLoadEvent subscribers without a new
        // download.
        if (file.exists()) {
            EventBus.getDefault().post(new DownLoadEvent(file.getAbsolutePath()));
            return;
        }
        // A leftover temp file from an earlier attempt is removed before the download writes a new
        // one.
        File tempFile = new File(destFileDir, temp);
        tempFile.delete();
        DownLoadFileUtils.downloadFile(this, downloadUrl, destFileDir, temp, new DownLoadFileUtils.DownLoadCallBack() {
            // Notification state is created in onStart. The null checks in the later callbacks
            // keep them from acting before onStart has set it up.
            private NotificationManager notificationManager;
            private String appName;
            private NotificationCompat.Builder builder;
            private Notification notification;
            private int noId;

            @Override
            public void onStart() {
                switch (pkg) {
                    case "com.ralmetec.duoduo":
                        appName = "陀螺多多";
                        break;
                    case "com.tuoluocaijing":
                        appName = "陀螺财经";
                        break;
                    case "com.ralmetec.oceanpark":
                        appName = "鲨鱼小子";
                        break;
                    case "com.ralmetec.findgame":
                        appName = "我找图特牛";
                        break;
                    case "com.ralmetec.shijie":
                        appName = "陀螺世界";
                        break;
                }
                // hashCode gives one stable id per package, so progress updates replace the same
                // notification and cancel removes it. The id also names the channel as download_
                // followed by that id.
                noId = pkg.hashCode();
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Notification channels exist from API 26 onward. On older versions, the channel
                // id passed to the builder has no effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel("download_" + noId, "tl_download_" + pkg, NotificationManager.IMPORTANCE_MIN);
                    channel.setDescription("应用下载");
                    channel.enableVibration(true);
                    notificationManager.createNotificationChannel(channel);
                }
                builder = new NotificationCompat.Builder(LauncherApplication.getInstance(), "download_" + noId);
                builder.setContentTitle(appName + " 下载中...")
                        .setSmallIcon(R.mipmap.ic_launcher_round)
                        .setDefaults(Notification.DEFAULT_LIGHTS)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setAutoCancel(false)
                        .setContentText("下载进度:" + 0 + "%")
                        .setProgress(100, 0, false);
                notification = builder.build();
                notificationManager.notify(noId, notification);
                // The package is marked busy only here, once the download has actually started.
                noMap.put(pkg, noId);
                ToastUtil.showToast(appName + " 开始下载");
            }

            @Override
            public void downloadProgress(int progress) {
                if (builder != null && notification != null && notificationManager != null) {
                    // Progress is a percentage out of 100. For example, 42 fills the bar to 42 of
                    // 100 and shows 42% in the text.
                    builder.setProgress(100, progress, false);
                    builder.setContentText("下载进度:" + progress + "%");
                    notification = builder.build();
                    notificationManager.notify(noId, notification);
                }

            }

            @Override
            public void onFinish(String destPath) {
            }

            @Override
            public void onError(String msg) {
                // Clearing the busy mark first lets a later request retry. The partial temp file
                // is then deleted off the main thread.
                noMap.remove(pkg);
                if (builder != null && notification != null && notificationManager != null) {
                    notificationManager.cancel(noId);
                }

                ThreadUtil.runInThread(new Runnable() {
                    @Override
                    public void run() {
                        File tempFile = new File(destFileDir, temp);
                        tempFile.delete();
                    }
                });
            }

            @Override
            public void onSuccess(String result) {
                // result is the temp file path. Renaming it to the .apk name marks the download
                // complete, so the exists check in downloadApp finds it next time. Only a
                // successful rename is announced on EventBus.
                noMap.remove(pkg);
                if (builder != null && notification != null && notificationManager != null) {
                    notificationManager.cancel(noId);
                }
                File tempFile = new File(result);
                if (tempFile.exists()) {
                    File desFile = new File(destFileDir, destFileName);
                    if (tempFile.renameTo(desFile)) {
                        EventBus.getDefault().post(new DownLoadEvent(desFile.getAbsolutePath()));
                        Tools.Log("WuFuWebActivity", "downloadFile-rename=onSuccess=" + desFile.getAbsolutePath());
                    } else {
                        Tools.Log("WuFuWebActivity", "downloadFile-rename-fail=" + tempFile.getAbsolutePath());
                    }
                }
            }
        });

    }

    /**
     * 加载激励视屏广告
     */
    private void loadRewardVideoTopOn() {
        // Shows a progress dialog that the later callbacks close: on load failure, play start,
        // play failure, reward or close.
        startProgressDialog(true);
        isVideoComplete = false;
        // The ad object is created once and reused, but a new listener is attached on every
        // request.
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(this, "YOUR_TOPON_REWARD_VIDEO_PLACEMENT_ID");
        }
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {

            @Override
            public void onRewardedVideoAdLoaded() {
                // Shows the ad as soon as loading succeeds. load() itself is called by message
                // 20010 after this method returns.
                mRewardVideoAd.show(WuFuActivity.this);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                stopProgressDialog();
                ToastUtil.showToast("视频获取失败");
                // A failed load is reported to the page as not completed.
                reportReward(false);
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                stopProgressDialog();
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                stopProgressDialog();
                // A playback failure only shows a toast; nothing is sent to the page.
                ToastUtil.showToast("视频获取失败");
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                // Success is reported only if onReward fired before the close. Otherwise a toast
                // asks the user to retry and nothing is sent to the page.
                if (!isVideoComplete) {
                    ToastUtil.showToast("视频结果回调失败，请检查网络后重试");
                } else {
                    reportReward(true);
                }
                stopProgressDialog();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {

            }

            @Override
            public void onReward(ATAdInfo entity) {
                isVideoComplete = true;
                stopProgressDialog();
            }
        });
    }


    @Override
    public void onPause() {
        // The web view is paused together with the activity, and shakes are ignored until
        // onResume.
        mAgentWeb.getWebLifeCycle().onPause();
        isCanShake = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        isCanShake = true;
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down the web view, the shake sensor and the EventBus subscription started in
        // initView.
        mAgentWeb.getWebLifeCycle().onDestroy();
        unregisterSenor();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb consumes the back key while its page has history to go back through. Otherwise
        // the default handling applies.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 激励视频播放完成后通知H5
     * type：指定当前回调的type码
     * isRewardVideoComplete：是否播放完成
     */
    private void reportReward(boolean complete) {
        // Sends type 30001 with a GameRewardSuccessBean holding the completion flag. fastjson
        // serialises it, and the result is passed as the single argument to the page function
        // nativeCallJs.
        if (mAgentWeb != null) {
            ReportBaseBean bean = new ReportBaseBean();
            bean.setType(30001);
            GameRewardSuccessBean wuFuRewardSuccessBean = new GameRewardSuccessBean();
            wuFuRewardSuccessBean.setIsRewardVideoComplete(complete);
            bean.setData(wuFuRewardSuccessBean);
            String jsonString = JSON.toJSONString(bean);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", jsonString);
        }

    }


    /**
     * Created by message 20018, and stopped in onDestroy or when a new one replaces it.
     */
    private SensorManagerHelper sensorHelper;

    //初始化摇一摇服务
    private void initSensor() {
        // start() is called before the listener is attached. Each shake is checked against
        // isCanShake, so only foreground shakes reach the page.
        if (sensorHelper != null) {
            sensorHelper.start();
            sensorHelper.setOnShakeListener(new SensorManagerHelper.OnShakeListener() {
                @Override
                public void onShake() {
                    if (isCanShake) {
                        shakeRequest();
                    }
                }
            });

        }
    }

    //摇一摇后震动并通知H5
    private void shakeRequest() {
        // Vibrates as feedback, then sends type 30000 with no data to nativeCallJs.
        VibratorUtil.Vibrate(WuFuActivity.this, new long[]{0, 200, 300, 200}, false);
        if (mAgentWeb != null) {
            ReportBaseBean bean = new ReportBaseBean();
            bean.setType(30000);
            String jsonString = JSON.toJSONString(bean);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", jsonString);
        }
    }

    private void unregisterSenor() {
        if (sensorHelper != null)
            sensorHelper.stop();
    }


    //图片分享
    private void sharePicWeb(SharePicUrlBean bean) {
        // WEIXIN is the default, so an unknown channel still shares to the chat target instead of
        // being dropped.
        SHARE_MEDIA mShareMedia = SHARE_MEDIA.WEIXIN;
        switch (bean.getChannel()) {
            case "wechat":
                mShareMedia = SHARE_MEDIA.WEIXIN;
                break;
            case "moment":
                mShareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
        }
        // shareType chooses what is shared: 1 a web link with an image-URL thumbnail, 2 a web link
        // with a thumbnail decoded from the shareBitmap string, 3 an image from a URL, and 4 an
        // image decoded from that string. Any other value shares nothing.
        switch (bean.getShareType()) {
            case 1: //通过网页URL分享图片
                ShareHelper.shareWeb(WuFuActivity.this, bean.getShareUrl(), bean.getShareImgUrl(), bean.getShareTitle(), bean.getShareContent(), mShareMedia, 7);
                break;
            case 2: //通过网页URL分享，缩略图为baseBitmap
                ShareHelper.shareWeb(WuFuActivity.this, bean.getShareUrl(), Tools.stringToBitmap(bean.getShareBitmap()), bean.getShareTitle(), bean.getShareContent(), mShareMedia, 7);
                break;
            case 3: //通过图片URL分享图片
                ShareHelper.shareImgUrl(WuFuActivity.this, bean.getShareImgUrl(), mShareMedia, 7);
                break;
            case 4: //通过baseBitmap分享图片
                ShareHelper.shareImg(WuFuActivity.this, Tools.stringToBitmap(bean.getShareBitmap()), mShareMedia, 7);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxShareEvent event) {
        if (event != null) {
            // Runs on the main thread for each WxShareEvent. A shareType of 1 reports a picture
            // share; any other value, including the 2 set by text shares, reports a text share.
            if (LauncherApplication.shareType == 1) {
                reportSharePic();
            } else {
                reportShareText();
            }
        }

    }

    private void reportShareText() {
        if (mAgentWeb != null) {
            ReportBaseBean bean = new ReportBaseBean();
            // Tells the page with type 30003 that a text share finished.
            bean.setType(30003);
            String jsonString = JSON.toJSONString(bean);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", jsonString);
        }
    }

    /**
     * 分享图片后通知H5
     * type：指定当前回调的type码
     */
    private void reportSharePic() {
        if (mAgentWeb != null) {
            ReportBaseBean bean = new ReportBaseBean();
            // Tells the page with type 30002 that a picture share finished.
            bean.setType(30002);
            String jsonString = JSON.toJSONString(bean);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", jsonString);
        }

    }
}
