package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.circle.ui.activity.VideoPlayActivity;
import com.ralmetec.duoduo.circle.view.DownLoadDialog;
import com.ralmetec.duoduo.request.API;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The tutorials (NewTeachActivity): the featured video and the two course lists. */
public class NewTeachActivityTest extends UserWalk {

    /**
     * J65: from the home page: the featured video plays and is saved to the device; a course of
     * the first list plays and goes out to WeChat by its share page.
     */
    @Test
    public void tutorialsPlaySaveAndShare() {
        String clip = backend.serve("/v/42.mp4", new byte[4096]);
        backend.reply(API.GET_COURSE, "{\"videoName\":\"How rebates work\",\"newUserVideoId\":\"42\",\"imageUrl\":\"\","
                + "\"videoUrl\":\"" + clip + "\",\"newUserCourseList\":[{\"videoName\":\"First order\",\"imageUrl\":\"\","
                + "\"videoUrl\":\"https://video.mall.example/7.mp4\",\"id\":\"7\"}],\"makeMoneyCourseList\":[{\"videoName\":\"Share and earn\","
                + "\"imageUrl\":\"\",\"videoUrl\":\"https://video.mall.example/8.mp4\",\"id\":\"8\"}]}")
                .reply(API.GET_H5_URL, "{\"url\":\"https://share.mall.example/v/7\"}");
        toMain();
        logIn();
        app.tap("radio_button_home").tap("iv_home_ip").tap("去授权").top(NewTeachActivity.class);

        app.tap("iv_play");
        assertEquals(clip, app.top(VideoPlayActivity.class).getIntent().getStringExtra("url"));
        app.back().tap("保存视频");
        assertTrue(app.dialogFragment() instanceof DownLoadDialog);
        assertEquals("视频保存成功", ShadowToast.getTextOfLatestToast());
        app.tap("download_finish").tap("rl_item_course");
        assertEquals("https://video.mall.example/7.mp4", app.top(VideoPlayActivity.class).getIntent().getStringExtra("url"));

        app.back().tap("iv_share").tap("微信");
        assertEquals(API.SHARE_VIDEO + "7", backend.last(API.GET_H5_URL).params().optString("url"));
        assertEquals("https://share.mall.example/v/7",
                app.outside.get(app.outside.size() - 1).getStringExtra(android.content.Intent.EXTRA_TEXT));
    }
}
