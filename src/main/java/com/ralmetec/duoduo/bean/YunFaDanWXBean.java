/*
 * Holds one public isPopup flag, false by default, with plain accessors.
 */
package com.ralmetec.duoduo.bean;

public class YunFaDanWXBean {

    public boolean isPopup;

    public boolean isPopup() {
        return isPopup;
    }

    public void setPopup(boolean popup) {
        isPopup = popup;
    }
}
