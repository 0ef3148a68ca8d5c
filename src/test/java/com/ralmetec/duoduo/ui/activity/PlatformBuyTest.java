package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralmetec.duoduo.request.API;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Buying on JD, PDD, VIP, Kaola and Douyin from the goods details, with the PDD and VIP authorisations. */
public class PlatformBuyTest extends ShopWalk {

    /** The user, logged in, taps goods name on the home page's daily picks (or its theme row). */
    private void openFromHome(String name, String... replies) {
        backend.reply(API.GET_HOME_GOOD, page(
                "{\"id\":301,\"strGoodsId\":\"J301\",\"name\":\"JD kettle\",\"imageUrl\":\"\",\"salesTip\":\"5\",\"platType\":2}",
                "{\"id\":401,\"searchId\":\"s401\",\"name\":\"PDD towels\",\"imageUrl\":\"\",\"salesTip\":\"9\",\"platType\":1}",
                "{\"id\":501,\"name\":\"VIP scarf\",\"imageUrl\":\"\",\"salesTip\":\"3\",\"platType\":4}",
                "{\"id\":601,\"name\":\"Kaola vitamins\",\"imageUrl\":\"\",\"salesTip\":\"7\",\"platType\":11}"));
        for (int i = 0; i < replies.length; i += 2) {
            backend.reply(replies[i], replies[i + 1]);
        }
        toMain();
        logIn();
        app.tap("radio_button_home").tap(name);
    }

    private Intent lastOut() {
        return app.outside.get(app.outside.size() - 1);
    }

    /** J31: the JD link is converted with the first coupon's link and opened through Kepler: the browser, or the JD app. */
    @Test
    public void jdBuyConvertsWithTheCouponAndOpensThroughKepler() {
        openFromHome("JD kettle", API.JD_GOODS_DETAIL_URL, "{\"goodsId\":\"J301\",\"name\":\"JD kettle\",\"platType\":2,"
                        + "\"galleryUrls\":[],\"couponInfo\":[{\"discount\":1000,\"link\":\"https://coupon.jd.example/c1\"}]}",
                API.JD_GOODS_LINK_URL, "{\"appUrl\":\"https://u.jd.example/kettle\"}");
        app.top(GoodsDetailJDActivity.class);
        assertTrue(app.screenText().contains("JD kettle\n"));

        app.tap("detail_buy_layout");
        assertEquals("J301", backend.last(API.JD_GOODS_LINK_URL).params().optString("strGoodsId"));
        assertEquals("https://coupon.jd.example/c1", backend.last(API.JD_GOODS_LINK_URL).params().optString("couponUrl"));
        assertEquals("https://u.jd.example/kettle", lastOut().getDataString());
        assertEquals(null, lastOut().getPackage());

        app.install("com.jingdong.app.mall").tap("detail_buy_layout");
        assertEquals("com.jingdong.app.mall", lastOut().getPackage());
    }

    /**
     * J18, J32, J36: an unbound member is sent to PDD's authorisation page; once bound, buying opens the link in
     * the app's own page without the PDD app and by its schema with it; the shop opens in the page.
     */
    @Test
    public void pddBuyAuthorisesThenOpensThePageOrTheApp() {
        openFromHome("PDD towels", API.PDD_GOODS_DETAIL_URL, "{\"goodsId\":\"401\",\"name\":\"PDD towels\",\"platType\":1,"
                        + "\"mallId\":\"m9\",\"mallName\":\"Towel mall\",\"galleryUrls\":[]}",
                API.GET_PDD_AUTH, "{\"bind\":0,\"onOff\":true}",
                API.GET_PDD_AUTH_URL, "{\"mobileUrl\":\"https://mobile.pdd.example/auth?p=1\"}",
                API.PDD_GOODS_LINK_URL, "{\"schemaUrl\":\"pinduoduo://goods?id=401\",\"appUrl\":\"https://mobile.pdd.example/g401\"}",
                API.PDD_MALL_LINK_URL, "{\"appUrl\":\"https://mobile.pdd.example/mall9\"}");
        app.tap("detail_buy_layout");
        app.top(CommonWebTitleActivity.class);
        assertTrue(app.screenText().contains("https://mobile.pdd.example/auth?p=1"));
        assertTrue(backend.calls(API.PDD_GOODS_LINK_URL).isEmpty());

        backend.reply(API.GET_PDD_AUTH, "{\"bind\":1,\"onOff\":true}");
        app.back().tap("detail_buy_layout");
        assertEquals("s401", backend.last(API.PDD_GOODS_LINK_URL).params().optString("searchId"));
        assertEquals(false, backend.last(API.PDD_GOODS_LINK_URL).params().optBoolean("installed", true));
        app.top(LinkWebActivity.class);
        assertTrue(app.screenText().contains("https://mobile.pdd.example/g401"));

        app.waitFor(1).tap("webview_back").tap("mall_name_into");
        assertEquals("m9", backend.last(API.PDD_MALL_LINK_URL).params().optString("mallId"));
        assertTrue(app.screenText().contains("https://mobile.pdd.example/mall9"));

        app.waitFor(1).tap("webview_back").install("com.xunmeng.pinduoduo").tap("detail_buy_layout");
        assertEquals("pinduoduo://goods?id=401", lastOut().getDataString());
    }

    /**
     * J19, J33: a convert refused with code 1000 hands the open id to the union SDK and authorises through the
     * Vipshop app; without that app the user is told; once authorised, buying opens the VIP app by its schema.
     */
    @Test
    public void vipConvertCode1000AuthorisesThenOpensTheSchema() {
        openFromHome("VIP scarf", API.VIP_DETAIL, "{\"goodsId\":\"501\",\"name\":\"VIP scarf\",\"platType\":4,"
                        + "\"destUrl\":\"https://t.vip.example/scarf\",\"galleryUrls\":[]}",
                API.RECOMMEND_LIST, page("{\"id\":502,\"name\":\"VIP gloves\",\"imageUrl\":\"\",\"salesTip\":\"1\",\"platType\":4}"));
        assertTrue(app.screenText().contains("VIP gloves"));
        backend.fail(API.CONVERT_VIP_URL, 1000, "请先授权", "{\"openId\":\"vip-open-1024\"}");

        int sent = app.outside.size();
        app.tap("detail_buy_layout");
        assertEquals("https://t.vip.example/scarf", backend.last(API.CONVERT_VIP_URL).params().optString("destUrl"));
        assertEquals("前往唯品会授权失败，请稍后重试！", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, app.outside.size());

        app.install("com.achievo.vipshop").tap("detail_buy_layout");
        assertEquals("com.achievo.vipshop", lastOut().getPackage());

        backend.reply(API.CONVERT_VIP_URL, "{\"schemaUrl\":\"vipshop://goods?id=501\",\"appUrl\":\"https://t.vip.example/a\"}");
        app.tap("detail_buy_layout");
        assertEquals("vipshop://goods?id=501", lastOut().getDataString());
    }

    /** J34: Kaola opens the detail's link through its launch helper: the browser, or the Kaola app; copy needs no login. */
    @Test
    public void kaolaBuyLaunchesTheDestinationLink() {
        openFromHome("Kaola vitamins", API.KAOLA_DETAIL, "{\"goodsId\":\"601\",\"name\":\"Kaola vitamins\",\"platType\":11,"
                + "\"destUrl\":\"https://m.kaola.example/product/601.html\",\"galleryUrls\":[]}");
        assertEquals(601, backend.last(API.KAOLA_DETAIL).params().optInt("goodsId"));

        app.tap("detail_buy_layout");
        assertEquals("https://m.kaola.example/product/601.html", lastOut().getDataString());
        app.install("com.kaola").tap("detail_buy_layout");
        assertEquals("com.kaola", lastOut().getPackage());
        app.tap("tv_copy_url");
        assertEquals("购买链接已复制", ShadowToast.getTextOfLatestToast());
    }

    /** J35: a Douyin goods from the home page's theme row converts to its deep link, which goes to Douyin. */
    @Test
    public void douyinBuyOpensTheDeepLink() {
        backend.reply(API.FUNC_SWITCH_URL, "{\"showPhoneLoginBtn\":true,\"showArithmeticForceLottery\":true}");
        backend.reply(API.GET_ALL_THEME_ACTIVITY, "[{\"id\":3,\"themeName\":\"Douyin picks\",\"themeActivityGoodsList\":"
                + "[{\"goodsId\":\"DY701\",\"goodsName\":\"Douyin phone stand\",\"platformType\":12}]}]");
        openFromHome("Douyin phone stand", API.DY_GOODS_DETAIL_URL, "{\"goodsId\":\"DY701\",\"strGoodsId\":\"DY701\","
                        + "\"name\":\"Douyin phone stand\",\"platType\":12,\"galleryUrls\":[]}",
                API.DY_CONVERT_URL, "{\"deeplink\":\"snssdk1128://ec/goods?id=DY701\",\"shareCommand\":\"8.9 DY701\"}");
        app.top(GoodsDetailDYActivity.class);
        assertEquals(9, backend.last(API.DY_GOODS_DETAIL_URL).params().optInt("extent"));

        app.tap("detail_buy_layout");
        assertEquals("DY701", backend.last(API.DY_CONVERT_URL).params().optString("dyGoodsId"));
        assertEquals(Intent.ACTION_VIEW, lastOut().getAction());
        assertEquals("snssdk1128://ec/goods?id=DY701", lastOut().getDataString());
    }

    /** J36: a JD banner opened as MIX converts its link after the going-to-shop note; without JD it opens in the app's page. */
    @Test
    public void bannerOpensTheConvertedLinkInTheAppsPage() {
        backend.reply("/appNav/query.json", "{\"bannerVo\":[{\"title\":\"JD week\",\"imgUrl\":\"\",\"openType\":\"MIX\","
                + "\"target\":\"JD\",\"linkUrl\":\"https://pro.jd.example/week\"}],\"iconVo\":[],\"shortcutTextVo\":[],"
                + "\"floatWindow\":[],\"capsule\":[],\"centerVo\":[],\"newPop\":[],\"bubbleBanner\":[],\"bubble\":{\"col\":4,\"bubble\":[]}}");
        backend.reply(API.JD_GETLINK_URL, "{\"appUrl\":\"https://u.jd.example/week\"}");
        toMain();
        logIn();
        android.view.ViewGroup banner = (android.view.ViewGroup) app.tap("radio_button_home").find("home_banner_view");
        app.tap(firstClickable(banner)).waitFor(2);

        assertEquals("https://pro.jd.example/week", backend.last(API.JD_GETLINK_URL).params().optString("url"));
        app.top(LinkWebActivity.class);
        assertTrue(app.screenText().contains("https://u.jd.example/week"));
    }

    private static android.view.View firstClickable(android.view.View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = firstClickable(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
