package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.request.API;

import org.json.JSONObject;
import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The team, tutor and level entries of the user page: the H5 team and level pages, the tutor screen and pages. */
public class TeamTutorLevelTest extends UserWalk {

    /** The user page of a logged-in member whose data the server gives with these fields changed. */
    private void toUserPage(Object... fields) throws Exception {
        JSONObject member = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/replies.json")), "UTF-8"))
                .getJSONObject("/personnel/index.json");
        for (int i = 0; i < fields.length; i += 2) {
            member.put((String) fields[i], fields[i + 1]);
        }
        backend.reply(API.MEMBER_INDEX_URL, member.toString());
        toMain();
        logIn();
        app.tap("radio_button_user");
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) app.top().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** J54: my team is the H5 invitation page, given the member's token. */
    @Test
    public void teamIsTheInvitationPage() throws Exception {
        toUserPage();
        app.tap("我的团队");
        app.top(CommonWebActivity.class);
        assertTrue(app.screenText().contains("#/public/invitation?token=token-1024&device=Android&"));
    }

    /**
     * J55: the tutor screen lists the server's tutors and copies the inviter's phone and WeChat id; a tutor-level
     * member also reaches the tutor's rights, the community managers and the contact page.
     */
    @Test
    public void tutorScreenAndPages() throws Exception {
        backend.reply(API.QRCODE_LIST_URL, "[{\"name\":\"Tutor Wang\",\"url\":\"https://img.example/qr1.png\"}]");
        toUserPage("level", 2, "advisorStatus", 1);
        app.tap("联系导师");
        app.top(ContactTutorActivity.class);
        assertTrue(app.has("Tutor Wang") && app.has("保存二维码") && app.has("Zhou"));
        app.tap("13900139000");
        assertEquals("13900139000", clipboard());
        app.tap("zhou_w");
        assertEquals("zhou_w", clipboard());

        app.back().tap("老师权益");
        assertTrue(app.screenText().contains("#/withdraw/duoduoTutor?token=token-1024&"));
        app.back().tap("联系介绍人");
        assertTrue(app.screenText().contains("#/community/tutor/list?token=token-1024&"));
        app.back().tap("联系老师");
        assertTrue(app.screenText().contains("#/withdraw/concatTutor?token=token-1024&"));
    }

    /**
     * J56: a level-1 member is offered the upgrade, whose H5 page gets the name, avatar and level; the tutor's rights
     * and the community managers are not offered at that level.
     */
    @Test
    public void levelOneIsOfferedTheUpgrade() throws Exception {
        toUserPage();
        assertTrue(app.has("升级团长享更多特权"));
        assertFalse(app.has("老师权益") || app.has("联系介绍人"));
        app.tap("去升级");
        app.top(CommonWebActivity.class);
        assertTrue(app.screenText().contains("#/public/levelUp?token=token-1024&"));
        assertTrue(app.screenText().contains("&userName=Lin&avatar=&curLevel=1&showcompPower=1"));
    }
}
