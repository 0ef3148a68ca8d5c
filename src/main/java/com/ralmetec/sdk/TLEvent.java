/*
 * Records analytics events and forwards them to RequestUtil. For launch, kill, background,
 * foreground and custom events it decides whether to report by reading the event configuration
 * JSON stored in SPManager under eventList. Page time needs a pair of calls: onResume stores a
 * start timestamp in preferences keyed by the class name, and onPause reads it back and reports it
 * with the current time. Click reports take their page from the class-name stack kept by
 * SPManager. Every method except onResume wraps its work in a catch of Exception that prints the
 * stack trace, so a failed report never reaches the caller.
 */
package com.ralmetec.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralmetec.sdk.bean.EventListBean;
import com.ralmetec.sdk.bean.WidgetTitleBean;
import com.ralmetec.sdk.manager.SPManager;
import com.ralmetec.sdk.util.RequestUtil;

import java.util.HashMap;
import java.util.Map;

public class TLEvent {
    /**
     * 页面id
     */
    public final static String EventId_Browse = "10000000";

    /**
     * 点击事件id
     */
    public final static String EventId_Click = "10000001";

    /**
     * 启动事件id
     */
    public final static String EventId_Launch = "10000002";

    /**
     * 关闭事件id
     */
    public final static String EventId_Kill = "10000003";

    /**
     * 后台事件id
     */
    public final static String EventId_Background = "10000004";

    /**
     * 前台事件id
     */
    public final static String EventId_Foreground = "10000005";

    /**
     * Last parsed configuration. Each gated method overwrites it before reading it on every call,
     * so no method depends on what an earlier call left here.
     */
    private static EventListBean mEventListBean;

    /**
     * 开始统计页面访问时长
     *
     * @param context   上下文
     * @param className 打开的activity类名
     */
    public static void onResume(Context context, String className) {
        // The class name itself is the preference key, so one pending start time exists per class.
        // A second onResume for the same class before onPause replaces the earlier start.
        SPManager.putValueLong(context, className, System.currentTimeMillis());
    }

    /**
     * 统计页面访问时长
     *
     * @param context   上下文
     * @param className 打开的activity类名
     */
    public static void onPause(Context context, String className) {
        try {
            // If onResume never ran for this class, getValueLong yields 0, so the start passed on
            // is 0. The stored start is not removed, so a later onPause without a fresh onResume
            // reuses it.
            RequestUtil.reportPageTime(EventId_Browse, className, SPManager.getValueLong(context, className), System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 统计控件点击事件
     *
     * @param time       点击时间戳
     * @param viewClass  控件类名
     * @param viewId     控件id
     * @param widgetInfo 控件几何结构
     */
    public static void viewOnClick(String memberId, long time, String viewClass, String viewId, WidgetTitleBean widgetInfo) {
        try {
            // The page attached to the click is the second-newest entry of the className stack,
            // not the newest. With fewer than two entries it is an empty string. memberId is
            // passed through as given rather than read from preferences.
            RequestUtil.reportViewOnClick(EventId_Click, memberId, time, SPManager.getLastClassName(TLSDK.mContext, SPManager.className), viewClass, viewId, widgetInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 统计启动事件（无事件配置时默认上报）
     */
    public static void onAppCreate() {
        try {
            // Reporting is the default, and an empty stored eventList keeps it. Once the
            // configuration parses to a non-null bean, the default flips to false. Only a non-null
            // data block with isStart true turns it back on, either through isTotal or through a
            // matching id in getEvents. Example: with events holding only EventId_Launch, isStart
            // true and isTotal false, launch is reported here while onAppFinish reports nothing.
            // If parsing returns null, the default true stands. If parsing or the loop throws, the
            // catch runs and nothing is reported.
            boolean isEvent = true;
            if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, SPManager.eventList))) {
                mEventListBean = JSON.parseObject(SPManager.getValue(TLSDK.mContext, SPManager.eventList), EventListBean.class);
                if (mEventListBean != null) {
                    isEvent = false;
                    if (mEventListBean.getData() != null) {
                        if (mEventListBean.getData().isStart()) {
                            if (mEventListBean.getData().isTotal()) {
                                isEvent = true;
                            } else {
                                for (String eventId : mEventListBean.getData().getEvents()) {
                                    if (eventId.equals(EventId_Launch)) {
                                        isEvent = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (isEvent) {
                RequestUtil.onAppCreate(EventId_Launch, System.currentTimeMillis());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 统计关闭事件
     */
    public static void onAppFinish() {
        try {
            // Same gate as onAppCreate, but the id looked for in the configured list is
            // EventId_Kill.
            boolean isEvent = true;
            if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, SPManager.eventList))) {
                mEventListBean = JSON.parseObject(SPManager.getValue(TLSDK.mContext, SPManager.eventList), EventListBean.class);
                if (mEventListBean != null) {
                    isEvent = false;
                    if (mEventListBean.getData() != null) {
                        if (mEventListBean.getData().isStart()) {
                            if (mEventListBean.getData().isTotal()) {
                                isEvent = true;
                            } else {
                                for (String eventId : mEventListBean.getData().getEvents()) {
                                    if (eventId.equals(EventId_Kill)) {
                                        isEvent = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (isEvent) {
                RequestUtil.reportAppFinish(EventId_Kill, System.currentTimeMillis());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 统计进入后台事件
     */
    public static void onAppBackground() {
        try {
            // Same gate as onAppCreate, looking for EventId_Background.
            boolean isEvent = true;
            if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, SPManager.eventList))) {
                mEventListBean = JSON.parseObject(SPManager.getValue(TLSDK.mContext, SPManager.eventList), EventListBean.class);
                if (mEventListBean != null) {
                    isEvent = false;
                    if (mEventListBean.getData() != null) {
                        if (mEventListBean.getData().isStart()) {
                            if (mEventListBean.getData().isTotal()) {
                                isEvent = true;
                            } else {
                                for (String eventId : mEventListBean.getData().getEvents()) {
                                    if (eventId.equals(EventId_Background)) {
                                        isEvent = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (isEvent) {
                RequestUtil.reportAppBackground(EventId_Background, System.currentTimeMillis());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 统计回到前台事件
     */
    public static void onAppForeground() {
        try {
            // Same gate as onAppCreate, looking for EventId_Foreground.
            boolean isEvent = true;
            if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, SPManager.eventList))) {
                mEventListBean = JSON.parseObject(SPManager.getValue(TLSDK.mContext, SPManager.eventList), EventListBean.class);
                if (mEventListBean != null) {
                    isEvent = false;
                    if (mEventListBean.getData() != null) {
                        if (mEventListBean.getData().isStart()) {
                            if (mEventListBean.getData().isTotal()) {
                                isEvent = true;
                            } else {
                                for (String eventId : mEventListBean.getData().getEvents()) {
                                    if (eventId.equals(EventId_Foreground)) {
                                        isEvent = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (isEvent) {
                RequestUtil.reportAppForeground(EventId_Foreground, System.currentTimeMillis());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 统计自定义事件，不带参数自定义事件统计
     *
     * @param eventId 事件id
     */
    public static void addEventId(Context context, String eventId) {
        try {
            // The caller's eventId is matched against the configured list, so an id absent from a
            // non-total configuration is dropped. equals is called on the list entry, so a null
            // eventId simply never matches.
            boolean isEvent = true;
            if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, SPManager.eventList))) {
                mEventListBean = JSON.parseObject(SPManager.getValue(TLSDK.mContext, SPManager.eventList), EventListBean.class);
                if (mEventListBean != null) {
                    isEvent = false;
                    if (mEventListBean.getData() != null) {
                        if (mEventListBean.getData().isStart()) {
                            if (mEventListBean.getData().isTotal()) {
                                isEvent = true;
                            } else {
                                for (String id : mEventListBean.getData().getEvents()) {
                                    if (id.equals(eventId)) {
                                        isEvent = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (isEvent) {
                // An empty parameter map is sent, and the page is the fully qualified class name
                // of the passed context.
                RequestUtil.reportCustomEvent(eventId, System.currentTimeMillis(), context.getClass().getName(), new HashMap<String, Object>());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 统计自定义事件，带参数的自定义事件统计
     *
     * @param eventId 事件id
     * @param params  自定义json参数
     */
    public static void addEventId(Context context, String eventId, Map<String, Object> params) {
        try {
            boolean isEvent = true;
            if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, SPManager.eventList))) {
                mEventListBean = JSON.parseObject(SPManager.getValue(TLSDK.mContext, SPManager.eventList), EventListBean.class);
                if (mEventListBean != null) {
                    isEvent = false;
                    if (mEventListBean.getData() != null) {
                        if (mEventListBean.getData().isStart()) {
                            if (mEventListBean.getData().isTotal()) {
                                isEvent = true;
                            } else {
                                for (String id : mEventListBean.getData().getEvents()) {
                                    if (id.equals(eventId)) {
                                        isEvent = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (isEvent) {
                // Unlike the overload without params, this sends the simple class name of the
                // context and the caller's params map as given.
                RequestUtil.reportCustomEvent(eventId, System.currentTimeMillis(), context.getClass().getSimpleName(), params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
