package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Logging in: WeChat, the one-tap and SMS phone binding after it, the phone login and its SMS code. */
public class LoginTest extends UserWalk {

    private static final String MEMBER = "{\"token\":\"token-%s\",\"jpushAlias\":\"alias-%s\",\"member\":{\"id\":%s,"
            + "\"nickname\":\"Wei\",\"phone\":\"13700137000\",\"myInviter\":{\"nickname\":\"Zhou\"}}}";

    private static String member(int id) {
        return String.format(MEMBER, id, id, id);
    }

    /** From the main screen to the login page, the agreement checked. */
    private void toLoginPage() {
        toMain();
        app.tap("radio_button_task_1").top(LoginActivity.class);
        app.tap("login_check_box");
    }

    /** Taps WeChat login and allows the phone permission; WeChat (when installed) gets the app's request. */
    private void tapWechat() {
        app.tap("login_wechat").tap("去授权");
    }

    /** J6: WeChat's answer reaches WXEntryActivity; the code goes to the server with the device, and the member is kept. */
    @Test
    public void wechatLoginKeepsTheMemberAndClosesTheLoginPage() throws Exception {
        app.wechat("install");
        backend.reply(API.LOGIN_WECHAT_URL, member(6));
        toLoginPage();
        tapWechat();

        Intent toWechat = app.outside.get(app.outside.size() - 1);
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", toWechat.getStringExtra("_wxapi_sendauth_req_scope"));
        app.wechat("wx-code-6");

        JSONObject sent = backend.last(API.LOGIN_WECHAT_URL).params();
        assertEquals("wx-code-6", sent.getString("code"));
        assertFalse(sent.getString("registrationID").isEmpty());
        assertEquals("android", sent.getJSONObject("deviceInfo").getString("os"));
        assertEquals("token-6", MemberManager.getInstance().getToken());
        app.top(MainActivity.class);
    }

    /** J6: the user declines in WeChat: nothing goes to the server and the login page stays. */
    @Test
    public void declinedInWechatSendsNothing() throws Exception {
        app.wechat("install");
        toLoginPage();
        tapWechat();
        app.wechat("cancel");

        assertNull(backend.last(API.LOGIN_WECHAT_URL));
        app.top(LoginActivity.class);
    }

    /** J6: without WeChat on the device the app says so and asks WeChat nothing. */
    @Test
    public void withoutWechatTheUserIsTold() {
        toLoginPage();
        tapWechat();

        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast().toString());
        assertTrue(app.outside.isEmpty());
    }

    /** J7: a new WeChat user (code 1000) binds the phone with one tap: the carrier token goes with the WeChat code. */
    @Test
    public void newWechatUserBindsThePhoneWithOneTap() throws Exception {
        app.wechat("install");
        backend.fail(API.LOGIN_WECHAT_URL, 1000, "请绑定手机号").reply(API.LOGIN_LOCALNUMBER_V2_URL, member(7));
        toLoginPage();
        tapWechat();
        app.wechat("wx-code-7");

        JSONObject sent = backend.last(API.LOGIN_LOCALNUMBER_V2_URL).params();
        assertEquals("wx-code-7", sent.getString("code"));
        assertEquals("YOUR_SHANYAN_APP_ID", sent.getJSONObject("flash253").getString("appId"));
        assertEquals(32, sent.getJSONObject("flash253").getString("token").length());
        assertEquals("token-7", MemberManager.getInstance().getToken());
        app.top(MainActivity.class);
    }

    /** J8: without mobile data the one-tap binding cannot run: the phone is bound by SMS with the WeChat code. */
    @Test
    public void withoutMobileDataThePhoneIsBoundBySms() throws Exception {
        app.wechat("install");
        app.network("wifi");
        backend.fail(API.LOGIN_WECHAT_URL, 1000, "请绑定手机号").reply(API.LOGIN_PHONE_URL, member(8));
        toLoginPage();
        tapWechat();
        app.wechat("wx-code-8");
        app.top(BindPhoneActivity.class);

        app.type("bind_phone", "13500135000").tap("bind_sms_send").tap("geetest_button")
                .type("bind_sms", "654321").tap("btn_bind");
        JSONObject sent = backend.last(API.LOGIN_PHONE_URL).params();
        assertEquals("wx-code-8", sent.getString("code"));
        assertEquals("13500135000", sent.getString("phone"));
        assertEquals("654321", sent.getString("smsCode"));
        assertEquals("token-8", MemberManager.getInstance().getToken());
        app.top(MainActivity.class);
    }

    /** J8: the phone login sends the number and the SMS code and keeps the member. */
    @Test
    public void phoneLoginSendsNumberAndCode() throws Exception {
        toMain();
        logIn();

        JSONObject sent = backend.last(API.LOGIN_LOCAL_DIRECT_URL).params();
        assertEquals("13800138000", sent.getString("phone"));
        assertEquals("123456", sent.getString("smsCode"));
        assertEquals("token-1024", MemberManager.getInstance().getToken());
    }

    /** J9: the captcha's result goes with the number to the SMS endpoint, and the button counts down. */
    @Test
    public void smsCodeBehindTheCaptchaStartsTheCountdown() throws Exception {
        toLoginPage();
        app.tap("login_phone").tap("去授权").type("bind_phone", "13800138000").tap("bind_sms_send");
        app.tap("geetest_button").top(LoginPhoneActivity.class);

        JSONObject sent = backend.last(API.SMS_NOT_LOGIN_URL).params();
        assertEquals("13800138000", sent.getString("phone"));
        assertEquals("challenge-stand-in", sent.getString("geetestChallenge"));
        assertFalse(sent.getString("geetestValidate").isEmpty());
        app.waitFor(5);
        assertEquals("重新获取(55s)", ((android.widget.TextView) app.find("bind_sms_send")).getText().toString());
    }

    /** J9: a number short of 11 digits is caught before the captcha. */
    @Test
    public void aShortNumberIsCaughtBeforeTheCaptcha() {
        toLoginPage();
        app.tap("login_phone").tap("去授权").type("bind_phone", "1380013").tap("bind_sms_send");

        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast().toString());
        assertNull(backend.last(API.JIYAN_CAPTCHA_URL));
        app.top(LoginPhoneActivity.class);
    }

    /** J9: a refused SMS closes the captcha page with the server's word and starts no countdown. */
    @Test
    public void aRefusedSmsStartsNoCountdown() {
        backend.fail(API.SMS_NOT_LOGIN_URL, 1001, "发送过于频繁");
        toLoginPage();
        app.tap("login_phone").tap("去授权").type("bind_phone", "13800138000").tap("bind_sms_send");
        app.tap("geetest_button").top(LoginPhoneActivity.class);

        assertEquals("发送过于频繁", ShadowToast.getTextOfLatestToast().toString());
        assertEquals("获取验证码", ((android.widget.TextView) app.find("bind_sms_send")).getText().toString());
    }
}
