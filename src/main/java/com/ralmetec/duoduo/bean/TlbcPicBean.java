package com.ralmetec.duoduo.bean;

public class TlbcPicBean {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
