package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.dialog.ConfirmHint2Dialog;
import com.ralmetec.duoduo.ui.dialog.ConfirmHint3Dialog;
import com.ralmetec.duoduo.ui.dialog.ConfirmHintDialog;
import com.ralmetec.duoduo.ui.fragment.HomeFragmentV3;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher's SplashActivity, its consent dialogs, its ads, on to MainActivity. */
public class SplashActivityTest extends UserWalk {

    private static final String OPEN_SCREEN = "{\"openScreen\":[{\"imgUrl\":\"\",\"target\":\"H5\",\"openType\":\"WEB\","
            + "\"linkUrl\":\"https://h5.mall.example/newyear\"}]}";

    private String webUrl() {
        WebView web = null;
        for (android.view.View v : app.visibleViews()) {
            if (v instanceof WebView) {
                web = (WebView) v;
            }
        }
        return shadowOf(web).getLastLoadedUrl();
    }

    /** J1: LauncherApplication, then SplashActivity with its three requests, then MainActivity's home tab. */
    @Test
    public void consentThenCountdownOpensMainWithTheServersData() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LauncherApplication);
        toMain();

        assertEquals("[7]", backend.calls(API.GET_MAIN).get(0).params().optJSONArray("types").toString());
        assertTrue(FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowPhoneLoginBtn());
        assertEquals("BB1024", LauncherApplication.getInstance().blideCode);
        assertTrue(app.fragment(HomeFragmentV3.class) != null);
        assertTrue(app.screenText().contains("Thermal mug 500 ml"));
    }

    /** J1: a start after consent was given goes straight to the countdown; a refused switch reply ends it early. */
    @Test
    public void laterStartsSkipConsentAndARefusedSwitchReplyDoesNotHoldTheUser() {
        toMain();
        backend.fail(API.FUNC_SWITCH_URL, 500, "busy");
        app.restart().waitFor(1.2);
        assertTrue(app.dialog() == null || !(app.dialogFragment() instanceof ConfirmHintDialog));
        app.waitFor(1);
        assertTrue(app.top() instanceof MainActivity);
    }

    /** J1: on the first start a refused switch reply still waits for consent. */
    @Test
    public void aRefusedSwitchReplyOnTheFirstStartWaitsForConsent() {
        backend.fail(API.FUNC_SWITCH_URL, 500, "busy");
        app.launch().waitFor(6);
        assertTrue(app.top() instanceof SplashActivity);
        assertTrue(app.dialogFragment() instanceof ConfirmHintDialog);
    }

    /** J2: the links open the agreements; refusing twice offers consent again; agreeing stores it and runs the inits. */
    @Test
    public void agreementsOpenAndRefusingLeadsBackToConsent() {
        app.launch().waitFor(1.2);
        app.tap("《用户服务协议及权益保障告知书》");
        assertTrue(webUrl().startsWith(API.AGREEMENT_SERVICE_URL + "?"));
        app.back().tap("《示例应用隐私政策》");
        assertTrue(webUrl().startsWith(API.AGREEMENT_PRIVACY_URL + "?"));
        app.back();

        app.tap("hint_left_btn");
        assertTrue(app.dialogFragment() instanceof ConfirmHint2Dialog);
        app.tap("hint_left_btn");
        assertTrue(app.dialogFragment() instanceof ConfirmHint3Dialog);
        app.tap("hint_right_btn");
        assertTrue(app.dialogFragment() instanceof ConfirmHintDialog);
        assertFalse(MMKV.defaultMMKV().decodeBool("agreeProfit", false));
        assertFalse(prefs("dy_webview_config").contains("oaid"));

        app.tap("hint_right_btn");
        assertTrue(MMKV.defaultMMKV().decodeBool("agreeProfit", false));
        assertTrue(prefs("dy_webview_config").contains("oaid"));
        app.waitFor(6);
        assertTrue(app.top() instanceof MainActivity);
    }

    /** J2: refusing the third time too ends the app. */
    @Test
    public void refusingThreeTimesEndsTheApp() {
        app.launch().waitFor(1.2).tap("hint_left_btn").tap("hint_left_btn").tap("hint_left_btn");
        assertTrue(app.exited);
    }

    /** J3: the own splash ad from GET_MAIN (7) shows, and a member's tap opens its target over the main screen. */
    @Test
    public void ownSplashAdOpensItsTargetForAMember() {
        toMain();
        logIn();
        backend.reply(API.GET_MAIN, OPEN_SCREEN);
        app.restart().waitFor(6);
        app.top(SelfAdActivity.class);
        app.tap("iv_ad");
        assertEquals(CommonWebTitleActivity.class, app.top().getClass());
        assertTrue(webUrl().startsWith("https://h5.mall.example/newyear?token=token-1024"));
        app.back();
        assertTrue(app.top() instanceof MainActivity);
    }

    /** J3: with the flash-ad switch on, the TopOn splash shows and closes into the main screen. */
    @Test
    public void flashAdSwitchShowsTheTopOnSplash() {
        backend.reply(API.FUNC_SWITCH_URL, "{\"showFlashAD\": true}");
        backend.reply(API.GET_MAIN, OPEN_SCREEN);
        app.launch().waitFor(1.2).tap("hint_right_btn").waitFor(6);
        assertTrue(app.top() instanceof FlashADActivity);
        app.waitFor(5);
        assertTrue(app.top() instanceof MainActivity);
    }

    private static android.content.SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
