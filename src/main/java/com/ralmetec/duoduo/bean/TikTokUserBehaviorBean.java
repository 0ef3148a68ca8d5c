package com.ralmetec.duoduo.bean;

public class TikTokUserBehaviorBean {
    private String nickname;
    private int behavior;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getBehavior() {
        return behavior;
    }

    public void setBehavior(int behavior) {
        this.behavior = behavior;
    }
}
