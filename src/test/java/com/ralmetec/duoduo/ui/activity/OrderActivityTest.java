package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.request.API;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;

import standin.BackendServer;

/** Orders: my and my team's orders, the order search and recovering a lost Taobao order, from the user page. */
public class OrderActivityTest extends UserWalk {

    static String order(String sn, int platform, int status, String name) {
        return "{\"orderSn\":\"" + sn + "\",\"orderPayTime\":1700000000000,\"orderStatusDesc\":\"已付款\",\"platformType\":"
                + platform + ",\"incomeStatus\":" + status + ",\"goodsId\":55,\"tbGoodsId\":\"5501\",\"strGoodsId\":\"J77\","
                + "\"goodsName\":\"" + name + "\",\"orderAmount\":3900,\"rebate\":350}";
    }


    /** The user page of a logged-in member whose data the server gives with these fields changed. */
    private void toUserPage(Object... fields) throws Exception {
        JSONObject member = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/replies.json")), "UTF-8"))
                .getJSONObject(API.MEMBER_INDEX_URL.replace(API.BASE_SERVER, ""));
        for (int i = 0; i < fields.length; i += 2) {
            member.put((String) fields[i], fields[i + 1]);
        }
        backend.reply(API.MEMBER_INDEX_URL, member.toString());
        toMain();
        logIn();
        app.tap("radio_button_user");
    }

    /** J46: my orders on ten source tabs, refreshed, paged and filtered by status; the team's on the other tab. */
    @Test
    public void myAndTeamOrdersLoadByTabRefreshAndPage() throws Exception {
        backend.reply(API.GET_WARM_TIP, "{\"warmPrompt\":\"Team orders settle on the 20th\"}");
        String[] mugs = new String[6];
        for (int i = 0; i < mugs.length; i++) {
            mugs[i] = order("TB100" + i, 3, 1, "Mug " + i);
        }
        backend.reply(API.ORDER_USER_URL, listPage(true, mugs));
        toUserPage();
        app.tap("我的订单");

        app.top(OrderActivity.class);
        assertTrue(app.screenText().contains("Team orders settle on the 20th"));
        Set<Integer> sources = new TreeSet<>();
        for (BackendServer.Call call : backend.calls(API.ORDER_USER_URL)) {
            sources.add(call.params().optInt("platformType", 0));
        }
        assertEquals("[0, 1, 2, 3, 4, 5, 6, 7, 11, 12]", sources.toString());
        assertTrue(app.has("订单号：TB1000"));

        app.pull("smart_refresh_layout");
        assertEquals(11, backend.calls(API.ORDER_USER_URL).size());
        backend.reply(API.ORDER_USER_URL, listPage(false, order("JD2002", 2, 2, "Socks")));
        app.scroll("recycler_view");
        assertEquals(2, backend.last(API.ORDER_USER_URL).params().getInt("pageNum"));
        assertTrue(app.has("订单号：JD2002"));

        app.tap("即将到账");
        JSONObject prepare = backend.last(API.ORDER_USER_URL).params();
        assertEquals(1, prepare.getInt("incomeStatus"));
        assertFalse(prepare.has("platformType"));

        backend.reply(API.ORDER_TEAM_URL, listPage(false, order("PDD3003", 1, 1, "Phone case")));
        app.tap("团队订单");
        assertEquals(10, backend.calls(API.ORDER_TEAM_URL).size());
        assertTrue(app.has("订单号：PDD3003"));
    }

    /** J47: an order number that is not among mine is looked up among the team's orders. */
    @Test
    public void searchLooksInTheTeamsOrdersWhenNotMine() throws Exception {
        backend.reply(API.ORDER_USER_URL, listPage(false));
        backend.reply(API.ORDER_TEAM_URL, listPage(false, order("PDD3003", 1, 1, "Phone case")));
        toUserPage();
        app.tap("我的订单").tap("搜索订单");
        int before = backend.calls(API.ORDER_USER_URL).size();

        app.tap("搜索");
        assertEquals("请输入你想要搜索的订单号", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.calls(API.ORDER_USER_URL).size());

        app.type("search_edit_text", "PDD3003").tap("搜索");
        assertEquals("PDD3003", backend.last(API.ORDER_USER_URL).params().getString("orderSn"));
        assertEquals("PDD3003", backend.last(API.ORDER_TEAM_URL).params().getString("orderSn"));
        app.top(OrderSearchActivity.class);
        assertTrue(app.has("订单号：PDD3003"));
    }

    /** J48: a member bound to Taobao sends a lost order's number and reads the server's answer. */
    @Test
    public void lostOrderIsSentWithItsNumber() throws Exception {
        backend.reply(API.FIND_ORDER_URL, "{}");
        toUserPage("taobaoPid", "mm_1_2_3", "taobaoRelationId", "rel88");
        app.tap("找回订单");
        app.top(FindOrderActivity.class);

        app.type("order_input", " 1234567890123 ").tap("提交找回");
        assertEquals("1234567890123", backend.last(API.FIND_ORDER_URL).params().getString("orderId"));
        assertEquals("ok", ShadowToast.getTextOfLatestToast());

        backend.fail(API.FIND_ORDER_URL, 2001, "订单不存在");
        app.tap("提交找回");
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }

    /** J48: an empty number is refused on the screen, and nothing is sent. */
    @Test
    public void lostOrderNeedsANumber() throws Exception {
        toUserPage("taobaoPid", "mm_1_2_3", "taobaoRelationId", "rel88");
        app.tap("找回订单").type("order_input", "   ").tap("提交找回");
        assertEquals("请输入淘宝订单号", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls(API.FIND_ORDER_URL).isEmpty());
    }

    /** J48: without the Taobao pid and relation id the user is sent to authorise Taobao first. */
    @Test
    public void lostOrderAsksForTaobaoFirst() throws Exception {
        toUserPage("taobaoPid", "mm_1_2_3", "taobaoRelationId", "");
        app.tap("找回订单");
        app.top(TBLoginWebActivity.class);
    }
}
