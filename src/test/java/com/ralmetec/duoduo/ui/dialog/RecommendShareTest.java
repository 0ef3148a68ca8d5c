package com.ralmetec.duoduo.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.ralmetec.duoduo.ShareWalk;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Sharing the sign-in recommendation as a poster (SignInDialog → RecommendShareDialog, ShotHelper). */
public class RecommendShareTest extends ShareWalk {

    /** From the home page's sign-in button to the share dialog of today's pick, a JD goods with its converted link. */
    private void toRecommendShare() throws Exception {
        toMainLoggedIn();
        backend.reply(API.GET_TASK_LIST, "{\"dailyLoginTaskDetails\": {\"arithmeticForce\": 5, \"needCompleteNum\": 1,"
                        + " \"taskName\": \"Daily sign-in\", \"taskType\": 2}, \"taskDetailsVoList\": []}")
                .reply(API.GET_SIGN_RECOMMEND, "{\"id\": 77, \"recomType\": 1, \"reason\": \"Today's pick: a steel kettle\","
                        + " \"couponLink\": \"https://coupon.m.jd.com/c77\", \"goodsDetail\": {\"id\": 3301, \"strGoodsId\": \"3301\","
                        + " \"name\": \"JD steel kettle\", \"imageUrl\": \"" + picture + "\", \"originPrice\": 9900,"
                        + " \"discountedPrice\": 6900, \"couponDiscount\": 3000, \"platType\": 2}}")
                .reply(API.JD_GOODS_LINK_URL, "{\"appShortUrl\": \"https://u.jd.com/k3301\"}")
                .reply(API.RECORD_CLICK, "{}");
        app.tap("radio_button_home").tap("iv_sign").tap("tv_share");
        assertTrue(app.dialogFragment() instanceof RecommendShareDialog);
    }

    /** J42: today's pick goes to WeChat as a poster whose QR code is its link; the reason is copied, the click recorded. */
    @Test
    public void signInPickGoesToWeChatAsAPoster() throws Exception {
        toRecommendShare();
        assertEquals("https://coupon.m.jd.com/c77", backend.last(API.JD_GOODS_LINK_URL).params().getString("couponUrl"));
        assertEquals("https://u.jd.com/k3301", qrText("iv_qrcode"));
        app.tap("微信");

        Intent share = lastOut();
        assertEquals("WEIXIN", share.getStringExtra("umeng.platform"));
        sharedImage(share);
        assertEquals(77, backend.last(API.RECORD_CLICK).params().getInt("id"));
        assertEquals(6, backend.last(API.SHARE_CALLBACK_URL).params().getInt("scene"));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Today's pick: a steel kettle", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * J42 / J39: the poster goes up and to the cloud robot with the pick's text and link; an offline robot (100009)
     * is told so and leads to the robot's page.
     */
    @Test
    public void pickByTheOfflineRobotLeadsToItsPage() throws Exception {
        toRecommendShare();
        ossAtTheStandIn();
        backend.fail(API.YunFaDan, 100009, "offline");
        app.tap("云发单");
        until(() -> backend.last(API.YunFaDan) != null);

        assertEquals("【抢购地址】https://u.jd.com/k3301", backend.last(API.YunFaDan).params().getString("link"));
        assertEquals("1JD steel kettle\n原价 ¥99.00\n卷后价 ¥69.00\n", backend.last(API.YunFaDan).params().getString("content"));
        assertTrue(backend.last(API.YunFaDan).params().getString("image").contains("/share/"));
        assertTrue(app.screenText().contains("您的微信处于离线状态"));
        app.waitFor(1).tap("立即登录");
        assertTrue(app.top(CommonWebActivity.class).getIntent().getStringExtra("url").startsWith(API.getYunFaDan));
    }
}
