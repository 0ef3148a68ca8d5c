package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;

import org.junit.Test;

/** The H5 help and college pages the user page opens. */
public class HelpPagesTest extends UserWalk {

    private String pageUrl() {
        return shadowOf(app.webView()).getLastLoadedUrl();
    }

    /** J66: the promotion rules and the college open titled with the member's token; the page closes itself. */
    @Test
    public void promotionRulesAndCollegeOpen() {
        toMain();
        logIn();
        app.tap("radio_button_user").tap("user_generalize_norm").top(CommonWebTitleActivity.class);
        assertTrue(pageUrl(), pageUrl().startsWith(API.PROMTION_URL + "?token=token-1024&device=Android"));
        app.back().tap("user_college").top(CommonWebTitleActivity.class);
        assertTrue(pageUrl(), pageUrl().startsWith(API.COLLEGE_URL + "?token=token-1024&device=Android"));
        app.page("{\"type\":10000}").top(MainActivity.class);
    }

    /** J66: a member who must bind an inviter and has none is asked to bind one before the college opens. */
    @Test
    public void collegeWaitsForAnInviter() {
        String member = "{\"id\":8,\"nickname\":\"Ba\",\"phone\":\"13800138000\",\"mustBindInviter\":true}";
        backend.reply(API.LOGIN_LOCAL_DIRECT_URL, "{\"token\":\"token-8\",\"member\":" + member + "}")
                .reply(API.MEMBER_INDEX_URL, member);
        toMain();
        logIn();
        app.tap("radio_button_user").tap("user_college");
        assertTrue(app.dialogFragment() instanceof BindInviterDialog);
        app.top(MainActivity.class);
    }
}
