/*
 * Wraps either a gallery image URL or a GoodsBean as one row of a mixed list, with getItemType
 * telling a BaseRecyclerViewAdapterHelper multi-type adapter which layout the row uses.
 */
package com.ralmetec.duoduo.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GoodsAndImgBean implements MultiItemEntity {

    public static final int IMG = 1;
    public static final int GOODS = 2;

    private String galleryUrl;
    private GoodsBean goodsBean;
    /**
     * Defaults to 0, which matches neither IMG nor GOODS, so callers must set it to 1 or 2.
     */
    private int itemType;

    public String getGalleryUrl() {
        return galleryUrl;
    }

    public void setGalleryUrl(String galleryUrl) {
        this.galleryUrl = galleryUrl;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public GoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(GoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }
}
