/*
 * Wraps the Umeng share API for images, text and web links, and reports each share to the server.
 * Every share method first stores the platform and scene in static fields. It then builds a
 * ShareAction on the context cast to Activity, attaches the shared listener, starts the share and
 * calls shareLog. shareLog turns the stored platform into a channel name and posts it with the
 * scene. It runs right after share() is started rather than from the listener, so a report is
 * posted whatever the share's outcome. getShareUrl and getShareUrlSuoFen fetch a ShareBean into
 * ShareManager, then run the caller's callback on both success and failure.
 */
package com.ralmetec.duoduo.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseNullDataListener;
import com.ralmetec.duoduo.bean.ShareBean;
import com.ralmetec.duoduo.manager.ShareManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 调用分享数据接口
 */
public class ShareHelper {

    /**
     * Holds the application context rather than the caller's Activity, so this static field does
     * not keep an Activity reachable.
     */
    private static Context mContext = null;
    public static final int Share_Scene_Banner = 5;
    public static final int Share_Scene_Official = 6;
    public static final int act_wufu =7;
    public static final String Share_Scene_Rquest_Normal = "normal";
    /**
     * Scene code of the most recent share, written by each share method and sent by shareLog.
     */
    private static int mScene;
    /**
     * Starts as WEIXIN, which shareLog reports as wx_friend until some share method replaces it.
     */
    private static SHARE_MEDIA mPlatform = SHARE_MEDIA.WEIXIN;


    /**
     * 分享多张图片
     */
    public static void shareImgS(Context context, SHARE_MEDIA platform, int scene, List<UMImage> listImage) {
        mContext = context == null ? null : context.getApplicationContext();
        mPlatform = platform;
        mScene = scene;
        // The list is copied into an array because withMedias takes UMImage varargs.
        UMImage[] arr = listImage.toArray(new UMImage[listImage.size()]);
        // The context must be an Activity; any other Context type fails this cast.
        new ShareAction((Activity) context).withMedias(arr).setPlatform(platform).setCallback(umShareListener).share();
        shareLog(context);
    }

    /**
     * 分享图片
     */
    public static void shareImg(Context context, Bitmap bitmap, SHARE_MEDIA platform, int scene) {
        mContext = context == null ? null : context.getApplicationContext();
        mPlatform = platform;
        mScene = scene;
        UMImage image = new UMImage(context, bitmap);//bitmap文件
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图

        // The thumbnail is built from the same bitmap as the main image.
        UMImage thumb = new UMImage(context, bitmap);  //缩略图
        thumb.compressStyle = UMImage.CompressStyle.SCALE;

        image.setThumb(thumb);

        ShareAction shareAction = new ShareAction((Activity) context);
        shareAction.withMedia(image);
        shareAction.setCallback(umShareListener);
        shareAction.setPlatform(platform);
        shareAction.share();
        shareLog(context);
    }

    /**
     * 分享图片
     */
    public static void shareImgBase64(Context context, String base64, SHARE_MEDIA platform, int scene) {
        mContext = context == null ? null : context.getApplicationContext();
        mPlatform = platform;
        mScene = scene;
        // An empty string returns before sharing and without calling shareLog, although the
        // platform and scene have already been stored.
        if (TextUtils.isEmpty(base64)) {
            return;
        }
        Bitmap bitmap = Tools.stringToBitmap(base64);
        // The string is decoded twice, giving separate bitmaps for the image and its thumbnail.
        Bitmap thumbBitmap = Tools.stringToBitmap(base64);
        UMImage image = new UMImage(context, bitmap);//bitmap文件
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图

        UMImage thumb = new UMImage(context, thumbBitmap);  //缩略图
        thumb.compressStyle = UMImage.CompressStyle.SCALE;

        image.setThumb(thumb);

        ShareAction shareAction = new ShareAction((Activity) context);
        shareAction.withMedia(image);
        shareAction.setCallback(umShareListener);
        shareAction.setPlatform(platform);
        shareAction.share();
        shareLog(context);
    }

    /**
     * 分享文字
     */
    public static void shareText(Context context, String text, SHARE_MEDIA platform, int scene) {
        mContext = context == null ? null : context.getApplicationContext();
        mPlatform = platform;
        mScene = scene;
        ShareAction shareAction = new ShareAction((Activity) context);
        shareAction.withText(text);
        shareAction.setCallback(umShareListener);
        shareAction.setPlatform(platform);
        shareAction.share();
        shareLog(context);
    }

    /**
     * 分享图片链接
     */
    public static void shareImgUrl(Context context, String url, SHARE_MEDIA platform, int scene) {
        mContext = context == null ? null : context.getApplicationContext();
        mPlatform = platform;
        mScene = scene;
        // The same URL serves as both the image and its thumbnail.
        final UMImage image = new UMImage(context, url);
        image.setThumb(new UMImage(context, url));  //缩略图
        ShareAction shareAction = new ShareAction((Activity) context);
        shareAction.withMedia(image);
        shareAction.setCallback(umShareListener);
        shareAction.setPlatform(platform);
        shareAction.share();
        shareLog(context);
    }

    public static void shareWeb(Context context, String webUrl, String imgUrl, String title, String description, SHARE_MEDIA platform, int scene) {
        mContext = context == null ? null : context.getApplicationContext();
        mPlatform = platform;
        mScene = scene;

        // The link card carries the web URL, a thumbnail loaded from imgUrl, a title and a
        // description.
        UMWeb web = new UMWeb(webUrl);
        UMImage image = new UMImage(context, imgUrl);
        web.setThumb(image);  //缩略图
        web.setTitle(title);
        web.setDescription(description);

        ShareAction shareAction = new ShareAction((Activity) context);
        shareAction.withMedia(web);
        shareAction.setCallback(umShareListener);
        shareAction.setPlatform(platform);
        shareAction.share();
        shareLog(context);
    }

    /**
     * Same as the other shareWeb, except that the thumbnail comes from an in-memory bitmap.
     */
    public static void shareWeb(Context context, String webUrl, Bitmap bitmap, String title, String description, SHARE_MEDIA platform, int scene) {
        mContext = context == null ? null : context.getApplicationContext();
        mPlatform = platform;
        mScene = scene;

        UMWeb web = new UMWeb(webUrl);
        UMImage image = new UMImage(context, bitmap);//bitmap文件
        web.setThumb(image);  //缩略图
        web.setTitle(title);
        web.setDescription(description);

        ShareAction shareAction = new ShareAction((Activity) context);
        shareAction.withMedia(web);
        shareAction.setCallback(umShareListener);
        shareAction.setPlatform(platform);
        shareAction.share();
        shareLog(context);
    }



    /**
     * Shared by every share method; it only logs the outcome and has no effect on what shareLog
     * posts.
     */
    public static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Tools.Log( share_media.toString());

        }
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Tools.Log(throwable.toString());
        }
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Tools.Log(share_media.toString());
        }
    };

    /**
     * 分享结果统计
     */
    public static void shareLog(Context context) {
        // A null context skips the report entirely.
        if (context == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        String channel = "wx_friend";
        // WEIXIN and any platform not listed keep the default wx_friend. Example: WEIXIN_CIRCLE
        // with scene 5 posts channel wx_moment and scene 5.
        switch (mPlatform) {
            case QQ:
                channel = "qq";
                break;
            case QZONE:
                channel = "qq_zone";
                break;
            case SINA:
                channel = "weibo";
                break;
            case WEIXIN_CIRCLE:
                channel = "wx_moment";
                break;
            case ALIPAY:
                channel = "alipay_friend";
                break;
            default:
                break;
        }
        params.put("channel", channel);
        params.put("scene", mScene);
        // Both outcomes of the report are ignored.
        RequestUtils.basePostRequest(params, API.SHARE_CALLBACK_URL, context, new ResponseNullDataListener() {
            @Override
            public void onSuccess(int code, String msg) {

            }

            @Override
            public void onFail(int code, String msg) {

            }

        });
    }

    /**
     * Run once a share-link request finishes, whether it succeeded or failed.
     */
    public interface ShareUrlCallBack {
        void share();
    }

    /**
     * 获取分享链接
     */
    public static void getShareUrl(final Context context, SHARE_MEDIA shareChannel, final ShareUrlCallBack shareUrlCallBack) {
        Map<String, Object> params = new HashMap<>();
        String channel = "wx_friend";
        // Same mapping as shareLog minus the ALIPAY case, so ALIPAY is sent as wx_friend here.
        switch (shareChannel) {
            case QQ:
                channel = "qq";
                break;
            case QZONE:
                channel = "qq_zone";
                break;
            case SINA:
                channel = "weibo";
                break;
            case WEIXIN_CIRCLE:
                channel = "wx_moment";
                break;
            default:
                break;
        }
        params.put("channel", channel);
        // The scene here is always the string "normal", not the int scene codes that shareLog
        // sends.
        params.put("scene", Share_Scene_Rquest_Normal);
        RequestUtils.basePostRequest(params, API.GET_SHARE_URL, context, ShareBean.class, new ResponseBeanListener<ShareBean>() {
            @Override
            public void onSuccess(ShareBean data, String msg) {
                // A null bean saves nothing, but the callback still runs.
                if (data != null) {
                    ShareManager.getInstance().saveShareBean(data);
                }
                if (shareUrlCallBack != null) {
                    shareUrlCallBack.share();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // The server message is shown as a toast, and the callback still runs, so the
                // caller goes on without a new ShareBean saved.
                ToastUtil.showToast(msg);
                if (shareUrlCallBack != null) {
                    shareUrlCallBack.share();
                }
            }
        });
    }

    /*
    获取缩分链接
     */
    public static void getShareUrlSuoFen(final Context context, final ShareUrlCallBack shareUrlCallBack) {
        Map<String, Object> params = new HashMap<>();
        // Posts an empty parameter map; the result handling matches getShareUrl.
        RequestUtils.basePostRequest(params, API.GET_SHARE_SUOFEN_URL, context, ShareBean.class, new ResponseBeanListener<ShareBean>() {
            @Override
            public void onSuccess(ShareBean data, String msg) {
                if (data != null) {
                    ShareManager.getInstance().saveShareBean(data);
                }
                if (shareUrlCallBack != null) {
                    shareUrlCallBack.share();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
                if (shareUrlCallBack != null) {
                    shareUrlCallBack.share();
                }
            }
        });
    }
}
