package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;


import com.ralmetec.duoduo.event.AuthEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The help page hears of a finished real-name check through the page's nativeCallJs, with the status. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FQAActivityTest {

    private static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    @Test
    public void verifiedAuthIsReportedWithItsStatus() {
        Intent intent = new Intent().putExtra("url", "https://h5.mall.example/help");
        org.robolectric.android.controller.ActivityController<FQAActivity> controller =
                Robolectric.buildActivity(FQAActivity.class, intent).setup();
        FQAActivity page = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        EventBus.getDefault().post(new AuthEvent(true));
        shadowOf(Looper.getMainLooper()).idle();

        String js = shadowOf(findWebView(page.getWindow().getDecorView())).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("nativeCallJs("));
        assertTrue(js, js.contains("100000") && js.contains("verified") && js.contains("true"));
        // destroyed, not only finished: a screen left alive stays in AppManager for the tests after this one
        controller.pause().stop().destroy();
    }
}
