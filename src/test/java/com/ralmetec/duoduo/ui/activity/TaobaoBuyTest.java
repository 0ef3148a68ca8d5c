package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.util.ClipeBoardUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Taobao: the authorisation page (bindType 1 for buying, 2 for sharing) and buying from the goods detail. */
public class TaobaoBuyTest extends ShopWalk {

    static final String AUTH = "https://oauth.m.taobao.example/authorize?response_type=code&client_id=1024"
            + "&redirect_uri=https://rebate.example/tbk/authorization&view=wap";
    static final String REDIRECT = "https://rebate.example/tbk/authorization?code=";
    static final String BOUND = "{\"taobaoPid\":\"mm_1_2_3\",\"taobaoRelationId\":\"rel77\"}";

    /** The user opens the Taobao board from the home page's daily picks, logged in but not yet authorised. */
    private void openBoard() {
        backend.reply(API.GET_HOME_GOOD, "{\"hasNextPage\":false,\"totalRows\":1,\"result\":[{\"id\":201,\"tbGoodsId\":\"6201\","
                + "\"name\":\"Bamboo cutting board\",\"imageUrl\":\"\",\"platType\":3,\"finalPrice\":2900,\"salesTip\":\"120\","
                + "\"couponShareUrl\":\"//uland.taobao.example/coupon?e=1\"}]}");
        backend.reply(API.TB_GOODS_DETAIL_URL, "{\"goodsId\":\"6201\",\"name\":\"Bamboo cutting board\","
                + "\"originPrice\":4900,\"discountedPrice\":2900,\"couponDiscount\":2000,\"couponId\":\"c77\","
                + "\"couponShareUrl\":\"//uland.taobao.example/coupon?e=1\",\"rebate\":300,\"salesTip\":\"120\","
                + "\"platType\":3,\"sellerType\":1,\"mallName\":\"Kitchen hall\",\"mallUrl\":\"https://shop.m.taobao.example/k\","
                + "\"galleryUrls\":[\"https://img.example/1.jpg\"],\"imageUrl\":\"https://img.example/1.jpg\"}");
        backend.reply(API.TB_GOODS_RECOMMEND_URL_V2, "{\"hasNextPage\":false,\"totalRows\":1,\"result\":[{\"id\":202,"
                + "\"tbGoodsId\":\"6202\",\"name\":\"Olive wood spoon\",\"imageUrl\":\"\",\"salesTip\":\"40\",\"platType\":3}]}");
        backend.reply(API.GET_TAOBAO_AUTH_URL, "{\"url\":\"" + AUTH + "\"}");
        backend.reply(API.TB_BIND_PID_URL, BOUND);
        backend.reply(API.TB_BIND_RELATIONID_URL, BOUND);
        backend.reply(API.TB_GOODS_LINK_URL, "{\"appUrl\":\"//s.click.taobao.example/t?e=board\","
                + "\"promotionUrl\":\"https://s.click.taobao.example/p1\"}");
        toMain();
        logIn();
        app.tap("radio_button_home").tap("Bamboo cutting board");
        app.top(GoodsDetailTBActivity.class);
    }

    /** J17: buying unauthorised opens the OAuth page with the member's state; its redirect binds the pid. */
    @Test
    public void buyingUnauthorisedBindsThePidFromTheRedirect() {
        openBoard();
        app.tap("detail_buy_layout");

        app.top(TBLoginWebActivity.class);
        assertEquals(1, backend.last(API.GET_TAOBAO_AUTH_URL).params().optInt("channel"));
        assertTrue(app.screenText().contains("client_id=1024&state=dG9rZW4tMTAyNExpbjE=&redirect_uri="));
        // the user logs in to Taobao inside the page first, and comes back to the authorisation
        String login = "https://login.m.taobao.example/login.htm?redirectURL=https%3A%2F%2Foauth.m.taobao.example%2Fauthorize";
        app.load(login);
        assertTrue(app.screenText().contains(login));
        app.load(AUTH);
        assertTrue(app.screenText().contains(AUTH));
        assertTrue(backend.calls(API.TB_BIND_PID_URL).isEmpty());
        app.load(REDIRECT + "TC9&state=dG9rZW4tMTAyNExpbjE=");

        assertEquals("TC9", backend.last(API.TB_BIND_PID_URL).params().optString("code"));
        assertEquals("mm_1_2_3", MemberManager.getInstance().getMemberData().getTaobaoPid());
        assertEquals("淘宝授权登录成功", ShadowToast.getTextOfLatestToast());
        app.top(GoodsDetailTBActivity.class);
    }

    /** J17: sharing unauthorised binds the relation id (bindType 2), and the share goes on with the promotion link. */
    @Test
    public void sharingUnauthorisedBindsTheRelationIdAndShares() {
        openBoard();
        app.tap("detail_share_layout");
        app.top(TBLoginWebActivity.class);
        app.load(REDIRECT + "TC10&state=x");

        assertEquals("TC10", backend.last(API.TB_BIND_RELATIONID_URL).params().optString("code"));
        assertTrue(backend.calls(API.TB_BIND_PID_URL).isEmpty());
        assertEquals("rel77", MemberManager.getInstance().getMemberData().getTaobaoRelationId());
        app.top(GoodsShareActivity.class);
        assertTrue(app.screenText().contains("https://s.click.taobao.example/p1"));
    }

    /** J17: the page's redirect without a code (the user refused on it) binds nothing; the page stays. */
    @Test
    public void aRedirectWithoutACodeBindsNothing() {
        openBoard();
        app.tap("detail_buy_layout");
        app.load("https://rebate.example/tbk/authorization?error=access_denied");

        assertTrue(backend.calls(API.TB_BIND_PID_URL).isEmpty());
        app.top(TBLoginWebActivity.class);
    }

    /**
     * J30: once authorised, buying converts the goods link and opens it in the app's page when Taobao is not
     * installed, in the Taobao app (through Baichuan) when it is; the Taobao password is copied.
     */
    @Test
    public void authorisedBuyOpensTheLinkInThePageOrInTaobao() {
        openBoard();
        app.tap("detail_buy_layout").load(REDIRECT + "TC9");
        app.tap("detail_buy_layout");

        assertEquals("6201", backend.last(API.TB_GOODS_LINK_URL).params().optString("tbGoodsId"));
        assertEquals("c77", backend.last(API.TB_GOODS_LINK_URL).params().optString("couponId"));
        app.top(LinkWebActivity.class);
        assertTrue(app.screenText().contains("https://s.click.taobao.example/t?e=board"));

        app.waitFor(1).tap("webview_back").install("com.taobao.taobao").tap("detail_buy_layout");
        Intent out = app.outside.get(app.outside.size() - 1);
        assertEquals("com.taobao.taobao", out.getPackage());
        assertEquals("https://s.click.taobao.example/t?e=board", out.getDataString());

        backend.reply(API.CONVETER_TB, "{\"appUrl\":\"https://s.click.taobao.example/c1\"}");
        backend.reply(API.TB_PWD_CREATE_URL, "{\"qrUrl\":\"https://qr.example/q?x=1\",\"commandCode\":\"￥AbC123￥\"}");
        app.tap("tv_copy_url");
        assertEquals("https://uland.taobao.example/coupon?e=1", backend.last(API.CONVETER_TB).params().optString("url"));
        assertEquals("https://s.click.taobao.example/c1", backend.last(API.TB_PWD_CREATE_URL).params().optString("url"));
        assertEquals("￥AbC123￥", ClipeBoardUtil.getClipeBoardContent(RuntimeEnvironment.getApplication()));
    }

    /** J30: the shop opens in the shop page; a goods link tapped there opens that goods' detail; guess-you-like lists. */
    @Test
    public void shopPageOpensTheGoodsTappedInIt() {
        openBoard();
        assertTrue(app.screenText().contains("Olive wood spoon"));
        assertEquals("6201", backend.last(API.TB_GOODS_RECOMMEND_URL_V2).params().optString("tbGoodsId"));

        app.tap("mall_name_into");
        app.top(TBShopWebActivity.class);
        assertTrue(app.screenText().contains("Kitchen hall\nhttps://shop.m.taobao.example/k"));
        app.load("https://detail.m.tmall.com/item.htm?id=6203&spm=a1");

        app.top(GoodsDetailTBActivity.class);
        assertEquals("6203", backend.last(API.TB_GOODS_DETAIL_URL).params().optString("searchId"));
        assertNull(backend.last(API.TB_GOODS_LINK_URL));

        // before Android 7 the page's WebView asks with the link alone
        app.back().top(TBShopWebActivity.class);
        android.webkit.WebView page = app.webView();
        assertTrue(org.robolectric.Shadows.shadowOf(page).getWebViewClient()
                .shouldOverrideUrlLoading(page, "https://detail.m.tmall.com/item.htm?spm=a1&id=6204"));
        app.settle().top(GoodsDetailTBActivity.class);
        assertEquals("6204", backend.last(API.TB_GOODS_DETAIL_URL).params().optString("searchId"));
    }
}
