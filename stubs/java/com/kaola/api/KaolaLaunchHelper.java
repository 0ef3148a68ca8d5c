// Stand-in for the Kaola launch SDK. The link goes to the Kaola app when it is installed; when it
// is not, the SDK has no callback to report that on, so the link opens in a browser instead.
package com.kaola.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

public class KaolaLaunchHelper {
    private static final String KAOLA_PACKAGE = "com.kaola";

    public static void launchKaola(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (isInstalled(context)) {
            intent.setPackage(KAOLA_PACKAGE);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static boolean isInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(KAOLA_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
