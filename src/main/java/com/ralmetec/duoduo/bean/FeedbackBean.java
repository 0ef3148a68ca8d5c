package com.ralmetec.duoduo.bean;

public class FeedbackBean {
    private String text;
    private boolean check;

    public FeedbackBean(String text, boolean check) {
        this.text = text;
        this.check = check;
    }

    public String getText() {
        return text;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
