/*
 * Pairs a background string given at construction with a Bitmap and a boolean flag that are set
 * later.
 */
package com.ralmetec.duoduo.bean;

import android.graphics.Bitmap;

public class InviteposterBean {
    private String bannerBg;
    /**
     * Null until setBitmap is called, since the only constructor sets bannerBg alone; the setter
     * stores the reference it is given.
     */
    private Bitmap bitmap;
    private boolean isSFActive;

    public boolean isSFActive() {
        return isSFActive;
    }

    public void setSFActive(boolean SFActive) {
        isSFActive = SFActive;
    }

    public InviteposterBean(String bannerBg) {
        this.bannerBg = bannerBg;
    }

    public String getBannerBg() {
        return bannerBg;
    }

    public void setBannerBg(String bannerBg) {
        this.bannerBg = bannerBg;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
