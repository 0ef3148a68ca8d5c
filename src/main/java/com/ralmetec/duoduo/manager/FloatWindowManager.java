package com.ralmetec.duoduo.manager;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Floating-window (draw over other apps) permission.
 */
public class FloatWindowManager {

    private static volatile FloatWindowManager instance;

    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    /**
     * Whether the app may show windows over other apps. Before Android 6 the permission is granted
     * at install.
     */
    public boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }
}
