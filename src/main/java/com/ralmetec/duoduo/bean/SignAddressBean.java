/*
 * Holds one URL string, silentSignUrl, which is null until its setter is called.
 */
package com.ralmetec.duoduo.bean;

public class SignAddressBean {
    private String silentSignUrl;

    public String getSilentSignUrl() {
        return silentSignUrl;
    }

    public void setSilentSignUrl(String silentSignUrl) {
        this.silentSignUrl = silentSignUrl;
    }
}
