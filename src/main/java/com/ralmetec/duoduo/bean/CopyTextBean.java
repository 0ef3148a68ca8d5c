package com.ralmetec.duoduo.bean;

public class CopyTextBean {
    private String text;
    private String tips;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
