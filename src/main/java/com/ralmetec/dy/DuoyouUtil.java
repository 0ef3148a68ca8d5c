/*
 * Holds the application context for this package. On Android versions above P it also starts an
 * OAID request whose callback saves the result through SPManager, which reads this same context.
 */
package com.ralmetec.dy;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.ralmetec.sdk.util.MiitHelper;

public class DuoyouUtil {

    private static Context mContext;

    /**
     * 多游初始化
     */
    public static void init(Context context) {
        // Stored before the version check so that SPManager also works on older versions, where
        // this method saves no OAID.
        mContext = context;
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                JLibrary.InitEntry(context);
                MiitHelper.AppIdsUpdater _listener = new MiitHelper.AppIdsUpdater() {
                    @Override
                    public void OnIdsAvalid(String oaid) {
                        Log.i("json", "oaid = " + oaid);
                        SPManager.putValue(SPManager.OAID, oaid);
                    }
                };
                MiitHelper miitHelper = new MiitHelper(_listener);
                Log.i("json", "oaid = 获取OAID");
                miitHelper.getDeviceIds(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context getContext() {
        return mContext;
    }
}
