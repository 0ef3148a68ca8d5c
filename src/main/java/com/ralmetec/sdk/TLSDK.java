package com.ralmetec.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ralmetec.sdk.manager.HeadManager;
import com.ralmetec.sdk.manager.SPManager;

import java.util.UUID;

/**
 * 埋点SDK入口：保存上下文和配置，初始化时上报启动事件，之后按前后台切换和退出上报事件
 */
public class TLSDK {

    public static final String sdkVersion = "1.0.0";

    public static Context mContext;

    private static boolean debug;

    private static String logstore = "YOUR_SLS_LOGSTORE";

    /**
     * 初始化，需在Application.onCreate中调用
     *
     * @param appId   应用id
     * @param channel 渠道
     * @param isDebug 是否打印日志
     */
    public static void init(Context context, String appId, String channel, boolean isDebug) {
        mContext = context.getApplicationContext();
        debug = isDebug;
        HeadManager.setAppId(appId);
        HeadManager.setDownChannel(channel);
        // A new session per process start; the page stack of the last run is dropped.
        SPManager.putValue(mContext, SPManager.sessionId, UUID.randomUUID().toString());
        SPManager.removeAllClassName(mContext, SPManager.className);
        if (mContext instanceof Application) {
            ((Application) mContext).registerActivityLifecycleCallbacks(new AppStateCallbacks());
        }
        TLEvent.onAppCreate();
    }

    /**
     * Throws while init has not run, so callers never read a null mContext.
     */
    public static void checkContext() {
        if (mContext == null) {
            throw new IllegalStateException("TLSDK.init() has not been called");
        }
    }

    public static String getLogstore() {
        return logstore;
    }

    public static boolean isDebug() {
        return debug;
    }

    /**
     * Counts started and created activities: the first start after all were stopped is a return to
     * the foreground, the last stop is going to the background, the last destroy is the app closing.
     */
    private static class AppStateCallbacks implements Application.ActivityLifecycleCallbacks {
        private int created;
        private int started;
        private boolean background;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            created++;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (started++ == 0 && background) {
                background = false;
                TLEvent.onAppForeground();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (started > 0 && --started == 0 && !activity.isChangingConfigurations()) {
                background = true;
                TLEvent.onAppBackground();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (created > 0 && --created == 0 && !activity.isChangingConfigurations()) {
                TLEvent.onAppFinish();
            }
        }
    }
}
