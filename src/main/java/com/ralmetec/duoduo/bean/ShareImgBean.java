/*
 * Describes one image to share, by local File or by URL, with a QR-code flag, an int platform type
 * and a check flag; each is set independently with no validation.
 */
package com.ralmetec.duoduo.bean;

import java.io.File;

/**
 * Not Serializable, and its File field holds a pathname object rather than image bytes.
 */
public class ShareImgBean {
    private File file;
    private boolean addQRCode;
    private int platType;
    private String imgUrl;
    private boolean check;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isAddQRCode() {
        return addQRCode;
    }

    public void setAddQRCode(boolean addQRCode) {
        this.addQRCode = addQRCode;
    }

    public int getPlatType() {
        return platType;
    }

    public void setPlatType(int platType) {
        this.platType = platType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
