package com.ralmetec.duoduo;

import static org.junit.Assert.assertTrue;

import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendServer;

/**
 * What every job's test shares: the host (Start) with the backend stand-in on its data, and the user's first steps
 * through the app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UserWalk {

    protected Start app;
    protected BackendServer backend;

    @Before
    public void startHost() {
        app = new Start();
        backend = app.backend;
    }

    @After
    public void closeHost() {
        app.close();
    }

    /** A page of a list as the server sends it, holding these rows (JSON objects). */
    protected static String listPage(boolean more, String... rows) {
        return "{\"hasNextPage\":" + more + ",\"totalRows\":" + rows.length + ",\"result\":[" + String.join(",", rows) + "]}";
    }

    /** From the launcher: consent agreed, the countdown run, the overlay-permission prompt put off. */
    protected MainActivity toMain() {
        app.launch().waitFor(1.2).tap("hint_right_btn").waitFor(6);
        if (app.dialog() != null && app.has("下次再说")) {
            app.tap(app.find("下次再说"));
        }
        return app.top(MainActivity.class);
    }

    /**
     * Logs in from the main screen as a user does: the task tab asks for a login, then the phone login with the
     * captcha and the SMS code, against the stand-in's replies. Ends back on the main screen.
     */
    protected MainActivity logIn() {
        // the task tab, or the easy-earn tab in its place when that is switched on
        app.tap(app.has("radio_button_task_1") ? "radio_button_task_1" : "radio_button_task").tap("login_check_box").tap("login_phone");
        if (app.dialog() != null) {
            app.tap("去授权");
        }
        app.type("bind_phone", "13800138000").tap("bind_sms_send").tap("geetest_button")
                .type("bind_sms", "123456").tap("btn_login");
        assertTrue(MemberManager.getInstance().isLogin());
        return app.top(MainActivity.class);
    }
}
