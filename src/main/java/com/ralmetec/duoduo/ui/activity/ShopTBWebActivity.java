/*
 * Shows a web page in an AgentWeb view placed inside the bound RelativeLayout, with the title and
 * address taken from the launching Intent. startAct packs both extras, obtainArgs copies them into
 * fields, and initView then sets the title and builds and loads the web view, so initView relies
 * on obtainArgs having run first. The page client catches links that start with two product-detail
 * address prefixes and, when an id= query parameter is found, opens GoodsDetailTBActivity instead
 * of loading the page. Lifecycle and key callbacks forward to the AgentWeb instance made in
 * initView, and page scripts can reach a logging-only object registered as "android".
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class ShopTBWebActivity extends BaseActivity {

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.info_linear_layout)
    RelativeLayout infoLinearLayout;
    @BindView(R.id.spin_kit_view)
    SpinKitView spinKitView;

    /**
     * Decides which links the web view loads itself, and hides the loading spinner once a page
     * finishes.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Older API versions ask with the link alone; the request form above asks the same.
            if (url.startsWith("https://detail.m.tmall.com") || url.startsWith("https://h5.m.taobao.com/awp/core/detail")) {  //手机
                // The character class matches a literal '?', which on its own would be a regex
                // quantifier. For example ".../item.htm?id=123&sku=4" splits into two parts, the
                // second into "id=123" and "sku=4", and "123" is passed on.
                String[] goodsIds = url.split("[?]");
                // An address with no '?' or with more than one gives a length other than two, so
                // it falls through and loads normally.
                if (goodsIds.length == 2) {
                    String[] goodsId = goodsIds[1].split("&");
                    for (String param : goodsId) {
                        // The length check skips a bare "id=" so no empty id is passed on; the
                        // first matching parameter wins.
                        if (param.startsWith("id=") && param.length() > 3) {
                            GoodsDetailTBActivity.startAct(ShopTBWebActivity.this, param.substring(3));
                            // Returning true stops the web view from loading this address itself.
                            return true;
                        }
                    }
                }
            }
            // Returning false lets the web view load the address as usual.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Tools.Log("Info", "BaseWebActivity onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The null check covers a load finishing after unbind has cleared the bound views.
            if (spinKitView != null)
                spinKitView.setVisibility(View.GONE);
        }
    };

    private String url;
    private String title;
    private AgentWeb mAgentWeb;
    /**
     * Progress is ignored and the received page title only calls through, so the title bar keeps
     * the text from the Intent.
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

    public static void startAct(Context context, String title, String url) {
        Intent intent = new Intent(context, ShopTBWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);

        // Either extra is null if the launcher left it out; startAct always sets both.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        initImmersionBarWhite();

        titleTextView.setText(title);

        // The two -1 values are MATCH_PARENT, so the web view fills the parent in both directions.
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(infoLinearLayout, new RelativeLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient) //WebChromeClient
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(com.just.agentweb.R.layout.agentweb_error_page, -1)//参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新， AgentWeb 刷新的时候会移除该view
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)//严格模式
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁止打开其他应用
               .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()//创建AgentWeb
                .ready()
                .go(url);

        mAgentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);//取消滚动条
        mAgentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);//取消滚动条
        //禁止越界滚动
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Page scripts reach this object as window.android, e.g.
        // window.android.callAndroid("text").
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface());
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_web;
    }

    @OnClick({R.id.webview_back})
    public void onViewClicked(View view) {
        // Returns early when NoDoubleClickUtils reports a repeated tap.
        if(NoDoubleClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.webview_back:
                // back() is false when there is no page history left to go back to; only then is
                // the activity closed through AppManager.
                if (mAgentWeb != null && !mAgentWeb.back())
                    AppManager.getInstance().finish(this);
                break;
        }

    }

    @Override
    public void onPause() {
        // The web view is paused before the activity's own pause, and resumed likewise before the
        // activity resumes.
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
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, such as Back to step back in page history; only keys it
        // does not consume reach the default handling.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class AndroidInterface {

        @JavascriptInterface
        public void callAndroid(String data) {
            Tools.Log("AndroidInterface", data);
        }
    }
}
