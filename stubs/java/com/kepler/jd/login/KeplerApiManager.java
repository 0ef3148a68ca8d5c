// Stand-in for the JD Kepler SDK. A page goes to the JD app when it is installed (status 1 opening,
// then 0 opened); when it is not, status 1 is followed by 3, "JD app not installed", which the app
// answers by opening the page in a browser. Statuses are reported on the main thread.
package com.kepler.jd.login;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    private static final String JD_PACKAGE = "com.jingdong.app.mall";
    private static final int OPENING = 1;
    private static final int OPENED = 0;
    private static final int NOT_INSTALLED = 3;
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static void asyncInitSdk(Application application, String appKey, String keySecret, final AsyncInitListener listener) {
        INSTANCE.main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public KelperTask openAppWebViewPage(final Context context, final String url, KeplerAttachParameter parameter, final OpenAppAction action) {
        final KelperTask task = new KelperTask();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (task.isCancel()) {
                    return;
                }
                action.onStatus(OPENING, url);
                if (task.isCancel()) {
                    return;
                }
                if (isInstalled(context)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setPackage(JD_PACKAGE);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    action.onStatus(OPENED, url);
                } else {
                    action.onStatus(NOT_INSTALLED, url);
                }
            }
        });
        return task;
    }

    private static boolean isInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(JD_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
