/*
 * Serializable holder for an image given as a URL or as raw bytes, with useBitmap set separately
 * from either field.
 */
package com.ralmetec.duoduo.bean;

import java.io.Serializable;

public class PhotoBean implements Serializable {
    private String imgUrl;
    private boolean useBitmap;
    private byte[] bitmapByte;


    /**
     * Returns the stored array itself, not a copy, so writes into it change this bean.
     */
    public byte[] getBitmapByte() {
        return bitmapByte;
    }

    public void setBitmapByte(byte[] bitmapByte) {
        this.bitmapByte = bitmapByte;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isUseBitmap() {
        return useBitmap;
    }

    public void setUseBitmap(boolean useBitmap) {
        this.useBitmap = useBitmap;
    }

}
