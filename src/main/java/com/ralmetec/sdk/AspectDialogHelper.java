/*
 * Applies the activity tracking scheme to every Dialog. onCreate records the dialog's class name
 * under "className". onStart and onStop are reported through TLEvent.onResume and TLEvent.onPause,
 * gated by the stored "eventList" on the same code "10000000" used for activities, and onStop also
 * removes the class name. Each advice calls TLSDK.checkContext first and swallows any Exception.
 */
package com.ralmetec.sdk;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralmetec.sdk.bean.EventListBean;
import com.ralmetec.sdk.manager.SPManager;
import com.ralmetec.sdk.util.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class AspectDialogHelper {

    private static final String TAG = "AspectHelper";

    @After("execution(* android.app.Dialog.onCreate(..))")
    public void onDialogMethodOnCreate(JoinPoint joinPoint) {
        try {
            TLSDK.checkContext();
            LogUtil.Log(TAG, "android.app.Dialog.onCreate  " + getWidgetName(joinPoint.getThis().getClass().getName()));
            // Uses the same "className" key as the activity aspect, so dialog and activity names
            // are written to one preference entry.
            SPManager.putClassName(TLSDK.mContext, "className", getWidgetName(joinPoint.getThis().getClass().getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @After("execution(* android.app.Dialog.onStart(..))")
    public void onDialogMethodOnStart(JoinPoint joinPoint) {
        try {
            TLSDK.checkContext();
            LogUtil.Log(TAG, "android.app.Dialog.onStart  " + getWidgetName(joinPoint.getThis().getClass().getName()));
            // Without a parsed event list, events are reported by default
            boolean isStart = true;
            // A parsed list allows the event only if its data has isStart true, with either
            // isTotal true or "10000000" among its events. If events is null while isTotal is
            // false, the loop throws and the catch skips the report.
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
                // A dialog's start is reported as a resume under its outer class name, the same
                // call an activity's onResume makes.
                TLEvent.onResume(TLSDK.mContext, getWidgetName(joinPoint.getThis().getClass().getName()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @After("execution(* android.app.Dialog.onStop(..))")
    public void onDialogMethodOnStop(JoinPoint joinPoint) {
        try {
            TLSDK.checkContext();
            LogUtil.Log(TAG, "android.app.Dialog.onStop  " + getWidgetName(joinPoint.getThis().getClass().getName()));
            boolean isStart = true;
            // Same gate and code as onStart, so start and stop events are reported or skipped
            // together.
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
            // Runs even when the pause event is not reported. Only this dialog's latest entry is
            // removed, so a class stored after it stays.
            SPManager.removeClassName(TLSDK.mContext, "className", getWidgetName(joinPoint.getThis().getClass().getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取第一段包名  如：activity1$activity2取activity1
     */
    private String getWidgetName(String name) {
        // Only a split into exactly two pieces is cut: "a.MyDialog$1" becomes "a.MyDialog", while
        // a two-level inner name such as "a.Outer$Inner$1" stays whole.
        String[] namess = name.split("\\$");
        if (namess.length == 2) {
            name = namess[0];
        }
        return name;
    }
}
