/*
 * Gathers app-wide compile-time values in one class: integer status codes, per-service application
 * ids and keys, ad placement ids and ad source labels, picture settings, Android permission
 * groups, and external-storage directories for cropped and compressed pictures. It holds no state
 * beyond these finals. The two directory strings are built from a runtime call, once, when the
 * class is first initialized.
 */
package com.ralmetec.duoduo.config;

import android.Manifest;
import android.os.Environment;

import java.io.File;

public class Constants {

    /**
     * The DEBLOCKING codes run from 1013 to 1016 and NEWUSER is 1000. They are plain ints compared
     * by value, so a new code must not reuse any of these numbers.
     */
    public static final int DEBLOCKING = 1013;
    public static final int DEBLOCKING_FOREVER = 1014;
    public static final int DEBLOCKING_LOGOUT = 1015;
    public static final int DEBLOCKING_TLBC = 1016;
    public static final int NEWUSER = 1000;

    //微信开放平台
    public static final String Wechat_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String Wechat_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    //微信小程序
    public static final String Wechat_MIN_CARD_APP_ID = "YOUR_WECHAT_MIN_CARD_APP_ID";
    public static final String Wechat_MIN_ACTION_APP_ID = "YOUR_WECHAT_MIN_ACTION_APP_ID";

    //新浪
    public static final String Weibo_APP_Key = "YOUR_WEIBO_APP_KEY";
    public static final String Weibo_APP_SECRET = "YOUR_WEIBO_APP_SECRET";

    //QQ
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    //极光推送 点击事件
    public static final String PushClick = "10000082";

    /**
     * Ad unit ids for this provider, one constant per format: splash, info, reward and
     * interstitial.
     */
    public static final String TT_APPID = "YOUR_TT_APPID";
    public static final String TT_Splash_ID = "YOUR_TT_SPLASH_ID";
    public static final String TT_INFO_ID = "";
    public static final String TT_REWARD_ID = "YOUR_TT_REWARD_ID";
    public static final String TT_Interstitial_ID = "";
    //Topon广告位置
    public static final String TOPON_Splash_ID = "YOUR_TOPON_SPLASH_ID";
    /**
     * Placement ids kept one per format: splash, info, interstitial, banner and rewarded video.
     */
    public static final String TOPON_info_ID = "YOUR_TOPON_INFO_ID";
    public static final String TOPON_Interstitial_ID = "YOUR_TOPON_INTERSTITIAL_ID";
    public static final String TOPON_Banner_ID = "YOUR_TOPON_BANNER_ID";
    public static final String TOPON_RewardVideo_ID = "YOUR_TOPON_REWARD_VIDEO_ID";

    //MOKU广告
    public static final String MOKU_APPID = "YOUR_MOKU_APPID";
    public static final String MOKU_APPKEY = "YOUR_MOKU_APPKEY";

    public static final String Shandainwan_Channel = "YOUR_SHANDAINWAN_CHANNEL";
    public static final String Shandainwan_Key = "YOUR_SHANDAINWAN_KEY";

    //快手信息流id
    public static final long KS_INFO_ID = 0L;

    /**
     * The ad source labels are String constants, so code that matches a source against them needs
     * equals, because == compares references.
     */
    public static final String ADSOURCE_TT = "toutiao";
    public static final String ADSOURCE_KS= "kuaishou";

    //图片最大张数
    public static final int MAX_PIC_COUNT = 9;
    /**
     * PIC_FORMAT carries its leading dot, so appending it to a base name gives a full file name;
     * for example "crop" + PIC_FORMAT is "crop.png".
     */
    public static final String PIC_FORMAT = ".png";
    //权限相关

    //广告使用的权限
    public static final String[] AD_PERMISSION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    //写入、读取
    public static final String[] WRITE_READ_EXTERNAL_PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * IMG
     */
    public static final String CROP_PIC_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "tuoluoduoduo" + File.separator + "crop" + File.separator;
    /**
     * Both picture directories end with File.separator, so a file name can be appended directly.
     * They are resolved once, from the external storage root: a root of /storage/emulated/0 gives
     * /storage/emulated/0/tuoluoduoduo/compressor/ here.
     */
    public static final String COMPRESSOR_PIC_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "tuoluoduoduo" + File.separator + "compressor" + File.separator;

    //支付宝
    public static final String Alipay_APP_ID = "";

    //环信信息
    public static final String Huanxin_APPKEY = "YOUR_HUANXIN_APPKEY";
    public static final String Huanxin_TenantId = "YOUR_HUANXIN_TENANT_ID";
    public static final String Huanxin_IM = "YOUR_HUANXIN_IM";

    //闪验秘钥
    public static final String Shanyan_APP_ID = "YOUR_SHANYAN_APP_ID";
    public static final String Shanyan_APP_KEY = "YOUR_SHANYAN_APP_KEY";

    //京东信息
    public static final String JD_APPKEY = "YOUR_JD_APPKEY";
    public static final String JD_KEYSECRET = "YOUR_JD_KEYSECRET";
    //Bugly异常信息
    public static final String Bugly_APPID = "YOUR_BUGLY_APPID";

}
