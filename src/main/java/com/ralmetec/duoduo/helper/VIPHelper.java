/*
 * Opens a link either in an installed external app through the bean's schema URL or, failing that,
 * in the in-app LinkWebActivity page. It also passes a user id and an authorization check to
 * UnionSdk. All methods are static and share no state.
 */
package com.ralmetec.duoduo.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ralmetec.duoduo.bean.LinkBean;
import com.ralmetec.duoduo.ui.activity.LinkWebActivity;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;
import com.union.sdk.UnionSdk;
import com.union.sdk.callback.CheckAuthorizeCallBack;

public class VIPHelper {

    /**
     * The schema route is taken only when the app with the fixed package name below is installed
     * and the bean has a non-empty schema URL; any other case falls through to the web page.
     */
    public static void openVIP(Context mActivity, LinkBean linkBean) {
        String vApp_pkg = "com.achievo.vipshop";
        if (Tools.checkHasInstalledApp(mActivity, vApp_pkg)) {
            if (!TextUtils.isEmpty(linkBean.getSchemaUrl())) {
                Intent goodEdit = new Intent(Intent.ACTION_VIEW, Uri.parse(linkBean.getSchemaUrl()));
                // FLAG_ACTIVITY_NEW_TASK lets the intent start from a Context that is not an
                // Activity.
                goodEdit.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(goodEdit);
                return;
            }
        }
        // The web fallback prefers the app URL, then the short URL; if both are empty, the value
        // from getAppUrl is passed on as it is.
        String url = linkBean.getAppUrl();
        if (!TextUtils.isEmpty(linkBean.getAppUrl())) {
            url = linkBean.getAppUrl();
        } else if (!TextUtils.isEmpty(linkBean.getAppShortUrl())) {
            url = linkBean.getAppShortUrl();
        }
        LinkWebActivity.startAct(mActivity, url);
    }


    public static void updateOpenId(String uid) {
        UnionSdk.updateOpenId(uid);
    }

    public static void checkAuthorize() {
        // Only the failure callback reacts, with a toast; the dialog and success callbacks are
        // left empty.
        UnionSdk.checkAuthorize(new CheckAuthorizeCallBack() {
            @Override
            public void showAuthorizeDialog() {

            }

            @Override
            public void checkAuthorizeSuccess() {

            }

            @Override
            public void checkAuthorizeFail(int code, Exception e) {
                ToastUtil.showToast("前往唯品会授权失败，请稍后重试！");
            }
        });


    }

}
