/*
 * Screen helpers that read display metrics from the application instance: they convert dp to
 * pixels and report the screen width and height. The status-bar height is looked up by reflection
 * on the platform's internal dimen resource class and resolved through the given context.
 */
package com.ralmetec.duoduo.util;

import android.content.Context;
import android.util.TypedValue;

import com.ralmetec.duoduo.config.LauncherApplication;

/**
 * 屏幕工具
 */
public class ScreenUtils {

    public static int dp2px(float dpVal) {
        // applyDimension multiplies by the display density, and the cast truncates the result, so
        // 10.5 dp at density 3.0 gives 31 rather than 31.5.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpVal,
                LauncherApplication.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth() {
        return LauncherApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获得屏幕高度
     */
    public static int getScreenHeight() {
        return LauncherApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }


    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度
     */
    public static int calcStatusBarHeight(Context context) {
        // Stays -1 if the reflection or the resource lookup throws.
        int statusBarHeight = -1;
        try {
            final Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            final Object obj = clazz.newInstance();
            //通过反射取出  statusBarHeight
            final int id = Integer.parseInt(clazz.getField("status_bar_height").get(obj).toString());
            //获取高度
            statusBarHeight = context.getResources().getDimensionPixelSize(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

}
