/*
 * Holds a single boolean switch, openRecommend, which is false until set.
 */
package com.ralmetec.duoduo.bean;

public class OpenRecommendBean {
    private boolean openRecommend;

    public boolean isOpenRecommend() {
        return openRecommend;
    }

    public void setOpenRecommend(boolean openRecommend) {
        this.openRecommend = openRecommend;
    }
}
