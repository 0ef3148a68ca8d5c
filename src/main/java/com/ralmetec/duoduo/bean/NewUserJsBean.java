package com.ralmetec.duoduo.bean;

public class NewUserJsBean {
    private int type;
    private long goodsId;
    private String strGoodsId;
    private String tbGoodsId;
    private String link;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getStrGoodsId() {
        return strGoodsId;
    }

    public void setStrGoodsId(String strGoodsId) {
        this.strGoodsId = strGoodsId;
    }

    public String getTbGoodsId() {
        return tbGoodsId;
    }

    public void setTbGoodsId(String tbGoodsId) {
        this.tbGoodsId = tbGoodsId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
