/*
 * Shows a web page whose URL and toolbar title come from the launching intent, and diverts item
 * links to a native screen. The web client checks each navigation. A link under the Tmall or
 * Taobao detail prefixes with an id parameter opens GoodsDetailTBActivity with that id and is not
 * loaded, while other links load in the page. The back button and back key walk the web history
 * before closing the screen, and the activity callbacks forward the lifecycle to AgentWeb.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lib.common.utils.NoDoubleClickUtils;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.util.Tools;

/**
 * 自定义标题栏+浏览器
 * 自定义界面
 */

public class TBShopWebActivity extends BaseActivity {

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.info_linear_layout)
    RelativeLayout infoLinearLayout;
    @BindView(R.id.spin_kit_view)
    SpinKitView spinKitView;

    private AgentWeb mAgentWeb;

    /**
     * Both come from the startAct extras in obtainArgs and are used in initView.
     */
    private String url;
    private String title;

    /**
     * Extras are keyed url and title, and obtainArgs reads them back under the same keys.
     */
    public static void startAct(Context context, String title, String url) {
        Intent intent = new Intent(context, TBShopWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        initImmersionBarWhite();
        titleTextView.setText(title);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(infoLinearLayout, new RelativeLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url);
        mAgentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);
        mAgentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // Page scripts can call android.callAndroid, which only logs its argument.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface());
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_web_title;
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Older API versions ask with the link alone; the request form above asks the same.
            if (url.startsWith("https://detail.m.tmall.com") || url.startsWith("https://h5.m.taobao.com/awp/core/detail")) {
                String[] split = url.split("[?]");
                if (split.length == 2) {
                    String[] split1 = split[1].split("&");
                    for (String param : split1) {
                        if (param.startsWith("id=") && param.length() > 3) {
                            GoodsDetailTBActivity.startAct(TBShopWebActivity.this, param.substring(3));
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Tools.Log("Info", "BaseWebActivity onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the spinner once a page finishes; the check covers callbacks that arrive after
            // unbind has cleared the field.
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
            // Only calls super, so page titles never replace the title from the intent.
            super.onReceivedTitle(view, title);
        }

    };

    @OnClick({R.id.webview_back})
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.webview_back:
                // Goes back in web history and closes the screen only when no earlier page
                // remains.
                if (mAgentWeb != null && !mAgentWeb.back()) {
                    AppManager.getInstance().finish(this);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        // Pauses the web view before the activity, mirrored in onResume.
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
        // Only the web view is torn down; this screen posts no events.
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb may consume the back key to go back in web history.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class AndroidInterface {

        @JavascriptInterface
        public void callAndroid(String param) {
            Tools.Log("AndroidInterface", param);
        }
    }

}
