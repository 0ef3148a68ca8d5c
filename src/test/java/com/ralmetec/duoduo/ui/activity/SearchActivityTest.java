package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.request.API;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Searching goods from the home screen's search box, per platform tab. */
public class SearchActivityTest extends UserWalk {

    /** A page of goods of one platform, named name 1, name 2... */
    private static String goods(boolean more, int count, int id, String name, int platType) {
        String[] rows = new String[count];
        for (int i = 0; i < count; i++) {
            rows[i] = "{\"id\":" + (id + i) + ",\"tbGoodsId\":\"tb" + (id + i) + "\",\"searchId\":\"q" + (id + i) + "\",\"name\":\""
                    + name + ' ' + (i + 1) + "\",\"imageUrl\":\"\",\"discountedPrice\":1900,\"platType\":" + platType + '}';
        }
        return listPage(more, rows);
    }

    private void openSearch() {
        backend.reply(API.Platform_Type, "[3,2,1,4,11,12]");
        backend.reply(API.ASSOCIATIONAL_WORD, "{\"keyWords\":[\"mug\",\"mug lid\"]}");
        toMain();
        app.tap("search_tv_search");
    }

    /**
     * J28: the search box suggests words, the search runs on every platform the server offers, the Taobao tab
     * after the login hint, each result opens its own platform's detail screen, and the list loads more.
     */
    @Test
    public void searchRunsOnEachPlatformAndAResultOpensItsDetail() {
        backend.reply(API.TB_GOODS_LIST_URL, goods(true, 4, 501, "TB steel mug", 3), goods(false, 1, 511, "TB travel mug", 3));
        backend.reply(API.PDD_GOODS_LIST_URL, goods(false, 1, 701, "PDD mug set", 1));
        openSearch();
        app.type("search_edit_text", "mug");
        assertTrue(app.screenText().contains("mug lid"));

        app.tap("search_text");
        assertEquals("mug", backend.last(API.JD_GOODS_SEARCH_URL).params().optString("keyword"));
        assertEquals("mug", backend.last(API.DY_SEARCH).params().optString("keyword"));
        app.waitFor(1).tap("继续搜索");
        assertTrue(app.screenText().contains("TB steel mug 1"));
        app.scroll("recycler_view");
        assertEquals(2, backend.last(API.TB_GOODS_LIST_URL).params().optInt("pageNum"));
        assertTrue(app.scroll("recycler_view").screenText().contains("TB travel mug 1"));

        app.tap("TB travel mug 1");
        assertEquals("tb511", backend.last(API.TB_GOODS_DETAIL_URL).params().optString("searchId"));
        app.top(GoodsDetailTBActivity.class);
        app.back().tap("拼多多").tap("PDD mug set 1");
        app.top(GoodsDetailPDDActivity.class);
    }

    /** J28: a sales count sent as text shows as it is; a failed next page keeps the list and is asked for again. */
    @Test
    public void textSalesShowAndAFailedPageIsAskedForAgain() {
        backend.reply(API.TB_GOODS_LIST_URL, goods(true, 4, 501, "TB steel mug", 3).replace("\"platType\"", "\"salesTip\":\"1.2万\",\"platType\""));
        openSearch();
        app.type("search_edit_text", "mug").tap("search_text").waitFor(1).tap("继续搜索");
        assertTrue(app.screenText().contains("1.2万人已购"));

        backend.fail(API.TB_GOODS_LIST_URL, 500, "busy");
        app.scroll("recycler_view");
        assertTrue(app.screenText().contains("TB steel mug 4"));
        app.scroll("recycler_view");
        assertEquals(2, backend.last(API.TB_GOODS_LIST_URL).params().optInt("pageNum"));
    }

    /** J28: a search is kept in the history, and tapping it there searches again. */
    @Test
    public void historyKeepsTheSearchAndSearchesAgain() {
        openSearch();
        app.type("search_edit_text", "kettle").tap("search_text").waitFor(1).tap("继续搜索");
        app.back();
        assertTrue(app.has("searche_flow_layout"));
        int searches = backend.calls(API.JD_GOODS_SEARCH_URL).size();
        app.tap("kettle");
        assertEquals(searches + 1, backend.calls(API.JD_GOODS_SEARCH_URL).size());
        assertFalse(app.has("searche_flow_layout"));
    }

    /** J28: searching with an empty box only asks for a word. */
    @Test
    public void emptyBoxAsksForAWord() {
        openSearch();
        app.tap("search_text");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls(API.JD_GOODS_SEARCH_URL).isEmpty());
    }
}
