// Stand-in for the OpenInstall install-attribution SDK. No attribution service records installs
// here, so the install query answers, on the main thread, as for an install that came through no
// tracked link: empty channel and empty data. Registration reports go nowhere.
package com.fm.openinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    public static void init(Context context) {
    }

    public static void getInstall(final AppInstallAdapter adapter) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.onInstall(new AppData("", ""));
            }
        });
    }

    public static void reportRegister() {
    }
}
