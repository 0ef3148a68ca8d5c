package com.ralmetec.duoduo.bean;

public class H5ParseBean {
    private BannerBean data;

    public BannerBean getData() {
        return data;
    }

    public void setData(BannerBean data) {
        this.data = data;
    }
}
