package com.ralmetec.duoduo.bean;

public class ChangeNftAvatarBean {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
