package com.ralmetec.duoduo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The program starts as the manifest declares it: LauncherApplication, then the launcher SplashActivity. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

    @Test
    public void applicationAndSplashStart() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LauncherApplication);
        assertNotNull(LauncherApplication.getInstance());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(splash.getWindow());
    }
}
