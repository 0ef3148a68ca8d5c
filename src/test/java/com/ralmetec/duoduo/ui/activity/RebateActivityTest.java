package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.request.API;

import org.junit.Test;

/** The super-rebate lists: one tab a shop, each with its banner and a paged list. */
public class RebateActivityTest extends UserWalk {

    private static String page(boolean more, String... names) {
        String[] rows = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            rows[i] = "{\"id\":3,\"name\":\"" + names[i] + "\",\"imageUrl\":\"\",\"platType\":3,\"tbGoodsId\":\"tb3\",\"finalPrice\":6900}";
        }
        return listPage(more, rows);
    }

    /** J22: the Taobao list refreshes and pages on, the JD tab loads its own list and banner, a banner opens its page. */
    @Test
    public void rebateListsPageAndSwitchShops() {
        backend.reply(API.TB_REBATE_LIST_URL, page(true, "Kettle", "Lamp", "Mug", "Fan", "Rug", "Desk"),
                page(true, "Fresh kettle", "Lamp", "Mug", "Fan", "Rug", "Desk"), page(false, "Late kettle"));
        backend.reply(API.JD_REBATE_LIST_URL, page(false, "JD mouse"));
        toMain();
        logIn();
        backend.reply(API.GET_MAIN, "{\"bannerVo\":[{\"imgUrl\":\"\",\"target\":\"H5\",\"openType\":\"WEB\","
                + "\"linkUrl\":\"https://h5.mall.example/rebate-day\"}]}");
        app.tap("radio_button_home").tap("下一步").tap("我知道了").tap("超级返淘宝");

        assertEquals("[8]", backend.last(API.GET_MAIN).params().optJSONArray("zoneIds").toString());
        assertTrue(app.screenText().contains("Kettle"));
        app.pull("Kettle");
        assertEquals(1, backend.last(API.TB_REBATE_LIST_URL).params().optInt("pageNum"));
        assertTrue(app.screenText().contains("Fresh kettle") && !app.screenText().contains("Kettle\n"));
        app.scroll("recycler_view");
        assertEquals(2, backend.last(API.TB_REBATE_LIST_URL).params().optInt("pageNum"));
        assertTrue(app.screenText().contains("Late kettle"));

        assertTrue(app.visibleViews().contains(app.find("京东")));
        app.tap("京东").waitFor(1);
        assertEquals("[7]", backend.last(API.GET_MAIN).params().optJSONArray("zoneIds").toString());
        assertTrue(app.screenText().contains("JD mouse"));
        app.tap("rebate_banner_view");
        assertTrue(app.top(CommonWebTitleActivity.class) != null
                && app.screenText().contains("https://h5.mall.example/rebate-day?token=token-1024"));
    }
}
