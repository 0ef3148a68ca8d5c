/*
 * Bundles a list of image views, a list of picture strings and one View so they travel as a single
 * object, each readable and replaceable through a getter and setter.
 */
package com.ralmetec.duoduo.event;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class PicEvent {

    private List<ImageView> imageGroupList;
    private List<String> picList;
    /**
     * Despite its name, position holds a View, not an index.
     */
    private View position;

    public List<ImageView> getImageGroupList() {
        return imageGroupList;
    }

    public void setImageGroupList(List<ImageView> imageGroupList) {
        this.imageGroupList = imageGroupList;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public View getPosition() {
        return position;
    }

    public void setPosition(View position) {
        this.position = position;
    }

    /**
     * Both lists are stored by reference, not copied, so later changes made by the sender show
     * through here.
     */
    public PicEvent(List<ImageView> imageGroupList, List<String> picList, View position) {
        this.imageGroupList = imageGroupList;
        this.picList = picList;
        this.position = position;
    }
}
