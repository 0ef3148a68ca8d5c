package com.ralmetec.duoduo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.ui.activity.MainActivity;
import com.ralmetec.duoduo.ui.activity.SplashActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

/**
 * The program starts as the manifest declares it: LauncherApplication, then the launcher SplashActivity, whose
 * consent dialog leads, once agreed, through the countdown to MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

    @Test
    public void consentThenCountdownOpensMain() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LauncherApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        DialogFragment consent = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("profit");
        assertTrue(consent.getDialog().isShowing());
        consent.getDialog().findViewById(R.id.hint_right_btn).performClick();
        assertTrue(MMKV.defaultMMKV().decodeBool("agreeProfit", false));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
