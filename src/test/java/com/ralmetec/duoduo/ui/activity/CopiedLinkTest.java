package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.dialog.GuessYouLikeDialog;
import com.ralmetec.duoduo.ui.dialog.SearchDialog;

import org.junit.Test;

/** What the user copied in another app is recognised when the main screen comes up. */
public class CopiedLinkTest extends UserWalk {

    private static final String DETAIL = "{\"id\":501,\"tbGoodsId\":\"tb501\",\"name\":\"TB steel mug\",\"imageUrl\":\"\","
            + "\"discountedPrice\":2900,\"rebate\":300,\"platType\":3,\"couponId\":\"c9\"}";

    /** The user copies text, then opens the app and reaches the main screen, which reads the clipboard. */
    private void copyThenOpen(String text) {
        app.copy(text);
        app.launch().waitFor(1.2).tap("hint_right_btn").waitFor(6);
        if (app.has("下次再说")) {
            app.tap(app.find("下次再说"));
        }
        app.waitFor(2.5);
    }

    /** J29: a copied Taobao link is resolved to its goods, shown in the guess-you-like dialog, which opens its detail. */
    @Test
    public void copiedTaobaoLinkShowsItsGoodsAndOpensTheDetail() {
        backend.reply(API.RESOLVER_TB_URL, "{\"goodsId\":\"tb501\",\"couponId\":\"c9\"}");
        backend.reply(API.TB_GOODS_DETAIL_URL, DETAIL);
        copyThenOpen("【淘宝】https://m.tb.example/h.abc steel mug");

        assertEquals("tb501", backend.last(API.TB_GOODS_DETAIL_URL).params().optString("searchId"));
        assertTrue(app.dialogFragment() instanceof GuessYouLikeDialog);
        assertTrue(app.screenText().contains("TB steel mug"));
        assertTrue(app.screenText().contains("预估返3.00"));
        app.tap("查看详情");
        app.top(GoodsDetailTBActivity.class);
    }

    /**
     * J29: buying from the dialog asks a guest to log in; the member with a Taobao relation id and pid then gets the
     * goods' own link opened, and sharing converts the coupon link for the share screen.
     */
    @Test
    public void dialogBuysAfterLoginAndSharesTheConvertedLink() throws Exception {
        org.json.JSONObject login = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/backend/replies.json")), "UTF-8")).getJSONObject("/member/directLoginByPhone.json");
        login.getJSONObject("member").put("taobaoRelationId", "R88").put("taobaoPid", "mm_1_2_3");
        backend.reply("/member/directLoginByPhone.json", login.toString());
        backend.reply(API.RESOLVER_TB_URL, "{\"goodsId\":\"tb501\",\"couponId\":\"c9\"}");
        backend.reply(API.TB_GOODS_DETAIL_URL, DETAIL.replace("}", ",\"galleryUrls\":[],\"couponShareUrl\":\"//uland.taobao.example/c501\"}"));
        backend.reply(API.TB_GOODS_LINK_URL, "{\"appShortUrl\":\"https://s.click.taobao.example/t501\"}");
        backend.reply(API.CONVETER_TB, "{\"appUrl\":\"https://uland.taobao.example/p501\"}");
        copyThenOpen("【淘宝】https://m.tb.example/h.abc steel mug");
        app.tap("立即购买");
        app.top(LoginActivity.class);
        app.tap("login_check_box").tap("login_phone");
        if (app.dialog() != null) {
            app.tap("去授权");
        }
        app.type("bind_phone", "13800138000").tap("bind_sms_send").tap("geetest_button")
                .type("bind_sms", "123456").tap("btn_login");
        assertTrue(app.dialogFragment() instanceof GuessYouLikeDialog);

        app.waitFor(1).tap("立即购买");
        assertEquals("tb501", backend.last(API.TB_GOODS_LINK_URL).params().optString("tbGoodsId"));
        assertEquals("https://s.click.taobao.example/t501?", app.top(LinkWebActivity.class).getIntent().getStringExtra("url"));
        app.back().waitFor(1).tap("分享");
        assertEquals("https://uland.taobao.example/c501", backend.last(API.CONVETER_TB).params().optString("url"));
        app.top(GoodsShareActivity.class);
    }

    /** J29: copied words that name no goods offer a search, which runs them on the search screen. */
    @Test
    public void copiedWordsOfferASearch() {
        backend.reply(API.Platform_Type, "[3,2,1]");
        copyThenOpen("保温杯 大容量");
        assertTrue(app.dialogFragment() instanceof SearchDialog);
        app.tap("搜索");
        app.top(SearchActivity.class);
        assertEquals("保温杯 大容量", backend.last(API.JD_GOODS_SEARCH_URL).params().optString("keyword"));
    }

    /** J29: a code Taobao does not know goes on to the Douyin resolver, whose goods open the Douyin detail. */
    @Test
    public void refusedTaobaoCodeFallsBackToDouyin() {
        backend.fail(API.RESOLVER_TB_PWD, 500, "not a Taobao code");
        backend.reply(API.DY_ANALYZE, "{\"id\":801,\"strGoodsId\":\"dy801\",\"name\":\"DY mug\",\"platType\":12}");
        copyThenOpen("8.20 abcDEF DY mug");
        assertEquals("8.20 abcDEF DY mug", backend.last(API.DY_ANALYZE).params().optString("content"));
        assertTrue(app.screenText().contains("DY mug"));
        app.tap("查看详情");
        app.top(GoodsDetailDYActivity.class);
    }

    /**
     * J29: a shared blind-box code, copied while the app is open, opens the blind-box page with it; the share text
     * without its braced code is offered as a search.
     */
    @Test
    public void blindBoxCodeOpensItsPage() {
        toMain();
        app.copy("好友邀请你拆盲盒，复制→打开【陀螺多多】{BX77}").waitFor(6);
        app.top(CommonWebTitleActivity.class);
        assertEquals(API.DOUBLE_ELEVN + "?code=BX77", app.top().getIntent().getStringExtra("url"));

        app.back().copy("好友邀请你拆盲盒，复制→打开【陀螺多多】}BX78{").waitFor(6);
        assertTrue(app.dialogFragment() instanceof SearchDialog);
    }

    /** J29: copied digits alone (an order number, a phone number) are left alone. */
    @Test
    public void copiedDigitsAreLeftAlone() {
        copyThenOpen("20261215");
        assertTrue(backend.calls(API.RESOLVER_TB_PWD).isEmpty());
        assertTrue(app.dialogFragment() == null);
    }
}
