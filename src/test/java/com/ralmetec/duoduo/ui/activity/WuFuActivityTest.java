package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.dialog.FiveFuInfoDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The five-fortune campaign page (WuFuActivity) and what its script asks of the app (jsCallAndroid_wufu). */
public class WuFuActivityTest extends UserWalk {

    private void toCampaign() {
        backend.reply(API.GET_MAIN, "{\"bannerVo\":[],\"capsule\":[],\"iconVo\":[{\"name\":\"Shops\",\"iconListVo\":[{\"title\":\"WUFU\","
                + "\"imgUrl\":\"\",\"target\":\"TLST\",\"openType\":\"WEB\",\"linkUrl\":\"https://wufu.example/card?a=1\"}]}],"
                + "\"shortcutTextVo\":[],\"bubble\":{\"col\":4,\"bubble\":[]},\"centerVo\":[],\"bubbleBanner\":[],"
                + "\"newPop\":[],\"floatWindow\":[]}");
        toMain();
        logIn();
        app.tap("radio_button_home").tap("下一步").tap("我知道了").waitFor(1).tap("WUFU");
        app.top(WuFuActivity.class);
    }

    private boolean told(int type) {
        return app.pageScripts().toString().contains("\\\"type\\\":" + type + "}");
    }

    private void call(int type, String data) throws Exception {
        JSONObject call = new JSONObject().put("type", type);
        app.page((data == null ? call : call.put("data", data)).toString());
    }

    /**
     * J62: the page's share goes to WeChat and reports the task; WeChat's answer, a shake, a watched rewarded video
     * are told to the page; the info dialog shows with its ad; a sibling app's APK is downloaded.
     */
    @Test
    public void campaignSharesShakesRewardsAndDownloads() throws Exception {
        toCampaign();
        assertTrue(shadowOf(app.webView()).getLastLoadedUrl()
                .startsWith("https://wufu.example/card?a=1&token=token-1024&device=Android"));
        backend.reply(API.WUFU_SHARE, "{}");
        app.wechat("install");
        call(20000, "{\"channel\":\"wechat\",\"shareType\":1,\"shareUrl\":\"https://wufu.example/s\",\"shareTitle\":\"Fu\"}");
        assertEquals("SHARE_ACTIVITY", backend.last(API.WUFU_SHARE).params().getString("taskCode"));
        Intent share = app.outside.get(app.outside.size() - 1);
        assertEquals("https://wufu.example/s", share.getStringExtra(Intent.EXTRA_TEXT));
        app.wechat("ok");
        assertTrue(told(30002));

        call(20018, null);
        app.shake();
        assertTrue(told(30000));
        call(20010, null);
        assertTrue(app.pageScripts().toString().contains("{\\\"isRewardVideoComplete\\\":true},\\\"type\\\":30001"));
        call(20011, null);
        assertTrue(app.dialogFragment() instanceof FiveFuInfoDialog);
        app.tap("dialog_dismiss");
        assertNull(app.dialog());

        shadowOf(app.top().getPackageManager()).setCanRequestPackageInstalls(true);
        String apk = backend.serve("/apk/ocean.apk", new byte[2048]);
        call(20009, "{\"packageName\":\"com.ralmetec.oceanpark\",\"isAppDownload\":true,\"downloadUrl\":\"" + apk + "\"}");
        app.waitFor(1);
        assertEquals("鲨鱼小子 开始下载", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "tuoluoduoduo/com_ralmetec_oceanpark.apk").exists());
        app.waitFor(3);
        Intent install = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content", install.getData().getScheme());
    }

    /** J62: a sibling-app call whose data is no JSON object is passed over: nothing is downloaded or opened. */
    @Test
    public void appCallWithoutItsDataIsPassedOver() throws Exception {
        toCampaign();
        int out = app.outside.size();
        int toasts = ShadowToast.shownToastCount();
        call(20009, "com.ralmetec.oceanpark");
        assertEquals(out, app.outside.size());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
