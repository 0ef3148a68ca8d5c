/*
 * Carries one flag for whether a banner is shown; it is false until set.
 */
package com.ralmetec.duoduo.bean;

public class BannerAdBean {
    private boolean isShowBanner;

    public boolean isShowBanner() {
        return isShowBanner;
    }

    public void setShowBanner(boolean showBanner) {
        isShowBanner = showBanner;
    }
}
