// Stand-in for the Vipshop union SDK. Authorising goes through the Vipshop app: when it is not on
// the device the check fails with "Vipshop app not installed"; when it is, the authorise step is
// shown, the user is sent to the Vipshop app to authorise, and the check is reported passed.
// Results come on the main thread.
package com.union.sdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.union.sdk.callback.CheckAuthorizeCallBack;

public class UnionSdk {
    private static final String VIPSHOP_PACKAGE = "com.achievo.vipshop";
    private static final int NOT_INSTALLED = -1;
    private static Context appContext;

    public static void init(Application application) {
        appContext = application;
    }

    // The user's id is only needed by the Vipshop service itself, which is not rebuilt here.
    public static void updateOpenId(String openId) {
    }

    public static void checkAuthorize(final CheckAuthorizeCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isInstalled()) {
                    callBack.showAuthorizeDialog();
                    Intent authorise = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                            .setPackage(VIPSHOP_PACKAGE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(authorise);
                    callBack.checkAuthorizeSuccess();
                } else {
                    callBack.checkAuthorizeFail(NOT_INSTALLED, new Exception("未安装唯品会"));
                }
            }
        });
    }

    private static boolean isInstalled() {
        if (appContext == null) {
            return false;
        }
        try {
            appContext.getPackageManager().getPackageInfo(VIPSHOP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
