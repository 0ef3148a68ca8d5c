/*
 * Pairs an image URL with a notice flag. The flag's accessors are isIsNotice and setIsNotice, and
 * it starts false.
 */
package com.ralmetec.duoduo.bean;

public class LotteryBean {
    private String imgUrl;
    private boolean isNotice;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isIsNotice() {
        return isNotice;
    }

    public void setIsNotice(boolean isNotice) {
        this.isNotice = isNotice;
    }
}
