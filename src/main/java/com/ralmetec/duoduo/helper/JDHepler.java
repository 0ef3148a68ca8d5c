/*
 * Opens a JD link through the Kepler SDK and reacts to the status codes the SDK reports back.
 * openJingdongBySDK stores the activity and a new Handler in static fields before starting the SDK
 * call, and the shared OpenAppAction callback reads both later. As a result, only the most recent
 * call's activity receives the results. Every status other than 1 ends by cancelling the task and
 * clearing the Handler's queued callbacks.
 */
package com.ralmetec.duoduo.helper;

import android.os.Handler;
import android.text.TextUtils;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.ui.dialog.HintDialog;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

public class JDHepler {

    private static BaseActivity baseActivity;
    /**
     * One attach-parameter object is reused for every call.
     */
    private static KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    private static KelperTask mKelperTask;
    private static Handler mHandler;

    public static void openJingdongBySDK(BaseActivity baseActivity, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast("商品已下架");
            return;
        }
        JDHepler.baseActivity = baseActivity;
        // Created on the calling thread, so the posted status handling runs on that thread's
        // Looper. It is assigned before the SDK call because the callback posts through it.
        mHandler = new Handler();
        mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(JDHepler.baseActivity, url, mKeplerAttachParameter, mOpenAppAction);
    }

    static OpenAppAction mOpenAppAction = new OpenAppAction() {
        @Override
        public void onStatus(final int status, final String url) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Status 1 only shows the progress dialog, and any other status hides it and
                    // cancels. After that, 3 and 4 open the URL in the browser, 2 and -1100 show a
                    // toast, and 0 does nothing more.
                    if (status == 1) {
                        baseActivity.startProgressDialog(true);
                    } else {
                        baseActivity.stopProgressDialog();
                        cancelHanler();
                    }
                    if (3 == status) {
                        Tools.openUrlInBrowser(baseActivity, url);
                        cancelHanler();
                    } else if (status == 4) {
                        Tools.openUrlInBrowser(baseActivity, url);
                        cancelHanler();
                    } else if (status == 2) {
                        ToastUtil.showToast("打开京东APP失败，请重试！");
                        cancelHanler();
                    } else if (status == 0) {
                        cancelHanler();
                    } else if (status == -1100) {
                        ToastUtil.showToast("网络异常,请设置网络重新连接");
                        cancelHanler();
                    }
                }
            });
        }
    };

    private static void showHintDialog(String url) {
        HintDialog hintDialog = HintDialog.newInstance("温馨提示", "您未安装京东app，正在前往浏览器下载", "取消", "立即前往");
        hintDialog.show(baseActivity.getSupportFragmentManager(), "hintDialog");
        hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
            @Override
            public void onLeftButn() {

            }

            @Override
            public void onRightButn() {
                Tools.openUrlInBrowser(baseActivity, url);
            }
        });
    }

    /**
     * Marks the current task cancelled and removes every pending message and Runnable from the
     * Handler. The null checks allow calls before any task or Handler exists.
     */
    private static void cancelHanler() {
        if (null != mKelperTask) {
            mKelperTask.setCancel(true);
        }

        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
