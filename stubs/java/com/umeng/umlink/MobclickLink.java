// Stand-in for Umeng U-Link. A link URI is taken apart here into its path and query parameters and
// handed to onLink. No link service records installs here, so the install query answers as for an
// install that came through no link: empty parameters and an empty URI. Results come on the main
// thread.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class MobclickLink {

    public static void getInstallParams(Context context, boolean clearAfterGet, final UMLinkListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInstall(new HashMap<String, String>(), Uri.EMPTY);
            }
        });
    }

    public static void handleUMLinkURI(Context context, final Uri uri, final UMLinkListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (uri == null) {
                    listener.onError("uri is null");
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                if (uri.isHierarchical()) {
                    for (String name : uri.getQueryParameterNames()) {
                        params.put(name, uri.getQueryParameter(name));
                    }
                }
                String path = uri.getPath();
                listener.onLink(path == null ? "" : path, params);
            }
        });
    }
}
