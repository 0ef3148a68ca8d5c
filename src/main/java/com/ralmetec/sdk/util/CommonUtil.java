package com.ralmetec.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 应用与屏幕、WiFi 信息
 */
public class CommonUtil {

    private static final String UNKNOWN = "unknown";

    /**
     * 获取应用版本名，取不到时返回空字符串
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取当前连接的WiFi名称，未连接WiFi或无权限时返回"unknown"
     */
    @SuppressLint({"MissingPermission", "WifiManagerLeak"})
    public static String getWifiSSID(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null && wifiInfo.getNetworkId() != -1) {
                    String ssid = wifiInfo.getSSID();
                    // The system returns the name in quotes, or "<unknown ssid>" when it may not tell.
                    if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                        ssid = ssid.substring(1, ssid.length() - 1);
                    }
                    if (ssid != null && ssid.length() > 0 && !ssid.equals(WifiManager.UNKNOWN_SSID)) {
                        return ssid;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UNKNOWN;
    }
}
