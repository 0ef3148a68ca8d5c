// Stand-in for the Moku task-wall SDK entry point. The task service is not rebuilt here: the user's
// session lives there, so starting has nothing to keep, and as the stand-in lists no tasks (see
// ApiDataHelper) no task detail page can be opened.
package com.fendasz.moku.planet.helper;

import android.app.Activity;
import android.content.Context;

import com.fendasz.moku.planet.exception.MokuException;

public class MokuHelper {

    public static void initSdk(Activity activity) {
    }

    public static void startSdk(Context context, String userId, String appId, String appSecret) throws MokuException {
    }

    public static void startSdk(Context context, String userId, String appId, String appSecret, String oaid) throws MokuException {
    }

    public static void startMokuDetailActivity(Context context, Integer taskDataId) throws MokuException {
        throw new MokuException("no such task: " + taskDataId);
    }
}
