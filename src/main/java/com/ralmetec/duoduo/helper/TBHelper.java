/*
 * Opens Taobao shop pages and item URLs through the Alibaba Baichuan trade SDK. Each method builds
 * the same show parameters: client type taobao, a fallback to an H5 page when the native app
 * cannot open, a taoke parameter object with a pid applied, and an empty tracking map.
 * openTaobaoShopByCode opens a shop by seller id in native mode with the biz code "shop". The two
 * openTaobaoByUrl overloads use automatic mode: one uses the caller's WebView and AgentWeb
 * clients, the other passes no WebView, creates plain clients and sets a back URL into this app.
 * Every callback logs the result and shows a toast only for failure code -1.
 */
package com.ralmetec.duoduo.helper;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcShopPage;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.AlibcMiniTradeCommon;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class TBHelper {


    public static void openTaobaoShopByCode(Activity activity, String sellerId) {

        AlibcShowParams alibcShowParams = new AlibcShowParams();
        // Native mode asks the SDK to open the Taobao app rather than a web page; JumpH5 below
        // turns a failed native open into an H5 page.
        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setClientType("taobao");
        /**
         * （可选）指定打开手淘的失败模式, 默认为Type淘客（点击链接有补贴）
         * AlibcFailModeNone 失败不作处理
         * AlibcNativeFailModeJumpH5 失败跳转H5
         * AlibcNativeFailModeJumpDownloadPage  失败跳到应用宝进行下载
         */
        alibcShowParams.setBackUrl("");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        //如果有taoke的pid,请用下面这个构造
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        //如果有妈妈的pid，请用下面这三个构造
        alibcTaokeParams.setPid("YOUR_TAOKE_PID");


        // Left empty, so no tracking fields are sent.
        Map<String, String> trackParams = new HashMap<>();
        /**
         * 使用默认百川webview打开（带全功能店铺页展示）
         * 可自己实现全功能店铺页展示
         */
        AlibcTrade.openByBizCode(
                activity,
                new AlibcShopPage(sellerId),
                null,
                new WebViewClient(),
                new WebChromeClient(),
                "shop",
                alibcShowParams,
                alibcTaokeParams,
                trackParams,
                new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult result) {
                        AlibcLogger.i("MainActivity", "open detail page success");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        AlibcLogger.e("MainActivity", "code=" + code + ", msg=" + msg);
                        // Only code -1 reaches the user as a toast; all other codes are just
                        // logged.
                        if (code == -1) {
                            ToastUtil.showToast(msg);
                        }
                    }
                }
        );
    }

    public static void openTaobaoByUrl(Activity activity, String url, WebView webView, com.just.agentweb.WebViewClient webViewClient, com.just.agentweb.WebChromeClient webChromeClient) {

        AlibcShowParams alibcShowParams = new AlibcShowParams();
        // Auto lets the SDK choose between the Taobao app and the supplied WebView.
        alibcShowParams.setOpenType(OpenType.Auto);
        alibcShowParams.setClientType("taobao");
        /**
         * （可选）指定打开手淘的失败模式, 默认为Type淘客（点击链接有补贴）
         * AlibcFailModeNone 失败不作处理
         * AlibcNativeFailModeJumpH5 失败跳转H5
         * AlibcNativeFailModeJumpDownloadPage  失败跳到应用宝进行下载
         */
        alibcShowParams.setBackUrl("");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        //如果有taoke的pid,请用下面这个构造
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        //如果有妈妈的pid，请用下面这三个构造
        alibcTaokeParams.setPid("YOUR_TAOKE_PID");


        Map<String, String> trackParams = new HashMap<>();
        // Debug mode is switched on in the SDK every time this method runs.
        AlibcMiniTradeCommon.turnOnDebug();
        /**
         * 使用百川给定的url打开
         */
        AlibcTrade.openByUrl(activity, "", url, webView,  webViewClient, webChromeClient, alibcShowParams, alibcTaokeParams, trackParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult result) {
                AlibcLogger.i("GoodsDetailTBActivity", "request success");
            }

            @Override
            public void onFailure(int code, String msg) {
                AlibcLogger.e("GoodsDetailTBActivity", "code=" + code + ", msg=" + msg);
                // Same rule as above: a toast only for -1.
                if(code==-1){
                    ToastUtil.showToast(msg);
                }

            }
        });
    }


    /**
     * Overload without a WebView: it creates fresh android.webkit clients and sets a back URL into
     * this app.
     */
    public static void openTaobaoByUrl(Activity activity, String url) {

        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Auto);
        alibcShowParams.setClientType("taobao");
        /**
         * （可选）指定打开手淘的失败模式, 默认为Type淘客（点击链接有补贴）
         * AlibcFailModeNone 失败不作处理
         * AlibcNativeFailModeJumpH5 失败跳转H5
         * AlibcNativeFailModeJumpDownloadPage  失败跳到应用宝进行下载
         */
        alibcShowParams.setBackUrl("duoduoapp://");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        //如果有taoke的pid,请用下面这个构造
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        //如果有妈妈的pid，请用下面这三个构造
        alibcTaokeParams.setPid("YOUR_TAOKE_PID");


        Map<String, String> trackParams = new HashMap<>();
        AlibcMiniTradeCommon.turnOnDebug();
        /**
         * 使用百川给定的url打开
         */
        AlibcTrade.openByUrl(activity, "", url, null,  new WebViewClient(), new WebChromeClient(), alibcShowParams, alibcTaokeParams, trackParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult result) {
                AlibcLogger.i("GoodsDetailTBActivity", "request success");
            }

            @Override
            public void onFailure(int code, String msg) {
                AlibcLogger.e("GoodsDetailTBActivity", "code=" + code + ", msg=" + msg);
                // A toast only for -1; other failure codes are only logged.
                if(code==-1){
                    ToastUtil.showToast(msg);
                }

            }
        });
    }
}
