package com.ralmetec.duoduo.event;

public class WechatEvent {
    private String code;

    public WechatEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
