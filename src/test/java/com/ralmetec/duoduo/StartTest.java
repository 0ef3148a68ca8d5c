package com.ralmetec.duoduo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.fragment.HomeFragmentV3;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J1: the program starts as the manifest declares it, LauncherApplication then the launcher SplashActivity. */
public class StartTest extends UserWalk {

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
}
