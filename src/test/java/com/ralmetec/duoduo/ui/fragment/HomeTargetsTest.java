package com.ralmetec.duoduo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;
import com.ralmetec.duoduo.ui.activity.CommonWebTitleActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailJDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailTBActivity;
import com.ralmetec.duoduo.ui.activity.LinkWebActivity;
import com.ralmetec.duoduo.ui.activity.MainActivity;
import com.ralmetec.duoduo.ui.activity.WuFuActivity;
import com.ralmetec.duoduo.ui.dialog.MuiltMenuDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The targets behind the home page's icons, banners and pictures (BannerClickHelper): the shops with their link
 * conversions, the app's own screens, the web pages, the special areas, theme pages and life services.
 */
public class HomeTargetsTest extends UserWalk {

    private static String icon(String title, String target, String openType, String link) {
        return "{\"title\":\"" + title + "\",\"imgUrl\":\"\",\"target\":\"" + target + "\",\"openType\":\"" + openType
                + "\",\"linkUrl\":\"" + link + "\"}";
    }

    private static final String SHOPS = "{\"name\":\"Shops\",\"iconListVo\":[" + String.join(",",
            icon("TB", "TB", "MIX", "https://uland.taobao.example/c?id=1"),
            icon("JD", "JD", "MIX", "https://pro.jd.example/act/1"),
            icon("PDD", "PDD", "MIX", "https://mobile.yangkeduo.example/act/2"),
            icon("VIP", "VIP", "MIX", "https://m.vip.example/act/3"),
            icon("KAOLA", "KAOLA", "MIX", "https://m.kaola.example/act/4"),
            icon("DOUYIN", "DOUYIN", "MIX", "activityId_88"),
            icon("WXMINI", "WX_MINI", "MIX", "gh_abc123:pages/index:prod"),
            icon("TQ", "TQ", "WEB", "https://tq.example/vip"),
            icon("TLST", "TLST", "WEB", "https://wufu.example/card"),
            icon("OUT", "H5", "WEB_OUT", "https://out.example/page")) + "]}";

    private static final String MORE = "{\"name\":\"More\",\"iconListVo\":[" + String.join(",",
            icon("TITLED", "H5", "WEB_TITLE", "https://h5.mall.example/plain"),
            icon("JDITEM", "Native", "Native", "jd_item/555"),
            icon("PRIV", "Native", "Native", "privilege"),
            icon("MAIDAN", "Native", "Native", "maidanyun"),
            "{\"title\":\"GROUP\",\"imgUrl\":\"\",\"target\":\"Native\",\"openType\":\"Native\",\"linkUrl\":\"x\","
                    + "\"collection\":true,\"iconListVo\":[" + icon("Fuel in group", "TY", "WEB", "") + "]}",
            icon("KLAREA", "Native", "Native", "SpecialAreaKAOLA"),
            icon("VIPAREA", "Native", "Native", "SpecialAreaWPH"),
            icon("BAD", "Native", "Native", "zz_item/1"),
            icon("NEWER", "LIVE", "WEB", "x"),
            icon("FUEL", "Native", "Native", "tuanyou")) + "]}";

    private static final String MEMBER = "{\"id\":1024,\"nickname\":\"Lin\",\"phone\":\"13800138000\",\"level\":1,"
            + "\"isVerified\":true,\"taobaoPid\":\"mm_1_2_3\",\"taobaoRelationId\":\"rel77\",\"myInviter\":{\"nickname\":\"Zhou\"},"
            + "\"mustBindInviter\":false,\"myExpectProfit\":{}}";

    /** On the home page, logged in as a member with a Taobao authorisation, the guide closed. */
    private void toHome() {
        backend.reply(API.GET_MAIN, "{\"bannerVo\":[],\"capsule\":[],\"iconVo\":[" + SHOPS + "," + MORE + "],"
                + "\"shortcutTextVo\":[],\"bubble\":{\"col\":4,\"bubble\":[]},\"centerVo\":[],\"bubbleBanner\":[],"
                + "\"newPop\":[],\"floatWindow\":[]}");
        backend.reply("/member/directLoginByPhone.json", "{\"token\":\"token-1024\",\"member\":" + MEMBER + "}");
        backend.reply("/personnel/index.json", MEMBER);
        toMain();
        logIn();
        app.tap("radio_button_home").tap("下一步").tap("我知道了");
    }

    /** Taps an icon, lets the shop dialog close, and reads the page or intent it led to. */
    private String open(String title) {
        app.waitFor(1).tap(title).waitFor(2);
        return app.screenText();
    }

    /** J21: a shop's icon shows where it goes, converts its link at the server and opens the converted link. */
    @Test
    public void shopTargetsOpenTheirConvertedLinks() {
        backend.reply(API.CONVETER_TB, "{\"appUrl\":\"//s.click.taobao.example/t?e=1\"}");
        backend.reply(API.JD_GETLINK_URL, "{\"appUrl\":\"https://u.jd.example/conv1\"}");
        backend.reply(API.GET_PDD_AUTH, "{\"bind\":1}");
        backend.reply(API.PDD_GETLINK_URL, "{\"appUrl\":\"https://p.pinduoduo.example/conv2\"}");
        backend.reply(API.CONVERT_VIP_URL, "{\"appUrl\":\"https://t.vip.example/conv3\"}");
        backend.reply(API.KAOLA_CONVERT, "{\"appUrl\":\"https://kl.example/conv4\"}");
        backend.reply(API.DY_ACTIVITY_CONVERT_URL, "{\"deeplink\":\"snssdk1128://act?id=88\"}");
        toHome();

        app.waitFor(1).tap("TB");
        assertTrue(app.dialogFragment() != null && app.screenText().contains("淘宝"));
        app.waitFor(2);
        assertEquals("https://uland.taobao.example/c?id=1", backend.last(API.CONVETER_TB).params().optString("url"));
        assertEquals(6, backend.last(API.CONVETER_TB).params().optInt("extent"));
        app.top(LinkWebActivity.class);
        assertTrue(app.screenText().contains("https://s.click.taobao.example/t?e=1"));
        app.back();
        // without the JD app the converted link opens in the app, not the banner's own
        assertTrue(open("JD"), app.screenText().contains("https://u.jd.example/conv1"));
        app.back();
        assertTrue(open("PDD").contains("https://p.pinduoduo.example/conv2"));
        app.back();
        assertTrue(open("VIP").contains("https://t.vip.example/conv3"));
        app.back();
        open("KAOLA");
        assertEquals("https://kl.example/conv4", app.outside.get(app.outside.size() - 1).getDataString());
        open("DOUYIN");
        assertEquals("88", backend.last(API.DY_ACTIVITY_CONVERT_URL).params().optString("activityId"));
        assertEquals("snssdk1128://act?id=88", app.outside.get(app.outside.size() - 1).getDataString());
    }

    /** J21: icons open the app's own screens, the privilege, five-blessings and web pages, and the browser. */
    @Test
    public void ownScreensAndWebPagesOpen() {
        backend.reply(API.GET_TQ_URL, "https://tq.example/vip?member=1024");
        toHome();
        open("WXMINI");
        app.top(MainActivity.class);
        open("TQ");
        assertEquals("https://tq.example/vip", backend.last(API.GET_TQ_URL).params().optString("url"));
        assertTrue(app.top(CommonWebTitleActivity.class).getIntent().getBooleanExtra("isTQ", false));
        assertTrue(app.screenText().contains("https://tq.example/vip?member=1024&token=token-1024"));
        app.back();
        open("TLST");
        assertEquals("https://wufu.example/card", app.top(WuFuActivity.class).getIntent().getStringExtra("url"));
        app.back();
        open("OUT");
        assertEquals("https://out.example/page", app.outside.get(app.outside.size() - 1).getDataString());

        app.tap("More");
        open("TITLED");
        assertTrue(app.top(CommonWebActivity.class) != null);
        assertTrue(app.screenText().contains("https://h5.mall.example/plain?token=token-1024"));
        assertTrue(app.screenText().contains("&extent=6"));
        app.back();
        open("JDITEM");
        assertEquals("555", backend.last(API.JD_GOODS_DETAIL_URL).params().optString("strGoodsId"));
        app.top(GoodsDetailJDActivity.class);
        app.back();
        open("GROUP");
        assertTrue(app.dialogFragment() instanceof MuiltMenuDialog);
        backend.reply(API.GET_TY_URL, "{\"url\":\"https://fuel.example/station\"}");
        open("Fuel in group");
        assertTrue(app.top(CommonWebTitleActivity.class) != null && app.screenText().contains("https://fuel.example/station?"));
    }

    /** J21: a target this version does not know asks the user to update the app. */
    @Test
    public void unknownTargetAsksForTheLatestVersion() {
        toHome();
        app.tap("More");
        open("NEWER");
        assertEquals("请下载最新版本!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        open("BAD");
        assertEquals("请下载最新版本!", ShadowToast.getTextOfLatestToast());
        app.top(MainActivity.class);
    }

    /** J21: a link the server refuses to convert leaves the user on the home page with the server's message. */
    @Test
    public void refusedConversionShowsTheServersMessage() {
        backend.fail(API.CONVETER_TB, 3001, "活动已结束");
        toHome();
        open("TB");
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
        app.top(MainActivity.class);
    }

    /** J23: the special areas, a theme and the welfare page (on the user page) open their web pages. */
    @Test
    public void specialAreasAndThemePagesOpen() {
        backend.reply(API.GET_ALL_THEME_ACTIVITY, "[{\"id\":5,\"themeName\":\"Winter\",\"themeImageUrl\":\"\","
                + "\"themeActivityGoodsList\":[{\"goodsId\":\"9\",\"goodsName\":\"Scarf\",\"imageUrl\":\"\",\"platformType\":3}]}]");
        toHome();
        app.tap("More");
        open("KLAREA");
        assertTrue(app.screenText().contains(API.SPECIAL_AREA_KAOLA + "&token=token-1024"));
        app.back();
        open("VIPAREA");
        assertTrue(app.screenText().contains(API.SPECIAL_AREA_VIP + "&token=token-1024"));
        app.back();
        open("iv_theme_pic");
        assertTrue(app.screenText(), app.screenText().contains(API.ACTIVE_PAGE + "?token=token-1024"));
        assertTrue(app.screenText().contains("&themeActivityId=5&isApp=1&tbPid=mm_1_2_3&extent=9"));
        app.back();
        open("Scarf");
        assertEquals("9", app.top(GoodsDetailTBActivity.class).getIntent().getStringExtra("goodsId"));
        app.back().tap("radio_button_user");
        open("jian_lou");
        assertTrue(app.top(CommonWebActivity.class) != null && app.screenText().contains(API.JIAN_LOU + "?token=token-1024"));
    }

    /** J24: fuel, Maidanyun and the member privileges open the web page the server gives. */
    @Test
    public void lifeServicesOpenTheServersPage() {
        backend.reply(API.GET_TY_URL, "{\"url\":\"https://fuel.example/station\"}");
        backend.reply(API.GET_MDY_URL, "{\"url\":\"https://mdy.example/pay\"}");
        backend.reply(API.PREROGATIVE_URL, "{\"url\":\"https://priv.example/home\"}");
        toHome();
        app.tap("More");
        assertTrue(open("FUEL").contains("https://fuel.example/station?token=token-1024"));
        app.top(CommonWebTitleActivity.class);
        app.back();
        assertTrue(open("MAIDAN").contains("https://mdy.example/pay?token=token-1024"));
        app.back();
        assertTrue(open("PRIV").contains("https://priv.example/home?token=token-1024"));
        assertTrue(app.screenText().contains("陀螺特权"));
    }

    /** J24: a fuel link the server leaves empty opens nothing. */
    @Test
    public void emptyFuelLinkOpensNothing() {
        backend.reply(API.GET_TY_URL, "{\"url\":\"\"}");
        toHome();
        app.tap("More");
        open("FUEL");
        assertTrue(backend.last(API.GET_TY_URL) != null);
        app.top(MainActivity.class);
    }
}
