package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import standin.BackendServer;

/** The settings: log out or be logged out, close the account, the profile and the NFT avatar. */
public class SettingTest extends UserWalk {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final String OSS_TOKEN = "{\"accessKeyId\":\"STS.key\",\"accessKeySecret\":\"secret\","
            + "\"securityToken\":\"sts\",\"expirationTime\":\"2099-01-01T00:00:00Z\",\"bucket\":\"avatars\","
            + "\"endPoint\":\"http://" + BackendServer.SELF + "\",\"path\":\"member/1024/\"}";

    /** Logged in, on the settings page. */
    private void toSettings() {
        toMain();
        logIn();
        app.tap("radio_button_user").tap("user_setting").top(SettingActivity.class);
    }

    /** Asks for the avatar: the explanation, then the system's questions, as a user answers them. */
    private void tapAvatar() {
        app.tap("修改头像").waitFor(1).tap("开启").tap("去授权");
    }

    /** Whether the server hears of this path while the app's background work (compression, upload) goes on. */
    private boolean heard(String path) throws InterruptedException {
        for (int i = 0; i < 500 && backend.last(path) == null; i++) {
            Thread.sleep(20);
            app.settle();
        }
        return backend.last(path) != null;
    }

    /** J14: logging out tells the server, then forgets the member. */
    @Test
    public void logoutTellsTheServerThenForgetsTheMember() {
        toSettings();
        backend.reply(API.MEMBER_LOGOUT_URL, "{}");
        app.tap("退出登录").waitFor(1).tap("确定");

        assertEquals("token-1024", backend.last(API.MEMBER_LOGOUT_URL).token);
        assertFalse(MemberManager.getInstance().isLogin());
        app.top(MainActivity.class);
    }

    /** J14: a reply with code 1000014 (token expired) logs the member out and opens the login page. */
    @Test
    public void anExpiredTokenLogsOutToTheLoginPage() {
        toMain();
        logIn();
        backend.fail(API.MEMBER_INDEX_URL, 1000014, "登录已过期");
        app.tap("radio_button_user");

        assertFalse(MemberManager.getInstance().isLogin());
        app.top(LoginActivity.class);
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast().toString());
    }

    /** J13: closing the account in account safety, then the member is logged out and back home. */
    @Test
    public void closingTheAccountLogsOut() {
        toSettings();
        app.tap("账号与安全").tap("注销账号").top(CloseAccountActivity.class);
        backend.reply(API.Login_Off, "{}");
        app.tap("确认注销");

        assertEquals("token-1024", backend.last(API.Login_Off).token);
        assertFalse(MemberManager.getInstance().isLogin());
        app.top(MainActivity.class);
    }

    /** J15: the picked photo is cropped square, uploaded to the OSS endpoint the server names, then set. */
    @Test
    public void avatarIsCroppedUploadedAndSet() throws Exception {
        File photo = folder.newFile("photo.png");
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", photo);
        backend.reply(API.URL_GET_OSS_TOKEN, OSS_TOKEN).reply(API.MODIFY_AVATAR_URL, "{}");
        toSettings();
        tapAvatar();
        app.photo(photo.getPath());

        assertTrue(heard(API.MODIFY_AVATAR_URL));
        assertEquals(1, backend.last(API.URL_GET_OSS_TOKEN).params().getInt("scene"));
        BackendServer.Call put = null;
        for (BackendServer.Call call : backend.calls()) {
            put = "PUT".equals(call.method) ? call : put;
        }
        assertTrue(put.path.startsWith("/avatars/member/1024/"));
        byte[] object;
        try (InputStream in = new URL(backend.base() + put.path).openStream()) {
            object = readAll(in);
        }
        assertEquals("\u0089PNG", new String(object, 0, 4, "ISO-8859-1")); // compressed to PNG before the upload
        BufferedImage uploaded = ImageIO.read(new java.io.ByteArrayInputStream(object));
        assertEquals(500, uploaded.getWidth());
        assertEquals(500, uploaded.getHeight());
        String avatar = backend.last(API.MODIFY_AVATAR_URL).params().getString("avatar");
        assertTrue(avatar.endsWith(put.path.substring("/avatars".length())));
        assertEquals(avatar, MemberManager.getInstance().getMemberData().getAvatar());
    }

    /** J15: without an upload token nothing is uploaded and the avatar stays. */
    @Test
    public void withoutUploadTokenTheAvatarStays() throws Exception {
        File photo = folder.newFile("photo.png");
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "png", photo);
        backend.fail(API.URL_GET_OSS_TOKEN, 500, "busy");
        toSettings();
        tapAvatar();
        app.photo(photo.getPath());

        assertTrue(heard(API.URL_GET_OSS_TOKEN));
        assertNull(backend.last(API.MODIFY_AVATAR_URL));
        assertNull(app.dialog());
    }

    /** J15: the nickname (spaces dropped) and the WeChat id are saved on the server and shown. */
    @Test
    public void nicknameAndWechatIdAreSaved() throws Exception {
        toSettings();
        backend.reply(API.MODIFY_NICKNAME_URL, "{}").reply(API.SET_WECHAT_ACCOUNT, "{}");
        app.tap("修改昵称").type("nickname_edit_text", "林 小 明").tap("保存");
        app.tap("微信号").type("et_wechat", "lin_xm88").tap("提交").top(SettingActivity.class);

        assertEquals("林小明", backend.last(API.MODIFY_NICKNAME_URL).params().getString("nickname"));
        assertEquals("lin_xm88", backend.last(API.SET_WECHAT_ACCOUNT).params().getString("wechat"));
        assertTrue(app.screenText().contains("林小明\n"));
        assertTrue(app.screenText().contains("lin_xm88\n"));
    }

    /** J16: with the NFT switch on, the member's first NFT head (image type 1) becomes the avatar on the NFT server. */
    @Test
    public void nftHeadBecomesTheAvatar() throws Exception {
        backend.reply(API.FUNC_SWITCH_URL, "{\"showPhoneLoginBtn\":true,\"showNftnAvatar\":true}")
                .reply("/member/exchangeToken.json", "{\"token\":\"nft-5\"}")
                .reply("/nftSeq/queryMyNftSeq.json", "[{\"nft\":{\"nftImageType\":0,\"nftImage\":\"https://img.example/a.png\"}},"
                        + "{\"nft\":{\"nftImageType\":1,\"nftImage\":\"https://img.example/head-8.png\"}}]")
                .reply("/member/setAvatar.json", "{}");
        toSettings();
        tapAvatar();
        assertEquals("token-1024", backend.last("/member/exchangeToken.json").params().getString("token"));
        assertEquals(285, backend.last("/nftSeq/queryMyNftSeq.json").params().getInt("nftId"));
        app.waitFor(1).tap("使用数字头像").waitFor(1).tap("确认保存");

        BackendServer.Call set = backend.last("/member/setAvatar.json");
        assertEquals("nft-5", set.token);
        assertEquals("https://img.example/head-8.png", set.params().getString("avatar"));
        assertEquals(1, MemberManager.getInstance().getMemberData().getAvatarType());
        assertEquals(View.VISIBLE, app.find("iv_nft_logo").getVisibility());
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            out.write(chunk, 0, n);
        }
        return out.toByteArray();
    }
}
