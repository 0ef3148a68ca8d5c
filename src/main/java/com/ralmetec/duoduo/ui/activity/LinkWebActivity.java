package com.ralmetec.duoduo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
 * Opens a shop's goods or promotion link (PDD, VIP, JD, Kaola, Taobao, banners) in a web page when
 * the shop's app is not used. The title follows the page; links into other apps are offered by
 * AgentWeb.
 */
public class LinkWebActivity extends BaseActivity {

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.info_linear_layout)
    RelativeLayout infoLinearLayout;
    @BindView(R.id.spin_kit_view)
    SpinKitView spinKitView;

    private AgentWeb mAgentWeb;
    private String url;

    public static void startAct(Context context, String url) {
        Intent intent = new Intent(context, LinkWebActivity.class);
        intent.putExtra("url", url);
        // Some callers pass the application context, which can only start an activity in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);
        url = intent.getStringExtra("url");
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_link_web;
    }

    @Override
    protected void initView() {
        initImmersionBarWhite();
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
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (spinKitView != null) {
                spinKitView.setVisibility(View.GONE);
            }
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (titleTextView != null && title != null && !title.startsWith("http")) {
                titleTextView.setText(title);
            }
        }
    };

    @OnClick(R.id.webview_back)
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.webview_back) {
            if (mAgentWeb != null && !mAgentWeb.back()) {
                AppManager.getInstance().finish(this);
            }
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
