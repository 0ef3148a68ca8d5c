package com.ralmetec.duoduo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.activity.PasswordPaySettingActivity;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The member's account: the inviter, the real name, the WeChat binding and the pay password. */
public class AccountTest extends UserWalk {

    private static final String MEMBER = "{\"id\":8,\"nickname\":\"Ba\",\"phone\":\"13800138000\"%s}";

    /** Logs in as a member with these fields besides id, nickname and phone. */
    private void logInAs(String fields) {
        String member = String.format(MEMBER, fields);
        backend.reply(API.LOGIN_LOCAL_DIRECT_URL, "{\"token\":\"token-8\",\"member\":" + member + "}")
                .reply(API.MEMBER_INDEX_URL, member);
        toMain();
        logIn();
    }

    /** J10: a member who must bind an inviter is stopped at the home page's sign-in and binds one on the server. */
    @Test
    public void memberWithoutInviterBindsOneAtTheGate() throws Exception {
        logInAs(",\"mustBindInviter\":true");
        app.tap("radio_button_home").tap("iv_sign");
        assertTrue(app.dialogFragment() instanceof BindInviterDialog);

        backend.reply(API.BIND_INVITER_URL, "{}")
                .reply(API.MEMBER_INDEX_URL, String.format(MEMBER, ",\"myInviter\":{\"nickname\":\"Zhou\"}"));
        app.type("et_inviter_code", "ZHOU88").tap("绑定");
        assertEquals("ZHOU88", backend.last(API.BIND_INVITER_URL).params().getString("pid"));
        assertTrue(MemberManager.getInstance().isHaveInviter());
        assertNull(app.dialog());
    }

    /** J11: the web page asks for the real name; the verified member is reported back to the page (100000). */
    @Test
    public void realNameAskedByTheWebPageIsReportedToIt() throws Exception {
        logInAs(",\"isVerified\":false,\"myInviter\":{\"nickname\":\"Zhou\"}");
        app.tap("radio_button_user").tap("jian_lou").top(CommonWebActivity.class);
        app.page("{\"type\":10001}");
        backend.reply(API.MEMBER_AUTH_URL, "{}");
        app.type("truename_edit_text", "林小明").type("identity_edit_text", "11010519491231002").tap("提交");
        assertNull("a 17-character number is not sent", backend.last(API.MEMBER_AUTH_URL));
        app.type("identity_edit_text", "11010519491231002X").tap("提交").top(CommonWebActivity.class);

        assertEquals("林小明", backend.last(API.MEMBER_AUTH_URL).params().getString("realName"));
        assertTrue(MemberManager.getInstance().getMemberData().isIsVerified());
        assertTrue(app.pageScripts().contains("nativeCallJs(\"{\\\"data\\\":{\\\"verified\\\":true},\\\"type\\\":100000}\")"));
    }

    /** J12: unbinding WeChat in account safety ends the session and opens the login page. */
    @Test
    public void unbindingWechatLogsOut() {
        backend.reply(API.FUNC_SWITCH_URL, "{\"showPhoneLoginBtn\":true,\"weChatauthorization\":true}");
        logInAs(",\"isBindWechat\":true,\"myInviter\":{\"nickname\":\"Zhou\"}");
        app.tap("radio_button_user").tap("user_setting").tap("账号与安全").tap("微信授权");
        backend.reply(API.UNBIND_WECHAT, "{}");
        app.tap("解除绑定");

        assertTrue(backend.last(API.UNBIND_WECHAT) != null);
        assertFalse(MemberManager.getInstance().isLogin());
        app.top(LoginActivity.class);
    }

    /** J12, J9: the pay password asked by the web page: SMS (logged in), its check, twice the password, 100006. */
    @Test
    public void payPasswordSetFromTheWebPageIsReportedToIt() throws Exception {
        logInAs(",\"isVerified\":true,\"myInviter\":{\"nickname\":\"Zhou\"}");
        app.tap("radio_button_user").tap("jian_lou");
        app.page("{\"type\":10021}").tap("前往设置");
        backend.reply(API.ISLOGIN_SMS_URL, "{}").reply(API.PAY_PASSWORD_CHECK_SMS_URL, "{}")
                .reply(API.PAY_PASSWORD_SETTING_URL, "{}");
        app.tap("verify_sms_text").tap("geetest_button");
        assertTrue(backend.last(API.ISLOGIN_SMS_URL).params().has("geetestSeccode"));
        assertEquals("59s", ((TextView) app.waitFor(1).find("verify_sms_text")).getText().toString());

        app.type("verify_sms_edit_text", "112233").tap("下一步").top(PasswordPaySettingActivity.class);
        app.type("setting_edit_text", "135790").waitFor(1.1).type("setting_edit_text_again", "135790").tap("确定");
        assertEquals("135790", backend.last(API.PAY_PASSWORD_SETTING_URL).params().getString("payPassword"));
        assertTrue(MemberManager.getInstance().getMemberData().isHasPayPassword());
        app.top(CommonWebActivity.class);
        assertTrue(app.pageScripts().contains("nativeCallJs(\"{\\\"type\\\":100006}\")"));
    }

    /** J12: two different entries of the new password are refused here, before the server. */
    @Test
    public void differentPasswordsAreNotSent() {
        logInAs(",\"isVerified\":true,\"myInviter\":{\"nickname\":\"Zhou\"}");
        app.tap("radio_button_user").tap("user_setting").tap("账号与安全").tap("支付密码").tap("前往设置");
        backend.reply(API.PAY_PASSWORD_CHECK_SMS_URL, "{}");
        app.type("verify_sms_edit_text", "112233").tap("下一步");
        app.type("setting_edit_text", "135790").waitFor(1.1).type("setting_edit_text_again", "135791").tap("确定");

        assertEquals("两次输入的支付密码不一致", ShadowToast.getTextOfLatestToast().toString());
        assertNull(backend.last(API.PAY_PASSWORD_SETTING_URL));
    }
}
