package com.ralmetec.duoduo.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JSCallBacnPhoto implements Serializable {
    private ArrayList<String> imgUrlList;
    private int showPosition;

    public ArrayList<String> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(ArrayList<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public int getShowPosition() {
        return showPosition;
    }

    public void setShowPosition(int showPosition) {
        this.showPosition = showPosition;
    }
}
