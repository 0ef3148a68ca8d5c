/*
 * Builds one JSON event object per tracking call and passes it, with the header JSON from
 * HeadManager, to SlSUtil.sendData for upload. Each method first calls TLSDK.checkContext, then
 * stamps "sendTime" with the current clock beside the caller's "curTime". Page-time, click and
 * app-finish events add "appRef" and "refer" only when the stored values are non-empty. Finish,
 * background and foreground events take "pageName" from SPManager's current class name. A
 * LogProducerException from sending is printed and not passed on to the caller.
 */
package com.ralmetec.sdk.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.sls.android.producer.LogProducerException;
import com.ralmetec.sdk.TLSDK;
import com.ralmetec.sdk.bean.WidgetTitleBean;
import com.ralmetec.sdk.manager.HeadManager;
import com.ralmetec.sdk.manager.SPManager;

import java.util.Map;

/**
 * 提交相关请求
 */
public class RequestUtil {
    /**
     * 页面停留时间
     * @param eventId                   事件标识码
     * @param pageName                  页面名称
     * @param curTime                   单位为毫秒
     * @param outTime                   单位为毫秒
     */
    public static void reportPageTime(String eventId, String pageName, long curTime, long outTime) {
        // Runs before the SPManager lookups that read TLSDK.mContext.
        TLSDK.checkContext();
        JSONObject eventObject = new JSONObject();
        eventObject.put("eventId", eventId);
        eventObject.put("pageName", pageName);
        // Both times go out unchanged and no duration is computed here: curTime 1000 and outTime
        // 6000 are sent as two fields, not as 5000.
        eventObject.put("curTime", curTime);
        eventObject.put("outTime", outTime);
        eventObject.put("sendTime", System.currentTimeMillis());
        // appRef and refer are added only when non-empty, so the keys are left out rather than
        // sent blank; refer is SPManager's last class name under "className".
        if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, "appRef"))) {
            eventObject.put("appRef", SPManager.getValue(TLSDK.mContext, "appRef"));
        }

        if (!TextUtils.isEmpty(SPManager.getLastClassName(TLSDK.mContext, "className"))) {
            eventObject.put("refer", SPManager.getLastClassName(TLSDK.mContext, "className"));
        }
        try {
            // The header string becomes the log's baseInfo field and this event its eventList
            // field.
            SlSUtil.sendData(HeadManager.getHeadBeanJsonString(), eventObject.toJSONString());
        } catch (LogProducerException e) {
            e.printStackTrace();
        }
    }


    /**
     * @param eventId                   事件标识码
     * @param pageName                  当前所在的页面名称
     * @param curTime                   设备时间 毫秒
     * @param widgetType                组件类型
     * @param widgetId                  组件ID
     * @param widgetName                组件名称
     * @param bean                      点击组件上的营销标题
     */
    public static void reportViewOnClick(String eventId, String pageName, long curTime,
                                         String widgetType, String widgetId, String widgetName,
                                         WidgetTitleBean bean) {
        TLSDK.checkContext();
        JSONObject eventObject = new JSONObject();
        eventObject.put("eventId", eventId);
        eventObject.put("pageName", pageName);
        eventObject.put("curTime", curTime);
        eventObject.put("sendTime", System.currentTimeMillis());
        if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, "appRef"))) {
            eventObject.put("appRef", SPManager.getValue(TLSDK.mContext, "appRef"));
        }

        if (!TextUtils.isEmpty(SPManager.getLastClassName(TLSDK.mContext, "className"))) {
            eventObject.put("refer", SPManager.getLastClassName(TLSDK.mContext, "className"));
        }
        eventObject.put("widgetId", widgetId);
        eventObject.put("widgetName", widgetName);
        // The bean is serialized to a JSON string first, so widgetTitle arrives as a string value
        // inside the event, not as a nested object.
        eventObject.put("widgetTitle", JSON.toJSONString(bean));

        try {
            SlSUtil.sendData(HeadManager.getHeadBeanJsonString(), eventObject.toJSONString());
        } catch (LogProducerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 作为初次启动APP过后的数据埋点
     * @param eventId       事件标识符
     * @param curTime       设备时间 毫秒
     */
    public static void onAppCreate(String eventId,long curTime) {
        // The launch event carries only eventId and the two times, with no pageName, appRef or
        // refer.
        TLSDK.checkContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("eventId", eventId);
        jsonObject.put("curTime", curTime);
        jsonObject.put("sendTime", System.currentTimeMillis());
        try {
            SlSUtil.sendData(HeadManager.getHeadBeanJsonString(), jsonObject.toJSONString());
        } catch (LogProducerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 作为APP退出的埋点日志
     * @param eventId       事件标识符
     * @param curTime       设备时间 毫秒
     */
    public static void reportAppFinish(String eventId,long curTime) {
        TLSDK.checkContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("eventId", eventId);
        // pageName is the current class name under "className", while refer below is the previous
        // one.
        jsonObject.put("pageName", SPManager.getThisClassName(TLSDK.mContext,"className"));
        jsonObject.put("curTime", curTime);
        jsonObject.put("sendTime", System.currentTimeMillis());
        if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, "appRef"))) {
            jsonObject.put("appRef", SPManager.getValue(TLSDK.mContext, "appRef"));
        }
        if (!TextUtils.isEmpty(SPManager.getLastClassName(TLSDK.mContext, "className"))) {
            jsonObject.put("refer", SPManager.getLastClassName(TLSDK.mContext, "className"));
        }
        try {
            SlSUtil.sendData(HeadManager.getHeadBeanJsonString(), jsonObject.toJSONString());
        } catch (LogProducerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入后台
     * @param eventId       事件标识符
     * @param curTime       设备时间 毫秒
     */
    public static void reportAppBackground(String eventId,long curTime) {
        TLSDK.checkContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("eventId", eventId);
        // Background and foreground events send no appRef or refer.
        jsonObject.put("pageName", SPManager.getThisClassName(TLSDK.mContext,"className"));
        jsonObject.put("curTime", curTime);
        jsonObject.put("sendTime", System.currentTimeMillis());
        try {
            SlSUtil.sendData(HeadManager.getHeadBeanJsonString(), jsonObject.toJSONString());
        } catch (LogProducerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入前台
     * @param eventId       事件标识符
     * @param curTime       设备时间 毫秒
     */
    public static void reportAppForeground(String eventId,long curTime) {
        TLSDK.checkContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("eventId", eventId);
        jsonObject.put("pageName", SPManager.getThisClassName(TLSDK.mContext,"className"));
        jsonObject.put("curTime", curTime);
        jsonObject.put("sendTime", System.currentTimeMillis());
        try {
            SlSUtil.sendData(HeadManager.getHeadBeanJsonString(), jsonObject.toJSONString());
        } catch (LogProducerException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param eventId    事件标识符
     * @param curTime    设备时间 毫秒
     * @param pageName    页面名称
     * @param extra       自定义参数
     */
    public static void reportCustomEvent(String eventId,long curTime,String pageName,
                                         Map<String,Object> extra) {
        TLSDK.checkContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("eventId", eventId);
        jsonObject.put("pageName", pageName);
        jsonObject.put("curTime", curTime);
        jsonObject.put("sendTime", System.currentTimeMillis());
        // The map is placed as-is, so it is serialized as a nested object under "extra".
        jsonObject.put("extra", extra);
        try {
            SlSUtil.sendData(HeadManager.getHeadBeanJsonString(), jsonObject.toJSONString());
        } catch (LogProducerException e) {
            e.printStackTrace();
        }
    }



}
