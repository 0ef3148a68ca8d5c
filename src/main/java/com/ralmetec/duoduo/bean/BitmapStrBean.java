/*
 * Wraps one bitmap string; the setter returns this, so creating and assigning can chain.
 */
package com.ralmetec.duoduo.bean;

public class BitmapStrBean {

    private String bitmapString;

    public String getBitmapString() {
        return bitmapString;
    }

    public BitmapStrBean setBitmapString(String bitmapString) {
        this.bitmapString = bitmapString;
        return this;
    }
}
