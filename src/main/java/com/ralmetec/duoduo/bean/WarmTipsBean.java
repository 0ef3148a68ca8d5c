/*
 * Carries a single warmPrompt string, null until set, through a plain getter and setter.
 */
package com.ralmetec.duoduo.bean;

public class WarmTipsBean {
    private String warmPrompt;

    public String getWarmPrompt() {
        return warmPrompt;
    }

    public void setWarmPrompt(String warmPrompt) {
        this.warmPrompt = warmPrompt;
    }
}
