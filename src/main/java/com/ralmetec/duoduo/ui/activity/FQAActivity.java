/*
 * Shows a web page, whose URL comes from the "url" extra, inside an AgentWeb view and bridges it
 * to native code both ways. The page calls android.callAndroid with a JSON object holding an int
 * "type" and a "data" field; the call is handled on the main thread and can go back, open other
 * screens, or start the customer-service chat after storage permissions are granted. Native code
 * pushes JSON to the page's nativeCallJs function: the unread chat count on each resume, and the
 * verified state when a verified AuthEvent arrives through EventBus. Activity lifecycle and key
 * events are forwarded to AgentWeb, and EventBus registration spans initView to onDestroy.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.ybq.android.spinkit.SpinKitView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lib.common.utils.NoDoubleClickUtils;
import com.lib.common.xxpermission.PermissionInterceptor;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.JSCallBackWeb;
import com.ralmetec.duoduo.bean.jsreport.AuthBean;
import com.ralmetec.duoduo.bean.jsreport.ReportBaseBean;
import com.ralmetec.duoduo.bean.jsreport.UnReadMsgBean;
import com.ralmetec.duoduo.event.AuthEvent;
import com.ralmetec.duoduo.helper.LoginHelper;
import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 常见问题
 */
public class FQAActivity extends BaseActivity {

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.info_linear_layout)
    RelativeLayout infoLinearLayout;
    @BindView(R.id.spin_kit_view)
    SpinKitView spinKitView;

    /**
     * Read from the intent in obtainArgs and loaded by initView.
     */
    private String url;
    /**
     * Created in initView; onPause, onResume, onDestroy and onKeyDown use it with no null check.
     */
    private AgentWeb mAgentWeb;

    public static void startAct(Context context, String url) {
        Intent intent = new Intent(context, FQAActivity.class);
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
        return R.layout.activity_web_title;
    }

    @Override
    protected void initView() {
        initImmersionBarWhite();
        // Paired with the unregister in onDestroy; without that, EventBus would keep a reference
        // to the finished activity.
        EventBus.getDefault().register(this);
        // The -1, -1 layout params make the web view fill the parent in both directions; unknown
        // URLs are intercepted and opening another app is asked first.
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
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // Exposes AndroidInterface to page scripts under the name "android".
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface());
    }

    /**
     * Passes loading decisions to AgentWeb and hides the spinner once a page finishes.
     */
    private WebViewClient mWebViewClient = new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Tools.Log("Info", "BaseWebActivity onPageStarted");
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Checked because the binding can set spinKitView to null while a page is still
            // loading.
            if (spinKitView != null) {
                spinKitView.setVisibility(View.GONE);
            }
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient(){
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty titles and the literal "title" are skipped, so the title bar keeps its
            // previous text.
            if (!TextUtils.isEmpty(title) && !title.equals("title") && titleTextView != null) {
                titleTextView.setText(title);
            }
        }
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    @OnClick({R.id.webview_back})
    public void onViewClicked(View view) {
        // A second guard on top of the binder's debouncing.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.webview_back:
                // back() returns false when there is no history to go back to; only then is the
                // activity finished.
                if (mAgentWeb != null && !mAgentWeb.back()) {
                    AppManager.getInstance().finish(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
        // Runs on every resume, so the page sees a fresh unread count after returning from the
        // chat screen.
        checkIMHint();
    }

    private void checkIMHint() {
        // If the chat client has never logged in, nothing is sent to the page.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            int hint = ChatClient.getInstance().chatManager().getUnreadMsgsCount();
            reportUnReadMsgCount(hint);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb handles the key first, so the back key moves back through web history before it
        // reaches the default behaviour.
        if(mAgentWeb.handleKeyEvent(keyCode, event)){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class AndroidInterface {
        @JavascriptInterface
        public void callAndroid(final String params) {
            // The page calls on the WebView's JavaBridge thread; the screens and dialogs it opens need the main one.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onCall(params);
                }
            });
        }

        private void onCall(final String params) {
            Tools.Log("AndroidInterface", params);
            // A missing "type" reads as 0 and falls through to the default branch, doing nothing.
            JSONObject jsonObject = JSONObject.parseObject(params);
            String content = jsonObject.getString("data");
            switch (jsonObject.getIntValue("type")) {
                // Same behaviour as the back button: go back in the page, or finish when there is
                // no history.
                case 10000:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mAgentWeb != null && !mAgentWeb.back()) {
                                AppManager.getInstance().finish(FQAActivity.this);
                            }
                        }
                    });
                    break;
                case 10003:
                    // The chat only starts when every requested permission is granted; a partial
                    // grant does nothing.
                    XXPermissions.with(FQAActivity.this)
                            .permission("android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE")
                            .interceptor(new PermissionInterceptor(getResources().getString(R.string.desc_storage)))
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(@NonNull @NotNull List<String> permissions, boolean all) {
                                    if (all) {
                                        needsPermissionService();
                                    }
                                }
                            });
                    break;
                case 10001:
                    // Opens CommonActivity with the argument 1.
                    CommonActivity.startAct(FQAActivity.this,1);
                    break;
                case 10002:
                    // The "data" string is parsed again as a JSCallBackWeb whose type picks how
                    // jumpUrl opens: 0 in a new FQAActivity, 1 in CommonWebActivity, 3 in the
                    // external browser; 2 and any other value do nothing.
                    JSCallBackWeb jsCallBackWeb = JSON.parseObject(content, JSCallBackWeb.class);
                    if (jsCallBackWeb != null) {
                        switch (jsCallBackWeb.getType()) {
                            case 0://跳H5
                                startAct(FQAActivity.this, jsCallBackWeb.getJumpUrl());
                                break;
                            case 1:
                                CommonWebActivity.startAct(FQAActivity.this, jsCallBackWeb.getJumpUrl());
                                break;
                            case 2:
                                break;
                            case 3://浏览器打开
                                Tools.openUrlInBrowser(FQAActivity.this, jsCallBackWeb.getJumpUrl());
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Logs in only when the chat client has no earlier login; otherwise it opens the chat
     * directly.
     */
    private void needsPermissionService() {
        if (ChatClient.getInstance().isLoggedInBefore()) {
            startHuanxin();
        } else {
            huanxinLogin();
        }
    }

    /**
     * The progress dialog stays up through the registration path so the whole login-or-register
     * sequence shows one dialog.
     */
    private void huanxinLogin() {
        startProgressDialog(true);
        LoginHelper.loginHuanxin(MemberManager.getInstance().getTlId(), new LoginHelper.LoginHuanxinCallBack() {
            @Override
            public void onSuc() {
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    startHuanxin();
                    stopProgressDialog();
                }
            }
            @Override
            public void onFail(int code, String message) {
                // A 204 failure leads to registerHuanxin, which registers and then logs in again;
                // any other code ends the attempt with the server message.
                if (code == 204) {
                    registerHuanxin();
                } else {
                    stopProgressDialog();
                    ToastUtil.showToast(message);
                }
            }
        });
    }

    /**
     * Builds the visitor from the member's nickname and TlId, adds the member's avatar, and opens
     * the chat screen built by IntentBuilder.
     */
    private void startHuanxin() {
        VisitorInfo visitorInfo = new VisitorInfo();
        visitorInfo.nickName(MemberManager.getInstance().getMemberData().getNickname())
                .name(MemberManager.getInstance().getMemberData().getTlId());
        startActivity(new IntentBuilder(this)
                .setShowUserNick(true)
                .setVisitorInfo(visitorInfo)
                .setUserAvatar(MemberManager.getInstance().getMemberData().getAvatar())
                .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                .build());
    }

    /**
     * Registers, then logs in with the member's TlId; a 204 on this second login shows a busy
     * message instead of registering again, so the sequence never loops.
     */
    private void registerHuanxin() {
        LoginHelper.registerHuanxin(this, new LoginHelper.RegisterHuanxinCallBack() {
            @Override
            public void onSuc() {
                ToastUtil.showToast("正在登录客服系统");
                LoginHelper.loginHuanxin(MemberManager.getInstance().getMemberData().getTlId(), new LoginHelper.LoginHuanxinCallBack() {
                    @Override
                    public void onSuc() {
                        stopProgressDialog();
                        if (ChatClient.getInstance().isLoggedInBefore()) {
                            startHuanxin();
                        }
                    }
                    @Override
                    public void onFail(int code, String message) {
                        if (code == 204) {
                            stopProgressDialog();
                            ToastUtil.showToast("当前在线人数过多，请稍后再试！");
                        } else {
                            stopProgressDialog();
                            ToastUtil.showToast(message);
                        }
                    }
                });
            }
            @Override
            public void onFail(int code, String message) {
                stopProgressDialog();
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * Delivered on the main thread, so quickCallJs runs there; only verified events are forwarded,
     * so reportAuth always receives true from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuthEvent event) {
        if (event != null && event.isVerified()) {
            reportAuth(event.isVerified());
        }
    }

    /**
     * 向前端上报未读消息数量
     */
    private void reportUnReadMsgCount(int msgCount) {
        if (mAgentWeb != null) {
            ReportBaseBean reportBaseBean = new ReportBaseBean();
            // Type 100001 marks the payload as an unread count; fastjson turns the envelope into
            // JSON before it is passed to nativeCallJs.
            reportBaseBean.setType(100001);
            UnReadMsgBean unReadMsgBean = new UnReadMsgBean();
            unReadMsgBean.setUnReadMsgCount(msgCount);
            reportBaseBean.setData(unReadMsgBean);
            String json = JSON.toJSONString(reportBaseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

    /**
     * 向前端上报认证状态
     */
    private void reportAuth(boolean isVerified) {
        if (mAgentWeb != null) {
            ReportBaseBean reportBaseBean = new ReportBaseBean();
            // Same envelope as reportUnReadMsgCount, with type 100000 and an AuthBean payload.
            reportBaseBean.setType(100000);
            AuthBean authBean = new AuthBean();
            authBean.setVerified(isVerified);
            reportBaseBean.setData(authBean);
            String json = JSON.toJSONString(reportBaseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }
}
