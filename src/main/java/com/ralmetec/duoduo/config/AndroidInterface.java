/*
 * Bridges a hosted H5 page to native Android features. The page calls callAndroid with a JSON
 * string holding an integer "type" and a "data" payload, and onCall switches on that type. The
 * cases open screens, share content, save images, request permissions, play reward videos, start
 * customer-service chat or convert goods links. Results go back through the page's nativeCallJs
 * function as a JSON object carrying its own type code and optional data, and each report is
 * skipped when no AgentWeb is attached. Several flows keep state in fields between asynchronous
 * callbacks: the batch poster chain uses bitmaps, copyText and collectListBeans, and both reward
 * video providers share isVideoComplete.
 */
package com.ralmetec.duoduo.config;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.just.agentweb.AgentWeb;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseBeanVIPListener;
import com.lib.common.xxpermission.PermissionInterceptor;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.base.LoadDialog;
import com.ralmetec.duoduo.bean.AuthPlatformBean;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.bean.BarTopAndBottomBean;
import com.ralmetec.duoduo.bean.BitmapStrBean;
import com.ralmetec.duoduo.bean.ChangeNftAvatarBean;
import com.ralmetec.duoduo.bean.CollectListBean;
import com.ralmetec.duoduo.bean.CopyTextBean;
import com.ralmetec.duoduo.bean.GetGoodIdBean;
import com.ralmetec.duoduo.bean.GoodsDetailBean;
import com.ralmetec.duoduo.bean.H5JumpNativeBean;
import com.ralmetec.duoduo.bean.H5OutBean;
import com.ralmetec.duoduo.bean.H5ParseBean;
import com.ralmetec.duoduo.bean.JSCallBackWeb;
import com.ralmetec.duoduo.bean.JSCallBacnPhoto;
import com.ralmetec.duoduo.bean.JumpToSearchBean;
import com.ralmetec.duoduo.bean.JumpToWebBean;
import com.ralmetec.duoduo.bean.LinkBean;
import com.ralmetec.duoduo.bean.LocationPermissionBean;
import com.ralmetec.duoduo.bean.MiniProgramBean;
import com.ralmetec.duoduo.bean.NewUserJsBean;
import com.ralmetec.duoduo.bean.OpenRecommendBean;
import com.ralmetec.duoduo.bean.OtherWebBean;
import com.ralmetec.duoduo.bean.PicBean;
import com.ralmetec.duoduo.bean.PosterClickBean;
import com.ralmetec.duoduo.bean.ShareElemeBean;
import com.ralmetec.duoduo.bean.ShareSelectPlatBean;
import com.ralmetec.duoduo.bean.SuanliTaskBean;
import com.ralmetec.duoduo.bean.ThemeNameBean;
import com.ralmetec.duoduo.bean.ThemePosterBean;
import com.ralmetec.duoduo.bean.WatchVideoBean;
import com.ralmetec.duoduo.bean.WebCallJsBaseBean;
import com.ralmetec.duoduo.bean.WithDrawMethodBean;
import com.ralmetec.duoduo.bean.jsreport.MemberReportBean;
import com.ralmetec.duoduo.bean.jsreport.ReportBaseBean;
import com.ralmetec.duoduo.circle.utils.ConvertHelper;
import com.ralmetec.duoduo.circle.view.CollectShareDialog;
import com.ralmetec.duoduo.event.MemberDataEvent;
import com.ralmetec.duoduo.helper.ADShowReportHelper;
import com.ralmetec.duoduo.helper.BannerClickHelper;
import com.ralmetec.duoduo.helper.LoginHelper;
import com.ralmetec.duoduo.helper.NewUserHelper;
import com.ralmetec.duoduo.helper.PddAuthHelper;
import com.ralmetec.duoduo.helper.ShareHelper;
import com.ralmetec.duoduo.helper.ShotHelper;
import com.ralmetec.duoduo.helper.TaskHelper;
import com.ralmetec.duoduo.helper.VIPHelper;
import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.CommonActivity;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;
import com.ralmetec.duoduo.ui.activity.CommonWebTitleActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailDYActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailJDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailKLActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailPDDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailTBActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailVIPActivity;
import com.ralmetec.duoduo.ui.activity.GoodsShareActivity;
import com.ralmetec.duoduo.ui.activity.InvitePosterActivity;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.activity.NewTeachActivity;
import com.ralmetec.duoduo.ui.activity.PayPasswordActivity;
import com.ralmetec.duoduo.ui.activity.PhotoWebActivity;
import com.ralmetec.duoduo.ui.activity.SearchActivity;
import com.ralmetec.duoduo.ui.activity.ShippingAddressActivity;
import com.ralmetec.duoduo.ui.activity.TBLoginWebActivity;
import com.ralmetec.duoduo.ui.activity.WithdrawActivity;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;
import com.ralmetec.duoduo.ui.dialog.ShareVideoDialog;
import com.ralmetec.duoduo.ui.view.RatioImageView;
import com.ralmetec.duoduo.util.ClipeBoardUtil;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.IsInstall;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.PermissionsUtils;
import com.ralmetec.duoduo.util.QrCodeUtil;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * H5交互相关
 */
public class AndroidInterface {
    /**
     * Used to start screens, build the chat intent, create the banner and Pangle ad objects, and
     * load images through Glide.
     */
    private Context context;
    /**
     * Host screen. It runs work on the UI thread, owns the progress dialog used by the reward
     * video and Taobao link flows, and is handed to helpers that need an Activity.
     */
    private BaseActivity activity;
    /**
     * Hosts every DialogFragment this bridge shows: share dialogs, the bind-inviter dialog, the
     * collect-share dialog and the sign-in dialog shown through TaskHelper.
     */
    private FragmentManager fragmentManager;
    /**
     * URL of the hosted page. Cases 10014 and 10015 share it with every "isApp=1" replaced by
     * "isApp=0"; case 10015 does so only when the page gives no share URL of its own.
     */
    private String url;
    /**
     * Target of every instance report method; each one checks it for null before calling
     * nativeCallJs, so a bridge built without a page reports nothing.
     */
    private AgentWeb mAgentWeb;
    /** The page whose bridge was built last: a finished share is reported to it (reportShare). */
    private static AgentWeb sharePage;
    /**
     * Posters rendered in the current batch. The chain in setPoster compares its size with
     * collectListBeans to decide when the batch is finished, so it must be cleared before a batch
     * starts.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<>();
    /**
     * This bridge's own loading dialog, separate from the activity's. It is used by the
     * customer-service login, the link conversions and the poster batch.
     */
    private LoadDialog loadDialog;
    /**
     * Share text built up by setText, one block per goods item, and copied to the clipboard once
     * the whole batch is rendered.
     */
    private String copyText = "";
    /**
     * TopOn reward ad, created on first use and then reused; loadRewardVideoTopOn installs a fresh
     * listener each time, so callbacks see the latest taskType.
     */
    private ATRewardVideoAd mRewardVideoAd;
    private ATInterstitial mInterstitialAd;
    /**
     * Written by the reward callbacks of both providers and read by onRewardVideoClosed to decide
     * whether the task is credited. Each load resets it to false, so a stale reward from an
     * earlier video cannot count.
     */
    private boolean isVideoComplete;
    /**
     * Pangle ad manager, fetched from TTAdSdk on the first fallback load and kept afterwards.
     */
    private TTAdManager ttAdManager;
    /**
     * Pangle video set in onRewardVideoAdLoad and shown later in onRewardVideoCached, which relies
     * on the load callback arriving first.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Current banner view. loadBannerTopon detaches the previous one before creating a new one, so
     * repeated requests do not stack banners.
     */
    private ATBannerView mAtBannerView;
    /**
     * Goods list of the current poster batch, parsed by cases 10053 and 10054 and walked by index
     * in downloadPoster and setPoster.
     */
    private List<CollectListBean> collectListBeans;
    /**
     * Layout that each poster's fields are written into before ShotHelper captures it as a bitmap.
     * Because one view serves every item, posters are built one at a time. It is only set by the
     * seven-argument constructor.
     */
    private LinearLayout sharePoster;
    /**
     * Container that the banner ad is added to, aligned to its bottom. It is only set by the
     * seven-argument constructor.
     */
    private RelativeLayout rootLayout;
    /**
     * Click data stored by case 10006 and read by openLink, which takes no arguments.
     */
    private PosterClickBean posterClickBean;
    /**
     * New-user goods data from case 10008, passed on to openById.
     */
    private NewUserJsBean newUserJsBean;

    /**
     * Link handed to ConvertHelper.getTBUrl in cases 10016 and 10017; in both cases the converted
     * result is ignored and only the success callback is used to continue.
     */
    private String elemeUrl = "https://s.click.ele.me/t?&e=-s021PNkDJs3TwDMpV9cTZPFtIZSMQMF8AvJ4YRRzUM3h8YISl841stWcbrUYlOTcoQ0hcNMCmFhbuFEfHvaV6fsWAMadlHiphRkAY6RPm1AQpDqDRmBtLDYgq92GT4sXbWo9fxPaogItMpTStiyAeSWrQ5EaLM6RPDpKqGjAEiTYZDYWx9BdFR8k2DaxrjDvmY6mRbXym3gUyP0dwS6GqMHEb2LKRyQ2m9513rjn1DSmbzdpEDfdxDf7tV8TmRNuhq3XqZ7AONQ0CpGlflM4OKka09NqtibLEERyLQDeFTaTEjx8IG8geKamxzxMzmy9NPEOCjnIh21GIgd1BoGjy8Ovk3RVOo7LCElVY4rWhgBsK3lV0JIqO4nUKV2faybBZsNpJGt2HrtZeHKzCZWMXPPVbrhQqxtK4psMLDL&&union_lens=lensId:0b57ab6b_0d6b_17250c9a95b_9da6&relationId=YOUR_RELATION_ID";
    /**
     * Share dialog chosen by case 10015 from the theme type and then shown.
     */
    private ShareVideoDialog dialog;

    /**
     * Builds a bridge without the poster and root layouts. Flows that draw posters (cases 10053
     * and 10054) or add a banner (case 10061) need the seven-argument constructor instead.
     */
    public AndroidInterface(Context context, BaseActivity activity, FragmentManager fragmentManager, AgentWeb mAgentWeb, String url) {
        this.context = context;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.mAgentWeb = mAgentWeb;
        sharePage = mAgentWeb;
        this.url = url;
    }

    /**
     * Full constructor. It also takes the poster layout that setPoster fills and captures, and the
     * root layout that the banner ad is attached to.
     */
    public AndroidInterface(Context context, BaseActivity activity, FragmentManager fragmentManager, AgentWeb mAgentWeb, String url, LinearLayout sharePoster, RelativeLayout rootLayout) {
        this.context = context;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.mAgentWeb = mAgentWeb;
        sharePage = mAgentWeb;
        this.url = url;
        this.sharePoster = sharePoster;
        this.rootLayout = rootLayout;
    }

    /**
     * Entry point exposed to JavaScript through the WebView's JavaScript interface; the JSON
     * string is passed on to onCall unchanged.
     */
    @JavascriptInterface
    public void callAndroid(final String json) {
        // The page calls on the WebView's JavaBridge thread; the screens, dialogs and toasts it opens need the main one.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onCall(json);
            }
        });
    }

    /**
     * Dispatches one page request. fastjson's getIntValue returns 0 when "type" is absent, and 0
     * falls to the default branch, which does nothing. The "data" value is kept as a raw JSON
     * string that each case parses into its own bean. A few cases return early instead of
     * breaking, which has the same effect because nothing follows the switch.
     */
    private void onCall(final String json) {
        Tools.Log("AndroidInterface", json);
        //H5调起对应页面
        JSONObject object = JSONObject.parseObject(json);
        String data = object.getString("data");
        int type = object.getIntValue("type");
        switch (type) {
            //定位权限
            case -100:
                // Requests location permission and reports the outcome to the page with type -100.
                locationPermission();
                break;
            //修改nft头像
            case 100089:
                // When the data does not parse into a bean, both updates are skipped. Otherwise
                // the same avatar is saved through MemberManager and broadcast on EventBus, so
                // screens that show the avatar can refresh.
                ChangeNftAvatarBean bean = JSON.parseObject(data, ChangeNftAvatarBean.class);
                if (bean != null) {
                    MemberManager.getInstance().modifyAvatar(bean.getAvatar(), 1);
                    EventBus.getDefault().post(new MemberDataEvent(true, bean.getAvatar(), 1));
                }
                break;
            //获取头部、底部安全区域高度
            case 200000:
                // Replies with the status bar height as type 200000 so the page can pad its
                // layout.
                reportBarTopAndBottom();
                break;
            //分享文本
            case 10030:
                com.ralmetec.duoduo.bean.jsreport.CopyTextBean shareTextBean = JSON.parseObject(data, com.ralmetec.duoduo.bean.jsreport.CopyTextBean.class);
                // Shows the page-supplied text in a ShareVideoDialog; the second argument selects
                // the dialog's mode.
                ShareVideoDialog.newInstance(shareTextBean.getText(), 5).show(fragmentManager, "shareText");
                break;
            //点击算力任务
            case 10031:
                SuanliTaskBean suanliTaskBean = JSON.parseObject(data, SuanliTaskBean.class);
                // The task is not handled here: the parsed bean is posted on EventBus for a
                // subscriber elsewhere in the app.
                EventBus.getDefault().post(suanliTaskBean);
                break;
            //H5跳转原生页面
            case 10044:
                H5JumpNativeBean h5JumpNativeBean = JSON.parseObject(data, H5JumpNativeBean.class);
                String jumpType = h5JumpNativeBean.getType();
                // 65535 is a char sentinel that matches none of the numeric cases below, so an
                // unrecognised jump type does nothing. The mapping is ddCircle to 0, search to 1,
                // noviceTutorial to 2 and task to 3.
                char pageIndex = 65535;
                switch (jumpType) {
                    case "ddCircle":
                        pageIndex = 0;
                        break;
                    case "search":
                        pageIndex = 1;
                        break;
                    case "noviceTutorial":
                        pageIndex = 2;
                        break;
                    case "task":
                        pageIndex = 3;
                        break;
                }
                switch (pageIndex) {
                    case 0:
                        // Both home jumps return to the home screen and post the bean as a sticky
                        // event, so a subscriber registered after the return still receives it.
                        // Only the circle jump also sets isFromTaskCircle.
                        AppManager.getInstance().returnHome();
                        EventBus.getDefault().postSticky(h5JumpNativeBean);
                        LauncherApplication.isFromTaskCircle = true;
                        break;
                    case 1:
                        // The search screen opens on tab 0 with no query, and isFromTask marks
                        // that it was reached from a task page.
                        SearchActivity.startAct(context, 0, "");
                        LauncherApplication.isFromTask = true;
                        break;
                    case 2:
                        // Opens the tutorial screen with its flag set to true.
                        NewTeachActivity.startAct(context, true);
                        break;
                    case 3:
                        AppManager.getInstance().returnHome();
                        EventBus.getDefault().postSticky(h5JumpNativeBean);
                        break;
                }
                break;
            //推荐设置
            case 10064:
                OpenRecommendBean openRecommendBean = JSON.parseObject(data, OpenRecommendBean.class);
                // Missing data leaves the stored setting unchanged.
                if (openRecommendBean == null) {
                    return;
                }
                // Saved under the key "openRecommend", the same key reportRecommend reads with a
                // default of false.
                MMKV.defaultMMKV().putBoolean("openRecommend", openRecommendBean.isOpenRecommend());
                break;
            //上报推荐设置
            case 10065:
                // Sends the stored recommend setting back as type 100012.
                reportRecommend();
                break;
            //关闭页面
            case 10000:
            case 10007:
                // Cases 10000 and 10007 both close the host screen through AppManager, on the UI
                // thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppManager.getInstance().finish(activity);
                    }
                });
                break;
            //实名认证
            case 10001:
                // CommonActivity mode 1 is the same screen that case 10004 opens for a user who is
                // not yet verified.
                CommonActivity.startAct(context, 1);
                break;
            //上报绑定邀请码
            case 10009:
                // A user who already has an inviter gets type 100003 at once. Otherwise the bind
                // dialog opens, and closing it either way reports member data (type 100002).
                if (MemberManager.getInstance().isHaveInviter()) {
                    reportBindSuccess();
                } else {
                    showBindInviterDialog();
                }
                break;
            //打开外部应用或链接
            case 10050:
                H5OutBean h5OutBean = JSON.parseObject(data, H5OutBean.class);
                // An empty payload does nothing.
                if (h5OutBean == null) {
                    return;
                }
                h5outOperate(h5OutBean);
                break;
            //主题分享
            case 10015:
                ThemeNameBean themeBean = JSONObject.parseObject(data, ThemeNameBean.class);
                // Example: a page URL "a?isApp=1&id=7" becomes "a?isApp=0&id=7". String.replace
                // changes every occurrence, and a URL without the flag passes through unchanged.
                // The result is used only when the theme gives no share URL.
                String webUrl = url.replace("isApp=1", "isApp=0");
                // An empty type, like the explicit "web" type or any unknown type, shares a web
                // link, preferring the theme's own share URL over the rewritten page URL.
                if (!TextUtils.isEmpty(themeBean.getType())) {
                    switch (themeBean.getType()) {
                        case "poster":
                            //纯主题海报分享
                            dialog = ShareVideoDialog.newInstance(themeBean.getShareUrl(), themeBean.getImgUrl(), 4, themeBean.getQrcodeUrl());
                            break;
                        case "pic":
                            // The pic type shares only the image, in dialog mode 6.
                            dialog = ShareVideoDialog.newInstance(themeBean.getImgUrl(), 6);
                            break;
                        case "web":
                        default:
                            if (TextUtils.isEmpty(themeBean.getShareUrl())) {
                                dialog = ShareVideoDialog.newInstance(webUrl, 2, themeBean.getThemeName(), themeBean.getImgUrl(), themeBean.getDescription());
                            } else {
                                dialog = ShareVideoDialog.newInstance(themeBean.getShareUrl(), 2, themeBean.getThemeName(), themeBean.getImgUrl(), themeBean.getDescription());
                            }
                            break;
                    }

                } else {
                    if (TextUtils.isEmpty(themeBean.getShareUrl())) {
                        dialog = ShareVideoDialog.newInstance(webUrl, 2, themeBean.getThemeName(), themeBean.getImgUrl(), themeBean.getDescription());
                    } else {
                        dialog = ShareVideoDialog.newInstance(themeBean.getShareUrl(), 2, themeBean.getThemeName(), themeBean.getImgUrl(), themeBean.getDescription());
                    }
                }
                // Whichever branch ran, dialog now holds a freshly built instance, so this show
                // always displays the current theme.
                dialog.show(fragmentManager, "share");
                break;
            //主题海报分享
            case 10014:
                ThemePosterBean posterUrlBean = JSON.parseObject(data, ThemePosterBean.class);
                // Poster share always uses the rewritten page URL together with the poster image,
                // in dialog mode 3.
                ShareVideoDialog.newInstance(url.replace("isApp=1", "isApp=0"), posterUrlBean.getPosterUrl(), 3).show(fragmentManager, "share");
                break;
            //海报商品点击
            case 10006:
                // Stored in the field before the login check because openLink reads it from there.
                // A user who is not logged in only gets the login screen.
                posterClickBean = JSON.parseObject(data, PosterClickBean.class);
                if (!MemberManager.getInstance().isLogin()) {
                    LoginActivity.startAct(context);
                    return;
                }
                if (posterClickBean != null) {
                    // openLink checks login again and then requires a bound inviter before it
                    // builds the banner click.
                    openLink();
                }
                break;
            //新人商品
            case 10008:
                newUserJsBean = JSON.parseObject(data, NewUserJsBean.class);
                // Routes the new-user item by platform; see openById.
                openById(newUserJsBean);
                break;
            //查看图片
            case 10005:
                JSCallBacnPhoto jsCallBacnPhoto = JSON.parseObject(data, JSCallBacnPhoto.class);
                // The viewer opens only when the payload has at least one image URL.
                if (jsCallBacnPhoto != null && jsCallBacnPhoto.getImgUrlList() != null && jsCallBacnPhoto.getImgUrlList().size() > 0) {
                    PhotoWebActivity.startAct(context, jsCallBacnPhoto);
                }
                break;
            //联系客服
            case 10003:
                // Storage permission comes first. If it is refused, forbitPermissions does nothing
                // and chat never opens.
                PermissionsUtils.getInstance().checkPermissions(activity, Constants.WRITE_READ_EXTERNAL_PERMISSION, new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissions() {
                        // A chat session that is already logged in goes straight to the
                        // conversation; otherwise huanxinLogin logs in, registering first if
                        // needed.
                        if (ChatClient.getInstance().isLoggedInBefore()) {
                            startHuanxin();
                        } else {
                            huanxinLogin();
                        }
                    }

                    @Override
                    public void forbitPermissions() {
                    }
                });
                break;

            //邀请海报
            case 10004:
                // Unverified users see a toast and are sent to the verification screen instead of
                // the poster screen.
                if (MemberManager.getInstance().IsVerified()) {
                    InvitePosterActivity.startAct(context);
                } else {
                    ToastUtil.showToast("未实名状态下无法领取绿钻，请先完成实名认证");
                    CommonActivity.startAct(context, 1);
                }
                break;
            //H5跳转网页
            case 10002:
                JSCallBackWeb jsCallBackWeb = JSON.parseObject(data, JSCallBackWeb.class);
                if (jsCallBackWeb != null) {
                    // Jump type 0 opens an in-app page with a title bar, 1 an in-app page without
                    // one, and 3 the system browser. Any other value, including 2, is ignored.
                    switch (jsCallBackWeb.getType()) {
                        //带标题的内网页
                        case 0:
                            CommonWebTitleActivity.startAct(context, jsCallBackWeb.getJumpUrl());
                            break;
                        //内网页
                        case 1:
                            CommonWebActivity.startAct(context, jsCallBackWeb.getJumpUrl());
                            break;
                        //外网页
                        case 3:
                            Tools.openUrlInBrowser(context, jsCallBackWeb.getJumpUrl());
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 10011:
                //激励视频
                WatchVideoBean watchVideoBean = JSON.parseObject(data, WatchVideoBean.class);
                // A videoClickTime of 0 means there is no cooldown, either because no video has
                // been watched yet or because the last one failed.
                if (LauncherApplication.videoClickTime == 0) {
                    loadRewardVideoTopOn(watchVideoBean.getTaskType());
                    // loadRewardVideoTopOn only sets up the ad and its listener; this load starts
                    // the request, and onRewardedVideoAdLoaded then shows the video.
                    mRewardVideoAd.load();
                } else {
                    // Remaining cooldown in whole seconds, using integer division. Last success
                    // 5000 ms ago: 12 - 5 = 7, so the toast says 7 seconds. At 11999 ms: 12 - 11 =
                    // 1. From 12000 ms on, time is 0 or less and a new video loads.
                    int time = 12 - (int) ((System.currentTimeMillis() - LauncherApplication.videoClickTime) / 1000);
                    if (time > 0) {
                        ToastUtil.showToast("不能频繁观看视频，请于" + time + "秒后再试");
                    } else {
                        loadRewardVideoTopOn(watchVideoBean.getTaskType());
                        mRewardVideoAd.load();
                    }
                }
                break;
            case 10012:
                //每日签到
                TaskHelper.getInstance().onSignInDialog(context, fragmentManager);
                break;
            case 10013: {
                //打开商品详情
                GetGoodIdBean getGoodIdBean = JSON.parseObject(data, GetGoodIdBean.class);
                //商品平台，1-拼多多，2-京东，3-淘宝,4-唯品会,11-考拉,12-抖音
                int platform = getGoodIdBean.getPlatformType();
                // Platform codes not listed in the comment above fall to default and open nothing.
                switch (platform) {
                    case 1:
                        // The PDD, VIP and Kaola screens take a long id, so goodsId must parse as
                        // a number here; JD, Taobao and Douyin get it as a string.
                        GoodsDetailPDDActivity.startAct(context, Long.parseLong(getGoodIdBean.getGoodsId()));
                        break;
                    case 2:
                        // For JD the string id is preferred whenever the page supplies one.
                        if (TextUtils.isEmpty(getGoodIdBean.getStrGoodsId())) {
                            GoodsDetailJDActivity.startAct(context, getGoodIdBean.getGoodsId());
                        } else {
                            GoodsDetailJDActivity.startAct(context, getGoodIdBean.getStrGoodsId());
                        }
                        break;
                    case 3:
                        // Taobao also receives the page's extent value unchanged.
                        GoodsDetailTBActivity.startAct(context, String.valueOf(getGoodIdBean.getGoodsId()), getGoodIdBean.getExtent());
                        break;
                    case 4:
                        GoodsDetailVIPActivity.startAct(context, Long.parseLong(getGoodIdBean.getGoodsId()), false);
                        break;
                    case 11:
                        GoodsDetailKLActivity.startAct(context, Long.parseLong(getGoodIdBean.getGoodsId()));
                        break;
                    case 12:
                        GoodsDetailDYActivity.startAct(context, getGoodIdBean.getGoodsId());
                        break;
                    default:
                        break;
                }
            }
            break;
            //淘宝授权
            case 10019:
                // The Taobao auth page opens only when both the relation id and the pid are
                // missing; having either one skips it.
                if (!MemberManager.getInstance().isHaveTaobaoRelationId() && !MemberManager.getInstance().isHaveTaobaoPid()) {
                    TBLoginWebActivity.startAct(context, 2);
                    return;
                }
                break;

            case 10020:
                // Fetches the withdrawal methods from the server; reportSignInfo sends them to the
                // page as type 100005.
                getWithdrawMethod();
                break;

            case 10061:
                // The banner needs rootLayout, so this case works only with a bridge built by the
                // seven-argument constructor.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadBannerTopon();
                    }
                });
                break;

            case 10040:
                AuthPlatformBean authPlatformBean = JSON.parseObject(data, AuthPlatformBean.class);
                // Type 1 runs the PDD auth check with an empty callback and passes the page's
                // extent. Type 2 does nothing. Type 3 opens Taobao auth only when neither Taobao
                // id is present.
                switch (authPlatformBean.getType()) {
                    case 1:
                        PddAuthHelper.isPddAuth(context, new PddAuthHelper.onPddAuth() {
                            @Override
                            public void onPddAuth() {

                            }
                        }, authPlatformBean.getExtent());
                        break;
                    case 2:
                        break;
                    case 3:
                        if (!MemberManager.getInstance().isHaveTaobaoRelationId() && !MemberManager.getInstance().isHaveTaobaoPid()) {
                            TBLoginWebActivity.startAct(context, 2);
                            return;
                        }
                }
                break;
            //登录
            case 10041:
                LoginActivity.startAct(context);
                break;
            case 10022:
                ShippingAddressActivity.startAct(context, 1);
                break;

            case 10021:
                PayPasswordActivity.startAct(context);
                break;

            case 10016:
                // The conversion of elemeUrl acts only as a gate. Its content and cid are ignored,
                // and the page data is parsed inside the callback and sent through getTBLinkUrl to
                // a share dialog showing the banner image.
                ConvertHelper.getInstants().getTBUrl(context, "", elemeUrl, new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String content, String cid) {
                        ShareElemeBean shareElemeBean = JSONObject.parseObject(data, ShareElemeBean.class);
                        getTBLinkUrl(activity, shareElemeBean.getShareUrl(), shareElemeBean.getBannerUrl(), fragmentManager);
                    }
                });

                break;
            case 10017:

                // Same gate as case 10016. Here the page's share URL is opened as a Taobao banner
                // with open type MIX through BannerClickHelper.
                ConvertHelper.getInstants().getTBUrl(context, "", elemeUrl, new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String content, String cid) {
                        BannerBean banner = new BannerBean();
                        banner.setOpenType("MIX");
                        banner.setTarget("TB");
                        ShareElemeBean shareElemeBean = JSONObject.parseObject(data, ShareElemeBean.class);
                        banner.setLinkUrl(shareElemeBean.getShareUrl());
                        BannerClickHelper.bannerClick(activity, banner);
                    }
                });
                break;

            case 10042:
                // Opens WeChat by package name when it is installed; otherwise only a toast
                // appears.
                if (IsInstall.isWeixinAvilible(context)) {
                    Tools.openPackage(context, "com.tencent.mm");
                } else {
                    ToastUtil.showToast("您还没安装微信");
                }
                break;
            //跳转网页
            case 10045:
                JumpToWebBean jumpToWebBean = JSON.parseObject(data, JumpToWebBean.class);
                // Title-bar pages whose URL contains "toAppSingleDetail" get the extra true flag.
                // Pages without a title bar always open in CommonWebActivity.
                if (jumpToWebBean.isUseTitle()) {
                    if (jumpToWebBean.getUrl().contains("toAppSingleDetail")) {
                        CommonWebTitleActivity.startAct(context, jumpToWebBean.getUrl(), true);
                    } else {
                        CommonWebTitleActivity.startAct(context, jumpToWebBean.getUrl());
                    }
                } else {
                    CommonWebActivity.startAct(context, jumpToWebBean.getUrl());
                }
                break;
            //H5点击商品跳转APP
            case 10056:
                GoodsDetailBean goodsDetailBean = JSON.parseObject(data, GoodsDetailBean.class);
                // Each platform turns the goods into a share link before opening
                // GoodsShareActivity; platform types not listed open nothing.
                switch (goodsDetailBean.getPlatType()) {
                    case 1:
                        convertPdd(goodsDetailBean);
                        break;
                    case 2:
                        // The JD coupon link is taken from the first coupon entry; with no coupons
                        // an empty string is sent.
                        convertJd(goodsDetailBean.getCouponInfo() != null && goodsDetailBean.getCouponInfo().size() > 0 ? goodsDetailBean.getCouponInfo().get(0).getLink() : "", goodsDetailBean);

                        break;
                    case 3:
                        // This path needs both the relation id and the pid, unlike cases 10019 and
                        // 10040, where having either one is enough to skip the auth page.
                        if (MemberManager.getInstance().isHaveTaobaoRelationId() && MemberManager.getInstance().isHaveTaobaoPid()) {
                            convertTb(goodsDetailBean);
                        } else {
                            TBLoginWebActivity.startAct(context, 2);
                        }
                        break;
                    case 4:
                        convertVip(goodsDetailBean);
                        break;
                    case 11:
                        convertKl(goodsDetailBean);
                        break;
                    default:
                        break;
                }
                break;
            //H5点击轮播图
            case 10052:
                // The banner sits one level down: data is parsed as H5ParseBean and its inner data
                // becomes the BannerBean.
                BannerBean bannerBean = JSON.parseObject(data, H5ParseBean.class).getData();
                BannerClickHelper.bannerClick(activity, bannerBean);
                break;
            //H5跳转搜索
            case 10051:
                JumpToSearchBean jumpToSearchBean = JSON.parseObject(data, JumpToSearchBean.class);
                // Maps the page's platform type to a search tab: 1 to tab 2, 2 to tab 1, 3 to tab
                // 0, 4 to tab 3 and 11 to tab 4. Other values open nothing.
                switch (jumpToSearchBean.getType()) {
                    case 4:
                        SearchActivity.startAct(context, 3, jumpToSearchBean.getContent());
                        break;
                    case 3:
                        SearchActivity.startAct(context, 0, jumpToSearchBean.getContent());
                        break;
                    case 2:
                        SearchActivity.startAct(context, 1, jumpToSearchBean.getContent());
                        break;
                    case 11:
                        SearchActivity.startAct(context, 4, jumpToSearchBean.getContent());
                        break;
                    case 1:
                        SearchActivity.startAct(context, 2, jumpToSearchBean.getContent());
                        break;
                }
                break;
            case 10057: {
                PicBean picBean = JSON.parseObject(data, PicBean.class);
                ArrayList<String> imgs = picBean.getImgUrlList();
                // An empty list returns without any toast.
                if (imgs.size() <= 0) {
                    return;
                }
                for (int i = 0; i < imgs.size(); i++) {
                    GlideUtils.loadImgSaveLocal1(context, imgs.get(i));
                    // The success toast appears once, on the last loop pass, after a save call has
                    // been issued for every image.
                    if (i == imgs.size() - 1) {
                        ToastUtil.showToast("保存成功");
                    }
                }
                break;
            }
            case 10058:
                ShareSelectPlatBean shareSelectPlatBean = JSON.parseObject(data, ShareSelectPlatBean.class);
                // Shares a web link to the channel the page names; see sharePlat.
                sharePlat(shareSelectPlatBean);
                break;

            case 10059:
                MiniProgramBean miniProgramBean = JSON.parseObject(data, MiniProgramBean.class);
                // Builds a WeChat API object and asks WeChat to open the mini program whose id,
                // path and type come from the page.
                IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = miniProgramBean.getUserName(); // 填小程序原始id
                req.path = miniProgramBean.getPath();////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = miniProgramBean.getMiniProgramType();// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
            case 10060:
                OtherWebBean otherWebBean = JSON.parseObject(data, OtherWebBean.class);
                // An empty URL opens nothing.
                if (!TextUtils.isEmpty(otherWebBean.getUrl())) {
                    CommonWebActivity.startAct(context, otherWebBean.getUrl());
                }
                break;
            //打开通用页面
            case 10062:
                CommonActivity.startAct(context, 21);
                break;
            //复制文本
            case 10063:
                CopyTextBean copyTextBean = JSON.parseObject(data, CopyTextBean.class);
                if (!TextUtils.isEmpty(copyTextBean.getText())) {
                    // The page also supplies the toast text, shown after the copy; empty text
                    // copies nothing and shows no toast.
                    ClipeBoardUtil.setClipeBoardContent(context, copyTextBean.getText());
                    ToastUtil.showToast(copyTextBean.getTips());
                }
                break;
            case 10053:
                // Clears the previous batch first, because setPoster finishes when bitmaps.size()
                // reaches collectListBeans.size(), and copyText would otherwise carry over old
                // blocks.
                copyText = "";
                bitmaps.clear();
                collectListBeans = JSON.parseArray(data, CollectListBean.class);
                // More than 9 items are refused and an empty list does nothing. Otherwise the
                // chain starts at index 0 in mode 1, which saves posters and copies the text
                // without opening a share dialog.
                if (collectListBeans.size() > 9) {
                    ToastUtil.showToast("最多一次处理9个商品");
                } else if (!collectListBeans.isEmpty()) {
                    startProgressDialog(true);
                    downloadPoster(collectListBeans.get(0), 0, 1);
                }
                break;
            case 10054: {
                bitmaps.clear();
                copyText = "";
                collectListBeans = JSON.parseArray(data, CollectListBean.class);
                if (collectListBeans.size() > 9) {
                    ToastUtil.showToast("最多一次处理9个商品");
                } else if (!collectListBeans.isEmpty()) {
                    startProgressDialog(true);
                    // Mode 2 does the same as case 10053 but also opens CollectShareDialog with
                    // all the posters at the end.
                    downloadPoster(collectListBeans.get(0), 0, 2);
                }
                break;
            }
            case 10055:
                // Opens the withdraw screen with the host activity as the context.
                WithdrawActivity.startAct(activity);
                break;
            case 10066:
                BitmapStrBean bitmapStrBean = JSON.parseObject(data, BitmapStrBean.class);
                // Missing image data and a string that does not decode to a bitmap both end in the
                // same retry toast.
                if (TextUtils.isEmpty(bitmapStrBean.getBitmapString())) {
                    ToastUtil.showToast("获取图片失败，请重试");
                    return;
                }
                Bitmap bitmap = Tools.stringToBitmap(bitmapStrBean.getBitmapString());
                if (bitmap == null) {
                    ToastUtil.showToast("获取图片失败，请重试");
                    return;
                }
                // The decoded bitmap is saved only after storage permission is granted.
                storagePermission(bitmap);
                break;
            default:
                break;
        }
    }

    /**
     * Top is the status bar height from ImmersionBar, converted with Tools.px2dip; bottom is set
     * to 0 in both branches. The reply is type 200000.
     */
    private void reportBarTopAndBottom() {
        if (mAgentWeb != null) {
            WebCallJsBaseBean baseBean = new WebCallJsBaseBean();
            baseBean.setType(200000);
            BarTopAndBottomBean bean = new BarTopAndBottomBean();
            bean.setTop(Tools.px2dip(ImmersionBar.getStatusBarHeight(activity)));
            if (ImmersionBar.hasNavigationBar(activity)) {
                //存在虚拟栏
                bean.setBottom(0);
            } else {
                //不存在虚拟栏
                bean.setBottom(0);
            }
            baseBean.setData(bean);
            String json = JSON.toJSONString(baseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

    /**
     * Asks for fine and coarse location through XXPermissions, with an interceptor that shows the
     * desc_location text.
     */
    private void locationPermission() {
        XXPermissions.with(activity)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .interceptor(new PermissionInterceptor(activity.getResources().getString(R.string.desc_location)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted, so a
                        // partial grant is reported as false.
                        reportLocationPermission(all);
                    }

                    @Override
                    public void onDenied(@NonNull @NotNull List<String> permissions, boolean doNotAskAgain) {
                        // A plain denial sends no reply for this request. Only a permanent refusal
                        // reports false.
                        if (doNotAskAgain) {
                            reportLocationPermission(false);
                        }
                    }
                });
    }

    /**
     * Sends type -100 with the permission flag as data.
     */
    private void reportLocationPermission(boolean isLoccationPermissionOpen) {
        if (mAgentWeb != null) {
            WebCallJsBaseBean baseBean = new WebCallJsBaseBean();
            baseBean.setType(-100);
            LocationPermissionBean bean = new LocationPermissionBean();
            bean.setLocationPermissionOpen(isLoccationPermissionOpen);
            baseBean.setData(bean);
            String json = JSON.toJSONString(baseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

    /**
     * Saving requires both storage permissions. The file name "duoduo_" plus the current
     * millisecond keeps names distinct between saves.
     */
    private void storagePermission(Bitmap bitmap) {
        XXPermissions.with(activity)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor(activity.getResources().getString(R.string.desc_storage)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant saves nothing and shows no toast.
                        if (all) {
                            Tools.saveBmp2Gallery(bitmap, "duoduo_" + System.currentTimeMillis());
                            ToastUtil.showToast("保存成功");
                        }
                    }
                });
    }

    private void h5outOperate(H5OutBean bean) {
        // The app is opened only when the page asks for it, gives a package name, and that package
        // is installed. In every other case the link is used.
        if (bean.isNeedOpenAPP() && !TextUtils.isEmpty(bean.getPackageName()) && Tools.checkApkExist(bean.getPackageName())) {
            Tools.openPackage(activity, bean.getPackageName());
        } else {
            // Without a link nothing opens.
            if (TextUtils.isEmpty(bean.getLinkUrl())) {
                return;
            }
            String linkUrl = bean.getLinkUrl();
            // Login and device parameters are appended with the correct separator. Example:
            // "p?a=1" becomes "p?a=1&token=…&device=Android&t=…&versionSeq=…", and "p" becomes
            // "p?token=…".
            if (bean.isNeedAddParms()) {
                if (linkUrl.contains("?")) {
                    linkUrl = linkUrl + "&token=" + MemberManager.getInstance().getToken() + "&device=Android" + "&t=" + System.currentTimeMillis() + "&versionSeq=" + Tools.getAppVersionCode();
                } else {
                    linkUrl = linkUrl + "?token=" + MemberManager.getInstance().getToken() + "&device=Android" + "&t=" + System.currentTimeMillis() + "&versionSeq=" + Tools.getAppVersionCode();
                }
            }
            Tools.openUrlInBrowser(activity, linkUrl);
        }
    }

    /**
     * Logs in to the chat service with the member's TlId, behind a loading dialog.
     */
    private void huanxinLogin() {
        startProgressDialog(true);
        LoginHelper.loginHuanxin(MemberManager.getInstance().getTlId(), new LoginHelper.LoginHuanxinCallBack() {
            @Override
            public void onSuc() {
                // The conversation opens, and the dialog closes, only if the client reports a
                // login; otherwise the dialog stays open.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    startHuanxin();
                    stopProgressDialog();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Code 204 leads to registerHuanxin, which registers the account and logs in
                // again. Any other failure closes the dialog and shows the server message.
                if (code == 204) {
                    registerHuanxin();
                } else {
                    stopProgressDialog();
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /**
     * Registers the chat account, then retries the login with the TlId taken from the member data.
     */
    private void registerHuanxin() {
        LoginHelper.registerHuanxin(context, new LoginHelper.RegisterHuanxinCallBack() {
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
                    public void onFail(int code, String msg) {
                        // A second 204 after registration shows a busy message instead of
                        // registering again, so the flow cannot loop.
                        if (code == 204) {
                            stopProgressDialog();
                            ToastUtil.showToast("当前在线人数过多，请稍后再试！");
                        } else {
                            stopProgressDialog();
                            ToastUtil.showToast(msg);
                        }
                    }
                });
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed registration closes the dialog and shows the message.
                stopProgressDialog();
                ToastUtil.showToast(msg);
            }
        });
    }

    //进入客服会话页面
    private void startHuanxin() {
        // The visitor is shown to agents with the member's nickname and named by TlId; the
        // member's avatar is attached to the intent.
        VisitorInfo visitorInfo = new VisitorInfo();
        visitorInfo.nickName(MemberManager.getInstance().getMemberData().getNickname()).name(MemberManager.getInstance().getMemberData().getTlId());
        Intent intent = new IntentBuilder(context)
                .setShowUserNick(true)
                .setVisitorInfo(visitorInfo)
                .setUserAvatar(MemberManager.getInstance().getMemberData().getAvatar())
                .setServiceIMNumber("YOUR_KEFU_IM_NUMBER")
                .build();

        // Opens the chat conversation built by IntentBuilder on the configured service number.
        context.startActivity(intent);
    }

    /**
     * Maps the page's channel name to a share target: moment to WEIXIN_CIRCLE, weixin to WEIXIN,
     * qq to QQ and qqzone to QZONE. Unknown channels are ignored.
     */
    private void sharePlat(ShareSelectPlatBean shareSelectPlatBean) {
        switch (shareSelectPlatBean.getChannel()) {
            //微信朋友圈
            case "moment":
                ShareHelper.shareWeb(context, shareSelectPlatBean.getShareUrl(), shareSelectPlatBean.getShareImgUrl(), shareSelectPlatBean.getShareTitle(), shareSelectPlatBean.getShareContent(), SHARE_MEDIA.WEIXIN_CIRCLE, 1);
                break;
            case "weixin":
                //微信
                ShareHelper.shareWeb(context, shareSelectPlatBean.getShareUrl(), shareSelectPlatBean.getShareImgUrl(), shareSelectPlatBean.getShareTitle(), shareSelectPlatBean.getShareContent(), SHARE_MEDIA.WEIXIN, 1);
                break;
            case "qq":
                //qq
                ShareHelper.shareWeb(context, shareSelectPlatBean.getShareUrl(), shareSelectPlatBean.getShareImgUrl(), shareSelectPlatBean.getShareTitle(), shareSelectPlatBean.getShareContent(), SHARE_MEDIA.QQ, 1);
                break;
            case "qqzone":
                //qq空间
                ShareHelper.shareWeb(context, shareSelectPlatBean.getShareUrl(), shareSelectPlatBean.getShareImgUrl(), shareSelectPlatBean.getShareTitle(), shareSelectPlatBean.getShareContent(), SHARE_MEDIA.QZONE, 1);
                break;
            default:
                break;
        }
    }

    /** When either reward video closes: a watched video completes its task (type 4 reports to the page), else a toast. */
    private void onRewardVideoClosed(int taskType) {
        // Success stamps videoClickTime, which starts the 12-second cooldown checked by case
        // 10011, and asks the page to refresh with type 100004. Failure clears the stamp so the
        // user can retry at once. The activity's progress dialog is closed on both paths.
        if (isVideoComplete) {
            // Task type 4 only reports type 100011 to the page. Every other type is credited
            // through completeTask, which shows the reward in a toast when it is above zero.
            if (taskType == 4) {
                reportSuccess();
            } else {
                TaskHelper.getInstance().completeTask(activity, 1, new TaskHelper.OnCompleteTask() {
                    @Override
                    public void onCompleteSuccess(int type) {
                        if (type > 0) {
                            ToastUtil.showToast("绿钻+" + type);
                        }
                    }

                    @Override
                    public void onCommonCompleteSuccess() {

                    }
                });
            }
            LauncherApplication.videoClickTime = System.currentTimeMillis();
            refreshTask();
        } else {
            ToastUtil.showToast("视频结果回调失败，请检查网络后重试");
            LauncherApplication.videoClickTime = 0;
        }
        activity.stopProgressDialog();
    }

    /**
     * Builds a new TopOn banner, sizes it to the screen width, aligns it to the bottom of
     * rootLayout and starts loading it.
     */
    private void loadBannerTopon() {
        // Removes the previous banner from its parent before a new one is created.
        if (mAtBannerView != null && mAtBannerView.getParent() != null) {
            ((ViewGroup) mAtBannerView.getParent()).removeView(mAtBannerView);
        }
        mAtBannerView = new ATBannerView(context);
        mAtBannerView.setPlacementId("YOUR_TOPON_BANNER_PLACEMENT_ID");

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Tools.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mAtBannerView.setLayoutParams(layoutParams);

        // Added before loading, so the view is in place when the ad arrives.
        rootLayout.addView(mAtBannerView);
        mAtBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Tools.Log("loadBanner", "onBannerFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {

            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // Closing the banner removes it from its parent; the field keeps the detached view
                // until the next load replaces it.
                if (mAtBannerView != null) {
                    if (mAtBannerView.getParent() != null) {
                        ((ViewGroup) mAtBannerView.getParent()).removeView(mAtBannerView);
                    }
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Tools.Log("loadBanner", "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
            }
        });
        // Failures and failed auto-refreshes are only logged.
        mAtBannerView.loadAd();

    }

    /**
     * Kaola needs no conversion: the item's destUrl goes straight to the share screen.
     */
    private void convertKl(GoodsDetailBean goodsDetailBean) {
        GoodsShareActivity.startAct(context, goodsDetailBean, goodsDetailBean.getDestUrl());
    }

    /**
     * Converts a VIP goods destUrl through the VIP endpoint, sending the fixed appSource value,
     * behind this bridge's dialog.
     */
    private void convertVip(GoodsDetailBean goodsDetailBean) {
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("appSource", "tldd");
        map.put("destUrl", goodsDetailBean.getDestUrl());
        RequestUtils.basePostRequestVIP(map, API.CONVERT_VIP_URL, context, LinkBean.class, new ResponseBeanVIPListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean linkBean, int code, String msg) {
                stopProgressDialog();
                if (linkBean != null) {
                    // A null body or any code other than 0 and 1000 is dropped without a message.
                    if (code == 0) {
                        // The preferred link is the short link, then the app URL, then the schema
                        // URL. If all three are empty, targetUrl stays whatever the short link
                        // held.
                        String targetUrl = linkBean.getAppShortUrl();
                        if (!TextUtils.isEmpty(linkBean.getAppShortUrl())) {
                            targetUrl = linkBean.getAppShortUrl();
                        } else if (!TextUtils.isEmpty(linkBean.getAppUrl())) {
                            targetUrl = linkBean.getAppUrl();
                        } else if (!TextUtils.isEmpty(linkBean.getSchemaUrl())) {
                            targetUrl = linkBean.getSchemaUrl();
                        }
                        GoodsShareActivity.startAct(context, goodsDetailBean, targetUrl);
                    } else {
                        // Code 1000 stores the returned openId and starts VIP authorisation
                        // instead of opening the share screen.
                        if (code == 1000) {
                            VIPHelper.updateOpenId(linkBean.getOpenId());
                            //VIP授权
                            VIPHelper.checkAuthorize();
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                stopProgressDialog();
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Builds a Taobao share link from the goods and coupon ids and adds the member's relation id.
     */
    private void convertTb(GoodsDetailBean goodsDetailBean) {
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("tbGoodsId", goodsDetailBean.getGoodsId());
        map.put("couponId", goodsDetailBean.getCouponId());
        RequestUtils.basePostRequest(map, API.TB_GOODS_LINK_URL, context, LinkBean.class, new ResponseBeanListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean bean, String msg) {
                stopProgressDialog();
                if (bean != null) {
                    String targetUrl = bean.getAppShortUrl();
                    // The separator is chosen by source: "?" after the short link and "&" after
                    // the app URL, so relationId can be appended directly.
                    if (!TextUtils.isEmpty(bean.getAppShortUrl())) {
                        targetUrl = bean.getAppShortUrl() + "?";
                    } else if (!TextUtils.isEmpty(bean.getAppUrl())) {
                        targetUrl = bean.getAppUrl() + "&";
                    }
                    // When both links are empty, nothing opens.
                    if (TextUtils.isEmpty(targetUrl)) {
                        return;
                    }
                    if (!targetUrl.startsWith("https:") && !targetUrl.startsWith("http:")) {
                        targetUrl = "https:" + targetUrl;
                    }
                    String encodeUrl = targetUrl + "relationId=" + MemberManager.getInstance().getMemberData().getTaobaoRelationId();
                    GoodsShareActivity.startAct(context, goodsDetailBean, encodeUrl);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                stopProgressDialog();
                ToastUtil.showToast(msg);
            }
        });
    }


    /**
     * Converts a JD goods item, given by strGoodsId and its first coupon link, into a share link,
     * preferring the short link over the app URL.
     */
    private void convertJd(String couponUrl, GoodsDetailBean goodsDetailBean) {
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("strGoodsId", goodsDetailBean.getStrGoodsId());
        map.put("couponUrl", couponUrl);
        RequestUtils.basePostRequest(map, API.JD_GOODS_LINK_URL, context, LinkBean.class, new ResponseBeanListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean bean, String msg) {
                stopProgressDialog();
                if (bean != null) {
                    String targetUrl = bean.getAppShortUrl();
                    if (!TextUtils.isEmpty(bean.getAppShortUrl())) {
                        targetUrl = bean.getAppShortUrl();
                    } else if (!TextUtils.isEmpty(bean.getAppUrl())) {
                        targetUrl = bean.getAppUrl();
                    }
                    GoodsShareActivity.startAct(context, goodsDetailBean, targetUrl);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                stopProgressDialog();
                ToastUtil.showToast(msg);
            }
        });
    }


    /**
     * Converts a PDD goods item. The request also says whether the PDD app is installed, and the
     * link is chosen in the same short, app, schema order as convertVip.
     */
    private void convertPdd(GoodsDetailBean goodsDetailBean) {
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsDetailBean.getGoodsId());
        map.put("searchId", goodsDetailBean.getSearchId());
        map.put("installed", Tools.checkHasInstalledApp(context, "com.xunmeng.pinduoduo"));
        RequestUtils.basePostRequest(map, API.PDD_GOODS_LINK_URL, context, LinkBean.class, new ResponseBeanListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean bean, String msg) {
                stopProgressDialog();
                if (bean != null) {
                    String targetUrl = bean.getAppShortUrl();
                    if (!TextUtils.isEmpty(bean.getAppShortUrl())) {
                        targetUrl = bean.getAppShortUrl();
                    } else if (!TextUtils.isEmpty(bean.getAppUrl())) {
                        targetUrl = bean.getAppUrl();
                    } else if (!TextUtils.isEmpty(bean.getSchemaUrl())) {
                        targetUrl = bean.getSchemaUrl();
                    }
                    GoodsShareActivity.startAct(context, goodsDetailBean, targetUrl);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                stopProgressDialog();
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Appends one share block for an item: a fixed header, the name, the original price, the
     * post-coupon price and the link, each on its own line. Prices go through
     * NumUtil.fenToYuanString. Blocks build up in item order because the batch is processed one
     * item at a time.
     */
    private void setText(CollectListBean collectBean, String url) {
        String head = "【爆款推荐】";
        String itemtitle = collectBean.getName() + "\n";
        String price = "【原价】" + NumUtil.fenToYuanString(collectBean.getOriginPrice()) + "\n";
        String voucher = "【券后价】" + NumUtil.fenToYuanString(collectBean.getNewDiscountedPrice()) + "\n";
        String link = "【抢购链接】" + url + "\n";
        // This local copyText shadows the field; the next line appends it to the field.
        String copyText = head + itemtitle + price + voucher + link;
        this.copyText += copyText;
    }

    /**
     * 下载海报图片
     *
     * @param collectListBean
     */
    private void downloadPoster(CollectListBean collectListBean, int position, int type) {
        // Each platform resolves the item's link through ConvertHelper. Its success callback
        // appends the text block and renders the poster, and setPoster then requests the next
        // index, so items are handled strictly one after another.
        if (collectListBean == null) {
            return;
        }
        switch (collectListBean.getPlatType()) {
            case 1:
                //拼多多
                ConvertHelper.getInstants().getPddUrl(context, collectListBean.getGoodsId(), collectListBean.getSearchId(), new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String url, String cid) {
                        setText(collectListBean, url);
                        setPoster(url, collectListBean, type, position);
                    }
                });
                break;
            case 2:
                //京东
                ConvertHelper.getInstants().getJDUrl(context, String.valueOf(collectListBean.getGoodsId()), collectListBean.getCouponShareUrl(), new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String url, String cid) {
                        setText(collectListBean, url);
                        setPoster(url, collectListBean, type, position);
                    }
                });
                break;
            case 3:
                //淘宝
                if (!TextUtils.isEmpty(collectListBean.getDyCouponUrl())) {
                    String shareUrl;
                    if (collectListBean.getDyCouponUrl().startsWith("https")) {
                        shareUrl = collectListBean.getDyCouponUrl();
                    } else {
                        shareUrl = "https:" + collectListBean.getDyCouponUrl();
                    }
                    ConvertHelper.getInstants().getTiktokUrl(context, shareUrl, String.valueOf(collectListBean.getGoodsId()), shareUrl, new ConvertHelper.onGetUrlSuccess() {
                        @Override
                        public void onGetSuccess(String url, String cid) {
                            setText(collectListBean, url);
                            setPoster(url, collectListBean, type, position);
                        }
                    });
                } else {
                    String shareUrl;
                    if (collectListBean.getCouponShareUrl().startsWith("https")) {
                        shareUrl = collectListBean.getCouponShareUrl();
                    } else {
                        shareUrl = "https:" + collectListBean.getCouponShareUrl();
                    }
                    ConvertHelper.getInstants().getTBUrl(context, String.valueOf(collectListBean.getGoodsId()), shareUrl, new ConvertHelper.onGetUrlSuccess() {
                        @Override
                        public void onGetSuccess(String url, String cid) {
                            setText(collectListBean, url);
                            setPoster(url, collectListBean, type, position);
                        }
                    });
                }
                break;
            case 4:
                ConvertHelper.getInstants().getVIPUrl(context, collectListBean.getDestUrl(), new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String url, String cid) {
                        setText(collectListBean, url);
                        setPoster(url, collectListBean, type, position);
                    }
                });
                break;
            case 11:
                ConvertHelper.getInstants().getKaoLaUrl(context, collectListBean.getDestUrl(), new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String url, String cid) {
                        setText(collectListBean, url);
                        setPoster(url, collectListBean, type, position);
                    }
                });
                break;
            // Platform codes without a branch close the dialog, which ends the batch at that item.
            default:
                stopProgressDialog();
                break;
        }
    }

    /**
     * Closes any open dialog and then builds a new one, so the cancelable flag passed on each call
     * always takes effect and only one dialog is ever shown.
     */
    public void startProgressDialog(boolean cancelable) {
        stopProgressDialog();
        if (loadDialog == null) {
            loadDialog = new LoadDialog(context, cancelable);
        }
        loadDialog.show();

    }

    /**
     * Nulls the field after closing it, which makes the next start create a fresh dialog.
     */
    public void stopProgressDialog() {
        if (loadDialog != null) {
            loadDialog.close();
            loadDialog = null;
        }
    }

    /**
     * Fills the shared poster layout for one item, loads its image, captures the layout, saves the
     * capture and then starts the next item. It all runs on the UI thread because it touches
     * views.
     */
    private void setPoster(String url, CollectListBean collectListBean, int type, int position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The QR code encodes the converted link, the same link that goes into the share
                // text.
                Bitmap codeMap = QrCodeUtil.createQRCode(url);

                //生成图片
                ImageView ivQrcode = sharePoster.findViewById(R.id.iv_qrcode);
                TextView tvGoodName = sharePoster.findViewById(R.id.tv_good_name);
                TextView tvNowPrice = sharePoster.findViewById(R.id.tv_now_price);
                TextView tvJuanPrice = sharePoster.findViewById(R.id.tv_juan_price);
                TextView tvOldPrice = sharePoster.findViewById(R.id.tv_old_price);
                TextView tvPlatformDes = sharePoster.findViewById(R.id.tv_platform_des);
                ImageView ivPlatform = sharePoster.findViewById(R.id.iv_platform);
                //指示图
                ImageView ivFinger = sharePoster.findViewById(R.id.iv_finger);
                //优惠券
                LinearLayout llJuan = sharePoster.findViewById(R.id.ll_juan);
                RatioImageView ivGoodPic = sharePoster.findViewById(R.id.iv_good_pic);
                ivQrcode.setImageBitmap(codeMap);
                tvGoodName.setText(collectListBean.getName());
                tvNowPrice.setText(NumUtil.fenToYuanString(collectListBean.getNewDiscountedPrice()));
                tvJuanPrice.setText(NumUtil.fenToYuanString(collectListBean.getCouponDiscount()));
                tvOldPrice.setText("原价 ¥" + NumUtil.fenToYuanString(collectListBean.getOriginPrice()));
                //平台
                switch (collectListBean.getPlatType()) {
                    case 1:
                        llJuan.setVisibility(View.VISIBLE);
                        ivPlatform.setImageResource(R.mipmap.icon_goods_source_pinduoduo);
                        tvPlatformDes.setText("长按识别二维码进入购买");
                        break;
                    case 2:
                        llJuan.setVisibility(View.VISIBLE);
                        ivPlatform.setImageResource(R.mipmap.icon_goods_source_jingdong);
                        tvPlatformDes.setText("长按识别二维码进入购买");
                        break;
                    case 3:
                        ivFinger.setVisibility(View.GONE);
                        llJuan.setVisibility(View.VISIBLE);
                        ivPlatform.setImageResource(R.mipmap.icon_goods_source_taobao);
                        tvPlatformDes.setText("长按识别二维码\n>复制淘口令>打开淘宝\n即可购买");
                        // Seller type 1 gets the tianmao icon; every other value keeps the Taobao
                        // icon.
                        switch (collectListBean.getSellerType()) {
                            case 1:
                                ivPlatform.setImageResource(R.mipmap.icon_goods_source_tianmao);
                                break;
                            case 0:
                                ivPlatform.setImageResource(R.mipmap.icon_goods_source_taobao);
                                break;
                            default:
                                ivPlatform.setImageResource(R.mipmap.icon_goods_source_taobao);
                                break;
                        }
                        break;
                    case 4:
                        llJuan.setVisibility(View.INVISIBLE);
                        ivPlatform.setImageResource(R.mipmap.icon_good_source_vip);
                        tvPlatformDes.setText("长按识别二维码进入购买");
                        break;
                    case 11:
                        llJuan.setVisibility(View.INVISIBLE);
                        ivPlatform.setImageResource(R.mipmap.icon_goods_source_kaola);
                        tvPlatformDes.setText("长按识别二维码进入购买");
                        break;
                    case 12:
                        llJuan.setVisibility(View.INVISIBLE);
                        ivFinger.setVisibility(View.GONE);
                        ivPlatform.setImageResource(R.mipmap.icon_good_source_douyin);
                        tvPlatformDes.setText("长按识别二维码\n>复制口令>打开抖音\n即可购买");
                        break;
                    default:
                        break;
                }

                // The goods image is requested as a square of screen-width size. The poster is
                // captured only after the image is ready, so the capture includes it.
                Glide.with(context)
                        .load(collectListBean.getImageUrl())
                        .override(Tools.getScreenWidth(), Tools.getScreenWidth())
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                Tools.Log(String.valueOf(e));
                                ToastUtil.showToast("生成图片失败！");
                                stopProgressDialog();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The drawable is set by hand before the capture, because Glide
                                // sets it into the view only after this listener returns.
                                ivGoodPic.setImageDrawable(resource);
                                Bitmap bitmap = ShotHelper.shotCirclePoster(sharePoster, context, false);
                                //保存图片到相册
                                if (bitmap == null) {
                                    ToastUtil.showToast("生成图片失败！");
                                    stopProgressDialog();
                                } else {
                                    bitmaps.add(bitmap);
                                    Tools.saveBitmapToSdCard(context, bitmap, "收藏列表" + System.currentTimeMillis());
                                    //下载完成
                                    if (bitmaps.size() >= collectListBeans.size()) {
                                        stopProgressDialog();
                                        ToastUtil.showToast("图片保存成功");
                                        //复制文案
                                        Tools.copyToClipboard(copyText);
                                        if (type == 2) {
                                            CollectShareDialog collectShareDialog = CollectShareDialog.newInstance();
                                            collectShareDialog.setData(bitmaps);
                                            collectShareDialog.show(fragmentManager, "share");
                                        }
                                    } else {
                                        // The next item is only requested here, after the current
                                        // poster is captured, because every item is drawn into the
                                        // same layout.
                                        downloadPoster(collectListBeans.get(position + 1), position + 1, type);
                                    }
                                }
                                // Returning false lets Glide also place the drawable into
                                // ivGoodPic.
                                return false;
                            }

                        }).into(ivGoodPic);
            }
        });

    }

    /**
     * Static so it needs no bridge instance: it checks Taobao authorisation, converts the URL
     * through CONVETER_TB and shows the result in a share dialog with the picture.
     */
    private static void getTBLinkUrl(BaseActivity activity, String goodUrl, String picUrl, FragmentManager fragmentManager) {
        // Users with neither Taobao id are sent to the Taobao auth page, and no conversion
        // happens.
        if (!MemberManager.getInstance().isHaveTaobaoRelationId() && !MemberManager.getInstance().isHaveTaobaoPid()) {
            TBLoginWebActivity.startAct(activity, 2);
        } else {
            activity.startProgressDialog(true);
            Map<String, Object> map = new HashMap<>();
            map.put("url", goodUrl);
            RequestUtils.basePostRequest(map, API.CONVETER_TB, activity, LinkBean.class, new ResponseBeanListener<LinkBean>() {
                @Override
                public void onSuccess(LinkBean bean, String msg) {
                    activity.stopProgressDialog();
                    if (bean != null) {
                        // Unlike the other converters, this one prefers the app URL over the short
                        // link.
                        String targetUrl = bean.getAppUrl();
                        if (!TextUtils.isEmpty(bean.getAppUrl())) {
                            targetUrl = bean.getAppUrl();
                        } else if (!TextUtils.isEmpty(bean.getAppShortUrl())) {
                            targetUrl = bean.getAppShortUrl();
                        }
                        // Dialog mode 4 pairs the converted link with the picture URL from the
                        // page.
                        ShareVideoDialog dialog = ShareVideoDialog.newInstance(targetUrl, picUrl, 4);
                        dialog.show(fragmentManager, "shareEleme");

                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    activity.stopProgressDialog();
                    ToastUtil.showToast(msg);
                }
            });
        }

    }

    /**
     * Builds a BannerBean from posterClickBean and opens it as a MIX link through
     * BannerClickHelper. Login and a bound inviter are both required first.
     */
    private void openLink() {
        if (!MemberManager.getInstance().isLogin()) {
            LoginActivity.startAct(context);
            return;
        }
        if (!MemberManager.getInstance().isHaveInviter()) {
            showBindInviterDialog();
            return;
        }
        BannerBean bannerBean = new BannerBean();
        // Type 1 targets PDD and 2 targets JD (using strGoodsId instead of skuId); 3, 4 and 11
        // target TB, VIP and KAOLA. An unknown type leaves the target unset.
        switch (posterClickBean.getType()) {
            //平台
            case 1:
                //拼多多
                bannerBean.setTarget("PDD");
                bannerBean.setSkuId(posterClickBean.getSkuId());
                break;
            case 2:
                //京东
                bannerBean.setTarget("JD");
                bannerBean.setStrGoodsId(posterClickBean.getStrGoodsId());
                break;
            case 3:
                //淘宝
                bannerBean.setSkuId(posterClickBean.getSkuId());
                bannerBean.setTarget("TB");
                break;
            case 4:
                //唯品会
                bannerBean.setSkuId(posterClickBean.getSkuId());
                bannerBean.setTarget("VIP");
                break;
            case 11:
                bannerBean.setSkuId(posterClickBean.getSkuId());
                bannerBean.setTarget("KAOLA");
                break;
            default:
                break;
        }
        // Link, open type and extent are set for every type.
        bannerBean.setLinkUrl(posterClickBean.getUrl());
        bannerBean.setOpenType("MIX");
        bannerBean.setExtent(posterClickBean.getExtent());
        BannerClickHelper.bannerClick(activity, bannerBean, false);
    }

    /**
     * 提现方式
     */
    private void getWithdrawMethod() {

        // The request body is empty; the server response decides the methods.
        Map<String, Object> map = new HashMap<>();
        RequestUtils.basePostRequest(map, API.WITHDRAW_METHOD, context, WithDrawMethodBean.class, new ResponseBeanListener<WithDrawMethodBean>() {
            @Override
            public void onSuccess(WithDrawMethodBean withDrawMethodBean, String msg) {
                // On success the bean is sent to the page as type 100005; on failure only a toast
                // appears.
                reportSignInfo(withDrawMethodBean);
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Wraps the withdrawal methods as type 100005 for the page.
     */
    private void reportSignInfo(WithDrawMethodBean bean) {
        if (mAgentWeb != null) {
            ReportBaseBean baseBean = new ReportBaseBean();
            baseBean.setType(100005);
            baseBean.setData(bean);
            String json = JSON.toJSONString(baseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

    /**
     * Static so share callbacks elsewhere can notify the page without holding a bridge. It reports
     * type 100010, with no data, to the most recently built bridge's page.
     */
    public static void reportShare() {
        if (sharePage != null) {
            ReportBaseBean baseBean = new ReportBaseBean();
            baseBean.setType(100010);
            String json = JSON.toJSONString(baseBean);
            Tools.Log("nativeCallJs", json);
            sharePage.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

    /**
     * Prepares the TopOn reward video: it shows the activity's dialog, clears the completion flag
     * and installs a listener that shows the ad as soon as it loads.
     */
    private void loadRewardVideoTopOn(int taskType) {
        activity.startProgressDialog(true);
        isVideoComplete = false;


        // The ad object is created once and reused on later loads; only its listener changes.
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(activity, "YOUR_TOPON_REWARD_PLACEMENT_ID");
        }
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                mRewardVideoAd.show(activity);

            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                // A failed load ends the attempt with a toast and is not retried.
                activity.stopProgressDialog();
                ToastUtil.showToast("视频获取失败");
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                activity.stopProgressDialog();
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                // A playback failure falls back to a Pangle reward video for the same task type.
                activity.stopProgressDialog();
                loadRewardVideoTT(taskType);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                //完成任务
                onRewardVideoClosed(taskType);
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                // Marks the video as earned and sends an ad report with the value 1.
                isVideoComplete = true;
                ADShowReportHelper.adReport("toutiao", "encourgae_ad", 1);
                activity.stopProgressDialog();
            }
        });
    }

    /**
     * Tells the page (type 100011) that a type 4 reward video finished.
     */
    private void reportSuccess() {
        if (mAgentWeb != null) {
            ReportBaseBean baseBean = new ReportBaseBean();
            baseBean.setType(100011);
            String json = JSON.toJSONString(baseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

    /**
     * Fallback loader: requests a Pangle reward video for the current member and shows it when its
     * media is cached.
     */
    private void loadRewardVideoTT(int taskType) {
        activity.startProgressDialog(true);
        isVideoComplete = false;
        if (ttAdManager == null) {
            ttAdManager = TTAdSdk.getAdManager();
        }
        TTAdNative mTTAdNative = ttAdManager.createAdNative(context);
        String userId = MemberManager.getInstance().getTlId();
        // One portrait ad, with deep links allowed, sized to the full screen including the status
        // bar.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_PANGLE_CODE_ID") //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setUserID(userId)//用户id
                .setOrientation(1) //竖屏播放
                .setMediaExtra("media_extra")
                .setImageAcceptedSize(Tools.getScreenWidth(), Tools.getScreenHeightWithStatusBar())
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                activity.stopProgressDialog();
                Tools.Log("toutiao", "" + code + "====" + message);
                ToastUtil.showToast("视频获取失败");
            }

            //视频资源缓存到本地后的回调
            @Override
            public void onRewardVideoCached() {
                Tools.Log("toutiao", "onRewardVideoCached");
                // Shown on the UI thread. This relies on onRewardVideoAdLoad having already stored
                // the ad in mttRewardVideoAd.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //展示广告，并传入广告展示的Activity
                        mttRewardVideoAd.showRewardVideoAd(activity);
                        activity.stopProgressDialog();
                    }
                });
            }

            //视频广告的素材加载完毕
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                //视频展示监听
                mttRewardVideoAd = ad;
                // These callbacks share the completion flag with the TopOn path; closing the ad
                // calls the same onRewardVideoClosed.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        activity.stopProgressDialog();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // A click on the video bar sends an ad report with the value 2.
                        ADShowReportHelper.adReport("toutiao", "encourgae_ad", 2);
                    }

                    @Override
                    public void onAdClose() {
                        //广告关闭
                        onRewardVideoClosed(taskType);
                    }

                    @Override
                    public void onVideoComplete() {
                        // Playing the video through to the end counts as completion, even without
                        // a reward verification.
                        isVideoComplete = true;
                    }

                    @Override
                    public void onVideoError() {
                        //视频播放失败回调
                        isVideoComplete = false;
                        ToastUtil.showToast("视频播放失败");
                        LauncherApplication.videoClickTime = 0;
                        activity.stopProgressDialog();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // A verified reward also marks completion and sends a report; either way
                        // the progress dialog is closed.
                        if (rewardVerify) {
                            isVideoComplete = true;
                            ADShowReportHelper.adReport("toutiao", "encourgae_ad", 1);
                        }
                        activity.stopProgressDialog();
                    }

                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {

                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }

    /**
     * Asks the page (type 100004) to refresh its task list after a credited video.
     */
    private void refreshTask() {
        if (mAgentWeb != null) {
            ReportBaseBean baseBean = new ReportBaseBean();
            baseBean.setType(100004);
            String json = JSON.toJSONString(baseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

    /**
     * Opens a new-user goods item by platform. PDD waits for PDD authorisation first, and JD and
     * Taobao go through NewUserHelper. VIP and Kaola go through BannerClickHelper with only the
     * link and the target set; other types do nothing.
     */
    private void openById(NewUserJsBean newUserJsBean) {
        switch (newUserJsBean.getType()) {
            case 1:
                PddAuthHelper.isPddAuth(activity, new PddAuthHelper.onPddAuth() {
                    @Override
                    public void onPddAuth() {
                        NewUserHelper.getInstance().openPdd(activity, fragmentManager, newUserJsBean.getGoodsId());
                    }
                }, 1);
                break;
            case 2:
                NewUserHelper.getInstance().openJd(activity, fragmentManager, newUserJsBean.getLink(), newUserJsBean.getStrGoodsId());
                break;
            case 3:
                NewUserHelper.getInstance().openTb(activity, fragmentManager, newUserJsBean.getTbGoodsId(), newUserJsBean.getLink());
                break;
            case 4:
                BannerBean bannerBean = new BannerBean();
                bannerBean.setLinkUrl(newUserJsBean.getLink());
                bannerBean.setTarget("VIP");
                BannerClickHelper.bannerClick(activity, bannerBean);
                break;
            case 11:
                BannerBean bannerBean1 = new BannerBean();
                bannerBean1.setLinkUrl(newUserJsBean.getLink());
                bannerBean1.setTarget("KAOLA");
                BannerClickHelper.bannerClick(activity, bannerBean1);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the setting stored by case 10064, defaulting to false, and sends it as type 100012.
     */
    private void reportRecommend() {
        if (mAgentWeb != null) {
            OpenRecommendBean bean = new OpenRecommendBean();
            bean.setOpenRecommend(MMKV.defaultMMKV().getBoolean("openRecommend", false));
            ReportBaseBean baseBean = new ReportBaseBean();
            baseBean.setData(bean);
            baseBean.setType(100012);
            String json = JSON.toJSONString(baseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

    /**
     * Tells the page (type 100003) that an inviter is already bound.
     */
    private void reportBindSuccess() {
        if (mAgentWeb != null) {
            ReportBaseBean baseBean = new ReportBaseBean();
            baseBean.setType(100003);
            String json = JSON.toJSONString(baseBean);
            Tools.Log("nativeCallJs", json);
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

    /**
     * Sends login state, inviter and Taobao binding flags, the PDD bind flag and the token as type
     * 100002.
     */
    private void reportMember() {
        if (mAgentWeb != null) {
            //重新上报个人信息
            ReportBaseBean baseBean = new ReportBaseBean();
            baseBean.setType(100002);
            MemberReportBean memberReportBean = new MemberReportBean();
            memberReportBean.setIsLogin(MemberManager.getInstance().isLogin());
            memberReportBean.setIsBindInviter(MemberManager.getInstance().isHaveInviter());
            memberReportBean.setIsTBRelationId(MemberManager.getInstance().isHaveTaobaoRelationId());
            memberReportBean.setPddBind(MemberManager.getInstance().getMemberData().isPddBind());
            memberReportBean.setToken(MemberManager.getInstance().getToken());
            baseBean.setData(memberReportBean);
            String json = JSON.toJSONString(baseBean);
            //内容含登录token，不写入日志
            mAgentWeb.getJsAccessEntrace().quickCallJs("nativeCallJs", json);
        }
    }

    /**
     * Both the refresh and the cancel callbacks report member data, so the page learns the current
     * binding state however the dialog is closed.
     */
    private void showBindInviterDialog() {
        BindInviterDialog dialog = BindInviterDialog.newInstance();
        dialog.show(fragmentManager, "bindInviterDialog");
        dialog.setRefreshCallBack(new BindInviterDialog.RefreshCallBack() {
            @Override
            public void refresh() {
                reportMember();
            }

            @Override
            public void cancel() {
                reportMember();
            }
        });
    }
}
