package com.ralmetec.duoduo.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether WeChat or Alipay is installed on the device.
 */
public class IsInstall {

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isAlipayAvilible(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
