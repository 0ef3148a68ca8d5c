package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.request.API;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The goods short videos: the tabbed list, the player page, and the watch task behind them. */
public class ShortVideoActivityTest extends UserWalk {

    private static final String MEMBER = "{\"id\":1024,\"tlId\":\"1024\",\"nickname\":\"Lin\",\"isVerified\":true,"
            + "\"taobaoPid\":\"mm_1_2_3\",\"taobaoRelationId\":\"2088\",\"myInviter\":{\"nickname\":\"Zhou\"}}";

    /** Logged in as a member with a Taobao authorisation; the stand-in knows one tab, one video and one buyer. */
    private void videosKnown() {
        backend.reply(API.LOGIN_LOCAL_DIRECT_URL, "{\"token\":\"token-1024\",\"member\":" + MEMBER + "}")
                .reply(API.MEMBER_INDEX_URL, MEMBER)
                .reply(API.GET_ALL_BY_PLATFORM_TYPE, "[{\"id\":1,\"name\":\"Beauty\",\"classId\":\"11\"}]")
                .reply(API.GOOD_VIDEO_LIST, "[{\"id\":501,\"goodsId\":6001,\"name\":\"Lip gloss\",\"imageUrl\":\"\",\"dyVideoUrl\":"
                        + "\"http://{stand-in}/v/1.mp4\",\"originPrice\":5990,\"couponDiscount\":1000,\"rebate\":300,"
                        + "\"dyVideoLikeCount\":12,\"isDyVideoLike\":false,\"isFavorite\":false,\"salesTip\":\"12\","
                        + "\"dyCouponUrl\":\"https://uland.taobao.example/c?v=1\",\"platType\":3}]")
                .reply(API.MARQUEEN_USER, "[{\"nickname\":\"Wu\",\"behavior\":1}]")
                .reply(API.LIKE_VIDEO, "{}").reply(API.COLLECTION_GOOD, "{}").reply(API.UNCOLLECTION_GOOD, "{}");
        toMain();
        logIn();
    }

    /**
     * J64: from the home page's guide to the tabbed list and the player: a like, a collect and its undoing (which the
     * list hears, so the video opens again uncollected), and the goods' Taobao detail.
     */
    @Test
    public void videoIsLikedCollectedAndBought() {
        videosKnown();
        app.tap("radio_button_home").tap("去看看").top(ShortVideoTabActivity.class);
        assertEquals(10, backend.last(API.GET_ALL_BY_PLATFORM_TYPE).params().optInt("platformType"));
        assertEquals("11", backend.last(API.GOOD_VIDEO_LIST).params().optString("catId"));
        app.tap("Lip gloss").top(ShortVideoActivity.class);
        assertTrue(app.screenText().contains("Wu\n"));

        app.tap("likeBtn");
        assertTrue(backend.last(API.LIKE_VIDEO).params().optBoolean("praise"));
        assertEquals("13", textOf("tv_like_num"));
        app.tap("rl_collect");
        assertEquals("已收藏", textOf("tv_collection"));
        app.tap("rl_collect");
        assertEquals("501", backend.last(API.UNCOLLECTION_GOOD).params().optString("goodsId"));
        app.tap("iv_close").top(ShortVideoTabActivity.class);
        app.tap("Lip gloss");
        assertEquals("收藏", textOf("tv_collection"));

        app.tap("rl_good_detail").top(GoodsDetailTBActivity.class);
        assertEquals("6001", backend.last(API.TB_GOODS_DETAIL_URL).params().optString("searchId"));
    }

    /** J64: opened from the task centre's short-video task, 120 s of watching report task 9 as done. */
    @Test
    public void watchingTwoMinutesCompletesTheTask() {
        backend.reply(API.GET_TASK_LIST, "{\"taskDetailsVoList\":[{\"taskName\":\"Watch short videos\",\"taskType\":9}]}")
                .reply(API.COMPLETE_TASK, "{\"arithmeticForce\":5}");
        videosKnown();
        app.tap("radio_button_task_1").tap("Watch short videos").tap("Lip gloss").waitFor(60);
        assertNull(backend.last(API.COMPLETE_TASK));
        app.waitFor(61);
        assertEquals(9, backend.last(API.COMPLETE_TASK).params().optInt("taskType"));
        assertEquals("观看抖好货视频任务已完成", ShadowToast.getTextOfLatestToast());
    }

    /** J64: a refused video list leaves the tab empty and shows the server's message. */
    @Test
    public void refusedListShowsTheServersMessage() {
        videosKnown();
        backend.fail(API.GOOD_VIDEO_LIST, 500, "视频列表暂不可用");
        app.tap("radio_button_home").tap("去看看").top(ShortVideoTabActivity.class);
        assertEquals("视频列表暂不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(app.has("Lip gloss"));
    }

    private String textOf(String id) {
        return ((android.widget.TextView) app.find(id)).getText().toString();
    }
}
