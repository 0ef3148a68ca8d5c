/*
 * Opens a shopping link either in an installed app or in an in-app web page. Both methods follow
 * the same path. When the named package is installed and the link bean carries a scheme URL, an
 * ACTION_VIEW intent for that scheme is started. Otherwise a web URL is chosen from the bean and
 * handed to LinkWebActivity.
 */
package com.ralmetec.duoduo.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ralmetec.duoduo.bean.LinkBean;
import com.ralmetec.duoduo.ui.activity.LinkWebActivity;
import com.ralmetec.duoduo.util.Tools;

public class PDDHelper {

    public static void openPinduoduo(Context context, LinkBean linkBean) {
        if (Tools.checkHasInstalledApp(context, "com.xunmeng.pinduoduo") && !TextUtils.isEmpty(linkBean.getSchemaUrl())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkBean.getSchemaUrl()));
            // The context passed in need not be an Activity, and Android requires this flag when
            // an activity is started from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // Prefers the app URL, then the short URL. When both are empty, the app URL value is
            // passed on unchanged.
            String url = linkBean.getAppUrl();
            if (!TextUtils.isEmpty(linkBean.getAppUrl())) {
                url = linkBean.getAppUrl();
            } else if (!TextUtils.isEmpty(linkBean.getAppShortUrl())) {
                url = linkBean.getAppShortUrl();
            }
            LinkWebActivity.startAct(context, url);
        }
    }

    /**
     * 考拉跳转
     */
    public static void openKaoLa(Context context, LinkBean linkBean) {
        // Same decision as openPinduoduo, checked against the "com.kaola" package.
        if (Tools.checkHasInstalledApp(context, "com.kaola") && !TextUtils.isEmpty(linkBean.getSchemaUrl())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkBean.getSchemaUrl()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            String url = linkBean.getAppUrl();
            if (!TextUtils.isEmpty(linkBean.getAppUrl())) {
                url = linkBean.getAppUrl();
            } else if (!TextUtils.isEmpty(linkBean.getAppShortUrl())) {
                url = linkBean.getAppShortUrl();
            }
            LinkWebActivity.startAct(context, url);
        }
    }
}
