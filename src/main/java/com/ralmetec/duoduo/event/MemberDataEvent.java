/*
 * Carries a change flag plus an optional image URL and avatar type, each with its own getter and
 * setter.
 */
package com.ralmetec.duoduo.event;

public class MemberDataEvent {
    private boolean isChange;
    private String imgUrl;
    private int avatarType;//头像类型

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getAvatarType() {
        return avatarType;
    }

    public void setAvatarType(int avatarType) {
        this.avatarType = avatarType;
    }

    public MemberDataEvent(boolean isSuc,String imgUrl,int avatarType){
        this.isChange = isSuc;
        this.imgUrl = imgUrl;
        this.avatarType = avatarType;
    }

    /**
     * This constructor leaves imgUrl null and avatarType zero, so readers of a flag-only event
     * must handle both.
     */
    public MemberDataEvent(boolean isSuc){
        this.isChange = isSuc;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
