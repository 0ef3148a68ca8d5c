/*
 * Asks the server for the user's bind state and sends them to an authorization web page only when
 * it is needed. isPddAuth posts the extent value. A bind value other than 0, or a switched-off
 * flag, calls the caller's onPddAuth at once. Bind 0 with the flag on chains into getPddAuthUrl,
 * which fetches a mobile URL and opens it in CommonWebTitleActivity, and onPddAuth is not called
 * on that path. Request failures fall into empty handlers, so no callback fires then.
 */
package com.ralmetec.duoduo.helper;

import android.content.Context;

import com.lib.common.requestcallback.ResponseBeanListener;
import com.ralmetec.duoduo.bean.IsPddAuthBean;
import com.ralmetec.duoduo.bean.PddUrlBean;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.CommonWebTitleActivity;

import java.util.HashMap;
import java.util.Map;

public class PddAuthHelper {
    public onPddAuth onPddAuth;

    public static void isPddAuth(final Context context, final onPddAuth onPddAuth, final int extent) {
        Map<String, Object> map = new HashMap<>();
        map.put("extent", extent);
        RequestUtils.basePostRequest(map, API.GET_PDD_AUTH, context, IsPddAuthBean.class, new ResponseBeanListener<IsPddAuthBean>() {
            @Override
            public void onSuccess(IsPddAuthBean data, String msg) {
                // Only bind 0 together with the on flag leads to the authorization page; every
                // other combination is treated as already done.
                if (data.getBind() == 0) {
                    if (data.isOnOff()) {
                        getPddAuthUrl(context,onPddAuth, extent);
                    } else{
                        onPddAuth.onPddAuth();
                    }
                } else {
                    onPddAuth.onPddAuth();
                }
            }
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    public static void getPddAuthUrl(final Context context, final onPddAuth onPddAuth, int extent) {
        Map<String, Object> map = new HashMap<>();
        // The extent arrives unchanged from isPddAuth, so both requests carry the same value.
        map.put("extent", extent);
        RequestUtils.basePostRequest(map, API.GET_PDD_AUTH_URL, context, PddUrlBean.class, new ResponseBeanListener<PddUrlBean>() {
            @Override
            public void onSuccess(PddUrlBean data, String msg) {
                //跳转到拼多多授权页面
                CommonWebTitleActivity.startAct(context, data.getMobileUrl());
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Callback that the caller supplies, run when no authorization page has to be shown.
     */
    public interface onPddAuth {
        void onPddAuth();
    }
}
