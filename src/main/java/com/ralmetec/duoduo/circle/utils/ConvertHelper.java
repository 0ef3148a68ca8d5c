/*
 * Turns product links into shareable links through server conversion requests, with one family of
 * methods for each goods source, and hands each result to the onGetUrlSuccess passed in. Overloads
 * that take a CircleListBean read ids and links from its goods detail. After the callback they act
 * on a type code: 1 opens PhotoShareActivity, 2 copies to the clipboard, and 4 hands the link to
 * ShotHelper. The other overloads only call back. The getTBUrl paths chain a link conversion and a
 * command-code request, and getTiktokUrl adds one more step in front; failed requests show their
 * message as a toast.
 */
package com.ralmetec.duoduo.circle.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseBeanVIPListener;
import com.ralmetec.duoduo.bean.CircleListBean;
import com.ralmetec.duoduo.bean.DouYinUrlBean;
import com.ralmetec.duoduo.bean.LinkBean;
import com.ralmetec.duoduo.bean.PWDCreateBean;
import com.ralmetec.duoduo.bean.TikTokConvertBean;
import com.ralmetec.duoduo.circle.ui.activity.PhotoShareActivity;
import com.ralmetec.duoduo.helper.ShotHelper;
import com.ralmetec.duoduo.helper.VIPHelper;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.TBLoginWebActivity;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class ConvertHelper {

    private static ConvertHelper convertHelper;

    /**
     * Private, so instances come only from getInstants.
     */
    private ConvertHelper() {
    }

    /**
     * Creates the instance on first use and returns that same object on every later call.
     */
    public static ConvertHelper getInstants() {
        if (convertHelper == null) {
            convertHelper = new ConvertHelper();
        }
        return convertHelper;
    }

    private onGetUrlSuccess onGetUrlSuccess;

    public void setOnGetUrlSuccess(ConvertHelper.onGetUrlSuccess onGetUrlSuccess) {
        this.onGetUrlSuccess = onGetUrlSuccess;
    }

    /**
     * Receives the converted link and a share command. The command is empty on the getJDUrl,
     * getVIPUrl, getKaoLaUrl and getPddUrl paths.
     */
    public interface onGetUrlSuccess {
        void onGetSuccess(String url, String command);
    }

    /**
     * 淘宝转链
     *
     * @param mContext   上下文
     * @param item       商品实体类
     * @param type       转链传值
     * @param shareMedia 分享类型
     */
    public void getTBUrl(Context mContext, CircleListBean item, int type, SHARE_MEDIA shareMedia, ConvertHelper.onGetUrlSuccess onGetUrlSuccess) {
        // Conversion needs either a relation id or a pid on the member. With neither,
        // TBLoginWebActivity opens with argument 2 and no request is sent.
        if (!MemberManager.getInstance().isHaveTaobaoRelationId() && !MemberManager.getInstance().isHaveTaobaoPid()) {
            TBLoginWebActivity.startAct(mContext, 2);
            return;
        } else if (TextUtils.isEmpty(item.getGoodsDetail().getCouponShareUrl())) {
            // No link to convert.
            ToastUtil.showToast("获取淘宝口令失败");
        } else {
            Map<String, Object> map = new HashMap<>();
            if (item.getGoodsDetail().getCouponShareUrl().startsWith("https"))
                map.put("url", item.getGoodsDetail().getCouponShareUrl());
            else
                map.put("url", "https:" + item.getGoodsDetail().getCouponShareUrl());
            String url = API.CONVETER_TB;
            ResponseBeanListener rbl = new ResponseBeanListener<LinkBean>() {
                @Override
                public void onSuccess(LinkBean linkBean, String msg) {
                    // A null bean ends the flow without calling the listener. The app url is
                    // preferred, and the short url is used only when the app url is empty; if both
                    // are empty, the app url value is passed on unchanged.
                    if (linkBean != null) {
                        String url = linkBean.getAppUrl();
                        if (!TextUtils.isEmpty(linkBean.getAppUrl())) {
                            url = linkBean.getAppUrl();
                        } else if (!TextUtils.isEmpty(linkBean.getAppShortUrl())) {
                            url = linkBean.getAppShortUrl();
                        }
                        // Second step: the chosen link is turned into a command code, and item,
                        // type and shareMedia are carried along for the final action.
                        getTBKouLin(mContext, url, type, item, shareMedia, onGetUrlSuccess);
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    ToastUtil.showToast(msg);
                }
            };
            RequestUtils.basePostRequest(map, url, mContext, LinkBean.class, rbl);
        }
    }

    private void getTBKouLin(Context mContext, String url, int type, CircleListBean item, SHARE_MEDIA shareMedia, ConvertHelper.onGetUrlSuccess onGetUrlSuccess) {
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        String url2 = API.TB_PWD_CREATE_URL;
        ResponseBeanListener rbl = new ResponseBeanListener<PWDCreateBean>() {
            @Override
            public void onSuccess(PWDCreateBean pwdCreateBean, String msg) {
                if (pwdCreateBean != null) {
                    // Appends the goods, member and getTlId values as query parameters, so member
                    // data must be present here. For example, a qrUrl of "q?a=1" with goods id 5,
                    // member id 7 and getTlId 9 becomes "q?a=1&goodsId=5&mId=7&tId=9".
                    String qrUrl = pwdCreateBean.getQrUrl() + "&goodsId=" + item.getGoodsDetail().getId() + "&mId=" + MemberManager.getInstance().getMemberData().getId()
                            + "&tId=" + MemberManager.getInstance().getMemberData().getTlId();
                    // The listener is called before the type action, so it receives the result
                    // even for type codes that have no action.
                    onGetUrlSuccess.onGetSuccess(qrUrl, pwdCreateBean.getCommandCode());
                    // Type 1 opens PhotoShareActivity with qrUrl, and type 2 copies the command
                    // code rather than a link. Type 4 passes the converted link url to ShotHelper,
                    // not qrUrl. Any other code does only the callback.
                    if (type == 1) {
                        PhotoShareActivity.startAct(mContext, item, 0, qrUrl);
                    } else if (type == 2) {
                        Tools.copyToClipboard(pwdCreateBean.getCommandCode());
                        ToastUtil.showToast("复制成功");
                    } else if (type == 4) {
                        ShotHelper.shotInvitepostermateril(mContext, item, url, shareMedia, 2);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        };
        RequestUtils.basePostRequest(map, url2, mContext, PWDCreateBean.class, rbl);
    }

    /**
     * Three-step chain: TIKTOK_CONVERT turns the link into a short url, and the String form of
     * getTBUrl converts that again and creates the command code. If the first request fails or
     * returns a null bean, the listener is never reached.
     */
    public void getTiktokUrl(Context mContext, String url, String goodId, String goodUrl, ConvertHelper.onGetUrlSuccess onGetUrlSuccess) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("url", url);
        map.put("goodsId", goodId);
        RequestUtils.basePostRequest(map, API.TIKTOK_CONVERT, mContext, TikTokConvertBean.class, new ResponseBeanListener<TikTokConvertBean>() {
            @Override
            public void onSuccess(TikTokConvertBean tikTokConvertBean, String msg) {
                if (tikTokConvertBean != null) {
                    getTBUrl(mContext, goodId, tikTokConvertBean.getAppShortUrl(), onGetUrlSuccess);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Makes the same member check as the item form, but takes the link straight from the caller
     * and uses goodId only to tag the final QR link.
     */
    public void getTBUrl(Context mContext, String goodId, String url, ConvertHelper.onGetUrlSuccess onGetUrlSuccess) {
        if (!MemberManager.getInstance().isHaveTaobaoRelationId() && !MemberManager.getInstance().isHaveTaobaoPid()) {
            TBLoginWebActivity.startAct(mContext, 2);
            return;
        } else {
            Map<String, Object> map = new HashMap<>();
            if (!url.contains("https") && url.contains("http")){
                url = url.substring(5);
            }
            if (url.startsWith("https"))
                map.put("url", url);
            else
                map.put("url", "https:" + url);
            // Sends the link to the same CONVETER_TB endpoint as the item form, using the same
            // app-url-first choice of result.
            RequestUtils.basePostRequest(map, API.CONVETER_TB, mContext, LinkBean.class,
                    new ResponseBeanListener<LinkBean>() {
                        @Override
                        public void onSuccess(LinkBean linkBean, String msg) {
                            if (linkBean != null) {
                                String url = linkBean.getAppUrl();
                                if (!TextUtils.isEmpty(linkBean.getAppUrl())) {
                                    url = linkBean.getAppUrl();
                                } else if (!TextUtils.isEmpty(linkBean.getAppShortUrl())) {
                                    url = linkBean.getAppShortUrl();
                                }
                                // Unlike the item form, no type action follows; only the listener
                                // receives the result.
                                getTBKouLin(mContext, goodId, url, onGetUrlSuccess);
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            ToastUtil.showToast(msg);
                        }
                    });
        }
    }

    private void getTBKouLin(Context context, String goodId, String url, ConvertHelper.onGetUrlSuccess onGetUrlSuccess) {
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        RequestUtils.basePostRequest(map, API.TB_PWD_CREATE_URL, context, PWDCreateBean.class,
                new ResponseBeanListener<PWDCreateBean>() {
                    @Override
                    public void onSuccess(PWDCreateBean pwdCreateBean, String msg) {
                        if (pwdCreateBean != null) {
                            // Uses the same QR tagging as the item path, with the goodId argument
                            // in place of the item's goods id.
                            String qrUrl = pwdCreateBean.getQrUrl() + "&goodsId=" + goodId + "&mId=" + MemberManager.getInstance().getMemberData().getId()
                                    + "&tId=" + MemberManager.getInstance().getMemberData().getTlId();
                            onGetUrlSuccess.onGetSuccess(qrUrl, pwdCreateBean.getCommandCode());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * 京东转链
     *
     * @param mContext   上下文
     * @param item       商品实体类
     * @param type       转链传值
     * @param shareMedia 分享类型
     */
    public void getJDUrl(Context mContext, CircleListBean item, int type, SHARE_MEDIA shareMedia, ConvertHelper.onGetUrlSuccess onGetUrlSuccess) {
        Map<String, Object> map = new HashMap<>();
        // The server converts from the goods id and the item's coupon link; this path makes no
        // member check.
        map.put("strGoodsId", item.getGoodsDetail().getStrGoodsId());
        map.put("couponUrl", item.getCouponLink());
        String jdUrl = API.JD_GOODS_LINK_URL;
        ResponseBeanListener rbl = new ResponseBeanListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean linkBean, String msg) {
                if (linkBean != null) {
                    // The short url is preferred here and the app url is the fallback, the reverse
                    // of the getTBUrl order. If both are empty, the short url value is passed on.
                    String jdUrl = linkBean.getAppShortUrl();
                    if (!TextUtils.isEmpty(linkBean.getAppShortUrl())) {
                        jdUrl = linkBean.getAppShortUrl();
                    } else if (!TextUtils.isEmpty(linkBean.getAppUrl())) {
                        jdUrl = linkBean.getAppUrl();
                    }
                    // This path has no command code, so the listener receives an empty string.
                    onGetUrlSuccess.onGetSuccess(jdUrl, "");
                    // Types 1, 2 and 4 all use the converted link. Type 2 copies it without a
                    // toast.
                    if (type == 1) {
                        PhotoShareActivity.startAct(mContext, item, 0, jdUrl);
                    } else if (type == 2) {
                        Tools.copyToClipboard(jdUrl);
                    } else if (type == 4) {
                        ShotHelper.shotInvitepostermateril(mContext, item, jdUrl, shareMedia, 2);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        };
        RequestUtils.basePostRequest(map, jdUrl, mContext, LinkBean.class, rbl);
    }

    /**
     * Callback-only form for callers that hold just the goods id and the coupon link.
     */
    public void getJDUrl(Context context, String goodId, String couponLink, ConvertHelper.onGetUrlSuccess onGetUrlSuccess) {
        Map<String, Object> map = new HashMap<>();
        map.put("strGoodsId", goodId);
        map.put("couponUrl", couponLink);
        RequestUtils.basePostRequest(map, API.JD_GOODS_LINK_URL, context, LinkBean.class,
                new ResponseBeanListener<LinkBean>() {
                    @Override
                    public void onSuccess(LinkBean linkBean, String msg) {
                        if (linkBean != null) {
                            String jdUrl = linkBean.getAppShortUrl();
                            if (!TextUtils.isEmpty(linkBean.getAppShortUrl())) {
                                jdUrl = linkBean.getAppShortUrl();
                            } else if (!TextUtils.isEmpty(linkBean.getAppUrl())) {
                                jdUrl = linkBean.getAppUrl();
                            }
                            onGetUrlSuccess.onGetSuccess(jdUrl, "");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Callback-only form. The VIP listener receives the server code alongside the bean.
     */
    public void getVIPUrl(Context context, String destUrl, ConvertHelper.onGetUrlSuccess onGetUrlSuccess) {
        Map<String, Object> map = new HashMap<>();
        map.put("appSource", "tldd");
        map.put("destUrl", destUrl);
        // The VIP request variant passes the server code to the listener, so a link result can be
        // told apart from an authorization case.
        RequestUtils.basePostRequestVIP(map, API.CONVERT_VIP_URL, context, LinkBean.class, new ResponseBeanVIPListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean linkBean, int code, String msg) {
                if (linkBean != null) {
                    // Code 0 carries a link. Code 1000 carries an open id instead, which is stored
                    // before VIPHelper.checkAuthorize runs, and the listener is not called. Any
                    // other code, or a null bean, does nothing.
                    if (code == 0) {
                        String vipUrl = linkBean.getAppShortUrl();
                        if (!TextUtils.isEmpty(linkBean.getAppShortUrl())) {
                            vipUrl = linkBean.getAppShortUrl();
                        } else if (!TextUtils.isEmpty(linkBean.getAppUrl())) {
                            vipUrl = linkBean.getAppUrl();
                        }
                        onGetUrlSuccess.onGetSuccess(vipUrl,"");
                    } else if (code == 1000) {
                        VIPHelper.updateOpenId(linkBean.getOpenId());
                        VIPHelper.checkAuthorize();
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Item form: destUrl comes from the goods detail, and the type action runs only after a code 0
     * result.
     */
    public void getVIPUrl(Context context, CircleListBean item, int type, SHARE_MEDIA shareMedia, ConvertHelper.onGetUrlSuccess onGetUrlSuccess) {
        Map<String, Object> map = new HashMap<>();
        map.put("appSource", "tldd");
        map.put("destUrl", item.getGoodsDetail().getDestUrl());
        String ulr = API.CONVERT_VIP_URL;
        ResponseBeanVIPListener rbvl = new ResponseBeanVIPListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean linkBean, int code, String msg) {
                if (linkBean != null) {
                    if (code == 0) {
                        String vipUrl = linkBean.getAppShortUrl();
                        if (!TextUtils.isEmpty(linkBean.getAppShortUrl())) {
                            vipUrl = linkBean.getAppShortUrl();
                        } else if (!TextUtils.isEmpty(linkBean.getAppUrl())) {
                            vipUrl = linkBean.getAppUrl();
                        }
                        onGetUrlSuccess.onGetSuccess(vipUrl,"");
                        // Type 2 shows a copy toast after writing the link to the clipboard; a
                        // code 1000 result skips every type action.
                        if (type == 1) {
                            PhotoShareActivity.startAct(context, item, 0, vipUrl);
                        } else if (type == 2) {
                            Tools.copyToClipboard(vipUrl);
                            ToastUtil.showToast("复制成功");
                        } else if (type == 4) {
                            ShotHelper.shotInvitepostermateril(context, item, vipUrl, shareMedia, 2);
                        }
                    } else if (code == 1000) {
                        VIPHelper.updateOpenId(linkBean.getOpenId());
                        VIPHelper.checkAuthorize();
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        };
        RequestUtils.basePostRequestVIP(map, ulr, context, LinkBean.class, rbvl);
    }

    /**
     * 考拉网站转链
     *
     * @param context
     * @param destUrl
     * @param onGetUrlSuccess
     */
    public void getKaoLaUrl(Context context, String destUrl, ConvertHelper.onGetUrlSuccess onGetUrlSuccess) {
        Map<String, Object> map = new HashMap<>();
        map.put("destUrl", destUrl);
        // Fixes extent at 1 on both getKaoLaUrl forms, while getDyUrl takes it from the caller.
        map.put("extent", 1);
        map.put("appSource", "tldd");
        RequestUtils.basePostRequest(map, API.KAOLA_CONVERT, context, LinkBean.class, new ResponseBeanListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean linkBean, String msg) {
                if (linkBean != null) {
                    // Prefers the short url, then the app url, and reports with an empty command.
                    String kaoLaUlr = linkBean.getAppShortUrl();
                    if (!TextUtils.isEmpty(linkBean.getAppShortUrl())) {
                        kaoLaUlr = linkBean.getAppShortUrl();
                    } else if (!TextUtils.isEmpty(linkBean.getAppUrl())) {
                        kaoLaUlr = linkBean.getAppUrl();
                    }
                    onGetUrlSuccess.onGetSuccess(kaoLaUlr,"");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * 考拉转链
     *
     * @param context  上下文
     * @param item     商品实体类
     * @param type     转链传值
     * @param shareMed 分享类型
     */
    public void getKaoLaUrl(Context context, CircleListBean item, int type, SHARE_MEDIA shareMed, ConvertHelper.onGetUrlSuccess onGetUrlSuccess) {
        Map<String, Object> map = new HashMap<>();
        map.put("destUrl", item.getGoodsDetail().getDestUrl());
        map.put("extent", 1);
        map.put("appSource", "tldd");
        String url = API.KAOLA_CONVERT;
        ResponseBeanListener rbl = new ResponseBeanListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean linkBean, String msg) {
                // Declared inside the callback, this local shadows the endpoint url of the
                // enclosing method; only the converted link is used from here on.
                String url;
                if (linkBean != null) {
                    url = linkBean.getAppShortUrl();
                    if (!TextUtils.isEmpty(linkBean.getAppShortUrl())) {
                        url = linkBean.getAppShortUrl();
                    } else if (!TextUtils.isEmpty(linkBean.getAppUrl())) {
                        url = linkBean.getAppUrl();
                    }
                    onGetUrlSuccess.onGetSuccess(url,"");
                    // Uses the same type codes as the other item forms, each with the converted
                    // link, and type 2 also shows a copy toast.
                    if (type == 1) {
                        PhotoShareActivity.startAct(context, item, 0, url);
                    } else if (type == 2) {
                        Tools.copyToClipboard(url);
                        ToastUtil.showToast("复制成功");
                    } else if (type == 4) {
                        ShotHelper.shotInvitepostermateril(context, item, url, shareMed, 2);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        };
        RequestUtils.basePostRequest(map, url, context, LinkBean.class, rbl);
    }

    /**
     * 拼多多转链
     *
     * @param mContext 上下文
     * @param item     商品实体类
     * @param type     转链传值
     */
    public void getPddUrl(Context mContext, CircleListBean item, int type, SHARE_MEDIA shareMedia, ConvertHelper.onGetUrlSuccess onGetUrlSuccess) {
        Map<String, Object> map = new HashMap<>();
        // Both goodsId and searchId come from the goods detail of the item.
        map.put("goodsId", item.getGoodsDetail().getId());
        map.put("searchId", item.getGoodsDetail().getSearchId());
        // The installed flag is computed on the calling thread before the request is sent, so it
        // reflects the device at call time.
        map.put("installed", Tools.checkHasInstalledApp(mContext, "com.xunmeng.pinduoduo"));
        String pddUrl = API.PDD_GOODS_LINK_URL;
        ResponseBeanListener rbl = new ResponseBeanListener<LinkBean>() {
            @Override
            public void onSuccess(LinkBean linkBean, String msg) {
                if (linkBean != null) {
                    String pddUrl = linkBean.getAppShortUrl();
                    if (!TextUtils.isEmpty(linkBean.getAppShortUrl())) {
                        pddUrl = linkBean.getAppShortUrl();
                    } else if (!TextUtils.isEmpty(linkBean.getAppUrl())) {
                        pddUrl = linkBean.getAppUrl();
                    }
                    onGetUrlSuccess.onGetSuccess(pddUrl,"");
                    // Type 1 opens PhotoShareActivity, type 2 copies with a toast and type 4
                    // builds a poster, each with the converted link.
                    if (type == 1) {
                        PhotoShareActivity.startAct(mContext, item, 0, pddUrl);
                    } else if (type == 2) {
                        Tools.copyToClipboard(pddUrl);
                        ToastUtil.showToast("复制成功");
                    } else if (type == 4) {
                        ShotHelper.shotInvitepostermateril(mContext, item, pddUrl, shareMedia, 2);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        };
        RequestUtils.basePostRequest(map, pddUrl, mContext, LinkBean.class, rbl);
    }

    /**
     * Callback-only form that takes the goods id as a long.
     */
    public void getPddUrl(Context context, long goodsId, String searchId, ConvertHelper.onGetUrlSuccess onGetUrlSuccess) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("searchId", searchId);
        map.put("installed", Tools.checkHasInstalledApp(context, "com.xunmeng.pinduoduo"));
        RequestUtils.basePostRequest(map, API.PDD_GOODS_LINK_URL, context, LinkBean.class,
                new ResponseBeanListener<LinkBean>() {
                    @Override
                    public void onSuccess(LinkBean linkBean, String msg) {
                        if (linkBean != null) {
                            String pddUrl = linkBean.getAppShortUrl();
                            if (!TextUtils.isEmpty(linkBean.getAppShortUrl())) {
                                pddUrl = linkBean.getAppShortUrl();
                            } else if (!TextUtils.isEmpty(linkBean.getAppUrl())) {
                                pddUrl = linkBean.getAppUrl();
                            }
                            onGetUrlSuccess.onGetSuccess(pddUrl,"");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * The caller supplies extent. The listener receives the deeplink and the share command from
     * DouYinUrlBean, so unlike the other non-getTBUrl paths the command is filled.
     */
    public void getDyUrl(Context context, String goodsId, int extent, ConvertHelper.onGetUrlSuccess onGetUrlSuccess) {
        Map<String, Object> map = new HashMap<>();
        map.put("dyGoodsId", goodsId);
        map.put("extent", extent);
        map.put("appId", "tldd");
        RequestUtils.basePostRequest(map, API.DY_CONVERT_URL, context, DouYinUrlBean.class,
                new ResponseBeanListener<DouYinUrlBean>() {
                    @Override
                    public void onSuccess(DouYinUrlBean douYinUrlBean, String msg) {
                        // A null bean skips the listener, and a failed request only shows a toast.
                        if (douYinUrlBean != null) {
                            onGetUrlSuccess.onGetSuccess(douYinUrlBean.getDeeplink(), douYinUrlBean.getShareCommand());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }
}
