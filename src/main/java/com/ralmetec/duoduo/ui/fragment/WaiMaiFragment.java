/*
 * Hosts a web page in an AgentWeb view that fills infoLinearLayout, loading API.WaiMai_Web with
 * the member's token. Page scripts reach native code through an AndroidInterface registered as
 * "android". Native code answers by calling the page's nativeCallJs function with JSON built from
 * a ReportBaseBean. The web client sends WeChat and Alipay payment links to the installed apps. A
 * LoginSuccessBean event passes the current token to the page while the fragment is registered,
 * from initView to onDestroy.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;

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
import com.ralmetec.duoduo.util.IsInstall;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 外卖
 */
public class WaiMaiFragment extends BaseFragment {

    @BindView(R.id.info_linear_layout)
    RelativeLayout infoLinearLayout;

    /**
     * Created in initView and null before that, which both report methods check.
     */
    private AgentWeb mAgentWeb;
    private AndroidInterface androidInterface;

    public static WaiMaiFragment newInstance() {
        Bundle args = new Bundle();
        WaiMaiFragment fragment = new WaiMaiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // The layout params -1, -1 make the web view match its parent in both directions. The
        // token is joined with '&' here but with '?' in the interface URL below.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(infoLinearLayout, new RelativeLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他页面时，弹窗质询用户前往其他应用
                .interceptUnkownUrl()//拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(API.WaiMai_Web+"&token="+ MemberManager.getInstance().getToken());

        // These settings need the WebView that createAgentWeb built, so they must come after the
        // chain above.
        mAgentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);
        mAgentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The activity is cast to BaseActivity, so this fragment must be hosted by one; the
        // interface also gets a second URL that carries the token.
        androidInterface = new AndroidInterface(getContext(), (BaseActivity) getActivity(), getFragmentManager()
                , mAgentWeb, API.TEQUAN_WEB+"?token=" + MemberManager.getInstance().getToken());
        // Page scripts call the interface's methods through the global name "android".
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", androidInterface);
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessBean bean) {
        // The event's own contents are ignored; a fresh bean is filled with the token that
        // MemberManager holds now.
        LoginSuccessBean successBean=new LoginSuccessBean();
        successBean.setToken( MemberManager.getInstance().getToken());
        reportLoginSuccess(successBean);
    }


    /**
     * Wraps the report in a ReportBaseBean with type 100008 and serializes it with fastjson. The
     * JSON string is the single argument to the page's nativeCallJs, and nothing is sent while
     * mAgentWeb is null.
     */
    private void reportLoginSuccess(LoginSuccessBean report) {
        if(mAgentWeb == null){
            return;
        }
        ReportBaseBean baseBean=new ReportBaseBean();
        baseBean.setType(100008);
        baseBean.setData(report);
        String data= JSON.toJSONString(baseBean);
        Tools.Log("nativeCallJs","type=100008");
        mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", data);
    }

    /**
     * Sends type 100002 the same way, carrying the login, inviter, relation-id and bind flags plus
     * the token, all read from MemberManager at call time.
     */
    private void reportMember() {
        if(mAgentWeb == null){
            return;
        }
        ReportBaseBean report=new ReportBaseBean();
        report.setType(100002);

        MemberReportBean baseBean=new MemberReportBean();
        baseBean.setIsLogin(MemberManager.getInstance().isLogin());
        baseBean.setIsBindInviter(MemberManager.getInstance().isHaveInviter());
        baseBean.setIsTBRelationId(MemberManager.getInstance().isHaveTaobaoRelationId());
        baseBean.setPddBind(MemberManager.getInstance().getMemberData().isPddBind());
        baseBean.setToken(MemberManager.getInstance().getToken());

        report.setData(baseBean);
        String data= JSON.toJSONString(report);
        Tools.Log("nativeCallJs","type=100002");
        mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", data);
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            //微信、支付宝支付链接交给客户端处理
            if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays:")) {

                // isWxPay is set before anything that can throw, so the catch block below names
                // the right app. Both paths return true, so the WebView never loads these links
                // itself.
                boolean isWxPay = false;
                try {
                    if (url.startsWith("weixin://wap/pay?")) {
                        isWxPay = true;
                    }
                    boolean hasInstallClient;
                    if (isWxPay) {
                        hasInstallClient = IsInstall.isWeixinAvilible(getContext());
                    } else {
                        hasInstallClient = IsInstall.isAlipayAvilible(getContext());
                    }
                    // When the app is present the URL goes out in an ACTION_VIEW intent. If no
                    // activity accepts it, startActivity throws and the catch shows the install
                    // message.
                    if (hasInstallClient) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else {
                        if (isWxPay) {
                            ToastUtil.showToast("请先安装微信哦！");
                        } else {
                            ToastUtil.showToast("请先安装支付宝哦！");
                        }
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    if (isWxPay) {
                        ToastUtil.showToast("请先安装微信哦！");
                    } else {
                        ToastUtil.showToast("请先安装支付宝哦！");
                    }
                    return true;
                }
            }
            // Any other URL is left to the superclass.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Tools.Log("Info", "BaseWebActivity onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_waimai;
    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * The AgentWeb lifecycle is destroyed before the fragment's own teardown, and after that the
     * EventBus registration from initView is removed.
     */
    @Override
    public void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
