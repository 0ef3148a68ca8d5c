package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralmetec.duoduo.ShareWalk;
import com.ralmetec.duoduo.request.API;

import org.json.JSONObject;
import org.junit.Test;

import standin.BackendServer;

/** Sending goods to WeChat groups by the cloud robot (YunFaDan). */
public class CloudRobotTest extends ShareWalk {

    /**
     * J39: the poster goes up to the object store (scene 1), the robot gets its address with the goods' text and
     * link; a member without the robot (100008) is told so and taken to the robot's page.
     */
    @Test
    public void posterGoesUpThenTheRobotNotEnabledLeadsToItsPage() throws Exception {
        toMainLoggedIn();
        ossAtTheStandIn();
        backend.reply(API.TB_GOODS_DETAIL_URL, "{\"id\": 101, \"name\": \"Thermal mug 500 ml\", \"imageUrl\": \"" + picture
                        + "\", \"galleryUrls\": [], \"originPrice\": 5900, \"discountedPrice\": 3900, \"platType\": 3}")
                .reply(API.TB_GOODS_LINK_URL, "{\"promotionUrl\": \"https://s.click.taobao.com/t?e=mug5501\"}")
                .fail(API.YunFaDan, 100008, "not enabled");
        app.tap("radio_button_home").tap("Thermal mug 500 ml").tap("detail_share_layout").tap("云发单").tap("去授权");
        until(() -> backend.last(API.YunFaDan) != null);

        assertEquals(1, backend.last(API.URL_GET_OSS_TOKEN).params().getInt("scene"));
        BackendServer.Call upload = null;
        for (BackendServer.Call call : backend.calls()) {
            upload = "PUT".equals(call.method) ? call : upload;
        }
        assertTrue(upload.path.startsWith("/duoduo-img/share/"));
        JSONObject sent = backend.last(API.YunFaDan).params();
        assertTrue(sent.getString("image").endsWith(upload.path.substring("/duoduo-img".length())));
        assertEquals("【抢购链接】https://s.click.taobao.com/t?e=mug5501", sent.getString("link"));
        assertEquals("1Thermal mug 500 ml\n【原价】59.00元\n【券后价】39.00元\n", sent.getString("content"));

        assertTrue(app.screenText().contains("您还未开通云发单功能"));
        app.waitFor(1).tap("立即前往");
        assertTrue(app.top(CommonWebActivity.class).getIntent().getStringExtra("url").startsWith(API.getYunFaDan));
    }

    /** J39: the cloud button under a circle material sends its goods poster to the robot, not to WeChat. */
    @Test
    public void circleMaterialGoesToTheRobot() throws Exception {
        toMainLoggedIn();
        ossAtTheStandIn();
        backend.reply(API.GET_CIRCLE_LIST, "{\"hasNextPage\": false, \"totalRows\": 1, \"result\": [{\"id\": 7, \"nickName\": \"Duoduo picks\","
                        + " \"content\": \"Kettle at 69\", \"releaseTime\": 1765790000000,"
                        + " \"imgs\": [\"" + picture + "\"], \"itemType\": 1, \"couponLink\": \"https://coupon.m.jd.com/c7\","
                        + " \"goodsDetail\": {\"id\": 3301, \"strGoodsId\": \"3301\", \"name\": \"JD steel kettle\", \"imageUrl\": \""
                        + picture + "\", \"originPrice\": 9900, \"discountedPrice\": 6900, \"platType\": 2}}]}")
                .reply(API.JD_GOODS_LINK_URL, "{\"appShortUrl\": \"https://u.jd.com/k3301\"}")
                .reply(API.YunFaDan, "{}");
        app.tap("radio_button_circle").waitFor(1).tap("tv_share").tap("云发单");
        until(() -> backend.last(API.YunFaDan) != null);

        JSONObject sent = backend.last(API.YunFaDan).params();
        assertEquals("【抢购链接】https://u.jd.com/k3301", sent.getString("link"));
        assertEquals("1Kettle at 69\n原价 ¥99.00卷后价 ¥69.00", sent.getString("content"));
        assertTrue(sent.getString("image").contains("/share/"));
        assertTrue(app.outside.isEmpty());
    }

    /**
     * J39: when the app opens and the member's robot is offline, the main screen says so and leads to its page;
     * the user page's entry leads there too, once PDD is authorised.
     */
    @Test
    public void offlineRobotIsToldWhenTheAppOpens() throws Exception {
        toMainLoggedIn();
        backend.reply(API.YunFaDan_wxInfo, "{\"isPopup\": true}");
        app.restart().waitFor(6);

        app.top(MainActivity.class);
        assertTrue(app.screenText().contains("云发单机器人处于“离线”状态"));
        app.tap("去登录");
        assertTrue(app.top(CommonWebActivity.class).getIntent().getStringExtra("url").startsWith(API.getYunFaDan));

        backend.reply(API.GET_PDD_AUTH, "{\"bind\": 1}");
        app.back().tap("radio_button_user").tap("云发单");
        assertEquals(1, backend.last(API.GET_PDD_AUTH).params().getInt("extent"));
        assertTrue(app.top(CommonWebActivity.class).getIntent().getStringExtra("url").startsWith(API.getYunFaDan));
    }
}
