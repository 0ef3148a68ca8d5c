package com.lib.common.utils;

import android.os.CountDownTimer;

/**
 * Countdown of millisInFuture, ticking every countDownInterval: onTick(remaining ms), then
 * onFinish(); start() and cancel() as in CountDownTimer.
 */
public abstract class CountTimer extends CountDownTimer {

    public CountTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
