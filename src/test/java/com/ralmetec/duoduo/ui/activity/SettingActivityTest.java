package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.dialog.HintDialog;
import com.ralmetec.duoduo.ui.dialog.NotifyOpenDialog;
import com.ralmetec.duoduo.ui.dialog.UpdateDialog;
import com.ralmetec.duoduo.ui.fragment.AccountSafetyFragment;
import com.ralmetec.duoduo.ui.fragment.NicknameModifyFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The settings screen and what it opens: notifications, shipping addresses, feedback. */
@Config(shadows = WebPagesTest.PageWebView.class)
public class SettingActivityTest extends UserWalk {

    private static final String ADDRESSES = "[{'id':'a1','name':'Lin','phone':'13800138000','address':'浙江省杭州市文三路1号'},"
            + "{'id':'a2','name':'Zhou','phone':'13900139000','address':'上海市浦东新区世纪大道2号'}]";

    private void settings() {
        toMain();
        logIn();
        app.tap("radio_button_user").tap("user_setting");
    }

    private String q(String json) {
        return json.replace('\'', '"');
    }

    private boolean switchedOn(String id) {
        ImageView toggle = (ImageView) app.find(id);
        return shadowOf(toggle.getDrawable()).getCreatedFromResId() == R.mipmap.icon_toggle_open;
    }

    /**
     * J69: each settings row opens its screen (their inner flows are the account jobs'); the version row offers the
     * newer version; logout asks first, then ends the session on the server's word.
     */
    @Test
    public void rowsOpenTheirScreensAndLogoutEndsTheSession() {
        backend.reply(API.GET_VERSION_URL, q("{'versionSeq':2,'versionName':'1.1','versionDetail':'Faster','forceUpdate':false}"));
        toMain();
        app.tap("btn_ignore").waitFor(1).tap("下次再说");
        logIn();
        app.tap("radio_button_user").tap("user_setting");
        assertEquals("检测到新版本", ((TextView) app.find("setting_version")).getText().toString());

        Object[][] rows = {{"账号与安全", AccountSafetyFragment.class}, {"修改昵称", NicknameModifyFragment.class},
                {"微信号", SettingWechatActivity.class}, {"消息通知", MsgNotifyActivity.class},
                {"隐私设置", CommonWebActivity.class}, {"收货地址", ShippingAddressActivity.class},
                {"意见反馈", FeedbackActivity.class}, {"关于我们", CommonWebActivity.class}};
        for (Object[] row : rows) {
            app.tap((String) row[0]);
            Class<?> screen = (Class<?>) row[1];
            assertTrue(row[0] + " opens " + app.top(), Activity.class.isAssignableFrom(screen) ? screen.isInstance(app.top())
                    : app.fragment(screen.asSubclass(androidx.fragment.app.Fragment.class)) != null);
            app.back();
            app.top(SettingActivity.class);
        }
        app.tap("修改头像");
        assertTrue(app.dialogFragment() instanceof HintDialog);
        app.back().waitFor(1).tap("setting_version_layout");
        assertTrue(app.dialogFragment() instanceof UpdateDialog);

        app.tap("btn_ignore").waitFor(1).tap("退出登录");
        assertTrue(app.screenText().contains("确定要退出登录吗？"));
        backend.reply(API.MEMBER_LOGOUT_URL, "{}");
        app.waitFor(1).tap("确定");
        assertEquals("token-1024", backend.last(API.MEMBER_LOGOUT_URL).token);
        assertFalse(MemberManager.getInstance().isLogin());
        app.top(MainActivity.class);
    }

    /** J69: a logout the server refuses keeps the member logged in on the settings screen. */
    @Test
    public void refusedLogoutKeepsTheSession() {
        settings();
        backend.fail(API.MEMBER_LOGOUT_URL, 500, "busy");
        app.tap("退出登录").waitFor(1).tap("确定");
        assertNotNull(backend.last(API.MEMBER_LOGOUT_URL));
        assertTrue(MemberManager.getInstance().isLogin());
        app.top(SettingActivity.class);
    }

    /** J70: the switches show the server's choices; one tapped is saved flipped; a refused save changes nothing. */
    @Test
    public void messageSwitchesSaveTheChoice() throws Exception {
        backend.reply(API.MESSAGE_SETTING, q("{'selfPushOrderNotice':true,'teamOrderNotice':false,"
                + "'directFansJoinNotice':false,'teamFansJoinNotice':true}"));
        backend.reply(API.SAVE_MESSAGE_SETTING, "{}");
        settings();
        app.tap("消息通知");
        assertEquals("已开启", ((TextView) app.find("tv_already_open")).getText().toString());
        assertTrue(switchedOn("sw_msg_one") && !switchedOn("sw_msg_two") && !switchedOn("sw_msg_three"));

        app.tap("sw_msg_three");
        JSONObject saved = backend.last(API.SAVE_MESSAGE_SETTING).params();
        assertTrue(saved.getBoolean("directFansJoinNotice") && saved.getBoolean("selfPushOrderNotice")
                && !saved.getBoolean("teamOrderNotice") && saved.getBoolean("teamFansJoinNotice"));
        assertTrue(switchedOn("sw_msg_three"));

        backend.fail(API.SAVE_MESSAGE_SETTING, 500, "保存失败");
        app.tap("sw_msg_one");
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertTrue(switchedOn("sw_msg_one"));
    }

    /** J70: with the system's notifications off the screen asks to open them and sends the user to the app's page. */
    @Test
    public void notificationsOffSendToTheSystemSettings() {
        settings();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);
        app.tap("消息通知");
        assertTrue(app.dialogFragment() instanceof NotifyOpenDialog);
        app.tap("去开启");
        Intent out = app.outside.get(app.outside.size() - 1);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", out.getAction());
        assertEquals("package:com.ralmetec.duoduo", out.getDataString());
        assertFalse(switchedOn("sw_msg_one"));

        app.tap("sw_msg_two");
        assertTrue(app.dialogFragment() instanceof NotifyOpenDialog);
        assertNull(backend.last(API.SAVE_MESSAGE_SETTING));
    }

    /** J71: the addresses come from the server; one is added (a missing name is refused first), edited and deleted. */
    @Test
    public void addressesAreAddedEditedAndDeleted() throws Exception {
        backend.reply(API.ADDRESS_LIST, q(ADDRESSES));
        backend.reply(API.ADD_ADDRESS, "{}").reply(API.UPDATE_ADDRESS, "{}").reply(API.DELETE_ADDRESS, "{}");
        settings();
        app.tap("收货地址");
        assertTrue(app.screenText().contains("上海市浦东新区世纪大道2号"));

        app.tap("新增收货地址").type("et_phone", "13700137000").tap("保存");
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        app.type("et_name", "Wang").tap("tv_shen").tap("浙江省").type("et_address_detail", "宁波市4号").tap("保存");
        JSONObject added = backend.last(API.ADD_ADDRESS).params();
        assertEquals("Wang", added.getString("name"));
        assertEquals("浙江省宁波市4号", added.getString("address"));
        app.top(ShippingAddressActivity.class);
        assertEquals(2, backend.calls(API.ADDRESS_LIST).size());

        app.tap("iv_edit");
        assertEquals("上海市", ((TextView) app.find("tv_shen")).getText().toString());
        app.type("et_phone", "13900139001").tap("保存");
        JSONObject edited = backend.last(API.UPDATE_ADDRESS).params();
        assertEquals("a2", edited.getString("id"));
        assertEquals("上海市浦东新区世纪大道2号", edited.getString("address"));
        assertEquals("13900139001", edited.getString("phone"));

        app.tap("tv_delete").waitFor(1).tap("确认");
        assertEquals("a2", backend.last(API.DELETE_ADDRESS).params().getString("id"));
        assertFalse(app.screenText().contains("世纪大道"));
        assertTrue(app.screenText().contains("文三路"));
    }

    /** J71: a page asks for an address (10022); the one the user confirms is reported to the page (100007). */
    @Test
    public void pageGetsTheChosenAddress() {
        backend.reply(API.ADDRESS_LIST, q(ADDRESSES));
        settings();
        app.tap("关于我们").page(WebPagesTest.js(10022, null));
        app.tap("浙江省杭州市文三路1号").waitFor(1);
        assertTrue(app.screenText().contains("确认使用此收货地址吗?"));
        app.tap("确认");
        app.top(CommonWebActivity.class);
        List<String> sent = ((WebPagesTest.PageWebView) Shadow.extract(app.webView())).sent;
        assertTrue(sent.toString(), sent.contains("nativeCallJs("
                + JSONObject.quote("{\"data\":{\"addressId\":\"a1\"},\"type\":100007}") + ")"));
    }

    /**
     * J72: feedback needs words; with them the checked category and the words are sent, a refusal keeps the screen,
     * the server's success closes it; the complaint guide opens.
     */
    @Test
    public void feedbackNeedsWords() throws Exception {
        settings();
        app.tap("意见反馈").tap("提交");
        assertEquals("请填写投诉建议!", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last(API.FEEDBACK_URL));
        backend.fail(API.FEEDBACK_URL, 500, "提交太频繁");
        app.tap("提现问题").tap("产品建议").type("et_content", " 希望增加夜间模式 ").tap("提交");
        assertEquals("提交太频繁", ShadowToast.getTextOfLatestToast());
        app.top(FeedbackActivity.class);
        backend.reply(API.FEEDBACK_URL, "{}");
        app.tap("提交");
        JSONObject sent = backend.last(API.FEEDBACK_URL).params();
        assertEquals("产品建议", sent.getString("type"));
        assertEquals("希望增加夜间模式", sent.getString("content"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        app.top(SettingActivity.class);

        app.tap("意见反馈").tap("投诉指引");
        app.top(CommonWebTitleActivity.class);
        String url = shadowOf(app.webView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith(API.FEEDBACK_GUIDE + "?token=token-1024"));
    }
}
