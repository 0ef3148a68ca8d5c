// Stand-in for the AnyThink (TopOn) extra splash dismiss info; the app only receives it.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
