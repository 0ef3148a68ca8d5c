package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ralmetec.duoduo.bean.H5JumpNativeBean;
import com.ralmetec.duoduo.circle.ui.fragment.CircleFragment;
import com.ralmetec.duoduo.ui.fragment.TaskFragment;

import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.dialog.UpdateDialog;
import com.ralmetec.duoduo.ui.fragment.HomeFragmentV3;
import com.ralmetec.duoduo.ui.fragment.WaiMaiFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The main shell: its tabs, marquee, floating icon, update check, overlay prompt and web jumps. */
public class MainActivityTest extends UserWalk {

    private static final String VERSION = "{\"versionSeq\":2,\"versionName\":\"1.1\",\"versionDetail\":\"Faster search\","
            + "\"downloadUrl\":\"%s\",\"forceUpdate\":%s}";

    private static Fragment shown(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** J4: a newer version opens UpdateDialog, forced ones stay; the download from the stand-in is handed to the installer. */
    @Test
    public void newerVersionIsDownloadedAndInstalled() {
        String apk = backend.serve("/download/duoduo-1.1.apk", "PK apk".getBytes());
        backend.reply(API.GET_VERSION_URL, String.format(VERSION, apk, true));
        toMain();
        assertTrue(app.dialogFragment() instanceof UpdateDialog);
        assertFalse(app.has("btn_ignore"));
        app.back();
        assertTrue(app.dialogFragment() instanceof UpdateDialog);

        app.tap("btn_ok").tap("去授权").tap("设置");
        Intent install = app.outside.get(app.outside.size() - 1);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("update.apk"));
    }

    /** J4: the same version shows nothing; an optional newer one can be ignored. */
    @Test
    public void sameVersionShowsNothingAndOptionalOnesCanBeIgnored() {
        toMain();
        assertTrue(app.dialog() == null);
        backend.reply(API.GET_VERSION_URL, String.format(VERSION, "", false));
        app.restart().waitFor(6);
        assertTrue(app.dialogFragment() instanceof UpdateDialog);
        app.tap("btn_ignore");
        assertTrue(app.dialog() == null || !(app.dialogFragment() instanceof UpdateDialog));
    }

    /** J5: tabs, the marquee from LOOPER_TIP, the floating icon from GET_MAIN (13), back twice to leave. */
    @Test
    public void shellTabsMarqueeFloatingIconAndDoubleBack() {
        toMain();
        assertTrue(app.screenText().contains("Lin just earned 3.20 in rebates"));
        assertTrue(backend.calls(API.GET_MAIN).stream().anyMatch(c -> "[13]".equals(String.valueOf(c.params().optJSONArray("types")))));
        app.tap("radio_button_circle");
        assertTrue(app.fragment(CircleFragment.class) != null);
        logIn();
        app.tap("radio_button_tequan");
        assertTrue(app.fragment(WaiMaiFragment.class) != null);
        app.tap("radio_button_home");
        assertTrue(app.fragment(HomeFragmentV3.class) != null);

        app.tap("iv_suanli_double");
        WebView web = (WebView) app.find("https://h5.mall.example/double");
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://h5.mall.example/double?token=token-1024"));
        app.back().back();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(app.exited);
        app.back();
        assertTrue(app.exited);
    }

    /** J5: the overlay prompt leads to the system's page, where the user allows it. */
    @Test
    public void overlayPromptOpensTheSystemPage() {
        app.launch().waitFor(1.2).tap("hint_right_btn").waitFor(6).tap("去开启").tap("去授权");
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, app.outside.get(0).getAction());
        assertTrue(Settings.canDrawOverlays(RuntimeEnvironment.getApplication()));
    }

    /** Web pages ask the main screen for a tab by name; the tab whose button is checked is the one shown. */
    @Test
    public void webJumpsShowTheCheckedTab() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        EventBus.getDefault().post(new H5JumpNativeBean("ddCircle"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.radioButtonCircle.isChecked());
        assertTrue(shown(main, CircleFragment.class) != null);

        EventBus.getDefault().post(new H5JumpNativeBean("task"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.radioButtonTask.isChecked());
        assertTrue(shown(main, TaskFragment.class) != null);
        assertFalse(shown(main, CircleFragment.class) != null);
        // destroyed, not only finished: a screen left alive stays in AppManager for the tests after this one
        controller.pause().stop().destroy();
    }
}
