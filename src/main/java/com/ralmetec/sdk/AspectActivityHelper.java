/*
 * AspectJ advice that runs after every Activity's onCreate, onResume, onPause, onDestroy and
 * onBackPressed and turns them into tracking calls. onCreate and onDestroy add and remove the
 * activity's class name under the "className" preference. onResume, onPause and onBackPressed
 * first check the stored "eventList" configuration and, if it allows, report through TLEvent. Each
 * advice calls TLSDK.checkContext before using TLSDK.mContext, and catches any Exception so that a
 * tracking failure does not propagate out of the host activity's lifecycle method.
 */
package com.ralmetec.sdk;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralmetec.sdk.bean.EventListBean;
import com.ralmetec.sdk.bean.WidgetTitleBean;
import com.ralmetec.sdk.manager.SPManager;
import com.ralmetec.sdk.util.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class AspectActivityHelper {

    private static final String TAG = "AspectHelper";

    /**
     * Stores the outer class name, so an anonymous or inner subclass is recorded under its
     * enclosing activity.
     */
    @After("execution(* android.app.Activity.onCreate(..))")
    public void onActivityMethodOnCreate(JoinPoint joinPoint) {
        try {
            TLSDK.checkContext();
            LogUtil.Log(TAG, "android.app.Activity.onCreate  " + getWidgetName(joinPoint.getThis().getClass().getName()));
            SPManager.putClassName(TLSDK.mContext, "className", getWidgetName(joinPoint.getThis().getClass().getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @After("execution(* android.app.Activity.onResume(..))")
    public void onActivityMethodOnResume(JoinPoint joinPoint) {
        try {
            TLSDK.checkContext();
            LogUtil.Log(TAG, "android.app.Activity.onResume  " + getWidgetName(joinPoint.getThis().getClass().getName()));
            // Without a parsed event list, events are reported by default
            boolean isStart = true;
            // Reporting is allowed when the stored list parses and its data has isStart true, with
            // either isTotal true or an events entry equal to "10000000". A list that parses but
            // fails these checks blocks the event. A null events array with isTotal false throws
            // here, and the catch skips the report.
            if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, "eventList"))) {
                EventListBean eventListBean = JSON.parseObject(SPManager.getValue(TLSDK.mContext, "eventList"), EventListBean.class);
                if (eventListBean != null) {
                    isStart = false;
                    if (eventListBean.getData() != null && eventListBean.getData().isStart()) {
                        if (!eventListBean.getData().isTotal()) {
                            for (String event : eventListBean.getData().getEvents()) {
                                if (event.equals("10000000")) {
                                    isStart = true;
                                    break;
                                }
                            }
                        } else {
                            isStart = true;
                        }
                    }
                }
            }
            if (isStart) {
                TLEvent.onResume(TLSDK.mContext, getWidgetName(joinPoint.getThis().getClass().getName()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @After("execution(* android.app.Activity.onPause(..))")
    public void onActivityMethodOnPause(JoinPoint joinPoint) {
        try {
            TLSDK.checkContext();
            LogUtil.Log(TAG, "android.app.Activity.onPause  " + getWidgetName(joinPoint.getThis().getClass().getName()));
            // Same gate and same event code as onResume, so resume and pause are reported or
            // skipped together.
            boolean isStart = true;
            if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, "eventList"))) {
                EventListBean eventListBean = JSON.parseObject(SPManager.getValue(TLSDK.mContext, "eventList"), EventListBean.class);
                if (eventListBean != null) {
                    isStart = false;
                    if (eventListBean.getData() != null && eventListBean.getData().isStart()) {
                        if (!eventListBean.getData().isTotal()) {
                            for (String event : eventListBean.getData().getEvents()) {
                                if (event.equals("10000000")) {
                                    isStart = true;
                                    break;
                                }
                            }
                        } else {
                            isStart = true;
                        }
                    }
                }
            }
            if (isStart) {
                TLEvent.onPause(TLSDK.mContext, getWidgetName(joinPoint.getThis().getClass().getName()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the destroyed activity's latest entry from "className", so an activity stored after
     * it stays.
     */
    @After("execution(* android.app.Activity.onDestroy(..))")
    public void onActivityMethodOnDestroy(JoinPoint joinPoint) {
        try {
            TLSDK.checkContext();
            LogUtil.Log(TAG, "android.app.Activity.onDestroy  " + getWidgetName(joinPoint.getThis().getClass().getName()));
            SPManager.removeClassName(TLSDK.mContext, "className", getWidgetName(joinPoint.getThis().getClass().getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * void onBackPressed()方法监听
     */
    @After("execution(* android.app.Activity.onBackPressed(..))")
    public void onActivityMethodOnBackPressed(JoinPoint joinPoint) {
        try {
            TLSDK.checkContext();
            boolean isStart = true;
            // Same gate as the page events, but the code looked for is "10000001", so back presses
            // can be switched on separately from resume and pause.
            if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, "eventList"))) {
                EventListBean eventListBean = JSON.parseObject(SPManager.getValue(TLSDK.mContext, "eventList"), EventListBean.class);
                if (eventListBean != null) {
                    isStart = false;
                    if (eventListBean.getData() != null && eventListBean.getData().isStart()) {
                        if (!eventListBean.getData().isTotal()) {
                            for (String event : eventListBean.getData().getEvents()) {
                                if (event.equals("10000001")) {
                                    isStart = true;
                                    break;
                                }
                            }
                        } else {
                            isStart = true;
                        }
                    }
                }
            }
            if (!isStart) {
                return;
            }
            LogUtil.Log(TAG, "android.app.Activity.onBackPressed  " + getWidgetName(joinPoint.getThis().getClass().getName()));
            // The id is the class name with "onBackPressed" appended, e.g. "com.app.MainActivity"
            // gives "com.app.MainActivityonBackPressed", which keeps it distinct from the page
            // name used for resume and pause.
            String widgetId = getWidgetName(joinPoint.getThis().getClass().getName()) + "onBackPressed";
            String widgetName = getWidgetName(joinPoint.getThis().getClass().getName());
            // No title data is gathered for a back press, so an empty WidgetTitleBean is passed
            // along with the current time in milliseconds.
            WidgetTitleBean widgetTitleBean = new WidgetTitleBean();
            long time = System.currentTimeMillis();
            TLEvent.viewOnClick(widgetName, time, widgetId, widgetName, widgetTitleBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取第一段包名  如：activity1$activity2取activity1
     */
    private String getWidgetName(String name) {
        // split drops trailing empty pieces, and only a result of exactly two pieces is reduced.
        // "a.Main$1" becomes "a.Main", while "a.Main$Inner$1" (three pieces) and "a.Main" stay
        // unchanged.
        String[] namess = name.split("\\$");
        if (namess.length == 2) {
            name = namess[0];
        }
        return name;
    }
}
