package com.ralmetec.duoduo.bean;

public class AuthPlatformBean {
    private int type;
    private int extent;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getExtent() {
        return extent;
    }

    public void setExtent(int extent) {
        this.extent = extent;
    }
}
