/*
 * Holds a share URL and an auto-share flag; the flag's getter and setter drop the is prefix, so
 * the property is named autoShareWxMoment.
 */
package com.ralmetec.duoduo.bean;

public class ShareBean {
    private boolean isAutoShareWxMoment;
    private String url;
    public boolean isAutoShareWxMoment() {
        return isAutoShareWxMoment;
    }
    public void setAutoShareWxMoment(boolean autoShareWxMoment) {
        isAutoShareWxMoment = autoShareWxMoment;
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
}
