/*
 * Runs a Taobao authorization inside an AgentWeb page and binds the result to the member account.
 * initView builds the web view, registers for EventBus and asks the server for an authorization
 * URL. getTbAddress adds a state value to that URL, and auth opens it through TBHelper, sometimes
 * after an Alibaba login prompt. When the page navigates to a URL starting with
 * API.TB_REDIRECT_URL, the web client pulls out the code and bindTaobao posts it to the endpoint
 * chosen by bindType; a successful bind stores the returned PID and relation ID and closes the
 * screen. Verified AuthEvent messages are forwarded to the page through nativeCallJs, and
 * onDestroy posts AuthRefreshEvent before unregistering.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.fastjson.JSON;
import com.github.ybq.android.spinkit.SpinKitView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.utils.Base64;
import com.lib.common.utils.NoDoubleClickUtils;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.TBLoginBean;
import com.ralmetec.duoduo.bean.TbUrlBean;
import com.ralmetec.duoduo.bean.WebBaseCallBackBean;
import com.ralmetec.duoduo.bean.jsreport.AuthBean;
import com.ralmetec.duoduo.bean.jsreport.ReportBaseBean;
import com.ralmetec.duoduo.event.AuthEvent;
import com.ralmetec.duoduo.event.AuthRefreshEvent;
import com.ralmetec.duoduo.event.TaobaoRelationEvent;
import com.ralmetec.duoduo.helper.TBHelper;
import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义标题栏+浏览器
 * 自定义界面
 */

public class TBLoginWebActivity extends BaseActivity {

    /**
     * Values for the bindType extra: bindTaobao routes 1 to the PID endpoint and 2 to the relation
     * ID endpoint, and any other value, including the default 0, binds nothing.
     */
    public static final int Bing_Pid = 1;
    public static final int Bing_RelationId = 2;
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.info_linear_layout)
    RelativeLayout infoLinearLayout;
    @BindView(R.id.spin_kit_view)
    SpinKitView spinKitView;

    /**
     * Created in initView; the lifecycle, key and back handlers use it without a null check, so
     * they rely on initView having run.
     */
    private AgentWeb mAgentWeb;

    /**
     * Read once from the launching intent and consulted only when a redirect carrying a code
     * arrives.
     */
    private int bindType;

    /**
     * Callers pass Bing_Pid or Bing_RelationId; the value travels as the bindType extra that
     * obtainArgs reads back.
     */
    public static void startAct(Context context, int bindType) {
        Intent intent = new Intent(context, TBLoginWebActivity.class);
        intent.putExtra("bindType", bindType);
        context.startActivity(intent);
    }

    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);
        // Reads the extra from getIntent() with a default of 0, which matches neither bind
        // constant.
        bindType = getIntent().getIntExtra("bindType", 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void initView() {
        initImmersionBarWhite();
        // Registered here and unregistered in onDestroy, so AuthEvent reaches onMessageEvent only
        // while this screen exists.
        EventBus.getDefault().register(this);
        // get() builds the web view without loading anything; the first page comes from auth once
        // the server returns the authorization URL.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(infoLinearLayout, new RelativeLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .get();
        mAgentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);
        mAgentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // The runtime check keeps the API 26 setter from being called on older devices, even
        // though the method is annotated for that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mAgentWeb.getWebCreator().getWebView().getSettings().setSafeBrowsingEnabled(false);
        }
        // Exposes AndroidInterface to page scripts under the name android, so a page can call
        // android.callAndroid(json).
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface());
        // Starts the asynchronous chain getTbAddress, then auth, then TBHelper.openTaobaoByUrl,
        // which fills this web view.
        getTbAddress();
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_web_title;
    }

    /**
     * The same instance that the AgentWeb builder installs is also passed to
     * TBHelper.openTaobaoByUrl together with the web view.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            final String suffix = API.TB_REDIRECT_URL;
            // Returning true for every redirect URL stops the web view from loading the redirect
            // target, whether or not a code was found.
            if (url.startsWith(suffix)) {
                // Example: prefix + "?code=abc&state=xyz" splits into two parts, the first
                // parameter "code=abc" splits on "code=" into "" and "abc", and bindTaobao("abc")
                // runs. Only the first query parameter is checked, so a code placed later, or a
                // URL with a second '?', binds nothing.
                String[] split = url.split("[?]");
                if (split.length == 2) {
                    String[] split1 = split[1].split("&");
                    if (split1.length > 0) {
                        String[] split2 = split1[0].split("code=");
                        if (split2.length == 2) {
                            bindTaobao(split2[1]);
                        }
                    }
                }
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Same parsing as the request form above, for devices that call the string-only form.
            if (url.startsWith(API.TB_REDIRECT_URL)) {
                String[] split = url.split("[?]");
                if (split.length == 2) {
                    String[] split1 = split[1].split("&");
                    if (split1.length > 0) {
                        String[] split2 = split1[0].split("code=");
                        if (split2.length == 2) {
                            bindTaobao(split2[1]);
                        }
                    }
                }
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Tools.Log("Info", "BaseWebActivity onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the loading spinner once a page finishes; the null check covers a callback
            // that arrives after unbind has cleared the field.
            if (spinKitView != null) {
                spinKitView.setVisibility(View.GONE);
            }
        }
    };
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Skips empty titles and the literal "title", leaving the current toolbar text in
            // place.
            if (!TextUtils.isEmpty(title) && !title.equals("title") && titleTextView != null) {
                titleTextView.setText(title);
            }
        }

    };

    @OnClick({R.id.webview_back})
    public void onViewClicked(View view) {
        // Quick repeated taps are ignored before any navigation happens.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.webview_back:
                // Steps back in web history first and closes the screen only when back() reports
                // no page to return to.
                if (mAgentWeb != null && !mAgentWeb.back()) {
                    AppManager.getInstance().finish(this);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        // The web view is paused before the activity, and onResume likewise resumes it before the
        // activity.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
        // Posted on every destroy, whether or not a bind succeeded.
        EventBus.getDefault().post(new AuthRefreshEvent(true));
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Lets AgentWeb consume the back key for web history before the activity handles it.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void bindTaobao(String code) {
        // Any bindType other than the two constants drops the code without a request.
        switch (bindType) {
            case Bing_Pid:
                bindTaobaoPid(code);
                break;
            case Bing_RelationId:
                bindTaobaoRelationId(code);
                break;
        }
    }

    // 绑定推广位ID
    private void bindTaobaoPid(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        // On failure only a toast is shown and the screen stays open.
        RequestUtils.basePostRequest(map, API.TB_BIND_PID_URL, this,
                TBLoginBean.class, new ResponseBeanListener<TBLoginBean>() {
                    @Override
                    public void onSuccess(TBLoginBean bean, String message) {
                        stopProgressDialog();
                        ToastUtil.showToast("淘宝授权登录成功");

                        // Both stored IDs are replaced from the response; a null bean skips
                        // storage but still closes the screen.
                        if (bean != null) {
                            MemberManager.getInstance().saveTaobaoPid(bean.getTaobaoPid());
                            MemberManager.getInstance().saveTaobaoRelationId(bean.getTaobaoRelationId());
                        }
                        AppManager.getInstance().finish(TBLoginWebActivity.this);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    // 绑定渠道关系ID
    private void bindTaobaoRelationId(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        RequestUtils.basePostRequest(map, API.TB_BIND_RELATIONID_URL, this,
                TBLoginBean.class, new ResponseBeanListener<TBLoginBean>() {
                    @Override
                    public void onSuccess(TBLoginBean bean, String message) {
                        stopProgressDialog();
                        ToastUtil.showToast("淘宝授权登录成功");
                        if (bean != null) {
                            MemberManager.getInstance().saveTaobaoPid(bean.getTaobaoPid());
                            MemberManager.getInstance().saveTaobaoRelationId(bean.getTaobaoRelationId());
                        }

                        // Unlike the PID flow, this one also posts TaobaoRelationEvent(true)
                        // before closing.
                        EventBus.getDefault().post(new TaobaoRelationEvent(true));
                        AppManager.getInstance().finish(TBLoginWebActivity.this);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * Page scripts reach these methods on a WebView background thread, not the UI thread.
     */
    public class AndroidInterface {

        @JavascriptInterface
        public void callAndroid(String param) {
            Tools.Log("AndroidInterface", param);
            WebBaseCallBackBean webBaseCallBackBean = null;
            // Parse failures are caught and printed, so malformed input from the page never throws
            // back into the bridge.
            try {
                webBaseCallBackBean = JSON.parseObject(param, WebBaseCallBackBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getTbAddress() {
        Map<String, Object> map = new HashMap<>();
        map.put("channel", 1);
        // channel is fixed at 1; the url in the response is the authorization page to open.
        RequestUtils.basePostRequest(map, API.GET_TAOBAO_AUTH_URL, this, TbUrlBean.class, new ResponseBeanListener<TbUrlBean>() {
            @Override
            public void onSuccess(TbUrlBean bean, String message) {
                String auth_url = bean.getUrl();
                // state is the Base64 of the token, avatar and nickname joined together, followed
                // by '0' when API.BASE_SERVER contains "test" and '1' otherwise.
                String state = Base64.encode((MemberManager.getInstance().getToken() + "" + MemberManager.getInstance().getMemberData().getAvatar() + ""
                        + MemberManager.getInstance().getMemberData().getNickname() +""+ (API.BASE_SERVER.contains("test") ? '0' : '1' )).getBytes());

                int redirect_uri = auth_url.indexOf("redirect_uri");
                String newauth_url = auth_url.substring(0, redirect_uri) + "state=" + state + "&" + auth_url.substring(redirect_uri);

                auth(newauth_url);
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    private void auth(String url) {
        // All four branches end in the same TBHelper.openTaobaoByUrl call with this web view and
        // both clients. The only difference is whether AlibcLogin.showLogin runs first, which
        // happens when this check passes and there is no logged-in session.
        if (Tools.checkHasInstalledApp(this, "")) {
            if (!AlibcLogin.getInstance().isLogin() || AlibcLogin.getInstance().getSession() == null) {
                AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int i, String s, String s1) {
                        TBHelper.openTaobaoByUrl(TBLoginWebActivity.this, url,
                                mAgentWeb.getWebCreator().getWebView(), mWebViewClient, mWebChromeClient);
                    }

                    // A failed login still opens the authorization URL, after logging the message.
                    @Override
                    public void onFailure(int i, String s) {
                        Tools.Log(s);
                        TBHelper.openTaobaoByUrl(TBLoginWebActivity.this, url,
                                mAgentWeb.getWebCreator().getWebView(), mWebViewClient, mWebChromeClient);
                    }
                });
            } else {
                TBHelper.openTaobaoByUrl(TBLoginWebActivity.this, url,
                        mAgentWeb.getWebCreator().getWebView(), mWebViewClient, mWebChromeClient);
            }
        } else {
            TBHelper.openTaobaoByUrl(TBLoginWebActivity.this, url,
                    mAgentWeb.getWebCreator().getWebView(), mWebViewClient, mWebChromeClient);
        }
    }

    /**
     * Delivered on the main thread, which quickCallJs on the web view needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuthEvent event) {
        if (event != null) {
            // Unverified events are dropped, so reportAuth is only ever called with true.
            if (event.isVerified()) {
                reportAuth(event.isVerified());
            }
        }
    }

    private void reportAuth(boolean verified) {

        // Skipped if the web view was never built.
        if (mAgentWeb != null) {
            ReportBaseBean reportBaseBean = new ReportBaseBean();
            // The report is a ReportBaseBean of type 100000 wrapping an AuthBean, serialized by
            // fastjson and passed as one string argument to the page function nativeCallJs.
            reportBaseBean.setType(100000);
            AuthBean authBean = new AuthBean();
            authBean.setVerified(verified);
            reportBaseBean.setData(authBean);
            String json = com.alibaba.fastjson.JSON.toJSONString(reportBaseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

}
