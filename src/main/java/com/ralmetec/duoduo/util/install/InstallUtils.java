package com.ralmetec.duoduo.util.install;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded APK to the system installer. From Android 7 the intent carries a content://
 * URI from the manifest's update FileProvider, since a file:// URI may not leave the app.
 */
public class InstallUtils {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    public interface InstallPermissionCallBack {
        void onGranted();

        void onDenied();
    }

    /** From Android 8 the user must allow this app to install packages. */
    public static void checkInstallPermission(Activity activity, InstallPermissionCallBack callBack) {
        if (canInstall(activity)) {
            callBack.onGranted();
        } else {
            callBack.onDenied();
        }
    }

    /** Opens the system installer for the APK at path (ACTION_VIEW); failures are only logged. */
    public static void installAPK(Activity activity, String path) {
        try {
            File apk = new File(path);
            if (!apk.exists()) {
                android.util.Log.w("InstallUtils", "apk not found: " + path);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".updateFileProvider", apk)
                    : Uri.fromFile(apk), APK_TYPE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean canInstall(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || context.getPackageManager().canRequestPackageInstalls();
    }
}
