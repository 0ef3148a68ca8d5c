package com.ralmetec.duoduo.bean;

import java.util.List;

public class BubbleBean {
    private int col;
    private List<BannerBean> bubble;

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public List<BannerBean> getBubble() {
        return bubble;
    }

    public void setBubble(List<BannerBean> bubble) {
        this.bubble = bubble;
    }
}
