package com.ralmetec.duoduo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.circle.ui.activity.VideoPlayActivity;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.activity.CommonActivity;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;
import com.ralmetec.duoduo.ui.activity.CommonWebTitleActivity;
import com.ralmetec.duoduo.ui.activity.ShortVideoTabActivity;
import com.ralmetec.duoduo.ui.dialog.CompleteTaskDialog;
import com.ralmetec.duoduo.ui.dialog.SignInDialog;
import com.ralmetec.duoduo.ui.dialog.SignSuccessDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The task centre (the task tab): its tasks, the daily sign-in and the newbie tasks. */
public class TaskFragmentTest extends UserWalk {

    static final String SIGN = "{\"taskName\":\"Sign in\",\"taskType\":2,\"arithmeticForce\":3}";

    /** The app keeps these in static fields, which live on from one test to the next in this JVM. */
    @Before
    public void freshTasks() {
        LauncherApplication.videoClickTime = 0;
        LauncherApplication.newTaskDetailBean = null;
    }

    static String tasks(String... tasks) {
        return "{\"dailyLoginTaskDetails\":{\"taskType\":2,\"completeNum\":2,\"needCompleteNum\":1},"
                + "\"taskDetailsVoList\":[" + String.join(",", tasks) + "]}";
    }

    private void toTaskCentre(String... tasks) {
        backend.reply(API.GET_TASK_LIST, tasks(tasks)).reply(API.GET_NEW_TASK_STATUS, "{}")
                .reply(API.GET_TLBC, "{\"arithmeticForce\":42,\"tlbcNumber\":3.25}");
        toMain();
        logIn();
        app.tap("radio_button_home").tap("radio_button_task_1");
    }

    /** J57: the balances, the short-video and compute-centre tasks, and the H5 pages behind the header. */
    @Test
    public void taskCentreOpensItsTasksAndPages() {
        toTaskCentre("{\"taskName\":\"Short video\",\"taskType\":9}", "{\"taskName\":\"Compute centre\",\"taskType\":100}");
        assertTrue(app.screenText().contains("42") && app.screenText().contains("3.25"));
        assertTrue(backend.last(API.GET_NEW_TASK_STATUS) != null);

        app.tap("Short video").top(ShortVideoTabActivity.class);
        app.back().scroll("rv_task").tap("Compute centre");
        assertTrue(app.webView().getUrl().contains("/public/computationalPowerCenter?"));
        app.back().tap("ll_tlbc");
        assertTrue(app.webView().getUrl().contains("/public/tlbc?"));
        app.back().tap("iv_new_task");
        assertTrue(app.webView().getUrl().contains("/activity/newPeopleTask?"));
        assertTrue(backend.last(API.GET_NEW_TASK_DETAIL) != null);
    }

    /** J58: sign in, double the reward through a rewarded video, then open the recommendation. */
    @Test
    public void signInDoublesTheRewardWithAVideo() {
        toTaskCentre(SIGN);
        backend.reply(API.GET_SIGN_RECOMMEND, "{\"id\":31,\"recomType\":2,\"reason\":\"Spring sale\",\"url\":\"{stand-in}/sale\",\"urlType\":4}")
                .reply(API.COMPLETE_TASK, "{\"arithmeticForce\":3}").reply(API.DAILY_DOUBLE_SUANLI, "{\"arithmeticForce\":6}");
        app.tap("Sign in");
        assertTrue(app.dialogFragment() instanceof SignInDialog);
        app.tap("btn_sign");
        assertEquals(2, backend.last(API.COMPLETE_TASK).params().optInt("taskType"));
        assertTrue(app.dialogFragment() instanceof SignSuccessDialog && app.screenText().contains("+3"));

        app.tap("ll_double_suanli");
        assertTrue(backend.last(API.AD_COLLET_URL) != null);
        assertTrue(backend.last(API.DAILY_DOUBLE_SUANLI).params().has("isContinuous7DailyLogin"));
        assertTrue(app.screenText().contains("+6") && app.screenText().contains("恭喜你"));

        app.tap("tv_close_top").tap("iv_recommond").top(CommonWebTitleActivity.class);
        assertEquals(31, backend.last(API.RECORD_CLICK).params().optInt("id"));
    }

    /** J58: a refused sign-in keeps the sign-in dialog and shows no success. */
    @Test
    public void refusedSignInShowsNoSuccess() {
        toTaskCentre(SIGN);
        backend.reply(API.GET_SIGN_RECOMMEND, "{\"id\":31,\"recomType\":2}").fail(API.COMPLETE_TASK, 500, "already signed");
        app.tap("Sign in").tap("btn_sign");
        assertTrue(app.dialogFragment() instanceof SignInDialog);
    }

    /** J57, J58: a member without a real name is sent to verify it instead of signing in. */
    @Test
    public void signInNeedsTheRealName() {
        String member = "{\"id\":8,\"isVerified\":false,\"myInviter\":{\"nickname\":\"Zhou\"}}";
        backend.reply(API.LOGIN_LOCAL_DIRECT_URL, "{\"token\":\"token-8\",\"member\":" + member + "}")
                .reply(API.MEMBER_INDEX_URL, member);
        toTaskCentre(SIGN);
        app.tap("Sign in");
        assertEquals("未实名状态下无法领取绿钻，请先完成实名认证", ShadowToast.getTextOfLatestToast().toString());
        app.top(CommonActivity.class);
        assertNull(backend.last(API.GET_SIGN_RECOMMEND));
    }

    /** J60: the newbie page's tutorial video completes newbie task 6 (details fetched at login). */
    @Test
    public void newbieTutorialVideoCompletesItsTask() {
        backend.reply(API.GET_NEW_TASK_DETAIL, "{\"newUserTaskLists\":[{\"taskType\":6,\"awardAmount\":20}]}");
        watchNewbieVideo();
        assertEquals(6, backend.last(API.COMPLETE_NEW_TASK).params().optInt("taskType"));
        app.back();
        assertTrue(app.dialogFragment() instanceof CompleteTaskDialog && app.screenText().contains("+0.2"));
    }

    /** J60: without the newbie details (refused at login and on the page) nothing is reported. */
    @Test
    public void newbieTaskNotReportedWithoutDetails() {
        backend.fail(API.GET_NEW_TASK_DETAIL, 500, "busy");
        watchNewbieVideo();
        assertNull(backend.last(API.COMPLETE_NEW_TASK));
    }

    private void watchNewbieVideo() {
        backend.reply(API.COMPLETE_NEW_TASK, "{}")
                .reply(API.GET_COURSE, "{\"newUserVideoId\":\"11111\",\"videoUrl\":\"{stand-in}/v.mp4\"}");
        toTaskCentre(SIGN);
        app.tap("iv_new_task").page("{\"type\":10044,\"data\":\"{\\\"type\\\":\\\"noviceTutorial\\\"}\"}");
        app.tap("去授权").tap("iv_play").top(VideoPlayActivity.class);
    }
}
