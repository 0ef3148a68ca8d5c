/*
 * Queries the Android package and activity managers to tell whether a package is installed,
 * whether this app's process is in the foreground, and to bring this app's task to the front.
 * setTopApp relies on isRunningForeground and does nothing when the app is already in front.
 */
package com.ralmetec.duoduo.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class SystemHelper {

    /**
     * 检测某个应用程序是否存在
     *
     * @param context 上下文
     * @param PackageName 包名
     * @return TRUE OR FALSE
     */
    public static boolean appIsExist(Context context, String PackageName) {
        boolean app_installed = false;
        // Names that are empty after trimming return false without a query. Matching is exact,
        // case-sensitive equality on the package name.
        if (!"".equals(PackageName.trim())) {
            // GET_UNINSTALLED_PACKAGES also lists packages that were removed but kept their data,
            // so those count as existing here.
            List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
            for (PackageInfo pInfo : packageInfo) {
                if (pInfo.packageName.equals(PackageName)) {
                    return app_installed = true;
                }
            }
        }
        return app_installed;
    }

    /**
     * 将app设置到系统最近程序的最上面
     *
     * @param context 上下文
     */
    public static void setTopApp(Context context) {
        //获取ActivityManager
        if (!isRunningForeground(context)) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            //获得当前运行的task
            List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo rti : taskList) {
                //找到当前应用的task，并启动task的栈顶activity，达到程序切换到前台
                if (rti.topActivity.getPackageName().equals(context.getPackageName())) {
                    activityManager.moveTaskToFront(rti.id, 0);
                    return;
                }
            }
        }
    }

    /**
     * 判断当前应用程序是否处于前台
     *
     * @param context 上下文
     * @return TRUE OR FALSE
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses  = am.getRunningAppProcesses();
        /**枚举进程*/
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                // A process counts only if it has foreground importance and its name equals this
                // app's main process name.
                if (appProcess.processName.equals(context.getApplicationInfo().processName)) {
                    /**判断是否处于前台*/
                    return true;
                }
            }
        }

        return false;
    }
}
