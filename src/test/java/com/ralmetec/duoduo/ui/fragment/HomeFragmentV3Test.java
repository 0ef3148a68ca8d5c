package com.ralmetec.duoduo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;
import com.ralmetec.duoduo.ui.activity.CommonWebTitleActivity;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.activity.MainActivity;
import com.ralmetec.duoduo.ui.dialog.ActionDialog;
import com.ralmetec.duoduo.ui.dialog.HintDialog;

import org.junit.Test;

/** The home page: its sections, the guide, the daily picks, the pops after login, the draws and the notes. */
public class HomeFragmentV3Test extends UserWalk {

    private static final String MAIN = "{\"bannerVo\":[],\"capsule\":[],\"iconVo\":[],"
            + "\"shortcutTextSwitch\":true,\"shortcutTextFontColor\":\"#333333\",\"shortcutTextBaseMapColor\":\"#FFFFFF\","
            + "\"shortcutTextBottomColor\":\"#EEEEEE\",\"shortcutTextVo\":[{\"title\":\"phone case\",\"target\":\"H5\","
            + "\"openType\":\"WEB\",\"linkUrl\":\"https://h5.mall.example/case\"}],\"bubble\":{\"col\":4,\"bubble\":[]},"
            + "\"centerVo\":[{\"imgUrl\":\"\",\"target\":\"H5\",\"openType\":\"WEB\",\"linkUrl\":\"https://h5.mall.example/centre\"}],"
            + "\"bubbleBanner\":[],\"floatWindow\":[],"
            + "\"newPop\":[{\"imgUrl\":\"\",\"target\":\"H5\",\"openType\":\"WEB\",\"linkUrl\":\"https://h5.mall.example/newcomer\"}]}";

    private static String picks(boolean more, String... names) {
        String[] rows = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            rows[i] = "{\"id\":7,\"name\":\"" + names[i] + "\",\"imageUrl\":\"\",\"platType\":3,\"newDiscountedPrice\":3900,\"originPrice\":5900}";
        }
        return listPage(more, rows);
    }

    /** J20: the home page shows the sections the server gives, walks through its guide, and pages its daily picks. */
    @Test
    public void homeShowsSectionsGuideAndPagedPicks() {
        backend.reply(API.GET_MAIN, MAIN);
        backend.reply(API.GET_NOTE, "{\"result\":[{\"noteId\":77,\"title\":\"How to save more\"}]}");
        backend.reply(API.GET_LOOP_TEXT, "Lin won 50 green diamonds");
        backend.reply(API.GET_FULI_AREA, "{\"firstFloorType\":1,\"topImg\":\"\",\"firstFloor\":[{\"imgUrl\":\"\","
                + "\"target\":\"H5\",\"openType\":\"WEB\",\"linkUrl\":\"https://h5.mall.example/welfare\"}],\"secondFloor\":[]}");
        backend.reply(API.GET_ALL_THEME_ACTIVITY, "[{\"id\":5,\"themeName\":\"Winter\",\"themeActivityGoodsList\":"
                + "[{\"goodsId\":\"9\",\"goodsName\":\"Scarf\",\"platformType\":3}]}]");
        backend.reply(API.GET_HOME_GOOD, picks(true, "Thermal mug"), picks(true, "Bamboo cup"), picks(false, "Wool hat"));
        toMain();

        app.tap("下一步");
        assertTrue(app.screenText().contains("10绿钻"));
        app.tap("我知道了");
        assertFalse(app.has("我知道了"));
        String screen = app.screenText();
        for (String shown : new String[]{"phone case", "How to save more", "Lin won 50 green diamonds", "Scarf", "Thermal mug"}) {
            assertTrue(shown, screen.contains(shown));
        }

        app.pull("sv_home");
        assertEquals(2, backend.calls(API.GET_HOME_GOOD).size());
        assertEquals(1, backend.last(API.GET_HOME_GOOD).params().optInt("pageNum"));
        assertTrue(app.screenText().contains("Bamboo cup") && !app.screenText().contains("Thermal mug"));
        app.scroll("sv_home");
        assertEquals(2, backend.last(API.GET_HOME_GOOD).params().optInt("pageNum"));
        assertTrue(app.screenText().contains("Bamboo cup") && app.screenText().contains("Wool hat"));

        // a target needs a member: the centre picture asks a visitor to log in first
        app.tap("iv_num1");
        app.top(LoginActivity.class);
    }

    /**
     * J20: after login a member the server counts as new gets the new-user pop, though the guest pulled the page
     * to refresh before; its picture opens its page.
     */
    @Test
    public void newMemberGetsTheNewUserPop() {
        backend.reply(API.GET_MAIN, MAIN);
        backend.reply(API.NEW_USER_CHECK, "{\"isSuccess\":true,\"time\":3}");
        toMain();
        app.tap("下一步").tap("我知道了").pull("sv_home");
        logIn();
        assertEquals(1, backend.last(API.NEW_USER_CHECK).params().optInt("activityType"));
        assertTrue(app.dialogFragment() instanceof ActionDialog);
        app.tap("iv_action");
        assertTrue(app.top(CommonWebTitleActivity.class) != null && app.screenText().contains("h5.mall.example/newcomer"));
    }

    /** J20: a member the server does not count as new gets no pop. */
    @Test
    public void oldMemberGetsNoPop() {
        backend.reply(API.GET_MAIN, MAIN);
        toMain();
        logIn();
        assertTrue(backend.last(API.NEW_USER_CHECK) != null);
        assertTrue(app.dialog() == null);
    }

    /**
     * J26: after login the first-TLBC hint leads to the mining page, the lottery notice to the compute-power draw,
     * and the home page's draw pictures to the TLBC and compute-power draws; a refresh brings the notice again.
     */
    @Test
    public void drawsOpenTheirPages() {
        backend.reply(API.FUNC_SWITCH_URL, "{\"showPhoneLoginBtn\":true,\"showArithmeticForceLottery\":true}");
        backend.reply(API.GET_TLBC_PIC, "[{\"img\":\"https://img.example/tlbc.png\"},{\"img\":\"https://img.example/sl.gif\"}]");
        backend.reply(API.TLBC_DIALOG, "{\"success\":false}");
        backend.reply(API.LOTTERY_DIALOG, "{\"imgUrl\":\"https://img.example/draw.png\",\"isNotice\":true}");
        toMain();
        logIn();

        // the two pops come in the order their replies arrive
        String opened = "";
        while (app.dialog() != null) {
            boolean hint = app.dialogFragment() instanceof HintDialog;
            assertTrue(hint || app.dialogFragment() instanceof ActionDialog);
            app.waitFor(1).tap(hint ? "马上去挖矿" : "iv_action");
            opened += app.top(CommonWebActivity.class).getIntent().getStringExtra("url") + "\n";
            app.back();
        }
        assertTrue(opened, opened.contains(API.COLLECTION_TLBC + "?novicePage=1\n"));
        assertTrue(opened, opened.contains(API.SUANLI_DUOBAO + "\n"));
        app.tap("radio_button_home").tap("下一步").tap("我知道了").tap("iv_tlbc");
        assertTrue(app.screenText().contains(API.TLBC_DUOBAO + "?token=token-1024"));
        app.back().tap("iv_suanli");
        assertTrue(app.screenText().contains(API.SUANLI_DUOBAO + "?token=token-1024"));
        // a notice that comes with a refresh pops up at once
        app.back().pull("sv_home");
        assertTrue(app.dialogFragment() instanceof ActionDialog);
    }

    /** J26: with the overlay permission given, the reminder window shows when a round begins and leads to the draw. */
    @Test
    public void lotteryReminderWindowLeadsToTheDraw() {
        backend.reply(API.GET_LOTTERY_STATUS, "{}");
        app.launch().waitFor(1.2).tap("hint_right_btn").waitFor(6).tap("去开启").tap("去授权");
        logIn();
        assertEquals(1, app.windowsOver().size());
        app.tap("去夺宝");
        assertTrue(app.windowsOver().isEmpty());
        assertTrue(app.top(CommonWebActivity.class) != null && app.screenText().contains(API.SUANLI_DUOBAO));
    }

    /** J26: a user who refused the overlay permission gets no reminder window. */
    @Test
    public void noReminderWindowWithoutThePermission() {
        backend.reply(API.GET_LOTTERY_STATUS, "{}");
        app.allowPermissions = false;
        app.launch().waitFor(1.2).tap("hint_right_btn").waitFor(6).tap("去开启").tap("去授权");
        app.allowPermissions = true;
        logIn();
        assertTrue(backend.last(API.GET_LOTTERY_STATUS) != null);
        assertTrue(app.windowsOver().isEmpty());
        app.top(MainActivity.class);
    }

    /** J27: the notes marquee opens a note's page, the notes icon the list of notes. */
    @Test
    public void notesOpenTheirPages() {
        backend.reply(API.GET_NOTE, "{\"result\":[{\"noteId\":77,\"title\":\"How to save more\"}]}");
        toMain();
        app.tap("How to save more");
        assertTrue(app.top(CommonWebActivity.class) != null && app.screenText().contains(API.NOTE_DETAIL + "?noteId=77&"));
        app.back().tap("iv_note");
        assertTrue(app.screenText().contains(API.NOTE_LIST + "?"));
    }
}
