package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Favourites and the parts every goods detail shares: the login and inviter gates, the tips, a refused detail. */
public class FavouriteTest extends ShopWalk {

    /** The PDD towels on the home page's daily picks, with the detail the server gives for them. */
    private void picks(String detail) {
        backend.reply(API.GET_HOME_GOOD, page("{\"id\":401,\"name\":\"PDD towels\",\"imageUrl\":\"\",\"salesTip\":\"9\",\"platType\":1}"));
        if (detail != null) {
            backend.reply(API.PDD_GOODS_DETAIL_URL, detail);
        }
        toMain();
    }

    private static final String TOWELS = "{\"goodsId\":\"401\",\"name\":\"PDD towels\",\"platType\":1,\"galleryUrls\":[]}";

    /** J37: the star adds the goods to the favourites, a second tap takes it out; the list opens the H5 favourites. */
    @Test
    public void starAddsAndRemovesTheFavourite() {
        picks(TOWELS);
        backend.reply(API.COLLECTION_GOOD, "{}").reply(API.UNCOLLECTION_GOOD, "{}");
        logIn();
        app.tap("radio_button_home").tap("PDD towels").tap("tv_collection");

        assertEquals("PDD towels", backend.last(API.COLLECTION_GOOD).params().optString("name"));
        assertEquals(1, backend.last(API.COLLECTION_GOOD).params().optInt("platType"));
        assertEquals("已收藏", ((android.widget.TextView) app.find("tv_collection")).getText().toString());

        app.tap("tv_collection");
        assertEquals("401", backend.last(API.UNCOLLECTION_GOOD).params().optString("goodsId"));
        assertEquals("收藏", ((android.widget.TextView) app.find("tv_collection")).getText().toString());

        app.tap("iv_collection_list");
        app.top(CommonWebActivity.class);
        assertTrue(app.screenText().contains(API.COLLECTION_LIST));
    }

    /** J37: a refused favourite leaves the star as it was. */
    @Test
    public void aRefusedFavouriteLeavesTheStar() {
        picks(TOWELS);
        backend.fail(API.COLLECTION_GOOD, 500, "busy");
        logIn();
        app.tap("radio_button_home").tap("PDD towels").tap("tv_collection");

        assertEquals(1, backend.calls(API.COLLECTION_GOOD).size());
        assertEquals("收藏", ((android.widget.TextView) app.find("tv_collection")).getText().toString());
    }

    /** J30-J35: logged out, buying asks for the login first; the upgrade and compute-power tips open their pages. */
    @Test
    public void loggedOutBuyAsksForTheLoginAndTipsOpen() {
        picks(TOWELS);
        app.tap("PDD towels").tap("tv_upgrade_now");
        app.top(CommonWebActivity.class);
        assertTrue(app.screenText().contains(API.UPGRADE_DES));
        app.back().tap("ll_suanli");
        assertTrue(app.screenText().contains(API.SUANLI_EXPLAIN));

        app.back().tap("detail_buy_layout");
        app.top(LoginActivity.class);
        assertNull(backend.last(API.GET_PDD_AUTH));
    }

    /** J30-J35: a member who must bind an inviter gets the binding dialog instead of the shop. */
    @Test
    public void memberWithoutInviterIsAskedToBindOne() {
        picks(TOWELS);
        backend.reply(API.LOGIN_LOCAL_DIRECT_URL, "{\"token\":\"token-7\",\"member\":{\"id\":7,\"nickname\":\"Wu\","
                + "\"isVerified\":true,\"mustBindInviter\":true}}");
        logIn();
        app.tap("radio_button_home").tap("PDD towels").tap("detail_buy_layout");

        assertTrue(app.dialogFragment() instanceof BindInviterDialog);
        assertNull(backend.last(API.GET_PDD_AUTH));
    }

    /** J30-J35: a detail the server refuses (the goods are gone) is said so, and buying it sends nothing. */
    @Test
    public void aRefusedDetailBlocksBuying() {
        picks(null);
        backend.fail(API.PDD_GOODS_DETAIL_URL, 40001, "商品已下架", "null");
        logIn();
        app.tap("radio_button_home").tap("PDD towels");
        assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());

        app.tap("detail_buy_layout");
        assertEquals("获取商品详情失败，请重试！", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last(API.GET_PDD_AUTH));
    }
}
