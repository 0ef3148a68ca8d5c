/*
 * Shows a web page inside an AgentWeb view and links it to the app's login state. initView
 * registers with EventBus, loads API.TEQUAN_WEB with the member token as a query parameter, and
 * exposes an AndroidInterface to the page's scripts under the name "android". URLs that start with
 * the WeChat pay prefix or with "alipy" are kept out of the WebView and handed to the matching
 * installed app. When a LoginSuccessBean event arrives, the current token is sent to the page's
 * nativeCallJs function as JSON. onDestroy tears down the web view's lifecycle and unregisters
 * from EventBus, so it undoes what initView set up.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.bean.jsreport.LoginSuccessBean;
import com.ralmetec.duoduo.bean.jsreport.MemberReportBean;
import com.ralmetec.duoduo.bean.jsreport.ReportBaseBean;
import com.ralmetec.duoduo.config.AndroidInterface;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.activity.SearchActivity;
import com.ralmetec.duoduo.util.IsInstall;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeQuanFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_tv_search)
    TextView searchTvSearch;
    @BindView(R.id.search_ll_search)
    LinearLayout searchLlSearch;
    @BindView(R.id.info_linear_layout)
    RelativeLayout infoLinearLayout;
    @BindView(R.id.ll_search_top)
    LinearLayout llSearchTop;

    /**
     * Stays null until initView builds it, which is why both report methods check it before
     * calling into the page.
     */
    private AgentWeb mAgentWeb;
    /**
     * Bridge object the page reaches as the "android" global; it is given the fragment's activity,
     * fragment manager, the AgentWeb instance and the same start URL that the page was loaded
     * with.
     */
    private AndroidInterface androidInterface;

    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static TeQuanFragment newInstance() {
        Bundle args = new Bundle();
        TeQuanFragment fragment = new TeQuanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        // Posted to the view's message queue, so the padding is set after the current layout work
        // instead of inside initImmersionBar itself.
        llSearchTop.post(new Runnable() {
            @Override
            public void run() {
                int systemHeight = Tools.getStatusBarHeight();
                // 为状态栏留出顶部间距
                llSearchTop.setPadding(0, systemHeight + Tools.dip2px(10.0F), 0, Tools.dip2px(8.0F));
            }
        });
    }

    @Override
    protected void initView() {
        // Registered before the page is created, so a login that completes while the page is still
        // loading is still forwarded; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The web view fills infoLinearLayout (-1 is MATCH_PARENT for both sides), has no progress
        // indicator, and uses the two client objects below, which field initializers have already
        // created by the time initView runs.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(infoLinearLayout, new RelativeLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他页面时，弹窗质询用户前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()//创建AgentWeb。
                .ready()//设置 WebSettings。
                .go(API.TEQUAN_WEB + "?token=" + MemberManager.getInstance().getToken());
        // Scroll bars are hidden and the edge glow is turned off, so the page scrolls without
        // native decoration.
        mAgentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);
        mAgentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // setSafeBrowsingEnabled exists only from API 26 (O), so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mAgentWeb.getWebCreator().getWebView().getSettings().setSafeBrowsingEnabled(false);//关闭安全浏览
        }
        // The start URL is built a second time from the current token and passed to the bridge, so
        // both hold the same address.
        androidInterface = new AndroidInterface(getContext(), (BaseActivity) getActivity(), getFragmentManager(), mAgentWeb, API.TEQUAN_WEB + "?token=" + MemberManager.getInstance().getToken());
        // The name "android" is the global through which page scripts call this interface;
        // renaming it breaks those calls.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", androidInterface);
    }


    /**
     * Catches payment scheme URLs before the WebView tries to load them, since the WebView cannot
     * open those schemes itself.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request-based overload simply defers to AgentWeb; the payment check lives only
            // in the String overload below.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipy")) {
                int type = 0;//微信支付 1  支付宝支付0

                try {
                    boolean app_installed = false;
                    if (url.startsWith("weixin://wap/pay?")) {
                        type = 1;
                        app_installed = IsInstall.isWeixinAvilible(getContext());
                    } else {
                        app_installed = IsInstall.isAlipayAvilible(getContext());
                    }

                    // If the app is installed, the raw URL goes out as an ACTION_VIEW intent so
                    // that app handles the payment; otherwise a toast asks the user to install it.
                    if (app_installed) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else {
                        if (type != 0) {
                            ToastUtil.showToast("请先安装微信哦！");
                        } else {
                            ToastUtil.showToast("请先安装支付宝哦！");
                        }
                    }
                    // Returning true tells the WebView the URL is handled, so it does not try to
                    // load it as a page.
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    if (type != 0) {
                        ToastUtil.showToast("请先安装微信哦！");
                    } else {
                        ToastUtil.showToast("请先安装支付宝哦！");
                    }
                    return true;
                }
            }
            // All other URLs use AgentWeb's default handling, which is set to ASK before opening
            // other apps.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only logs the page start; the page is not otherwise tracked.
            Tools.Log("Info", "BaseWebActivity onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };

    /**
     * Progress and title callbacks are ignored; no indicator is shown because closeIndicator was
     * set.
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
     * Runs on the main thread because the report calls into the WebView. The event's own fields
     * are not used; a new bean is filled with the token currently held by MemberManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessBean event) {
        LoginSuccessBean lsb = new LoginSuccessBean();
        lsb.setToken(MemberManager.getInstance().getToken());
        reportLoginSuccess(lsb);
    }

    //登录完成后上报登录成功
    private void reportLoginSuccess(LoginSuccessBean isLoginSuccess) {
        if (mAgentWeb != null) {
            ReportBaseBean reportBaseBean = new ReportBaseBean();
            reportBaseBean.setType(100008);
            reportBaseBean.setData(isLoginSuccess);
            String json = JSON.toJSONString(reportBaseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

    /**
     * Same envelope as the login report but with type 100002, carrying the login, inviter, Taobao
     * relation id and Pdd bind flags plus the token, all read from MemberManager when the method
     * is called.
     */
    private void reportMember() {
        if (mAgentWeb != null) {
            ReportBaseBean reportBaseBean = new ReportBaseBean();
            reportBaseBean.setType(100002);
            MemberReportBean reportBase = new MemberReportBean();
            reportBase.setIsLogin(MemberManager.getInstance().isLogin());
            reportBase.setIsBindInviter(MemberManager.getInstance().isHaveInviter());
            reportBase.setIsTBRelationId(MemberManager.getInstance().isHaveTaobaoRelationId());
            reportBase.setPddBind(MemberManager.getInstance().getMemberData().isPddBind());
            reportBase.setToken(MemberManager.getInstance().getToken());
            reportBaseBean.setData(reportBase);
            String json = JSON.toJSONString(reportBaseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

    @Override
    public void onDestroy() {
        // The web view lifecycle is ended before super.onDestroy; the EventBus unregistration
        // after it matches the register call in initView.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_tq;
    }

    @OnClick(R.id.search_ll_search)
    public void onViewClicked() {
        // Tapping the search bar opens SearchActivity; the 0 and the empty string are passed to
        // startAct as they stand.
        SearchActivity.startAct(getContext(), 0, "");
    }
}
