/*
 * Opens a product in the Pinduoduo, JD or Taobao app after checking the member's state. Each
 * public open method applies the same gate: a logged-out user goes to LoginActivity, a user
 * without an inviter sees the bind-inviter dialog, and only then is a promotion link requested
 * from the server. The reply is handed to PDDHelper, JDHepler or TBHelper, and a failed request
 * shows the server's message as a toast. Taobao adds one more gate, a bound Taobao pid.
 */
package com.ralmetec.duoduo.helper;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.lib.common.requestcallback.ResponseBeanListener;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.LinkBean;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.LinkWebActivity;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.activity.TBLoginWebActivity;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.Map;

public class NewUserHelper {

    private static NewUserHelper newUserHelper;

    private NewUserHelper() {
    }

    /**
     * The methods keep no instance state, so any instance returned here behaves the same.
     */
    public static NewUserHelper getInstance() {
        return newUserHelper == null ? new NewUserHelper() : newUserHelper;
    }

    /**
     * The FragmentManager is used only to host the bind-inviter dialog.
     */
    public void openPdd(Activity activity, FragmentManager manager, long goodsId) {
        if (MemberManager.getInstance().isLogin()) {
            if (MemberManager.getInstance().isHaveInviter()) {
                getGoodsLinkPdd(activity, goodsId);
            } else {
                showBindInviterDialog(manager);
            }
        } else {
            LoginActivity.startAct(activity);
        }
    }

    public void openJd(Activity activity, FragmentManager manager, String couponUrl, String goodsId) {
        if (MemberManager.getInstance().isLogin()) {
            if (MemberManager.getInstance().isHaveInviter()) {
                getGoodsLinkJd(couponUrl, goodsId, activity);
            } else {
                showBindInviterDialog(manager);
            }
        } else {
            LoginActivity.startAct(activity);
        }
    }

    /**
     * Taobao also needs a bound pid, which checkTaobaoPidAndOpenTaobao checks once the inviter
     * check passes.
     */
    public void openTb(Activity activity, FragmentManager manager, String goodsId, String couponId) {
        if (MemberManager.getInstance().isLogin()) {
            if (MemberManager.getInstance().isHaveInviter()) {
                checkTaobaoPidAndOpenTaobao(activity, goodsId, couponId);
            } else {
                showBindInviterDialog(manager);
            }
        } else {
            LoginActivity.startAct(activity);
        }
    }

    /**
     * Without a bound pid the user is sent to TBLoginWebActivity with 1 instead, and no goods link
     * is requested.
     */
    private void checkTaobaoPidAndOpenTaobao(Activity activity, String goodsId, String couponId) {
        if (MemberManager.getInstance().isHaveTaobaoPid()) {
            getGoodsLink(activity, goodsId, couponId);
        } else {
            //检查没有绑定pid，先绑定
            TBLoginWebActivity.startAct(activity, 1);
        }
    }

    private void getGoodsLink(final Activity context, String tbGoodsId, String couponId) {

        Map<String, Object> params = new HashMap<>();
        params.put("tbGoodsId", tbGoodsId);
        params.put("couponId", couponId);

        RequestUtils.basePostRequest(params, API.TB_GOODS_LINK_URL, context,
                LinkBean.class, new ResponseBeanListener<LinkBean>() {
                    @Override
                    public void onSuccess(LinkBean response, String msg) {
                        // A null response body is ignored without a message.
                        if (response != null) {
                            String goodsUrl = response.getAppUrl();
                            if (!TextUtils.isEmpty(response.getAppUrl())) {
                                goodsUrl = response.getAppUrl();
                            } else if (!TextUtils.isEmpty(response.getAppShortUrl())) {
                                goodsUrl = response.getAppShortUrl();
                            }
                            if (TextUtils.isEmpty(goodsUrl)) {
                                return;
                            }
                            if (!goodsUrl.startsWith("https:") && !goodsUrl.startsWith("http:")) {
                                goodsUrl = "https:" + goodsUrl;
                            }
                            boolean isInstall = Tools.checkHasInstalledApp(context, "com.taobao.taobao");
                            if (isInstall) {
                                TBHelper.openTaobaoByUrl(context, goodsUrl);
                            } else {
                                LinkWebActivity.startAct(context, goodsUrl);
                            }
                        }
                    }

                    @Override
                    public void onFail(int resultCode, String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * Uses the same appUrl-then-appShortUrl choice but skips the empty check, because JDHepler
     * shows a toast for an empty link. The activity is cast to BaseActivity, so callers must pass
     * one or a ClassCastException is thrown.
     */
    private void getGoodsLinkJd(String couponUrl, String goodsId, Activity context) {
        Map<String, Object> params = new HashMap<>();
        params.put("strGoodsId", goodsId);
        params.put("couponUrl", couponUrl);

        RequestUtils.basePostRequest(params, API.JD_GOODS_LINK_URL, context,
                LinkBean.class, new ResponseBeanListener<LinkBean>() {
                    @Override
                    public void onSuccess(LinkBean response, String msg) {
                        if (response != null) {
                            String goodsUrl = response.getAppUrl();
                            if (!TextUtils.isEmpty(response.getAppUrl())) {
                                goodsUrl = response.getAppUrl();
                            } else if (!TextUtils.isEmpty(response.getAppShortUrl())) {
                                goodsUrl = response.getAppShortUrl();
                            }
                            JDHepler.openJingdongBySDK((BaseActivity) context, goodsUrl);
                        }

                    }

                    @Override
                    public void onFail(int resultCode, String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * The goods ID is sent as both goodsId and searchId. installed tells the server whether the
     * Pinduoduo package is present at request time, and the whole LinkBean goes to PDDHelper.
     */
    private void getGoodsLinkPdd(final Activity context, long goodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("searchId", goodsId);
        params.put("installed", Tools.checkHasInstalledApp(context, "com.xunmeng.pinduoduo"));

        RequestUtils.basePostRequest(params, API.PDD_GOODS_LINK_URL, context,
                LinkBean.class, new ResponseBeanListener<LinkBean>() {
                    @Override
                    public void onSuccess(LinkBean response, String msg) {
                        if (response != null) {
                            PDDHelper.openPinduoduo(context, response);
                        }
                    }

                    @Override
                    public void onFail(int resultCode, String message) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * The dialog gets no refresh callback, so binding an inviter does not resume the open that was
     * blocked.
     */
    private void showBindInviterDialog(FragmentManager manager) {
        BindInviterDialog dialog = BindInviterDialog.newInstance();
        dialog.show(manager, "bindInviterDialog");
    }
}
