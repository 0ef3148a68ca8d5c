package com.ralmetec.duoduo.bean;

public class CheckPasswordBean {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
