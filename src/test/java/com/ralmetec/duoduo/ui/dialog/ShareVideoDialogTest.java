package com.ralmetec.duoduo.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralmetec.duoduo.ShareWalk;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.activity.NewTeachActivity;

import org.junit.Test;

/** Sharing an H5 page, a tutorial video or a theme (ShareVideoDialog). */
public class ShareVideoDialogTest extends ShareWalk {

    /** J41: a tutorial video goes to WeChat as a link card: its share page, after the server's domain replacement. */
    @Test
    public void tutorialVideoGoesOutByItsReplacedLink() throws Exception {
        toMainLoggedIn();
        backend.reply(API.GET_COURSE, "{\"videoName\": \"How rebates work\", \"newUserVideoId\": \"42\", \"imageUrl\": \""
                        + picture + "\", \"videoUrl\": \"https://video.mall.example/42.mp4\"}")
                .reply(API.GET_H5_URL, "{\"url\": \"https://share.mall.example/v/42\"}");
        app.tap("radio_button_home").tap("iv_home_ip").tap("去授权");
        app.top(NewTeachActivity.class);
        app.tap("分享视频").tap("微信");

        assertEquals(API.SHARE_VIDEO + "42", backend.last(API.GET_H5_URL).params().getString("url"));
        Intent share = lastOut();
        assertEquals("com.tencent.mm", share.getPackage());
        assertEquals("https://share.mall.example/v/42", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("How rebates work", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(1, backend.last(API.SHARE_CALLBACK_URL).params().getInt("scene"));
    }

    /** J41: a page asks to share its theme without a link of its own: the page's address goes out, replaced. */
    @Test
    public void pageThemeGoesOutAsTheReplacedPageLink() throws Exception {
        toMainLoggedIn();
        backend.reply(API.GET_H5_URL, "{\"url\": \"https://share.mall.example/notes\"}");
        app.tap("radio_button_home").tap("iv_note");
        app.page("{\"type\": 10015, \"data\": {\"type\": \"web\", \"themeName\": \"Winter warmers\","
                + " \"imgUrl\": \"" + picture + "\", \"description\": \"Warm picks\"}}");
        app.tap("朋友圈");

        assertTrue(backend.last(API.GET_H5_URL).params().getString("url").startsWith(API.NOTE_LIST));
        Intent share = lastOut();
        assertEquals("WEIXIN_CIRCLE", share.getStringExtra("umeng.platform"));
        assertEquals("https://share.mall.example/notes", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Winter warmers", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** J41: a theme poster carries the QR code of the page's share link and goes out as an image, unconverted. */
    @Test
    public void themePosterCarriesItsShareLink() throws Exception {
        toMainLoggedIn();
        app.tap("radio_button_home").tap("iv_note");
        app.page("{\"type\": 10015, \"data\": {\"type\": \"poster\", \"imgUrl\": \"" + picture + "\","
                + " \"shareUrl\": \"https://h5.mall.example/theme/9\"}}");

        assertEquals("https://h5.mall.example/theme/9", qrText("iv_qrcode"));
        assertEquals(app.find("ll_poster"), app.find("iv_qrcode").getParent());
        app.tap("QQ空间");
        Intent share = lastOut();
        assertEquals("com.tencent.mobileqq", share.getPackage());
        sharedImage(share);
        assertTrue(backend.calls(API.GET_H5_URL).isEmpty());
        assertEquals("qq_zone", backend.last(API.SHARE_CALLBACK_URL).params().getString("channel"));
    }
}
