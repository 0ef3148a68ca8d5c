/*
 * Holds three boolean flags with plain getters and void setters and no other logic.
 */
package com.ralmetec.duoduo.bean;

public class NewGuideBean {
    /**
     * Each flag starts true rather than Java's default false, so a new instance reports all three
     * as true until a setter clears one.
     */
    private boolean isNewHome = true;
    private boolean isNewGoodDetail = true;
    private boolean isNewTikTok = true;

    public boolean isNewHome() {
        return isNewHome;
    }

    public void setNewHome(boolean newHome) {
        isNewHome = newHome;
    }

    public boolean isNewGoodDetail() {
        return isNewGoodDetail;
    }

    public void setNewGoodDetail(boolean newGoodDetail) {
        isNewGoodDetail = newGoodDetail;
    }

    public boolean isNewTikTok() {
        return isNewTikTok;
    }

    public void setNewTikTok(boolean newTikTok) {
        isNewTikTok = newTikTok;
    }
}
