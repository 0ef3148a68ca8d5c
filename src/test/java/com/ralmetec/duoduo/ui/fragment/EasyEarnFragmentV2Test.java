package com.ralmetec.duoduo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.request.API;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The easy-earn task wall, the earn tab when the isShowEasyEarn switch is on. */
public class EasyEarnFragmentV2Test extends UserWalk {

    /**
     * J61: the wall records the member's IP and opens signed for the member (MD5 of channel, key and user id); a
     * file its page asks for comes from the system's picker, and backing out of the picker tells the page so.
     */
    @Test
    public void wallOpensSignedAndTakesPickedFiles() throws Exception {
        backend.reply(API.FUNC_SWITCH_URL, "{\"showPhoneLoginBtn\":true,\"showEasyEarn\":true}");
        toMain();
        logIn();
        app.tap("radio_button_task");
        assertNotNull(backend.last(API.save_ip));
        byte[] md5 = MessageDigest.getInstance("MD5")
                .digest("YOUR_CHANNEL_ID-YOUR_APP_KEY:sdkUserId=1024&".getBytes(StandardCharsets.UTF_8));
        assertEquals("https://sdkh5.gouzixsw.com/#/?channelId=YOUR_CHANNEL_ID&userId=1024&sign="
                + String.format("%032X", new BigInteger(1, md5)), shadowOf(app.webView()).getLastLoadedUrl());

        app.choose();
        assertEquals(Intent.ACTION_PICK, app.outside.get(app.outside.size() - 1).getAction());
        app.pick("content://media/external/images/media/7");
        assertEquals(Uri.parse("content://media/external/images/media/7"), app.chosen[0]);
        app.choose().pick(null);
        assertNull(app.chosen);
        app.choose();
        assertEquals(2 + 1, app.outside.size());
    }
}
