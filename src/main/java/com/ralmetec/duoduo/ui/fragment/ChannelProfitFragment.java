/*
 * Shows a web page inside a fragment: the URL passed to newInstance gets session query parameters
 * picked by its path, and the result is loaded through AgentWeb into the bound container. Links
 * using the weixin or alipy payment schemes are not loaded in the page; they are handed to the
 * external app, or the user gets an install prompt. The spinner is hidden when the page finishes
 * loading. The page gets a JavaScript bridge, and the fragment's pause, resume and destroy calls
 * are passed on to AgentWeb.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.ralmetec.sdk.util.DeviceUtil;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.config.AndroidInterface;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.util.IsInstall;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

public class ChannelProfitFragment extends BaseFragment {

    @BindView(R.id.info_linear_layout)
    RelativeLayout infoLinearLayout;
    @BindView(R.id.spin_kit_view)
    SpinKitView spinKitView;

    /**
     * Holds the argument URL, which initView rewrites with query parameters; the page loads that
     * final form, and the same string is handed to the JavaScript bridge.
     */
    private String url;
    /**
     * Created in initView; onPause, onResume and onDestroy use it without a null check, so they
     * rely on initView having run first.
     */
    private AgentWeb mAgentWeb;

    /**
     * Gives themeActivityId for activePage URLs, and for invitation URLs the type parameter unless
     * it is -1.
     */
    private int active;

    /**
     * Stores the URL under the key "url", which initView reads back, so the fragment must be built
     * this way for getArguments to be non-null.
     */
    public static ChannelProfitFragment newInstance(String url) {
        Bundle args = new Bundle();
        ChannelProfitFragment fragment = new ChannelProfitFragment();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_channel;
    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * Progress is ignored here; the spinner is hidden only from onPageFinished.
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

    private WebViewClient mWebViewClient = new WebViewClient() {

        // Only the two payment prefixes are intercepted; every other URL goes to the AgentWeb
        // client's default handling.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                String url) {
            if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipy")) {
                boolean isWeixinPay = false;
                // If no app takes the intent, startActivity throws, and the catch shows the
                // matching install prompt; isWeixinPay is set before the launch so the catch can
                // tell which prompt to use.
                try {
                    // 微信支付
                    if (url.startsWith("weixin://wap/pay?")) {
                        isWeixinPay = true;
                        if (IsInstall.isWeixinAvilible(getContext())) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast("请先安装微信哦！");
                        }
                    } else {
                        // 支付宝
                        if (IsInstall.isAlipayAvilible(getContext())) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast("请先安装支付宝哦！");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (isWeixinPay) {
                        ToastUtil.showToast("请先安装微信哦！");
                    } else {
                        ToastUtil.showToast("请先安装支付宝哦！");
                    }
                }
                // Returning true stops the WebView from trying to load the payment scheme itself,
                // whether or not an app was launched.
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        // The request-based overload skips the payment check and passes straight to the parent
        // client.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Tools.Log("Info", "BaseWebActivity onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // unbind sets the bound fields to null, so the page can finish after the views are
            // gone.
            if (spinKitView != null) {
                spinKitView.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void initView() {
        super.initView();
        url = getArguments().getString("url");
        if (url.contains("?")) {
            url += "&token=" + MemberManager.getInstance().getToken() +
                    "&device=Android&t=" + System.currentTimeMillis() +
                    "&versionSeq=" + Tools.getAppVersionCode();
        } else if (url.contains("/public/levelUp")) {
            if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowArithmeticForce()) {
                url += "?token=" + MemberManager.getInstance().getToken() +
                        "&device=Android&t=" + System.currentTimeMillis() +
                        "&versionSeq=" + Tools.getAppVersionCode() +
                        "&userName=" + Uri.encode(MemberManager.getInstance().getMemberData().getNickname()) +
                        "&avatar=" + Uri.encode(MemberManager.getInstance().getMemberData().getAvatar()) +
                        "&curLevel=" + MemberManager.getInstance().getMemberData().getLevel() +
                        "&showcompPower=" + 1;
            } else {
                url += "?token=" + MemberManager.getInstance().getToken() +
                        "&device=Android&t=" + System.currentTimeMillis() +
                        "&versionSeq=" + Tools.getAppVersionCode() +
                        "&userName=" + Uri.encode(MemberManager.getInstance().getMemberData().getNickname()) +
                        "&avatar=" + Uri.encode(MemberManager.getInstance().getMemberData().getAvatar()) +
                        "&curLevel=" + MemberManager.getInstance().getMemberData().getLevel() +
                        "&showcompPower=" + 0;
            }
        } else if (url.contains("activePage")) {
            url += "?token=" + MemberManager.getInstance().getToken() +
                    "&device=Android&t=" + System.currentTimeMillis() +
                    "&versionSeq=" + Tools.getAppVersionCode() +
                    "&themeActivityId=" + active +
                    "&isApp=" + 1 +
                    "&tbPid=" + MemberManager.getInstance().getTaoPid();
        } else if (url.contains("/public/invitation")) {
            if (active == -1) {
                url += "?token=" + MemberManager.getInstance().getToken() +
                        "&device=Android&t=" + System.currentTimeMillis() +
                        "&versionSeq=" + Tools.getAppVersionCode();
            } else {
                url += "?token=" + MemberManager.getInstance().getToken() +
                        "&device=Android&t=" + System.currentTimeMillis() +
                        "&versionSeq=" + Tools.getAppVersionCode() +
                        "&type=" + active;
            }
        } else if (url.contains("/public/aboutUs")) {
            url += "?token=" + MemberManager.getInstance().getToken() +
                    "&version=" + Tools.getVersionCode(getContext());
        } else {
            url += "?token=" + MemberManager.getInstance().getToken() +
                    "&device=Android&t=" + System.currentTimeMillis() +
                    "&versionSeq=" + Tools.getAppVersionCode() +
                    "&deviceId=" + DeviceUtil.getDeviceId(getContext());
        }
        // only the part before the query is logged, so the token and user data stay out of the log
        Tools.Log("WebView url", url.split("\\?")[0]);
        // AgentWeb builds the WebView inside infoLinearLayout, filling it (-1 is MATCH_PARENT),
        // shows its own error layout on main-frame failures, asks before opening other apps, and
        // intercepts unknown schemes.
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

        // Logs the WebView's user agent string, then sets layout, zoom and scrolling on the live
        // WebView.
        WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        Tools.Log(webSettings.getUserAgentString());
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //开启zoom支持
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        //关闭滚动条
        mAgentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);
        mAgentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);

        // setSafeBrowsingEnabled exists only from API 26, so calling it on older devices would
        // fail at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mAgentWeb.getWebCreator().getWebView().getSettings().setSafeBrowsingEnabled(false);
        }

        // Registered under the name "android", so page scripts reach this object as
        // window.android; it gets the activity, fragment manager, AgentWeb and the final URL with
        // its token.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android",
                new AndroidInterface(getContext(), (BaseActivity) getActivity(), getFragmentManager(), mAgentWeb, url));
    }

    /**
     * The WebView is paused before the fragment's own pause runs.
     */
    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    /**
     * The WebView is destroyed after the fragment's own onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }
}
