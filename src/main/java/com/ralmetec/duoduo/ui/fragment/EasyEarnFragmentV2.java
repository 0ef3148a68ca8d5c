/*
 * Hosts a web page inside the fragment through AgentWeb and links it to native features. initView
 * first builds a signed URL from the member's id and sends a save-IP request, then creates the web
 * view inside infoLinearLayout, loads the URL and exposes an AndroidInterface to page scripts. The
 * chrome client copies page titles into the toolbar and sends file-chooser requests to the system
 * image picker. mValueCallback holds the page's pending chooser callback from onShowFileChooser
 * until onActivityResult answers it. The web client hands URLs with the two payment prefixes to an
 * installed app instead of loading them.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ali.auth.third.core.storage.aes.MD5;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.lib.common.requestcallback.ResponseNullDataListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.config.AndroidInterface;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.IsInstall;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.Map;

public class EasyEarnFragmentV2 extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.info_linear_layout)
    RelativeLayout infoLinearLayout;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normal_toolbar_ic_back;
    @BindView(R.id.title_text_view)
    TextView title_text_view;

    /**
     * Created in initView with the member token current at that moment, so a token that changes
     * later is not reflected in the URL it was given.
     */
    private AndroidInterface androidInterface;
    /**
     * Stays null until initView runs, which is why onDestroy checks it first.
     */
    private AgentWeb mAgentWeb;
    /**
     * Filled by getUrl, which initView calls before go(url); if that order is swapped, AgentWeb is
     * asked to load a null URL.
     */
    private String url;

    /**
     * The page's pending file-chooser callback; it is answered once and then cleared on every path
     * through onActivityResult so that a later chooser starts fresh.
     */
    private ValueCallback<Uri[]> mValueCallback;

    public static EasyEarnFragmentV2 newInstance() {
        // No arguments are put in the Bundle and none are read back, so every instance is
        // identical.
        Bundle args = new Bundle();
        EasyEarnFragmentV2 fragment = new EasyEarnFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        setbar();
    }

    /**
     * Called from initImmersionBar, onResume and onVisible so the white status and navigation bars
     * with dark icons are applied again each time the fragment is shown.
     */
    private void setbar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true) // 解决标题栏与状态栏重叠问题
                .titleBar(R.id.toolbar) // 解决标题栏与状态栏重叠问题
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .keyboardEnable(false)
                .statusBarDarkFont(true) // 状态栏文字颜色
                .statusBarColorTransformEnable(true)
                .autoDarkModeEnable(true, 0.2f) // 根据亮度 自动切换深浅主题
                .navigationBarColor(R.color.white)    // 底部 Bar 颜色
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        setbar();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        setbar();
    }

    @Override
    public void onDestroy() {
        // If the fragment is destroyed before initView has run there is no AgentWeb to destroy, so
        // the call is skipped.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_easy_earn2;
    }

    @Override
    protected void initView() {
        // getUrl must run first because the AgentWeb chain below ends with go(url).
        getUrl();
        // Fire-and-forget: the response is ignored and page loading does not wait for it.
        SaveIp();
        normal_toolbar_ic_back.setVisibility(View.GONE);
        // The web view fills infoLinearLayout, shows no progress indicator and uses the given
        // error layout for main-frame failures. It asks the user before another app is opened,
        // blocks schemes with no handler, and loads url straight away.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(infoLinearLayout, new RelativeLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件
                .closeIndicator()
                .setWebChromeClient(new ReWebChomeClient())
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl()//拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url);
        mAgentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);
        mAgentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // WebSettings.setSafeBrowsingEnabled exists only from API 26, so older devices skip the
        // call.
        if (Build.VERSION.SDK_INT >= 26) {
            mAgentWeb.getWebCreator().getWebView().getSettings().setSafeBrowsingEnabled(false);
        }
        // The cast assumes the host activity is a BaseActivity; any other host throws
        // ClassCastException here. The token is appended as a plain query parameter to
        // API.TEQUAN_WEB.
        androidInterface = new AndroidInterface(getContext(), (BaseActivity) getActivity(), getFragmentManager(), mAgentWeb, API.TEQUAN_WEB + "?token=" + MemberManager.getInstance().getToken());
        // Page scripts reach androidInterface through the global name "android". It is registered
        // after go(url) has already started the load.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", androidInterface);
    }

    /**
     * Posts an empty map to API.save_ip; both callbacks are empty, so neither success nor failure
     * has any effect on the screen.
     */
    private void SaveIp() {
        Map map = new HashMap();
        RequestUtils.basePostRequest(map, API.save_ip, this.getContext(), new ResponseNullDataListener() {
            @Override
            public void onFail(int tag, String message) {
            }

            @Override
            public void onSuccess(int bizCode, String message) {
            }
        });
    }

    /**
     * Builds the signed H5 page URL for the current user.
     */
    private void getUrl() {
        // The string to sign is the channel id, a dash, the app key, a colon, then
        // "sdkUserId=<tlId>&". For tlId 42 it therefore ends in "sdkUserId=42&".
        String shaParam = "YOUR_CHANNEL_ID"
                + "-"
                + "YOUR_APP_KEY"
                + ":"
                + "sdkUserId="
                + MemberManager.getInstance().getTlId() + "&";
        // The hash is upper-cased before use. The same tlId feeds both the sign and the userId
        // parameter, so the two always describe the same user.
        String sign = MD5.getMD5(shaParam).toUpperCase();
        // The resulting query carries channelId, then userId, then sign; with tlId 42 that reads
        // "userId=42&sign=<upper-case hash>".
        url = "https://sdkh5.gouzixsw.com/#/?channelId=YOUR_CHANNEL_ID" + "&" + "userId=" + MemberManager.getInstance().getTlId() + "&" + "sign=" + sign;
    }

    public class ReWebChomeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Each title the page reports replaces the text in the fragment's toolbar.
            title_text_view.setText(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true means the app, not the WebView, must later call filePathCallback. It
            // is stored here and answered in onActivityResult.
            mValueCallback = filePathCallback;
            selectAlbum();
            return true;
        }
    }

    public void selectAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 1234 is the only code onActivityResult treats as a picked image.
        startActivityForResult(intent, 1234);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                // The cursor only probes whether the Uri can be queried for the DATA column. When
                // the query yields no cursor, getUri tries to turn a file Uri into a media Uri;
                // otherwise the cursor is closed unused.
                Cursor cursor = getContext().getContentResolver().query(uri,
                        new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor == null) {
                    uri = getUri(getContext(), data);
                } else {
                    cursor.close();
                }
                if (mValueCallback != null) {
                    // Hands the page exactly one Uri.
                    mValueCallback.onReceiveValue(new Uri[]{uri});
                }
                mValueCallback = null;
                return;
            }
        }
        //必须调用不然下次无法再打开
        if (mValueCallback != null) {
            mValueCallback.onReceiveValue(null);
        }
        mValueCallback = null;
    }

    /**
     * Maps a file:// image Uri to its content:// media Uri; otherwise returns the original Uri.
     */
    public static Uri getUri(Context context, Intent intent) {
        Uri resultUri = intent.getData();
        String uriScheme = resultUri.getScheme();
        String imgPath;
        Cursor cursor = null;
        Uri uri = resultUri;
        String type = intent.getType();

        // Only file-scheme results whose intent type contains "image/" are converted; content Uris
        // and untyped results are returned as they came in.
        if (uriScheme.equals(ContentResolver.SCHEME_FILE) && type != null && type.contains("image/")) {
            imgPath = resultUri.getEncodedPath();
            if (imgPath != null) {
                imgPath = Uri.decode(imgPath);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                // Builds the selection "(_data=?)" so that the decoded path is passed as a bound
                // argument rather than spliced into the SQL.
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=")
                        .append("?").append(")");
                cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                                MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{imgPath}, null);
                // Zero stands for "no matching row", and in that case the original Uri is kept.
                int index = 0;
                // keeps the id of the last matching row
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    index = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                }

                cursor.close();
                if (index != 0) {
                    Uri uri_temp = Uri
                            .parse("content://media/external/images/media/" + index);
                    if (uri_temp != null) {
                        uri = uri_temp;
                        Log.i("urishi", uri.toString());
                    }
                }
            }
        }
        return uri;
    }

    /**
     * A field initializer, so the client already exists when initView passes it to the AgentWeb
     * builder.
     */
    private com.just.agentweb.WebViewClient mWebViewClient = new com.just.agentweb.WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request-based overload makes no decision of its own and defers to AgentWeb's
            // client.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only the two payment prefixes are handled here; every other URL falls through to
            // AgentWeb's default handling.
            if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipy")) {
                try {
                    boolean isWeChat;
                    if (url.startsWith("weixin://wap/pay?")) {
                        isWeChat = true;
                    } else {
                        isWeChat = false;
                    }

                    Intent intent = new Intent();
                    // The install check is chosen by prefix. If the matching app is installed, the
                    // URL is opened with an ACTION_VIEW intent; if not, a toast asks the user to
                    // install it.
                    if (isWeChat ? IsInstall.isWeixinAvilible(getContext()) : IsInstall.isAlipayAvilible(getContext())) {
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                    } else {
                        if (isWeChat) {
                            ToastUtil.showToast("请先安装微信哦！");
                        } else {
                            ToastUtil.showToast("请先安装支付宝哦！");
                        }
                    }
                    // Both branches return true, so the WebView never tries to load these schemes
                    // itself.
                    return true;

                } catch (Exception e) {
                    e.printStackTrace();
                    if (url.startsWith("weixin://wap/pay?")) {
                        ToastUtil.showToast("请先安装微信哦！");
                    } else {
                        ToastUtil.showToast("请先安装支付宝哦！");
                    }
                    return true;
                }
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only writes a log line when a page starts loading.
            Tools.Log("Info", "BaseWebActivity onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };
}
