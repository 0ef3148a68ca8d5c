/*
 * Fetches a page address from the server, then shows that page in an embedded web view and lets
 * the page's scripts drive native screens. initView posts an empty request, and on success the
 * returned address is stored in url. The reply then builds an AgentWeb instance inside
 * infoLinearLayout and exposes an AndroidInterface object to scripts under the name "android". The
 * WebViewClient hands two payment-app URL schemes to external apps and hides the loading spinner
 * when a page finishes. callAndroid reads a JSON message whose integer "type" picks an action, and
 * the two share actions build their link from the same url field.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.ybq.android.spinkit.SpinKitView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.bean.GetGoodIdBean;
import com.ralmetec.duoduo.bean.JSCallBackWeb;
import com.ralmetec.duoduo.bean.JSCallBacnPhoto;
import com.ralmetec.duoduo.bean.ShareBean;
import com.ralmetec.duoduo.bean.ThemeNameBean;
import com.ralmetec.duoduo.bean.ThemePosterBean;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.helper.TaskHelper;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.CommonActivity;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;
import com.ralmetec.duoduo.ui.activity.CommonWebTitleActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailJDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailKLActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailPDDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailTBActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailVIPActivity;
import com.ralmetec.duoduo.ui.activity.InvitePosterActivity;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.activity.PhotoWebActivity;
import com.ralmetec.duoduo.ui.dialog.ShareVideoDialog;
import com.ralmetec.duoduo.util.IsInstall;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.Map;

public class PrivilegeFragment extends BaseFragment {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.info_linear_layout)
    RelativeLayout infoLinearLayout;
    @BindView(R.id.spin_kit_view)
    SpinKitView spinKitView;

    /**
     * Stays null until the address request succeeds and the bound container still exists, so every
     * use must check it.
     */
    private AgentWeb mAgentWeb;

    /**
     * Takes no parameters and stores an empty argument bundle.
     */
    public static PrivilegeFragment newInstance() {
        Bundle args = new Bundle();
        PrivilegeFragment fragment = new PrivilegeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Only starts the request; the web view is created later, inside the success callback.
        getUrl();
    }

    private void getUrl() {
        // The request carries no parameters; the server answers with the page address in a
        // ShareBean.
        Map map = new HashMap();
        RequestUtils.basePostRequest(map,
                API.PREROGATIVE_URL,
                getContext(),
                ShareBean.class,
                new ResponseBeanListener<ShareBean>() {
                    @Override
                    public void onSuccess(ShareBean result, String msg) {
                        stopProgressDialog();
                        // The address is stored before the view check, so url is set even when the
                        // web view is never built.
                        url = result.getUrl();
                        // The bound view is cleared on unbind, and the reply can arrive after that.
                        if (infoLinearLayout == null) {
                            return;
                        }
                        // The (-1, -1) layout params are MATCH_PARENT for width and height. Both
                        // clients are attached before go(url), so they already handle the first
                        // load.
                        mAgentWeb = AgentWeb.with(PrivilegeFragment.this)
                                .setAgentWebParent(infoLinearLayout, new RelativeLayout.LayoutParams(-1, -1))
                                .closeIndicator()
                                .setWebChromeClient(mWebChromeClient)
                                .setWebViewClient(mWebViewClient)
                                .createAgentWeb()
                                .ready()
                                .go(url);
                        // Registered under the name "android", so page scripts call
                        // android.callAndroid(jsonText).
                        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface());
                    }

                    // On failure nothing happens: no web view is created, mAgentWeb stays null and
                    // the spinner stays visible, since only onPageFinished hides it.
                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    @Override
    protected int getLayoutRes() {
        // This layout must contain toolbar, info_linear_layout and spin_kit_view, because the
        // binding requires all three ids.
        return R.layout.activity_web;
    }

    /**
     * Address of the hosted page from the server reply; cases 10014 and 10015 derive their share
     * link from it.
     */
    private String url;

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onDestroy() {
        // Null when the request failed or the view was gone when the reply arrived.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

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
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only these two prefixes are intercepted; every other URL goes to the default
            // handling below.
            if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipy")) {
                boolean flag = false;
                // flag records whether the target app is installed; weFlag picks which install
                // toast to show.
                boolean weFlag = false;//是否是微信标识
                try {
                    if (url.startsWith("weixin://wap/pay?")) {  //判断是否是微信
                        weFlag = true;
                        flag = IsInstall.isWeixinAvilible(getContext());
                    } else {    //判断支付宝
                        flag = IsInstall.isAlipayAvilible(getContext());
                    }

                    // When the app is installed, an ACTION_VIEW intent carrying the raw URL lets
                    // that app handle the scheme.
                    if (flag) {     //判断是否安装了对应软件
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else {
                        if (weFlag) {
                            ToastUtil.showToast("请先安装微信哦！");
                        } else {
                            ToastUtil.showToast("请先安装支付宝哦！");
                        }

                        // Returning true keeps the web view from trying to load a scheme it cannot
                        // open.
                        return true;
                    }

                } catch (Exception e) {
                    // Reached, for example, when startActivity finds no activity for the intent;
                    // the same install toast is shown.
                    e.printStackTrace();

                    if (weFlag) {
                        ToastUtil.showToast("请先安装微信哦！");
                    } else {
                        ToastUtil.showToast("请先安装支付宝哦！");
                    }
                }
                // The URL counts as handled whether the app was launched or a toast was shown.
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only logs; the spinner is not shown again when a new page starts.
            Tools.Log("Info", "BaseWebActivity onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The binding nulls spinKitView on unbind, and a page can finish loading after that.
            if (spinKitView != null) {
                spinKitView.setVisibility(View.GONE);
            }

        }
    };

    public class AndroidInterface {
        @JavascriptInterface
        public void callAndroid(String msg) {
            // Expects a JSON object with an integer "type" and an optional "data" text that some
            // cases parse again into a bean. For example, {"type":10012} opens the sign-in dialog.
            // A missing type reads as 0 and falls to default, and text that is not JSON makes
            // parseObject throw.
            Tools.Log("AndroidInterface", msg);
            JSONObject json = JSONObject.parseObject(msg);
            String data = json.getString("data");
            switch (json.getIntValue("type")) {
                case 10001:
                    // Opens CommonActivity with argument 1, the same call the unverified branch of
                    // 10004 makes.
                    CommonActivity.startAct(getContext(), 1);
                    break;

                case 10002://跳转网页
                    JSCallBackWeb web = JSON.parseObject(data, JSCallBackWeb.class);
                    if (web != null) {
                        // Web type 0 opens a titled web screen, 1 a plain web screen and 3 the
                        // external browser; any other value does nothing.
                        switch (web.getType()) {
                            case 0:
                                CommonWebTitleActivity.startAct(getContext(), web.getJumpUrl());
                                break;
                            case 1:
                                CommonWebActivity.startAct(getContext(), web.getJumpUrl());
                                break;
                            case 3:
                                Tools.openUrlInBrowser(getContext(), web.getJumpUrl());
                                break;
                        }
                    }
                    break;

                case 10004:
                    // Only verified members reach the poster screen; the others get a toast and
                    // the CommonActivity screen opened with 1.
                    if (MemberManager.getInstance().IsVerified()) {
                        InvitePosterActivity.startAct(getContext());
                    } else {
                        ToastUtil.showToast("未实名状态下无法领取绿钻，请先完成实名认证");
                        CommonActivity.startAct(getContext(), 1);
                    }
                    break;

                case 10005://图片预览
                    JSCallBacnPhoto jsCallBacnPhoto = JSON.parseObject(data, JSCallBacnPhoto.class);
                    // Preview opens only for more than one image: a list of two opens it, while a
                    // single image or an empty list does nothing.
                    if (jsCallBacnPhoto != null && jsCallBacnPhoto.getImgUrlList() != null && jsCallBacnPhoto.getImgUrlList().size() > 1) {
                        PhotoWebActivity.startAct(getContext(), jsCallBacnPhoto);
                    }
                    break;

                case 10006:
                    // Only a logged-out user is sent to login; for a logged-in user this case does
                    // nothing, and return and break have the same effect here.
                    if (!MemberManager.getInstance().isLogin()) {
                        LoginActivity.startAct(getContext());
                        return;
                    }
                    break;

                case 10011:  //点击使用视频功能

                    // A stored time of 0 means no earlier click was recorded, so no wait is shown.
                    // Example: a click stored 5000 ms ago gives clickJg 5 and dxTime 7, so the
                    // toast asks for a 7-second wait. Integer division truncates, so 11999 ms
                    // gives 11 and a 1-second wait, and from 12 s on nothing is shown.
                    if (LauncherApplication.videoClickTime != 0) {
                        long currentTime = System.currentTimeMillis();
                        int clickJg = (int) ((currentTime - LauncherApplication.videoClickTime) / 1000);
                        int dxTime = 12 - clickJg;
                        if (dxTime > 0) {
                            ToastUtil.showToast("不能频繁观看视频，请于" + dxTime + "秒后再试");
                        }
                    }
                    break;

                case 10012: //签到弹窗
                    TaskHelper.getInstance().onSignInDialog(getContext(), getFragmentManager());
                    break;

                case 10013://获取商品id
                    GetGoodIdBean jsonObject = JSON.parseObject(data, GetGoodIdBean.class);
                    // Platform 1, 4 and 11 parse goodsId as a long, so it must be numeric text.
                    // Platform 2 prefers strGoodsId when it is non-empty, 3 passes goodsId as
                    // text, and any other value opens nothing.
                    int platType = jsonObject.getPlatformType();
                    switch (platType) {
                        case 1:
                            //拼多多
                            GoodsDetailPDDActivity.startAct(getContext(), Long.parseLong(jsonObject.getGoodsId()));
                            break;
                        case 2:
                            //京东
                            if (TextUtils.isEmpty(jsonObject.getStrGoodsId())) {
                                GoodsDetailJDActivity.startAct(getContext(), jsonObject.getGoodsId());
                            } else {
                                GoodsDetailJDActivity.startAct(getContext(), jsonObject.getStrGoodsId());
                            }

                            break;
                        case 3:
                            //淘宝/天猫
                            GoodsDetailTBActivity.startAct(getContext(), String.valueOf(jsonObject.getGoodsId()));
                            break;
                        case 4:
                            //唯品会
                            GoodsDetailVIPActivity.startAct(getContext(), Long.parseLong(jsonObject.getGoodsId()), false);
                            break;
                        case 11:
                            GoodsDetailKLActivity.startAct(getContext(), Long.parseLong(jsonObject.getGoodsId()));
                            break;
                    }
                    break;

                case 10014: //【页面模板】分享自定义视频
                    ThemePosterBean bean = JSON.parseObject(data, ThemePosterBean.class);
                    // Builds the share link from url by turning "isApp=1" into "isApp=0" and
                    // removing "token=<current token>&". For example, "...?isApp=1&token=abc&id=7"
                    // with token abc becomes "...?isApp=0&id=7". The poster image comes from data.
                    ShareVideoDialog.newInstance(url.replace("isApp=1", "isApp=0").replace("token=" + MemberManager.getInstance().getToken() + "&", ""), bean.getPosterUrl(), 3).show(getFragmentManager(), "share");
                    break;

                case 10015: //【页面模板】分享主题
                    ThemeNameBean themeNameBeanQ = JSON.parseObject(data, ThemeNameBean.class);
                    // Uses the same link derivation as 10014; the theme name, image and
                    // description come from the data bean.
                    ShareVideoDialog.newInstance(url.replace("isApp=1", "isApp=0").replace("token=" + MemberManager.getInstance().getToken() + "&", ""), 2, themeNameBeanQ.getThemeName(), themeNameBeanQ.getImgUrl(), themeNameBeanQ.getDescription()).show(getFragmentManager(), "share");
                    break;

                default:
                    break;
            }
        }
    }
}
