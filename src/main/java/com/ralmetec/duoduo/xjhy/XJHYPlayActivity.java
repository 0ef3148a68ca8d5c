package com.ralmetec.duoduo.xjhy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
 * Plays an H5 game of the xjhy platform in a web page. The screen orientation is the one the
 * caller asks for (ActivityInfo values, 1 = portrait); the title is the given one, or the page's
 * when none is given. Leaving the game asks first.
 */
public class XJHYPlayActivity extends BaseActivity {

    private TextView titleTextView;
    private SpinKitView spinKitView;
    private AgentWeb mAgentWeb;

    private String url;
    private int orientation;
    private String title;

    public static void startAct(Context context, String url, int orientation, String title) {
        Intent intent = new Intent(context, XJHYPlayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("orientation", orientation);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);
        url = intent.getStringExtra("url");
        orientation = intent.getIntExtra("orientation", 1);
        title = intent.getStringExtra("title");
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_link_web;
    }

    @Override
    protected void initView() {
        setRequestedOrientation(orientation);
        initImmersionBarWhite();
        titleTextView = findViewById(R.id.title_text_view);
        spinKitView = findViewById(R.id.spin_kit_view);
        RelativeLayout infoLinearLayout = findViewById(R.id.info_linear_layout);
        findViewById(R.id.webview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    onBackPressed();
                }
            }
        });
        titleTextView.setText(title);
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
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            spinKitView.setVisibility(View.GONE);
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String pageTitle) {
            super.onReceivedTitle(view, pageTitle);
            if (TextUtils.isEmpty(title) && pageTitle != null && !pageTitle.startsWith("http")) {
                titleTextView.setText(pageTitle);
            }
        }
    };

    /**
     * Goes back in the game page first; on its first page asks before leaving.
     */
    @Override
    public void onBackPressed() {
        if (mAgentWeb != null && mAgentWeb.back()) {
            return;
        }
        CommonTextDialog dialog = CommonTextDialog.newInstance("温馨提示", "确定要退出游戏吗？", "继续游戏", "退出游戏");
        dialog.setOnCommonListener(new CommonTextDialog.onCommonListener() {
            @Override
            public void onTopBtn() {
            }

            @Override
            public void onBottomBtn() {
                AppManager.getInstance().finish(XJHYPlayActivity.this);
            }
        });
        dialog.show(getSupportFragmentManager(), "exitGame");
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
}
