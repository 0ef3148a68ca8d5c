package com.ralmetec.duoduo.circle.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.circle.view.ShareDialog;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.dialog.CompleteTaskDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The circle tab: material lists by class, copying, sharing and saving material, and the timed circle task. */
public class CircleFragmentTest extends UserWalk {

    /** An 8x8 orange picture. */
    private static final String PNG = "89504e470d0a1a0a0000000d49484452000000080000000808020000004b6d29dc000000114944415478"
            + "9c637856a18115310c2d090048826181e481f37b0000000049454e44ae426082";

    /** A goods post (JD) with one picture, a plain post with two pictures, a video post; more pages follow. */
    private void materials() {
        String img = backend.serve("/img/m1.png", bytes(PNG));
        backend.reply(API.GET_ALL_BY_MATERIAL_MODULE, "[{\"id\":1,\"className\":\"Hot picks\",\"materialModule\":2},"
                + "{\"id\":2,\"className\":\"Kitchen\",\"materialModule\":2}]");
        backend.reply(API.GET_CIRCLE_LIST, "{\"hasNextPage\":true,\"totalRows\":4,\"result\":["
                + "{\"id\":7,\"nickName\":\"Duoduo picks\",\"content\":\"Glass mug at 35\",\"imgs\":[\"" + img + "\"],"
                + "\"shareNum\":12,\"downloadNum\":3,\"couponLink\":\"https://coupon.jd.example/c7\",\"goodsDetail\":"
                + "{\"id\":601,\"strGoodsId\":\"jd601\",\"name\":\"JD glass mug\",\"imageUrl\":\"" + img + "\","
                + "\"discountedPrice\":3500,\"rebate\":100,\"platType\":2}},"
                + "{\"id\":8,\"nickName\":\"Duoduo picks\",\"content\":\"Morning table\",\"imgs\":[\"" + img + "\",\"" + img + "\"]},"
                + "{\"id\":9,\"nickName\":\"Duoduo video\",\"content\":\"How the lid seals\",\"imgs\":[],"
                + "\"video\":\"" + backend.base() + "/v9.mp4\"}]}",
                "{\"hasNextPage\":false,\"totalRows\":4,\"result\":[{\"id\":10,\"content\":\"Last one: tea set\",\"imgs\":[]}]}");
    }

    private static byte[] bytes(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    private int shown(String text) {
        int n = 0;
        for (View v : app.visibleViews()) {
            n += v instanceof TextView && text.equals(((TextView) v).getText().toString()) ? 1 : 0;
        }
        return n;
    }

    /**
     * J43: the circle tab lists the hot module's classes as tabs and the first class's posts, loads the next page
     * at the end of the list, and the material button asks for the material module's classes.
     */
    @Test
    public void circleTabListsMaterialByClassAndLoadsMore() {
        materials();
        toMain();
        app.tap("radio_button_circle");
        assertEquals(2, backend.last(API.GET_ALL_BY_MATERIAL_MODULE).params().optInt("materialModule"));
        assertEquals(1, backend.last(API.GET_CIRCLE_LIST).params().optInt("materialType"));
        assertTrue(app.screenText().contains("Kitchen"));
        assertTrue(app.screenText().contains("Glass mug at 35"));
        assertTrue(app.screenText().contains("Morning table"));
        assertEquals("only the goods post has a link to copy", 1, shown("复制"));

        app.scroll("recycler_view");
        assertEquals(2, backend.last(API.GET_CIRCLE_LIST).params().optInt("pageNum"));
        app.tap("素材");
        assertEquals(1, backend.last(API.GET_ALL_BY_MATERIAL_MODULE).params().optInt("materialModule"));
    }

    /** J44: a guest who copies a post's link is asked to log in first. */
    @Test
    public void guestCopyAsksForLogin() {
        materials();
        toMain();
        app.tap("radio_button_circle").tap("复制");
        app.top(LoginActivity.class);
        assertTrue(backend.calls(API.JD_GOODS_LINK_URL).isEmpty());
    }

    /**
     * J44: a member copies a goods post with its converted link, shares it to WeChat (recorded, the count goes up)
     * and saves its poster (recorded as a save; the download dialog reports the picture saved).
     */
    @Test
    public void memberCopiesSharesAndSavesAPost() {
        materials();
        backend.reply(API.JD_GOODS_LINK_URL, "{\"appShortUrl\":\"https://u.jd.example/s601\"}");
        backend.reply(API.SHARE_RECORD, "{}");
        toMain();
        logIn();
        app.tap("radio_button_circle").tap("复制");
        assertEquals("jd601", backend.last(API.JD_GOODS_LINK_URL).params().optString("strGoodsId"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("https://u.jd.example/s601"));

        app.tap("15");
        assertTrue(app.dialogFragment() instanceof ShareDialog);
        app.tap("微信好友");
        for (int i = 0; i < 50 && backend.calls(API.SHARE_CALLBACK_URL).isEmpty(); i++) {
            app.waitFor(0.1); // the poster's picture loads, then WeChat takes the share
        }
        assertEquals("wx_friend", backend.last(API.SHARE_CALLBACK_URL).params().optString("channel"));
        assertEquals(1, backend.last(API.SHARE_RECORD).params().optInt("type"));
        assertEquals(7, backend.last(API.SHARE_RECORD).params().optInt("id"));
        app.tap("关闭").tap("去授权");
        assertTrue(app.has("16"));

        app.tap("下载");
        assertEquals(2, backend.last(API.SHARE_RECORD).params().optInt("type"));
        app.waitFor(1);
        assertTrue(ShadowToast.showedToast("图片保存成功"));
    }

    /** J44: a member opens a post's picture in the photo pager, and a video post in the player. */
    @Test
    public void picturesAndVideoOpenFromThePost() {
        String img = backend.serve("/img/m1.png", bytes(PNG));
        backend.reply(API.GET_CIRCLE_LIST, "{\"hasNextPage\":false,\"totalRows\":2,\"result\":[{\"id\":8,\"imgs\":[\"" + img
                + "\",\"" + img + "\"]},{\"id\":9,\"imgs\":[],\"video\":\"" + backend.base() + "/v9.mp4\"}]}");
        toMain();
        logIn();
        app.tap("radio_button_circle").tap("nine_grid_view#1");
        app.top(com.ralmetec.duoduo.circle.ui.activity.PhotoShareActivity.class);
        assertTrue(app.has("2/2"));
        app.back().tap("iv_play");
        app.top(com.ralmetec.duoduo.circle.ui.activity.VideoPlayActivity.class);
    }

    /** J44: a Taobao post shared by a member with a Taobao relation id opens one share panel, not two. */
    @Test
    public void taobaoPostOpensOneSharePanel() throws Exception {
        backend.reply(API.GET_CIRCLE_LIST, "{\"hasNextPage\":false,\"totalRows\":1,\"result\":[{\"id\":21,\"content\":\"TB mug\","
                + "\"imgs\":[\"\"],\"shareNum\":2,\"goodsDetail\":{\"id\":501,\"name\":\"TB steel mug\",\"platType\":3,"
                + "\"couponShareUrl\":\"//uland.taobao.example/c?id=501\"}}]}");
        logInWithTaobao();
        app.tap("radio_button_circle").tap("2");
        assertTrue(app.dialogFragment() instanceof ShareDialog);
        app.tap("关闭").tap("去授权");
        assertTrue(app.dialogFragment() == null);
    }

    /** A member with a Taobao relation id logs in on the main screen. */
    private void logInWithTaobao() throws Exception {
        org.json.JSONObject login = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/backend/replies.json")), "UTF-8")).getJSONObject("/member/directLoginByPhone.json");
        login.getJSONObject("member").put("taobaoRelationId", "R88");
        backend.reply("/member/directLoginByPhone.json", login.toString());
        toMain();
        logIn();
    }

    /**
     * J44: each refresh's post brings its own bottom bar and poster: a goods post after a plain one shows its link;
     * a JD poster after a Vipshop one shows its coupon; a Taobao post is converted once; one without a coupon link
     * makes no poster.
     */
    @Test
    public void downloadsMakeEachPostsOwnPoster() throws Exception {
        String img = backend.serve("/img/m1.png", bytes(PNG));
        String post = "{\"id\":%d,\"content\":\"Post %d\",\"imgs\":[\"" + img + "\"]%s}";
        String goods = ",\"goodsDetail\":{\"id\":%d,\"strGoodsId\":\"g%d\",\"name\":\"Mug\",\"imageUrl\":\"" + img
                + "\",\"couponDiscount\":500,\"platType\":%d%s}";
        String[] pages = {
                String.format(post, 23, 23, ""),
                String.format(post, 31, 31, String.format(goods, 31, 31, 4, ",\"destUrl\":\"https://t.vip.example/31\"")),
                String.format(post, 7, 7, String.format(goods, 7, 7, 2, "")),
                String.format(post, 21, 21, String.format(goods, 21, 21, 3, ",\"couponShareUrl\":\"//uland.taobao.example/c21\"")),
                String.format(post, 22, 22, String.format(goods, 22, 22, 3, ""))};
        for (int i = 0; i < pages.length; i++) {
            pages[i] = "{\"hasNextPage\":false,\"totalRows\":1,\"result\":[" + pages[i] + "]}";
        }
        backend.reply(API.GET_CIRCLE_LIST, pages);
        backend.reply(API.CONVERT_VIP_URL, "{\"appShortUrl\":\"https://t.vip.example/s31\"}");
        backend.reply(API.JD_GOODS_LINK_URL, "{\"appShortUrl\":\"https://u.jd.example/s7\"}");
        logInWithTaobao();
        app.tap("radio_button_circle");
        assertEquals("a plain post has no link to copy", 0, shown("复制"));

        app.pull("recycler_view");
        assertEquals(1, shown("复制"));
        app.tap("下载").tap("去授权").waitFor(10);
        app.pull("recycler_view").tap("下载").waitFor(10);
        View juan = app.fragment(CircleListFragment.class).getView().findViewById(com.ralmetec.duoduo.R.id.ll_juan);
        assertEquals("the JD poster shows its coupon", View.VISIBLE, juan.getVisibility());

        app.pull("recycler_view").tap("下载").waitFor(10);
        assertEquals(1, backend.calls(API.CONVETER_TB).size());
        app.pull("recycler_view").tap("下载").waitFor(10);
        assertEquals(1, backend.calls(API.CONVETER_TB).size());
        assertTrue(ShadowToast.showedToast("生成图片失败！"));
    }

    /** J44: a video post's copy carries that post's own words with its converted link. */
    @Test
    public void videoPostCopiesItsOwnWords() {
        backend.reply(API.GET_CIRCLE_LIST, "{\"hasNextPage\":false,\"totalRows\":1,\"result\":[{\"id\":9,"
                + "\"content\":\"How the lid seals\",\"imgs\":[],\"video\":\"" + backend.base() + "/v9.mp4\","
                + "\"goodsDetail\":{\"id\":602,\"strGoodsId\":\"jd602\",\"platType\":2}}]}");
        backend.reply(API.JD_GOODS_LINK_URL, "{\"appShortUrl\":\"https://u.jd.example/s602\"}");
        toMain();
        logIn();
        app.tap("radio_button_circle").tap("复制");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("How the lid seals\n【抢购地址】\nhttps://u.jd.example/s602",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** J44: the share panel's save keeps the goods poster in the gallery, and 更多 hands it to the share sheet. */
    @Test
    public void sharePanelSavesThePosterAndHandsItOn() {
        materials();
        backend.reply(API.JD_GOODS_LINK_URL, "{\"appShortUrl\":\"https://u.jd.example/s601\"}");
        backend.reply(API.SHARE_RECORD, "{}");
        toMain();
        logIn();
        app.tap("radio_button_circle").tap("15").tap("保存图片").waitFor(10);
        java.io.File gallery = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES), "tuoluoduoduo");
        String[] saved = gallery.list((dir, name) -> name.startsWith("圈子海报"));
        assertEquals(1, saved == null ? 0 : saved.length);
        assertTrue(backend.calls(API.SHARE_CALLBACK_URL).isEmpty());

        app.tap("more");
        for (int i = 0; i < 50 && (app.outside.isEmpty()
                || !android.content.Intent.ACTION_CHOOSER.equals(app.outside.get(app.outside.size() - 1).getAction())); i++) {
            app.waitFor(0.1); // the poster is written, then handed to the system's share sheet
        }
        android.content.Intent send = app.outside.get(app.outside.size() - 1).getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(android.content.Intent.ACTION_SEND, send.getAction());
        assertTrue(backend.calls(API.SHARE_CALLBACK_URL).isEmpty());
    }

    /**
     * J44: a page's batch of goods becomes one poster each, saved, then shared together: several pictures go to
     * WeChat at once (Moments and QQ take one); more than nine are refused.
     */
    @Test
    public void pageBatchOfPostersSharesToWeChat() throws Exception {
        String goods = "{\"platType\":2,\"goodsId\":601,\"name\":\"JD mug\",\"imageUrl\":\""
                + backend.serve("/img/m1.png", bytes(PNG)) + "\"}";
        backend.reply(API.JD_GOODS_LINK_URL, "{\"appShortUrl\":\"https://u.jd.example/s601\"}");
        app.wechat("install");
        toMain();
        logIn();
        app.tap("radio_button_user").tap("ll_suanli").waitFor(3);
        app.page("{\"type\":10054,\"data\":[" + String.join(",", java.util.Collections.nCopies(10, goods)) + "]}");
        assertTrue(ShadowToast.showedToast("最多一次处理9个商品"));
        app.page("{\"type\":10054,\"data\":[" + goods + "," + goods + "]}").waitFor(2);
        assertTrue(app.dialogFragment() instanceof com.ralmetec.duoduo.circle.view.CollectShareDialog);
        assertEquals(2, backend.calls(API.JD_GOODS_LINK_URL).size());
        assertTrue(ShadowToast.showedToast("图片保存成功"));
        assertEquals(0, shown("朋友圈"));
        app.tap("微信好友");
        android.content.Intent out = app.outside.get(app.outside.size() - 1);
        assertEquals(android.content.Intent.ACTION_SEND_MULTIPLE, out.getAction());
        assertEquals(2, out.getParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM).size());
    }

    /** A member's new-user task page sends them to the circle with a 5 s task, whose countdown shows. */
    private void startTimedCircleTask() {
        backend.reply(API.GET_NEW_TASK_STATUS, "{}");
        backend.reply(API.GET_NEW_TASK_DETAIL, "{}");
        backend.reply(API.COMPLETE_NEW_TASK, "{}");
        toMain();
        logIn();
        app.tap("radio_button_task_1").tap("iv_new_task");
        app.top(CommonWebActivity.class);
        app.page("{\"type\":10044,\"data\":{\"type\":\"ddCircle\",\"taskId\":10,\"second\":5}}");
        assertTrue(app.fragment(CircleFragment.class) != null);
        assertTrue(app.screenText().contains("秒后完成任务"));
    }

    /**
     * J45: the new-user task page sends the user to the circle with a timed task; the countdown runs on the
     * circle tab, then the task is completed and the reward shown.
     */
    @Test
    public void timedCircleTaskFromTheTaskPageCompletes() {
        startTimedCircleTask();
        app.waitFor(6);
        assertEquals(10, backend.last(API.COMPLETE_NEW_TASK).params().optInt("taskType"));
        assertTrue(app.dialogFragment() instanceof CompleteTaskDialog);
        assertTrue(app.screenText().contains("+0.2能量值"));
    }

    /** J45: a countdown left running when the app's screens close completes nothing afterwards. */
    @Test
    public void timedCircleTaskEndsWithTheScreen() {
        startTimedCircleTask();
        app.restart().waitFor(8);
        assertTrue(backend.calls(API.COMPLETE_NEW_TASK).isEmpty());
    }
}
