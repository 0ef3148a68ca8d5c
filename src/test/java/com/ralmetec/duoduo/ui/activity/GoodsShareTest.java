package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.ralmetec.duoduo.ShareWalk;
import com.ralmetec.duoduo.request.API;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sharing one goods as a poster or as text (GoodsShareActivity). */
public class GoodsShareTest extends ShareWalk {

    private String mug(String extra) {
        return "{\"id\": 101, \"tbGoodsId\": \"5501\", \"name\": \"Thermal mug 500 ml\", \"imageUrl\": \"" + picture
                + "\", \"galleryUrls\": [\"" + picture + "\"], \"originPrice\": 5900, \"discountedPrice\": 3900,"
                + " \"couponDiscount\": 2000, \"platType\": 3" + extra + "}";
    }

    private void toShareScreen() throws Exception {
        toMainLoggedIn();
        backend.reply(API.TB_GOODS_DETAIL_URL, mug(""))
                .reply(API.TB_GOODS_LINK_URL, "{\"promotionUrl\": \"https://s.click.taobao.com/t?e=mug5501\"}");
        app.tap("radio_button_home").tap("Thermal mug 500 ml").tap("detail_share_layout");
        app.top(GoodsShareActivity.class);
    }

    private static String clipboard() {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** J38: from its detail screen a goods goes to WeChat as a poster whose QR code is its link; the task counts. */
    @Test
    public void posterWithTheGoodsLinkGoesToWeChat() throws Exception {
        toShareScreen();
        app.tap("微信").tap("去授权");
        until(() -> !app.outside.isEmpty());

        Intent share = lastOut();
        assertEquals("com.tencent.mm", share.getPackage());
        assertEquals("WEIXIN", share.getStringExtra("umeng.platform"));
        sharedImage(share);
        assertEquals("https://s.click.taobao.com/t?e=mug5501", qrText("iv_qrcode"));
        assertTrue(app.screenText().contains("原价 ¥59.00"));
        assertEquals(4, backend.last(API.COMPLETE_TASK).params().getInt("taskType"));
        assertEquals("wx_friend", backend.last(API.SHARE_CALLBACK_URL).params().getString("channel"));
        assertEquals("Thermal mug 500 ml\n【原价】59.00元\n【券后价】39.00元\n", clipboard());
    }

    /**
     * J38: a Taobao goods a web page hands over has no command yet: TB_PWD_CREATE_URL makes it, and the Moments
     * poster's QR code carries the command page with the goods and the member.
     */
    @Test
    public void goodsFromAPageGetsItsTaobaoCommand() throws Exception {
        toMainLoggedIn();
        backend.reply(API.TB_GOODS_LINK_URL, "{\"appShortUrl\": \"https://s.click.taobao.com/mug\"}")
                .reply(API.TB_PWD_CREATE_URL, "{\"commandCode\": \"￥AbC123￥\", \"qrUrl\": \"https://m.tb.example/c?k=AbC123\"}");
        app.tap("radio_button_home").tap("iv_note");
        app.page("{\"type\": 10056, \"data\": " + mug(", \"goodsId\": \"5501\"") + "}");

        app.top(GoodsShareActivity.class);
        assertEquals("https://s.click.taobao.com/mug?relationId=2088", backend.last(API.TB_PWD_CREATE_URL).params().getString("url"));
        assertTrue(app.screenText().contains("￥AbC123￥"));
        app.tap("朋友圈").tap("去授权");
        until(() -> !app.outside.isEmpty());
        assertEquals("WEIXIN_CIRCLE", lastOut().getStringExtra("umeng.platform"));
        assertEquals("https://m.tb.example/c?k=AbC123&goodsId=5501&mId=1024&tId=1024", qrText("iv_qrcode"));
    }

    /** J38: with no picture ticked nothing is shared; the link is still copied, with the invite code when asked. */
    @Test
    public void sharingNeedsATickedPicture() throws Exception {
        toShareScreen();
        app.tap("detail_check").tap("QQ");
        assertEquals("请勾选要分享的图片", ShadowToast.getTextOfLatestToast());
        assertTrue(app.outside.isEmpty());
        assertTrue(backend.calls(API.COMPLETE_TASK).isEmpty());

        app.tap("附带邀请码").tap("复制链接");
        assertTrue(clipboard().startsWith("https://s.click.taobao.com/t?e=mug5501\n"));
        assertTrue(clipboard().endsWith("\n邀请码：1024"));
    }
}
