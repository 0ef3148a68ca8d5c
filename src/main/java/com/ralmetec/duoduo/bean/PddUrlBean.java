/*
 * Pairs a mobile URL string with an onOff flag; the two are set separately, and the flag stays
 * false until set.
 */
package com.ralmetec.duoduo.bean;

public class PddUrlBean {
    private String mobileUrl;
    private boolean onOff;

    public String getMobileUrl() {
        return mobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public boolean isOnOff() {
        return onOff;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }
}
