/*
 * Holds the settings of one area built from two lists of entries, a top image string and an
 * enabled flag, with each list paired to its own integer type code. Both lists use the same nested
 * entry type, so one piece of rendering code can serve either list. Nothing here validates, sorts
 * or copies; every accessor reads or replaces a single field directly.
 */
package com.ralmetec.duoduo.bean;

import java.util.List;

public class FuliAreaBean {

    /**
     * Defaults to false when never set, so an object left unfilled reads as disabled.
     */
    private boolean enabled;
    private int firstFloorType;
    private int secondFloorType;
    private String topImg;
    /**
     * Both lists stay null until set, so readers must handle null as well as an empty list.
     */
    private List<FirstFloorBean> firstFloor;
    private List<FirstFloorBean> secondFloor;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getFirstFloorType() {
        return firstFloorType;
    }

    public void setFirstFloorType(int firstFloorType) {
        this.firstFloorType = firstFloorType;
    }

    public int getSecondFloorType() {
        return secondFloorType;
    }

    public void setSecondFloorType(int secondFloorType) {
        this.secondFloorType = secondFloorType;
    }

    public String getTopImg() {
        return topImg;
    }

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }

    public List<FirstFloorBean> getFirstFloor() {
        return firstFloor;
    }

    public void setFirstFloor(List<FirstFloorBean> firstFloor) {
        this.firstFloor = firstFloor;
    }

    public List<FirstFloorBean> getSecondFloor() {
        return secondFloor;
    }

    public void setSecondFloor(List<FirstFloorBean> secondFloor) {
        this.secondFloor = secondFloor;
    }

    /**
     * One entry of either list; it is static, so it can be created without an outer FuliAreaBean
     * instance.
     */
    public static class FirstFloorBean {

        private String clients;
        private String imgUrl;
        private String linkUrl;
        private String openType;
        /**
         * Kept only as a value; no method in this class orders the lists by it, so any ordering is
         * left to the caller.
         */
        private int orderNo;
        private String target;

        public String getClients() {
            return clients;
        }

        public void setClients(String clients) {
            this.clients = clients;
        }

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

        public int getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }
}
