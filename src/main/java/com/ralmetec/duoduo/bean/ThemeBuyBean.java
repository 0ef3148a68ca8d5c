/*
 * Holds one theme's int id, three strings and a list of ThemeActivityGoodsListBean entries, each a
 * plain value holder with no logic. Neither class implements Serializable, so they cannot be
 * written with Java object serialization. Each goods entry carries its own themeActivityId, and
 * nothing here compares it with the outer id or fills it in when entries are added.
 */
package com.ralmetec.duoduo.bean;

import java.util.List;

public class ThemeBuyBean {

    private int id;
    private String sharePosterUrl;
    private String themeImageUrl;
    private String themeName;
    /**
     * Stored and returned by reference, so the caller and the bean share one list. It is null
     * until set, so check it before iterating.
     */
    private List<ThemeActivityGoodsListBean> themeActivityGoodsList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSharePosterUrl() {
        return sharePosterUrl;
    }

    public void setSharePosterUrl(String sharePosterUrl) {
        this.sharePosterUrl = sharePosterUrl;
    }

    public String getThemeImageUrl() {
        return themeImageUrl;
    }

    public void setThemeImageUrl(String themeImageUrl) {
        this.themeImageUrl = themeImageUrl;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public List<ThemeActivityGoodsListBean> getThemeActivityGoodsList() {
        return themeActivityGoodsList;
    }

    public void setThemeActivityGoodsList(List<ThemeActivityGoodsListBean> themeActivityGoodsList) {
        this.themeActivityGoodsList = themeActivityGoodsList;
    }

    /**
     * Static, so entries can be created on their own without an outer ThemeBuyBean.
     */
    public static class ThemeActivityGoodsListBean {
        private long arithmeticForceE;
        /**
         * commissionRate is a long and holds whole numbers only. Setting a fractional value needs
         * an explicit cast that truncates toward zero, so (long) 12.5 is stored as 12.
         */
        private long commissionRate;
        private long couponAmount;
        private String couponShareUrl;
        private double discount;
        private long discountedPrice;
        /**
         * goodsId is a String here, while SignRecommendBean.GoodsDetailBean keeps a long id.
         * Moving an id between the two needs parsing or String.valueOf.
         */
        private String goodsId;
        private String goodsName;
        private String imageUrl;
        private long originPrice;
        private int platformType;
        /**
         * rebate and salesTip are ints here, but the goods detail in SignRecommendBean uses a long
         * rebate and a String salesTip. Copying rebate there widens without loss, and copying it
         * back casts to int and keeps only the low 32 bits. salesTip needs String.valueOf or
         * Integer.parseInt to convert between the two.
         */
        private int rebate;
        private int salesTip;
        private String sellingPoints;
        private int themeActivityId;

        public String getCouponShareUrl() {
            return couponShareUrl;
        }

        public void setCouponShareUrl(String couponShareUrl) {
            this.couponShareUrl = couponShareUrl;
        }

        public long getArithmeticForceE() {
            return arithmeticForceE;
        }

        public void setArithmeticForceE(long arithmeticForceE) {
            this.arithmeticForceE = arithmeticForceE;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public long getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(long couponAmount) {
            this.couponAmount = couponAmount;
        }

        public long getCommissionRate() {
            return commissionRate;
        }

        public void setCommissionRate(long commissionRate) {
            this.commissionRate = commissionRate;
        }

        public long getDiscountedPrice() {
            return discountedPrice;
        }

        public void setDiscountedPrice(long discountedPrice) {
            this.discountedPrice = discountedPrice;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public long getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(long originPrice) {
            this.originPrice = originPrice;
        }

        public int getPlatformType() {
            return platformType;
        }

        public void setPlatformType(int platformType) {
            this.platformType = platformType;
        }

        public int getRebate() {
            return rebate;
        }

        public void setRebate(int rebate) {
            this.rebate = rebate;
        }

        public int getSalesTip() {
            return salesTip;
        }

        public void setSalesTip(int salesTip) {
            this.salesTip = salesTip;
        }

        public String getSellingPoints() {
            return sellingPoints;
        }

        public void setSellingPoints(String sellingPoints) {
            this.sellingPoints = sellingPoints;
        }

        public int getThemeActivityId() {
            return themeActivityId;
        }

        public void setThemeActivityId(int themeActivityId) {
            this.themeActivityId = themeActivityId;
        }
    }
}
