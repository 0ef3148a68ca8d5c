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

/** Inviting friends with a poster (InvitePosterActivity, CardPagerAdapter, ShareHelper). */
public class InvitePosterTest extends ShareWalk {

    private void posters() {
        backend.reply(API.GET_POST, "[{\"imgUrl\": \"" + picture + "\"}, {\"imgUrl\": \"" + picture + "\"}]");
    }

    /** J40: from the user page the poster carrying the invite link's QR code goes to Moments; the link copies. */
    @Test
    public void posterWithTheInviteLinkGoesToMoments() throws Exception {
        toMainLoggedIn();
        posters();
        backend.reply(API.GET_SHARE_URL, "{\"url\": \"https://h5.mall.example/invite?code=1024\"}");
        app.tap("radio_button_user").tap("user_invitation");

        app.top(InvitePosterActivity.class);
        assertEquals("wx_friend", backend.last(API.GET_SHARE_URL).params().getString("channel"));
        assertEquals("https://h5.mall.example/invite?code=1024", qrText("qrcode_img"));
        app.tap("分享到朋友圈").tap("去授权");
        until(() -> !app.outside.isEmpty());
        Intent share = lastOut();
        assertEquals("WEIXIN_CIRCLE", share.getStringExtra("umeng.platform"));
        sharedImage(share);
        assertEquals("wx_moment", backend.last(API.GET_SHARE_URL).params().getString("channel"));
        assertEquals("wx_moment", backend.last(API.SHARE_CALLBACK_URL).params().getString("channel"));
        assertEquals(1, backend.last(API.SHARE_CALLBACK_URL).params().getInt("scene"));

        app.tap("复制邀请链接");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://h5.mall.example/invite?code=1024", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** J40: while the campaign switch is on, the link comes from the campaign's address instead. */
    @Test
    public void campaignSwitchTakesTheCampaignLink() throws Exception {
        toMainLoggedIn("\"SFActiveopen\": true");
        posters();
        backend.reply(API.GET_SHARE_SUOFEN_URL, "{\"url\": \"https://h5.mall.example/preheat?code=1024\"}");
        app.tap("radio_button_user").tap("user_invitation");

        assertEquals("https://h5.mall.example/preheat?code=1024", qrText("qrcode_img"));
        assertTrue(backend.calls(API.GET_SHARE_URL).isEmpty());
    }

    /** J40: when the posters are refused the user is told, and a share then sends nothing. */
    @Test
    public void refusedPostersLeaveNothingToShare() throws Exception {
        toMainLoggedIn();
        backend.reply(API.GET_SHARE_URL, "{\"url\": \"https://h5.mall.example/invite?code=1024\"}")
                .fail(API.GET_POST, 500, "海报加载失败");
        app.tap("radio_button_user").tap("user_invitation");

        assertEquals("海报加载失败", ShadowToast.getTextOfLatestToast());
        app.tap("分享给微信好友").tap("去授权");
        assertTrue(app.outside.isEmpty());
        assertTrue(backend.calls(API.SHARE_CALLBACK_URL).isEmpty());
    }
}
