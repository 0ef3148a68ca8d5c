package com.ralmetec.duoduo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.request.API;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The take-away tab: the provider's page with the member's token, its bridge, its pay links. */
public class WaiMaiFragmentTest extends UserWalk {

    private static final String WECHAT_PAY = "weixin://wap/pay?prepayid=wx123&sign=abc";
    private static final String ALIPAY = "alipays://platformapi/startapp?appId=20000067&url=pay";

    /** J25: the tab loads the take-away page with the token, answers its bridge and hands pay links to the pay apps. */
    @Test
    public void takeAwayPageWithBridgeAndPayLinks() throws Exception {
        toMain();
        logIn();
        app.tap("radio_button_tequan");
        assertEquals(API.WaiMai_Web + "&token=token-1024", app.webView().getUrl());
        app.page("{\"type\":200000}");
        String js = org.robolectric.Shadows.shadowOf(app.webView()).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("nativeCallJs(") && js.contains("200000") && js.contains("top"));

        app.install("com.tencent.mm").install("com.eg.android.AlipayGphone");
        app.load(WECHAT_PAY);
        assertEquals(WECHAT_PAY, app.outside.get(app.outside.size() - 1).getDataString());
        app.load(ALIPAY);
        assertEquals(ALIPAY, app.outside.get(app.outside.size() - 1).getDataString());
        app.load("https://orderin.delivery.example/shop/9");
        assertEquals("https://orderin.delivery.example/shop/9", app.webView().getUrl());
    }

    /** J25: without the pay app the user is told to install it and nothing is handed on. */
    @Test
    public void payLinkWithoutThePayAppAsksToInstallIt() {
        toMain();
        logIn();
        app.tap("radio_button_tequan");
        int out = app.outside.size();
        app.load(WECHAT_PAY);
        assertEquals("请先安装微信哦！", ShadowToast.getTextOfLatestToast());
        app.load(ALIPAY);
        assertEquals("请先安装支付宝哦！", ShadowToast.getTextOfLatestToast());
        assertEquals(out, app.outside.size());
    }
}
