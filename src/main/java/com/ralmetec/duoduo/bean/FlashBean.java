package com.ralmetec.duoduo.bean;

public class FlashBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
