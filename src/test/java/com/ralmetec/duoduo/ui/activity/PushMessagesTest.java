package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.WindowManager;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.bean.PushMessageBean;
import com.ralmetec.duoduo.manager.PushMessageManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.dialog.ActionDialog;
import com.ralmetec.duoduo.ui.dialog.HintDialog;
import com.ralmetec.duoduo.ui.dialog.NoticeDialog;

import org.junit.Test;

/** Push messages from the push server (through the JPush stand-in to receiver.MyReceiver) and activity reminders. */
public class PushMessagesTest extends UserWalk {

    private static String q(String json) {
        return json.replace('\'', '"');
    }

    private static String notice(String title, long time) {
        return q("{'bizType':6,'title':'" + title + "','content':'" + title + " text','time':" + time + "}");
    }

    private String pageUrl() {
        return shadowOf(app.webView()).getLastLoadedUrl();
    }

    /**
     * J75: logged in, the app binds the member's push alias: a message to it arrives, one to another alias does not;
     * the opened notification of a new fan opens the team page.
     */
    @Test
    public void pushesToTheMembersAliasArrive() {
        toMain();
        logIn();
        app.push("message", "alias-of-someone-else", notice("Other", 1L));
        assertNull(app.dialog());
        app.push("open", "alias1024", q("{'bizType':5,'subType':'directFansJoinNotice','title':'New fan'}"));
        app.waitFor(1.1);
        app.top(CommonWebActivity.class);
        assertTrue(pageUrl(), pageUrl().startsWith(API.USER_TEAM + "?token=token-1024&device=Android&t="));
        assertTrue(pageUrl(), pageUrl().endsWith("&versionSeq=1&type=1"));
    }

    /** J76: announcements show newest first and page on; "全部已读" clears them; the next one shows again. */
    @Test
    public void announcementsShowNewestFirstUntilRead() {
        toMain();
        logIn();
        app.push("message", null, notice("Maintenance", 1700000000000L));
        assertTrue(app.dialogFragment() instanceof NoticeDialog);
        app.push("message", null, notice("New rates", 1700000100000L));
        assertTrue(app.screenText(), app.screenText().contains("New rates text"));
        app.tap("下一条");
        assertTrue(app.screenText(), app.screenText().contains("Maintenance text"));
        assertFalse(app.find("下一条").isEnabled());

        app.tap("全部已读");
        assertNull(app.dialog());
        for (PushMessageBean stored : PushMessageManager.getInstance().getPushMessageList()) {
            assertTrue(stored.getBizType() != 6);
        }
        app.push("notification", null, notice("Holiday", 1700000200000L));
        assertTrue(app.screenText(), app.screenText().contains("Holiday text"));
    }

    /** J55: a tutor notification shows the tutor dialog with its text; its button opens the tutor's rights. */
    @Test
    public void tutorNotificationOpensTheTutorPage() {
        toMain();
        app.push("notification", null, q("{'bizType':10,'title':'Tutor ready','content':'You can be a tutor'}"));
        assertTrue(app.screenText(), app.screenText().contains("You can be a tutor"));
        app.tap("老师权益");
        assertTrue(pageUrl(), pageUrl().startsWith(API.TEACHER_POWER + "?token="));
    }

    /** J77: a lottery message invites to the draw, and the draw page opens. */
    @Test
    public void lotteryMessageInvitesToTheDraw() {
        toMain();
        logIn();
        app.push("message", null, q("{'bizType':11,'title':'Draw at eight'}"));
        assertTrue(app.dialogFragment() instanceof HintDialog);
        assertTrue(app.screenText().contains("Draw at eight"));
        app.waitFor(1).tap("马上去夺宝");
        assertTrue(pageUrl(), pageUrl().startsWith(API.SUANLI_DUOBAO + "?token=token-1024"));
    }

    /** J77: the server's lottery notice shows the activity popup after login; its picture opens the draw page. */
    @Test
    public void lotteryNoticeShowsTheActivityPopup() {
        backend.reply(API.LOTTERY_DIALOG, q("{'imgUrl':'','isNotice':true}"));
        toMain();
        logIn();
        assertTrue(app.dialogFragment() instanceof ActionDialog);
        app.tap("iv_action");
        app.top(CommonWebActivity.class);
        assertTrue(pageUrl(), pageUrl().startsWith(API.SUANLI_DUOBAO + "?token=token-1024"));
    }

    /** J77: with the overlay permission given at the first run, a starting draw is announced over other apps. */
    @Test
    public void drawStartShowsOverOtherApps() {
        backend.reply(API.GET_LOTTERY_STATUS, "{}");
        app.launch().waitFor(1.2).tap("hint_right_btn").waitFor(6).tap("去开启").tap("去授权");
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", app.outside.get(0).getAction());
        logIn();
        View banner = app.windowsOver().get(0);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                ((WindowManager.LayoutParams) banner.getLayoutParams()).type);
        assertTrue(app.screenText().contains("夺宝活动开始啦"));
        app.waitFor(1).tap("去夺宝");
        assertTrue(pageUrl(), pageUrl().startsWith(API.SUANLI_DUOBAO + "?token=token-1024"));
        assertTrue(app.windowsOver().isEmpty());
    }
}
