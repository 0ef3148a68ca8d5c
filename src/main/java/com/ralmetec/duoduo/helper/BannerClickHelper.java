/*
 * Routes a banner tap to its destination. Both bannerClick overloads first require a logged-in
 * member who has an inviter, then switch on the banner's target to open an in-app page, a browser,
 * a WeChat mini program, or a shopping-platform flow. Platform targets go through GoingShopDialog,
 * whose dismiss callback picks a converter. The converter posts the banner's link and extent to
 * the server and opens the returned LinkBean URL in the platform app, a web activity or the
 * browser, according to the banner's openType. Native targets are decoded by openNative from fixed
 * keywords or "kind_item/id" paths, and all member state is read from the MemberManager singleton.
 */
package com.ralmetec.duoduo.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.kaola.api.KaolaLaunchHelper;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseBeanVIPListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.bean.ConvertSuccessEvent;
import com.ralmetec.duoduo.bean.LinkBean;
import com.ralmetec.duoduo.bean.ShareBean;
import com.ralmetec.duoduo.bean.TyUrlBean;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.CommonActivity;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;
import com.ralmetec.duoduo.ui.activity.CommonWebTitleActivity;
import com.ralmetec.duoduo.ui.activity.ContactTutorActivity;
import com.ralmetec.duoduo.ui.activity.FQAActivity;
import com.ralmetec.duoduo.ui.activity.FindOrderActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailJDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailKLActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailPDDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailTBActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailVIPActivity;
import com.ralmetec.duoduo.ui.activity.LinkWebActivity;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.activity.NewTeachActivity;
import com.ralmetec.duoduo.ui.activity.RebateActivity;
import com.ralmetec.duoduo.ui.activity.TBLoginWebActivity;
import com.ralmetec.duoduo.ui.activity.WuFuActivity;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;
import com.ralmetec.duoduo.ui.dialog.GoingShopDialog;
import com.lib.common.utils.ThreadUtil;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * banner点击跳转
 */
public class BannerClickHelper {

    /**
     * Full dispatcher for a banner tap. The login check runs before the inviter check, so a
     * logged-out user goes to LoginActivity and never sees the bind-inviter dialog. Either gate
     * returns without handling the banner, so the user has to tap again after logging in or
     * binding.
     */
    public static void bannerClick(BaseActivity activity, BannerBean bannerBean) {
        if (!MemberManager.getInstance().isLogin()) {
            LoginActivity.startAct(activity);
            return;
        }
        if (!MemberManager.getInstance().isHaveInviter()) {
            showBindInviterDialog(activity);
            return;
        }

        // The target must be non-null, because a switch on a null String throws
        // NullPointerException. Targets this build does not list reach the default toast.
        String target = bannerBean.getTarget();
        switch (target) {
            case "TB":
                // TB needs at least one of a relation ID or a pid. With neither, the user is sent
                // to TBLoginWebActivity with mode 2 instead of seeing the dialog. getTBLinkUrl
                // repeats this same check after the dialog closes.
                if (!MemberManager.getInstance().isHaveTaobaoRelationId() && !MemberManager.getInstance().isHaveTaobaoPid()) {
                    TBLoginWebActivity.startAct(activity, 2);
                } else {
                    showGoingShopDialog(activity, bannerBean);
                }
                break;
            case "JD":
            case "VIP":
            case "PDD":
            case "KAOLA":
            case "DOUYIN"://弹窗选择直接转链还是去淘宝
                showGoingShopDialog(activity, bannerBean);
                break;
            case "Native":
                openNative(activity, bannerBean);
                break;
            case "WX_MINI"://微信小程序
                jumpToMiniProgram(activity, bannerBean.getLinkUrl());
                break;
            case "TQ":
                // The banner's linkUrl is sent to the server, and the privilege link it returns is
                // what gets opened.
                getTQUrl(activity, bannerBean.getLinkUrl());
                break;
            case "TY":
                getTYUrl(activity);
                break;
            case "TLST":
                // The link is handed straight to WuFuActivity without any server conversion.
                WuFuActivity.startAct(activity, bannerBean.getLinkUrl());
                break;
            case "H5":
                // openType is switched on the same way, so it must be non-null. An openType other
                // than the three listed does nothing.
                switch (bannerBean.getOpenType()) {
                    case "WEB":
                        CommonWebTitleActivity.startAct(activity, bannerBean.getLinkUrl(), bannerBean.getExtent());
                        break;
                    case "WEB_TITLE":
                        CommonWebActivity.startAct(activity, bannerBean.getExtent(), bannerBean.getLinkUrl());
                        break;
                    case "WEB_OUT":
                        Tools.openUrlInBrowser(activity, bannerBean.getLinkUrl());
                        break;
                }
                break;
            default:
                // Catches targets that this client does not handle; the toast asks the user to
                // install the latest version.
                ToastUtil.showToast("请下载最新版本!");
                break;
        }
    }

    /**
     * 打开微信小程序
     *
     * @param activity   activity
     * @param linkurl 原始id + : + 打开页面 + : + 小程序版本 如gh_xxxxxxxxxxxx:pagepath/index:prod
     */
    private static void jumpToMiniProgram(BaseActivity activity, String linkurl) {
        // A null or empty link returns before any WeChat API object is created.
        if (TextUtils.isEmpty(linkurl)) {
            return;
        }
        /*填应用自己的appid*/
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        /*填小程序原始id*/
        String[] split = linkurl.split(":");
        // String.split never returns null, and it drops trailing empty strings. So "gh_abc:"
        // yields one element and returns here, just like a link with no colon.
        if (split == null || split.length < 2) {
            return;
        }
        //获取的是wxa_origin_id的值。
        int index = linkurl.indexOf(":");
        // For "gh_abc:pages/index:prod", index is 6, so the origin id is "gh_abc".
        String wxa_origin_id = linkurl.substring(0, index);
        //获取的是test(预览)、dev(开发)、prod(生产)。
        int indexEnv = linkurl.lastIndexOf(":");
        // With exactly one colon the first and last colon coincide, so a link must carry both a
        // path and an environment part.
        if (indexEnv == index) {
            return;
        }
        String linkurl_type = linkurl.substring(indexEnv + 1, linkurl.length());
        //截取的是path参数。
        String path = linkurl.substring(index + 1, indexEnv);
        req.userName = wxa_origin_id;
        req.path = path;
        // "dev" maps to the preview type, and any unrecognised environment string falls back to
        // the release type.
        switch (linkurl_type) {
            case "dev":
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                break;
            case "prod":
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                break;
            case "test":
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
                break;
            default:
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                break;
        }
        api.sendReq(req);
    }

    /**
     * 获取特权链接并打开
     *
     * @param activity
     */
    private static void getTQUrl(BaseActivity activity, String url) {
        // Posts the banner URL to GET_TQ_URL and expects a plain String link back.
        Map<String, Object> params = new HashMap<>();
        params.put("url", url);

        RequestUtils.basePostRequest(false, params, API.GET_TQ_URL, activity
                , String.class, new ResponseBeanListener<String>() {
                    @Override
                    public void onSuccess(String url, String msg) {
                        //跳转到h5
                        if (!TextUtils.isEmpty(url)) {
                            CommonWebTitleActivity.startAct(activity, url, true);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                    }
                });
    }

    /**
     * 获取特权链接并打开
     *
     * @param activity
     */
    private static void getTQUrlNative(BaseActivity activity) {
        Map<String, Object> params = new HashMap<>();
        // Sends no parameters; the server decides the privilege link. Reached only from
        // openNative's "privilege" keyword.
        RequestUtils.basePostRequest(params, API.PREROGATIVE_URL, activity
                , ShareBean.class, new ResponseBeanListener<ShareBean>() {
                    @Override
                    public void onSuccess(ShareBean bean, String msg) {
                        //跳转到h5
                        String url = bean.getUrl();
                        CommonWebTitleActivity.startAct(activity, url, true);
                    }

                    @Override
                    public void onFail(int code, String message) {
                    }
                });
    }

    /**
     * 获取tuanyou的url
     *
     * @param activity
     */
    private static void getTYUrl(BaseActivity activity) {
        // Shared by the "TY" target and openNative's "tuanyou" keyword. An empty URL in the
        // response opens nothing, and a failure shows the server message.
        RequestUtils.basePostRequest(new HashMap(), API.GET_TY_URL, activity
                , TyUrlBean.class, new ResponseBeanListener<TyUrlBean>() {
                    @Override
                    public void onSuccess(TyUrlBean bean, String msg) {
                        if (!TextUtils.isEmpty(bean.getUrl())) {
                            CommonWebTitleActivity.startAct(activity, bean.getUrl());
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * 调用带有关闭当前activity
     *
     * @param activity
     * @param bannerBean
     */
    public static void bannerClick(BaseActivity activity, BannerBean bannerBean, boolean isFinish) {
        if (!MemberManager.getInstance().isLogin()) {
            LoginActivity.startAct(activity);
            return;
        }
        if (!MemberManager.getInstance().isHaveInviter()) {
            showBindInviterDialog(activity);
            return;
        }
        String target = bannerBean.getTarget();
        switch (target) {
            case "TB":
            case "JD":
            case "VIP":
            case "PDD":
            case "KAOLA":
            case "DOUYIN"://弹窗选择直接转链还是去淘宝
                showGoingShopDialog(activity, bannerBean);
                break;
            case "H5":
                switch (bannerBean.getOpenType()) {
                    case "WEB":
                        CommonWebTitleActivity.startAct(activity, bannerBean.getLinkUrl(), bannerBean.getExtent());
                        break;
                    case "WEB_TITLE":
                        // Unlike the other overload, WEB_TITLE passes only the link URL and no
                        // extent.
                        CommonWebActivity.startAct(activity, bannerBean.getLinkUrl());
                        break;
                    case "WEB_OUT":
                        Tools.openUrlInBrowser(activity, bannerBean.getLinkUrl());
                        break;
                }
                break;
            case "Native":
                openNative(activity, bannerBean);
                break;
            default:
                break;
        }

        // The finish is reached only after a dispatch. The login and inviter early returns skip
        // it, so the activity stays open on those paths.
        if (isFinish) {
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    // The activity is checked again because it may already be finishing by the
                    // time the delayed runnable runs, 2000 ms later.
                    if (activity != null && !activity.isFinishing()){
                        AppManager.getInstance().finish(activity);
                    }
                }
            }, 2000L);
        }
    }

    /**
     * Maps a Native banner's linkUrl to an in-app screen. The linkUrl must be non-null for the
     * String switch. Known keywords are matched first, and anything else is parsed as a
     * "kind_item/id" goods path in the default branch.
     */
    private static void openNative(BaseActivity activity, BannerBean bannerBean) {
        switch (bannerBean.getLinkUrl()) {
            case "upgrade_desc":
                // Repeats the login and inviter gate for the upgrade description page. Without an
                // inviter it shows the bind dialog instead.
                if (!MemberManager.getInstance().isLogin()) {
                    LoginActivity.startAct(activity);
                    return;
                }
                if (MemberManager.getInstance().isHaveInviter()) {
                    CommonWebActivity.startAct(activity, API.UPGRADE_DES);
                } else {
                    showBindInviterDialog(activity);
                }
                break;
            case "SuperTB":
                // The three Super keywords share RebateActivity and differ only by index: TB 0, JD
                // 1, PDD 2.
                RebateActivity.startAct(activity, 0);
                break;
            case "SuperJD":
                RebateActivity.startAct(activity, 1);
                break;
            case "SuperPDD":
                RebateActivity.startAct(activity, 2);
                break;
            case "SpecialAreaTB":
                // Each special-area keyword opens a fixed API page in CommonWebActivity; the
                // banner link itself is not used.
                CommonWebActivity.startAct(activity, API.SPECIAL_AREA_TB);
                break;
            case "SpecialAreaJD":
                CommonWebActivity.startAct(activity, API.SPECIAL_AREA_JD);
                break;
            case "SpecialAreaPDD":
                CommonWebActivity.startAct(activity, API.SPECIAL_AREA_PDD);
                break;
            case "SpecialAreaWPH":
                CommonWebActivity.startAct(activity, API.SPECIAL_AREA_VIP);
                break;
            case "SpecialAreaKAOLA":
                CommonWebActivity.startAct(activity, API.SPECIAL_AREA_KAOLA);
                break;
            case "tuanyou":
                getTYUrl(activity);
                break;
            case "maidanyun":
                getMDYUrl(activity);
                break;
            case "privilege"://特权
                getTQUrlNative(activity);
                break;
            case "sign_in"://签到
                // Sign-in also requires an inviter. It opens TaskHelper's sign-in dialog on this
                // activity's fragment manager.
                if (MemberManager.getInstance().isHaveInviter()) {
                    TaskHelper.getInstance().onSignInDialog(activity, activity.getSupportFragmentManager());
                } else {
                    showBindInviterDialog(activity);
                }
                break;
            case "sualiTask"://任务
                CommonActivity.startAct(activity, 24);
                break;
            case "onlineService"://在线客服
                FQAActivity.startAct(activity, API.FAQ_URL);
                break;
            case "followUs"://关注我们
                ContactTutorActivity.startAct(activity);
                break;
            case "getBackOrder"://找回订单
                // Finding an order depends on Taobao authorization; see
                // checkTaobaoPidAndOpenTaobao.
                checkTaobaoPidAndOpenTaobao(activity);
                break;
            case "tutorial"://新手教程
                NewTeachActivity.startAct(activity, false);
                break;

            default:
                // "pdd_item/12345" splits into ["pdd_item","12345"], so split[1] is the goods id.
                // A link with no slash, or with an empty id segment, does nothing and shows no
                // toast.
                String[] split = bannerBean.getLinkUrl().split("/");
                if (split.length >= 2 && !TextUtils.isEmpty(split[1])) {
                    try {
                        // The contains checks run in this order, so the first matching kind wins.
                        // TB and JD receive the id as a String, while PDD, VIP and KL parse it
                        // with Long.parseLong.
                        if (bannerBean.getLinkUrl().contains("taobao_item")) {
                            GoodsDetailTBActivity.startAct(activity, split[1], bannerBean.getExtent());
                        } else if (bannerBean.getLinkUrl().contains("jd_item")) {
                            GoodsDetailJDActivity.startAct(activity, split[1]);
                        } else if (bannerBean.getLinkUrl().contains("pdd_item")) {
                            GoodsDetailPDDActivity.startAct(activity, Long.parseLong(split[1]));
                        } else if (bannerBean.getLinkUrl().contains("vip_item")) {
                            GoodsDetailVIPActivity.startAct(activity, Long.parseLong(split[1]), false);
                        } else if (bannerBean.getLinkUrl().contains("kl_item")) {
                            GoodsDetailKLActivity.startAct(activity, Long.parseLong(split[1]));
                        } else {
                            ToastUtil.showToast("请下载最新版本!");
                        }
                    } catch (Exception e) {
                        // A non-numeric id such as "pdd_item/abc" throws NumberFormatException,
                        // which is only printed, so the tap silently does nothing.
                        e.printStackTrace();
                    }
                }

                break;
        }
    }

    /**
     * 获取maidanyun的url
     *
     * @param activity
     */
    private static void getMDYUrl(BaseActivity activity) {
        // Same flow as getTYUrl but against GET_MDY_URL: a non-empty URL opens in
        // CommonWebTitleActivity, and a failure toasts the server message.
        RequestUtils.basePostRequest(new HashMap(), API.GET_MDY_URL, activity
                , TyUrlBean.class, new ResponseBeanListener<TyUrlBean>() {
                    @Override
                    public void onSuccess(TyUrlBean bean, String msg) {
                        if (!TextUtils.isEmpty(bean.getUrl())) {
                            CommonWebTitleActivity.startAct(activity, bean.getUrl());
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }


    private static void checkTaobaoPidAndOpenTaobao(Activity activity) {
        // Requires both a relation ID and a pid, which is stricter than the either-one check used
        // for TB banners. Otherwise TBLoginWebActivity opens with mode 1.
        if (MemberManager.getInstance().isHaveTaobaoRelationId() && MemberManager.getInstance().isHaveTaobaoPid()) {
            FindOrderActivity.startAct(activity);
        } else {
            TBLoginWebActivity.startAct(activity, 1);
        }
    }

    /**
     * Shows the bind-inviter dialog under the tag "bindInviterDialog". Both callbacks are empty,
     * so binding does not resume the original banner action.
     */
    private static void showBindInviterDialog(BaseActivity activity) {
        BindInviterDialog bindInviterDialog = BindInviterDialog.newInstance();
        bindInviterDialog.show(activity.getSupportFragmentManager(), "bindInviterDialog");
        bindInviterDialog.setRefreshCallBack(new BindInviterDialog.RefreshCallBack() {

            @Override
            public void refresh() {
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Shows the shop-confirmation dialog for the banner's target. The close callback is set before
     * show so it is in place when the dialog is displayed, and the real conversion starts only
     * when the dialog calls dismiss().
     */
    private static void showGoingShopDialog(BaseActivity activity, BannerBean bannerBean) {
        GoingShopDialog goingShopDialog = GoingShopDialog.newInstance(bannerBean.getTarget());
        goingShopDialog.setDialogCloseCallBack(new GoingShopDialog.DialogCloseCallBack() {
            @Override
            public void dismiss() {
                // Routes on the same target that created the dialog. A target not listed here
                // closes the dialog without any action.
                switch (bannerBean.getTarget()) {
                    case "TB":
                        getTBLinkUrl(activity, bannerBean);
                        break;
                    case "JD":
                        // A banner that carries strGoodsId is converted as a specific goods item.
                        // Otherwise its link is converted as a generic JD link.
                        if (!TextUtils.isEmpty(bannerBean.getStrGoodsId())) {
                            getJDGoodUrl(activity, bannerBean);
                        } else {
                            getJDLinkUrl(activity, bannerBean);
                        }
                        break;
                    case "PDD":
                        // PDD conversion starts only from the PddAuthHelper callback, so the
                        // request is sent after that helper reports authorization.
                        PddAuthHelper.isPddAuth(activity, new PddAuthHelper.onPddAuth() {
                            @Override
                            public void onPddAuth() {
                                getPDDLinkUrl(activity, bannerBean);
                            }
                        },bannerBean.getExtent());
                        break;
                    case "VIP":
                        getGoodsLink(activity, bannerBean);
                        break;
                    case "KAOLA":
                        getKaoLaLink(activity, bannerBean);
                        break;
                    case "DOUYIN":
                        getDyUrl(activity, bannerBean);
                        break;
                }
            }
        });
        goingShopDialog.show(activity.getSupportFragmentManager(), "goingShopDialog");
    }

    /**
     * The linkUrl is split on "_", and the second part is the ID. "activityId_998" contains
     * "activityId", so it goes to GetDouyinActivityUrl with "998". "goods_123" goes to
     * GetDouyinUrl with "123". A null, empty or underscore-free link returns without action.
     */
    private static void getDyUrl(BaseActivity activity, BannerBean bannerBean) {
        String linkUrl = bannerBean.getLinkUrl();
        if (TextUtils.isEmpty(linkUrl)) return;
        String[] split = linkUrl.split("_");
        if (split.length < 2) return;
        if (linkUrl.contains("activityId")){//活动ID
            DouYinHelper.GetDouyinActivityUrl(activity, split[1],bannerBean.getExtent());
        }else {//商品ID
            DouYinHelper.GetDouyinUrl(activity, split[1],bannerBean.getExtent());
        }
    }

    /**
     * Posts the banner link, extent and the fixed appSource "tldd" to KAOLA_CONVERT, then launches
     * Kaola with the converted URL. A failure toasts the server message.
     */
    private static void getKaoLaLink(BaseActivity activity, BannerBean bannerBean) {
        Map<String, Object> params = new HashMap();
        params.put("destUrl", bannerBean.getLinkUrl());
        params.put("extent", bannerBean.getExtent());
        params.put("appSource", "tldd");

        RequestUtils.basePostRequest(params, API.KAOLA_CONVERT, activity, LinkBean.class, new ResponseBeanListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean linkBean, String msg) {
                if (linkBean != null) {
                    // The app URL is preferred. The short URL is used only when the app URL is
                    // empty, and if both are empty the URL stays at the empty or null app URL.
                    String url = linkBean.getAppUrl();
                    if (!TextUtils.isEmpty(linkBean.getAppUrl())) {
                        url = linkBean.getAppUrl();
                    } else if (!TextUtils.isEmpty(linkBean.getAppShortUrl())) {
                        url = linkBean.getAppShortUrl();
                    }
                    // Kaola is launched even when neither URL was set.
                    openKaola(activity,url);
                }
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    private static void openKaola(BaseActivity activity, String url) {
        KaolaLaunchHelper.launchKaola(activity, url);
    }

    /**
     * Converts a specific JD item, sending the banner link as couponUrl together with strGoodsId
     * and extent.
     */
    private static void getJDGoodUrl(BaseActivity activity, BannerBean bannerBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("strGoodsId", bannerBean.getStrGoodsId());
        params.put("couponUrl", bannerBean.getLinkUrl());
        params.put("extent", bannerBean.getExtent());

        RequestUtils.basePostRequest(params, API.JD_GOODS_LINK_URL, activity, LinkBean.class, new ResponseBeanListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean linkBean, String msg) {
                if (linkBean != null) {
                    String url = linkBean.getAppUrl();
                    if (!TextUtils.isEmpty(linkBean.getAppUrl())) {
                        url = linkBean.getAppUrl();
                    } else if (!TextUtils.isEmpty(linkBean.getAppShortUrl())) {
                        url = linkBean.getAppShortUrl();
                    }
                    // Always opens through the JD SDK, regardless of openType, unlike
                    // getJDLinkUrl, which lets openJD pick the opener.
                    JDHepler.openJingdongBySDK(activity, url);
                }
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * VIP conversion uses the VIP request variant, whose success callback also carries a result
     * code. It uses the application context rather than the activity.
     */
    private static void getGoodsLink(BaseActivity activity, BannerBean bannerBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("appSource", "tldd");
        params.put("destUrl", bannerBean.getLinkUrl());
        params.put("extent", bannerBean.getExtent());

        RequestUtils.basePostRequestVIP(params, API.CONVERT_VIP_URL, LauncherApplication.getInstance().getApplicationContext(), LinkBean.class, new ResponseBeanVIPListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean bean, int code, String successMsg) {
                if (bean != null) {
                    // Code 0 opens the VIP flow with the bean. Code 1000 stores the returned
                    // openId and starts an authorization check. Other codes do nothing.
                    if (code == 0) {
                        VIPHelper.openVIP(LauncherApplication.getInstance().getApplicationContext(), bean);
                    } else if (code == 1000) {
                        VIPHelper.updateOpenId(bean.getOpenId());
                        VIPHelper.checkAuthorize();
                    }
                }
                // ConvertSuccessEvent is posted on every success, including a null bean or an
                // unhandled code.
                EventBus.getDefault().post(new ConvertSuccessEvent());
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * Rechecks Taobao authorization after the dialog, since the second bannerClick overload skips
     * it. With neither a relation ID nor a pid, TBLoginWebActivity opens with mode 2 and no
     * request is sent.
     */
    private static void getTBLinkUrl(BaseActivity activity, BannerBean bannerBean) {
        if (!MemberManager.getInstance().isHaveTaobaoRelationId()
                && !MemberManager.getInstance().isHaveTaobaoPid()) {
            TBLoginWebActivity.startAct(activity, 2);
        } else {
            // The progress dialog is stopped in both onSuccess and onFail, so it cannot stay on
            // screen after a reply.
            activity.startProgressDialog(true);
            Map<String, Object> params = new HashMap<>();
            params.put("url", bannerBean.getLinkUrl());
            params.put("extent", bannerBean.getExtent());

            RequestUtils.basePostRequest(params, API.CONVETER_TB, LauncherApplication.getInstance().getApplicationContext(), LinkBean.class, new ResponseBeanListener<LinkBean>() {
                @Override
                public void onSuccess(LinkBean bean, String msg) {
                    activity.stopProgressDialog();
                    if (bean != null) {
                        String url = bean.getAppUrl();
                        if (!TextUtils.isEmpty(bean.getAppUrl())) {
                            url = bean.getAppUrl();
                        } else if (!TextUtils.isEmpty(bean.getAppShortUrl())) {
                            url = bean.getAppShortUrl();
                        }
                        // With no usable URL the method returns after stopping the dialog, so
                        // nothing opens and no event is posted.
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        //去掉"http:"前缀，下面统一补上"https:"
                        if (!url.contains("https") && url.contains("http")) {
                            url = url.substring(5);
                        }
                        if (!url.startsWith("https")) {
                            url = "https:" + url;
                        }
                        // The success event is posted only after a URL was actually handed to
                        // openTBTop.
                        openTBTop(activity, bannerBean, url);
                        EventBus.getDefault().post(new ConvertSuccessEvent());
                    }
                }

                @Override
                public void onFail(int code, String message) {
                    activity.stopProgressDialog();
                    ToastUtil.showToast(message);
                }
            });
        }
    }

    /**
     * Opens a Taobao URL only when the member has a pid, otherwise it sends the user to
     * TBLoginWebActivity with mode 1. MIX opens the Taobao app when its package is installed and
     * falls back to LinkWebActivity.
     */
    private static void openTB(BaseActivity activity, BannerBean bannerBean, String url) {
        //检查有没有淘宝pid
        if (MemberManager.getInstance().isHaveTaobaoPid()) {
            switch (bannerBean.getOpenType()) {
                case "MIX"://有就打开淘宝、没有就直接H5
                    if (Tools.checkHasInstalledApp(activity, "com.taobao.taobao")) {
                        TBHelper.openTaobaoByUrl(activity, url);
                    } else {
                        LinkWebActivity.startAct(activity, url);
                    }
                    break;
                case "WEB":
                    CommonWebTitleActivity.startAct(activity, url);
                    break;
                case "WEB_OUT":
                    Tools.openUrlInBrowser(activity, url);
                    break;
            }
        } else {
            TBLoginWebActivity.startAct(activity, 1);
        }
    }

    /**
     * Same openType handling as openTB but without the pid check. The caller has already checked
     * authorization. An openType other than MIX, WEB or WEB_OUT opens nothing.
     */
    private static void openTBTop(BaseActivity activity, BannerBean bannerBean, String url) {
        switch (bannerBean.getOpenType()) {
            case "MIX"://有就打开淘宝、没有就直接H5
                if (Tools.checkHasInstalledApp(activity, "com.taobao.taobao")) {
                    TBHelper.openTaobaoByUrl(activity, url);
                } else {
                    LinkWebActivity.startAct(activity, url);
                }
                break;
            case "WEB":
                CommonWebTitleActivity.startAct(activity, url);
                break;
            case "WEB_OUT":
                Tools.openUrlInBrowser(activity, url);
                break;
        }
    }

    /**
     * Converts a generic JD link, preferring the app URL and falling back to the short URL. The
     * progress dialog is cleared on both outcomes.
     */
    private static void getJDLinkUrl(BaseActivity activity, BannerBean bannerBean) {
        activity.startProgressDialog(true);

        Map<String, Object> params = new HashMap<>();
        params.put("url", bannerBean.getLinkUrl());
        params.put("extent", bannerBean.getExtent());

        RequestUtils.basePostRequest(params, API.JD_GETLINK_URL, LauncherApplication.getInstance().getApplicationContext(), LinkBean.class, new ResponseBeanListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean bean, String msg) {
                activity.stopProgressDialog();
                if (bean != null) {
                    String url = bean.getAppUrl();
                    if (!TextUtils.isEmpty(bean.getAppUrl())) {
                        url = bean.getAppUrl();
                    } else if (!TextUtils.isEmpty(bean.getAppShortUrl())) {
                        url = bean.getAppShortUrl();
                    }
                    // The URL may still be empty or null here if neither field was set, and openJD
                    // receives it as is.
                    openJD(activity, bannerBean, url);
                    EventBus.getDefault().post(new ConvertSuccessEvent());
                }
            }

            @Override
            public void onFail(int code, String message) {
                activity.stopProgressDialog();
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * MIX opens the JD app through the SDK when its package is installed, otherwise
     * LinkWebActivity. An unmatched openType does nothing.
     */
    private static void openJD(BaseActivity activity, BannerBean bannerBean, String url) {
        switch (bannerBean.getOpenType()) {
            case "MIX":
                if (Tools.checkHasInstalledApp(activity, "com.jingdong.app.mall")) {
                    JDHepler.openJingdongBySDK(activity, url);
                } else {
                    LinkWebActivity.startAct(activity, url);
                }
                break;
            case "WEB":
                CommonWebTitleActivity.startAct(activity, url);
                break;
            case "WEB_OUT":
                Tools.openUrlInBrowser(activity, url);
                break;
        }
    }

    /**
     * Converts a PDD link and passes the whole LinkBean to openPDD, because the WX_APP mode needs
     * the mini-program info in it.
     */
    private static void getPDDLinkUrl(BaseActivity activity, BannerBean bannerBean) {

        activity.startProgressDialog(true);
        Map<String, Object> params = new HashMap<>();
        params.put("url", bannerBean.getLinkUrl());
        params.put("extent", bannerBean.getExtent());

        RequestUtils.basePostRequest(params, API.PDD_GETLINK_URL, LauncherApplication.getInstance().getApplicationContext(), LinkBean.class, new ResponseBeanListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean bean, String msg) {
                activity.stopProgressDialog();
                if (bean != null) {
                    openPDD(activity, bannerBean, bean);
                }
                // The event is posted on any success, even when the bean is null and nothing was
                // opened.
                EventBus.getDefault().post(new ConvertSuccessEvent());
            }

            @Override
            public void onFail(int code, String message) {
                activity.stopProgressDialog();
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * Unlike the TB and JD flows, the WEB and WEB_OUT modes prefer the short URL and fall back to
     * the app URL.
     */
    private static void openPDD(BaseActivity activity, BannerBean bannerBean, LinkBean bean) {
        switch (bannerBean.getOpenType()) {
            case "MIX":
                PDDHelper.openPinduoduo(activity, bean);
                break;
            case "WEB":
                CommonWebTitleActivity.startAct(activity, !TextUtils.isEmpty(bean.getAppShortUrl()) ? bean.getAppShortUrl() : bean.getAppUrl());
                break;
            case "WX_APP":
                // WX_APP reads getWeAppInfo() without a null check, so the response must include
                // mini-program info for this mode.
                Tools.openMiniProgram(activity, bean.getWeAppInfo().getUserName(), bean.getWeAppInfo().getPagePath());
                break;
            case "WEB_OUT":
                Tools.openUrlInBrowser(activity, !TextUtils.isEmpty(bean.getAppShortUrl()) ? bean.getAppShortUrl() : bean.getAppUrl());
                break;
        }
    }
}
