// Stand-in for the AnyThink (TopOn) SDK entry point. There is no ad network to join here: the ad
// objects load and show on their own, so initialising has nothing to set up.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {

    public static void init(Context context, String appId, String appKey) {
    }
}
