/*
 * Tracks fragment lifecycles for analytics by running after the lifecycle methods of
 * BaseVisibilityFragment and BaseDialogTLFragment, using one shared instance that aspectOf
 * returns. On create, each handler stores the screen's class name in SPManager under "className",
 * and on destroy it removes that name again. Visibility changes of BaseVisibilityFragment, and
 * resume and pause of BaseDialogTLFragment, are reported through TLEvent.onResume and
 * TLEvent.onPause, but only when the event list stored under "eventList" allows it. Every handler
 * first calls TLSDK.checkContext and catches any Exception itself, so a failure only prints a
 * stack trace.
 */
package com.ralmetec.sdk;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralmetec.sdk.bean.EventListBean;
import com.ralmetec.sdk.manager.SPManager;
import com.ralmetec.sdk.util.LogUtil;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class AspectFragmentHelper {
    private static final String TAG = "AspectHelper";
    /**
     * The single shared instance that aspectOf returns; it stays null only when the static block
     * below threw while building it.
     */
    public static AspectFragmentHelper ajc$perSingletonInstance = null;

    static {
        try {
            postClinit();
        } catch (Throwable throwable) {
            initFailureCause = throwable;
        }
    }

    private static Throwable initFailureCause;

    private static void postClinit() {
        ajc$perSingletonInstance = new AspectFragmentHelper();
    }

    /**
     * When no instance exists this throws NoAspectBoundException, with the static-initialization
     * failure as its cause. BaseDialogTLFragment calls this on every lifecycle method, so that
     * exception would reach those methods.
     */
    public static AspectFragmentHelper aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.ralmetec.sdk.AspectFragmentHelper", initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    /**
     * Lets callers test for the instance without the exception that aspectOf throws.
     */
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    /**
     * Runs after onCreate finishes, whether it returns or throws. It stores the outer class name
     * of the runtime subclass, not the name of BaseVisibilityFragment.
     */
    @After("execution(* com.ralmetec.sdk.BaseVisibilityFragment.onCreate(..))")
    public void onFragmentMethodOnCreate(JoinPoint joinPoint) {
        try {
            TLSDK.checkContext();
            LogUtil.Log(TAG, "com.ralmetec.sdk.BaseVisibilityFragment.onCreate  " + getWidgetName(joinPoint.getThis().getClass().getName()));
            // Records the current screen class; onDestroy removes this class's own entry, not a
            // newer screen's.
            SPManager.putClassName(TLSDK.mContext, "className", getWidgetName(joinPoint.getThis().getClass().getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a visibility change of a subclass as a resume or pause event, chosen by the Boolean
     * argument passed to onVisibilityChanged.
     */
    @After("execution(* com.ralmetec.sdk.BaseVisibilityFragment.onVisibilityChanged(..))")
    public void onFragmentMethodOnUserVisible(JoinPoint joinPoint) {
        try {
            TLSDK.checkContext();
            String thisName = getWidgetName(joinPoint.getThis().getClass().getName());
            // Instances of BaseVisibilityFragment itself are not reported; only subclasses are.
            if (thisName.equals("com.ralmetec.sdk.BaseVisibilityFragment")) {
                return;
            }
            LogUtil.Log(TAG, "com.ralmetec.sdk.BaseVisibilityFragment.onVisibilityChanged  " + "thisName  " + getWidgetName(joinPoint.getThis().getClass().getName()));
            // Without a stored or parsable event list every event is sent
            boolean isSend = true;
            // Once the stored JSON parses to a bean, sending is allowed only if its data is
            // started and either marked total or lists the event code "10000000". A null events
            // list throws in the loop, and the catch below then drops the event.
            if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, "eventList"))) {
                EventListBean eventListBean = JSON.parseObject(SPManager.getValue(TLSDK.mContext, "eventList"), EventListBean.class);
                if (eventListBean != null) {
                    isSend = false;
                    if (eventListBean.getData() != null && eventListBean.getData().isStart()) {
                        if (eventListBean.getData().isTotal()) {
                            isSend = true;
                        } else {
                            List<String> events = eventListBean.getData().getEvents();
                            for (String event : events) {
                                if (event.equals("10000000")) {
                                    isSend = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if (!isSend) {
                return;
            }
            // Each Boolean argument yields one event: true sends onResume and false sends onPause.
            // With no Boolean argument, nothing is sent.
            Object[] args = joinPoint.getArgs();
            for (Object arg : args) {
                if (arg instanceof Boolean) {
                    Boolean isUserVisible = (Boolean) arg;
                    LogUtil.Log(TAG, "com.ralmetec.sdk.BaseVisibilityFragment.onVisibilityChanged  " + "isUserVisible  " + isUserVisible);
                    if (isUserVisible) {
                        TLEvent.onResume(TLSDK.mContext, getWidgetName(thisName));
                    } else {
                        TLEvent.onPause(TLSDK.mContext, getWidgetName(thisName));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the same derived outer class name that onFragmentMethodOnCreate stored, so the
     * removal matches the stored value.
     */
    @After("execution(* com.ralmetec.sdk.BaseVisibilityFragment.onDestroy(..))")
    public void onFragmentMethodOnDestroy(JoinPoint joinPoint) {
        try {
            TLSDK.checkContext();
            LogUtil.Log(TAG, "com.ralmetec.sdk.BaseVisibilityFragment.onDestroy  " + getWidgetName(joinPoint.getThis().getClass().getName()));
            // Removes this screen's latest entry, so a class stored after this one's stays.
            SPManager.removeClassName(TLSDK.mContext, "className", getWidgetName(joinPoint.getThis().getClass().getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors onFragmentMethodOnCreate for dialog fragments, which report events from onResume and
     * onPause instead of from visibility changes.
     */
    @After("execution(* com.ralmetec.sdk.BaseDialogTLFragment.onCreate(..))")
    public void onFragmentDialogMethodOnCreate(JoinPoint joinPoint) {
        try {
            TLSDK.checkContext();
            LogUtil.Log(TAG, "com.ralmetec.sdk.BaseDialogTLFragment.onCreate  " + getWidgetName(joinPoint.getThis().getClass().getName()));
            SPManager.putClassName(TLSDK.mContext, "className", getWidgetName(joinPoint.getThis().getClass().getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @After("execution(* com.ralmetec.sdk.BaseDialogTLFragment.onResume(..))")
    public void onFragmentDialogMethodOnResume(JoinPoint joinPoint) {
        try {
            TLSDK.checkContext();
            LogUtil.Log(TAG, "com.ralmetec.sdk.BaseDialogTLFragment.onResume  " + getWidgetName(joinPoint.getThis().getClass().getName()));
            // This is the same event-list filter as in onFragmentMethodOnUserVisible; here its
            // result gates the resume event.
            boolean isSend = true;
            if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, "eventList"))) {
                EventListBean eventListBean = JSON.parseObject(SPManager.getValue(TLSDK.mContext, "eventList"), EventListBean.class);
                if (eventListBean != null) {
                    isSend = false;
                    if (eventListBean.getData() != null && eventListBean.getData().isStart()) {
                        if (eventListBean.getData().isTotal()) {
                            isSend = true;
                        } else {
                            List<String> events = eventListBean.getData().getEvents();
                            for (String event : events) {
                                if (event.equals("10000000")) {
                                    isSend = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if (isSend) {
                TLEvent.onResume(TLSDK.mContext, getWidgetName(joinPoint.getThis().getClass().getName()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @After("execution(* com.ralmetec.sdk.BaseDialogTLFragment.onPause(..))")
    public void onFragmentDialogMethodOnPause(JoinPoint joinPoint) {
        try {
            TLSDK.checkContext();
            LogUtil.Log(TAG, "com.ralmetec.sdk.BaseDialogTLFragment.onPause  " + getWidgetName(joinPoint.getThis().getClass().getName()));
            // The same filter again, this time gating the pause event; any change to the rule has
            // to be made in all three copies.
            boolean isSend = true;
            if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, "eventList"))) {
                EventListBean eventListBean = JSON.parseObject(SPManager.getValue(TLSDK.mContext, "eventList"), EventListBean.class);
                if (eventListBean != null) {
                    isSend = false;
                    if (eventListBean.getData() != null && eventListBean.getData().isStart()) {
                        if (eventListBean.getData().isTotal()) {
                            isSend = true;
                        } else {
                            List<String> events = eventListBean.getData().getEvents();
                            for (String event : events) {
                                if (event.equals("10000000")) {
                                    isSend = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if (isSend) {
                TLEvent.onPause(TLSDK.mContext, getWidgetName(joinPoint.getThis().getClass().getName()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the entry that onFragmentDialogMethodOnCreate stored, using the same derived name.
     */
    @After("execution(* com.ralmetec.sdk.BaseDialogTLFragment.onDestroy(..))")
    public void onFragmentDialogMethodOnDestroy(JoinPoint joinPoint) {
        try {
            TLSDK.checkContext();
            LogUtil.Log(TAG, "com.ralmetec.sdk.BaseDialogTLFragment.onDestroy  " + getWidgetName(joinPoint.getThis().getClass().getName()));
            SPManager.removeClassName(TLSDK.mContext, "className", getWidgetName(joinPoint.getThis().getClass().getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the part before "$" only when the name splits into exactly two parts. For example,
     * "com.x.Home$1" gives "com.x.Home", while "com.x.Home$1$2" (three parts) and "com.x.Home"
     * come back unchanged. String.split drops trailing empty strings, so "com.x.Home$" yields one
     * part and is returned as is.
     */
    private String getWidgetName(String name) {
        String[] result = name.split("\\$");
        if (result.length == 2) {
            return result[0];
        }
        return name;
    }
}
