package com.ralmetec.duoduo.bean;

public class LooperTipBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
