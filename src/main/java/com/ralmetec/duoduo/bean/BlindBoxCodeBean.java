/*
 * Carries one blind-box code string, which stays null until setBlindBoxCode is called.
 */
package com.ralmetec.duoduo.bean;

public class BlindBoxCodeBean {

    private String blindBoxCode; //盲盒码

    public String getBlindBoxCode() {
        return blindBoxCode;
    }

    public void setBlindBoxCode(String blindBoxCode) {
        this.blindBoxCode = blindBoxCode;
    }
}
