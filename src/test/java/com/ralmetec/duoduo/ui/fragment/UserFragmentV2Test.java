package com.ralmetec.duoduo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.activity.CommonActivity;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The user page's earning parts: the task strip's rewarded videos, compute power and green diamonds. */
public class UserFragmentV2Test extends UserWalk {

    private void toUserPage(String member) {
        LauncherApplication.videoClickTime = 0;
        if (member != null) {
            backend.reply(API.LOGIN_LOCAL_DIRECT_URL, "{\"token\":\"token-8\",\"member\":" + member + "}")
                    .reply(API.MEMBER_INDEX_URL, member);
        }
        backend.reply(API.COMPLETE_TASK, "{\"arithmeticForce\":5}");
        toMain();
        logIn();
        app.tap("radio_button_user");
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast().toString();
    }

    /** J59: a video from the user page's task strip rewards, then 12 s pass before the next: there, on the task tab, on a page (10011). */
    @Test
    public void rewardedVideosKeepTheirCoolDown() {
        toUserPage(null);
        app.tap("Watch a video");
        assertEquals(1, backend.last(API.COMPLETE_TASK).params().optInt("taskType"));
        assertEquals("encourgae_ad", backend.last(API.AD_COLLET_URL).params().optString("type"));
        assertEquals("绿钻+5", toast());

        app.waitFor(2).tap("Watch a video");
        assertTrue(toast().startsWith("不能频繁观看视频，请于"));
        app.tap("radio_button_task_1").tap("Watch a video");
        assertTrue(toast().startsWith("不能频繁观看视频，请于"));
        assertEquals(1, backend.calls(API.COMPLETE_TASK).size());
        app.waitFor(11).tap("Watch a video");
        assertEquals(2, backend.calls(API.COMPLETE_TASK).size());

        app.tap("radio_button_user").tap("rl_get_more").page("{\"type\":10011,\"data\":\"{\\\"taskType\\\":4}\"}");
        assertTrue(toast().startsWith("不能频繁观看视频"));
        app.waitFor(13).page("{\"type\":10011,\"data\":\"{\\\"taskType\\\":4}\"}");
        assertTrue(app.pageScripts().contains("nativeCallJs(\"{\\\"type\\\":100011}\")"));
    }

    /** J63: compute power, green diamonds and "get more" open their H5 pages, the member's own link first. */
    @Test
    public void computePowerAndDiamondsOpenTheirPages() {
        toUserPage("{\"id\":8,\"isVerified\":true,\"myInviter\":{\"nickname\":\"Zhou\"},\"tlbcUrl\":\"{stand-in}/my-tlbc\"}");
        app.tap("ll_suanli");
        assertTrue(app.webView().getUrl().contains("/public/computationalPower?"));
        app.back().tap("ll_tlbc");
        assertTrue(app.webView().getUrl().contains("/my-tlbc?"));
        app.back().tap("rl_get_more");
        assertTrue(app.webView().getUrl().contains("/public/computationalPowerCenter?"));
    }

    /** J63: without a real name the member is sent to verify it first. */
    @Test
    public void computePowerNeedsTheRealName() {
        toUserPage("{\"id\":8,\"isVerified\":false,\"myInviter\":{\"nickname\":\"Zhou\"}}");
        app.tap("ll_suanli");
        assertEquals("请先实名认证", toast());
        app.top(CommonActivity.class);
    }

    /** The user page's entries say what they open, so that settings, help and the invitation poster can be told apart. */
    @Test
    public void entriesCarryTheirWords() {
        toUserPage(null);
        String[][] entries = {{"user_setting", "设置"}, {"user_faq", "常见问题"}, {"user_college", "学院"},
                {"user_generalize_norm", "推广规范"}, {"user_invitation", "邀请好友"}, {"user_message", "消息"},
                {"collect_good", "我的收藏"}, {"help_center", "新手教程"}, {"jian_lou", "捡漏"}, {"nft", "数字藏品"},
                {"tequan_order", "特权订单"}};
        for (String[] entry : entries) {
            assertEquals(entry[0], entry[1], ((TextView) app.find(entry[0])).getText().toString());
        }
    }
}
