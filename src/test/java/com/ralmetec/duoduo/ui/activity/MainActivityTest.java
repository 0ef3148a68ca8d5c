package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ralmetec.duoduo.bean.H5JumpNativeBean;
import com.ralmetec.duoduo.circle.ui.fragment.CircleFragment;
import com.ralmetec.duoduo.ui.fragment.TaskFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

/** Web pages ask the main screen for a tab by name; the tab whose button is checked is the one shown. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityTest {

    private static Fragment shown(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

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
