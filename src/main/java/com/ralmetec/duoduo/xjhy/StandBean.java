/*
 * Holds one flag, alertAd, with a getter and setter and nothing else.
 */
package com.ralmetec.duoduo.xjhy;

public class StandBean {
    private boolean alertAd;

    public boolean isAlertAd() {
        return alertAd;
    }

    public void setAlertAd(boolean alertAd) {
        this.alertAd = alertAd;
    }
}
