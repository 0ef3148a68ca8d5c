/*
 * Asks the server to turn a DouYin goods ID or activity ID into a deeplink, then opens that
 * deeplink with an ACTION_VIEW intent. Both methods build the same kind of parameter map and post
 * it through RequestUtils.basePostRequest with DouYinUrlBean as the response type. The launch
 * happens inside the async success callback, so the caller gets no result back, and a failed
 * request shows nothing.
 */
package com.ralmetec.duoduo.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lib.common.requestcallback.ResponseBeanListener;
import com.ralmetec.duoduo.bean.DouYinUrlBean;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 抖音跳转工具类
 */
public class DouYinHelper {

    /**
     * The request always carries appId "tldd" with the goods ID and the caller's extent value,
     * which is passed through unchanged.
     */
    public static void GetDouyinUrl(Context context, String dyGoodsId, int extent){
        Map<String, Object> params = new HashMap<>();
        params.put("dyGoodsId", dyGoodsId);//商品ID
        params.put("extent", extent);
        params.put("appId", "tldd");

        RequestUtils.basePostRequest(params, API.DY_CONVERT_URL, context,
                DouYinUrlBean.class, new ResponseBeanListener<DouYinUrlBean>() {
                    @Override
                    public void onSuccess(DouYinUrlBean response, String msg) {

                        // Runs only after the server replies. The intent names no target, so the
                        // system picks whichever app handles the deeplink's scheme.
                        Intent dyintent = new Intent();
                        dyintent.setAction(Intent.ACTION_VIEW);
                        dyintent.setData(Uri.parse(response.getDeeplink()));
                        try {
                            context.startActivity(dyintent);
                        } catch (ActivityNotFoundException e) {
                            // No app can open the deeplink, so no jump happens.
                        }

                    }

                    @Override
                    public void onFail(int resultCode, String message) {

                    }
                });
    }

    /**
     * Same flow as GetDouyinUrl, but the ID goes out as activityId and the request goes to the
     * activity conversion endpoint.
     */
    public static void GetDouyinActivityUrl(Context context, String activityId, int extent){
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);//活动ID
        params.put("extent", extent);
        params.put("appId", "tldd");

        RequestUtils.basePostRequest(params, API.DY_ACTIVITY_CONVERT_URL, context,
                DouYinUrlBean.class, new ResponseBeanListener<DouYinUrlBean>() {
                    @Override
                    public void onSuccess(DouYinUrlBean response, String msg) {

                        Intent dyintent = new Intent();
                        dyintent.setAction(Intent.ACTION_VIEW);
                        dyintent.setData(Uri.parse(response.getDeeplink()));
                        try {
                            context.startActivity(dyintent);
                        } catch (ActivityNotFoundException e) {
                            // No app can open the deeplink, so no jump happens.
                        }

                    }

                    @Override
                    public void onFail(int resultCode, String message) {

                    }
                });
    }
}
