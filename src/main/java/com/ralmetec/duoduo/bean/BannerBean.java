package com.ralmetec.duoduo.bean;

import java.io.Serializable;
import java.util.List;

public class BannerBean implements Serializable {
    private String imgUrl;
    private String linkUrl;
    private String openType;
    private String target;
    private int extent;
    private String title;
    private String name;
    private String description;
    private String text;
    private String tags;
    private String colour;
    private String backgroundColor;
    private String strGoodsId;
    private String skuId;
    private boolean collection;
    private List<BannerBean> iconListVo;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public int getExtent() {
        return extent;
    }

    public void setExtent(int extent) {
        this.extent = extent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getStrGoodsId() {
        return strGoodsId;
    }

    public void setStrGoodsId(String strGoodsId) {
        this.strGoodsId = strGoodsId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public List<BannerBean> getIconListVo() {
        return iconListVo;
    }

    public void setIconListVo(List<BannerBean> iconListVo) {
        this.iconListVo = iconListVo;
    }
}
