/*
 * Sends an ad-event report: callers pass one of the channel constants, one of the ad-type
 * constants and a behaviour code, and adReport posts them as a three-key map. The request outcome
 * is discarded.
 */
package com.ralmetec.duoduo.helper;

import com.lib.common.requestcallback.ResponseNullDataListener;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public class ADShowReportHelper {
    /**
     * 第三方广告渠道
     */
    public static final String SOURCE_GDT = "adnet";

    public static final String SOURCE_TT = "toutiao";

    public static final String SOURCE_KS = "kuaishou";

    /**
     * 广告类型
     */
    public static final String SPLASH = "flash_screen_ad";//开屏

    public static final String BANNER = "banner_ad";//banner

    public static final String INFO = "info_ad";//信息流

    public static final String INTERSTITIAL = "interstitial_ad";//插屏

    public static final String REWARDVIDEO = "encourgae_ad";//激励视频

    public static final String VIDEO = "video_fullscreen_ad";//全屏视频

    /**
     * Values for the behaviour parameter of adReport; the int is sent unchanged.
     */
    public static final int AD_SHOW = 1;
    public static final int AD_CLICK = 2;

    /**
     * @param source    第三方渠道  ADShowReportHelper.SOURCE_GDT
     * @param type      广告类型  ADShowReportHelper.SPLASH
     * @param behaviour 行为
     */
    public static void adReport(String source, String type, int behaviour) {
        // For example, SOURCE_TT, BANNER and AD_CLICK produce source=toutiao, type=banner_ad,
        // behaviour=2.
        Map<String, Object> map = new HashMap<>();
        map.put("source", source);
        map.put("type", type);
        map.put("behaviour", behaviour);
        // The application context is used, so the call needs no Activity. Both callbacks are
        // empty, so neither success nor failure reaches the caller.
        RequestUtils.basePostRequest(map, API.AD_COLLET_URL, LauncherApplication.getInstance().getApplicationContext(), new ResponseNullDataListener() {
            @Override
            public void onSuccess(int code, String message) {
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }
}
