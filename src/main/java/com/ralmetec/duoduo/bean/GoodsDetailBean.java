package com.ralmetec.duoduo.bean;

import java.util.List;

/**
 * Goods detail. The goods fields it shares with the goods embedded in other items come from SignRecommendBean.GoodsDetailBean.
 */
public class GoodsDetailBean extends SignRecommendBean.GoodsDetailBean {
    private String goodsId;
    private String couponId;
    private List<CouponJDBean> couponInfo;
    private long couponStartTime;
    private long couponEndTime;
    private List<String> galleryUrls;
    private String brandName;
    private String mallId;
    private String mallUrl;
    private String descScore;
    private String serviceScore;
    private String logisticsScore;
    private String storeScore;
    private long upgradeRebateAmount;
    private boolean comparePrice;
    private boolean favorite;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public List<CouponJDBean> getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(List<CouponJDBean> couponInfo) {
        this.couponInfo = couponInfo;
    }

    public long getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(long couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public long getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(long couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public List<String> getGalleryUrls() {
        return galleryUrls;
    }

    public void setGalleryUrls(List<String> galleryUrls) {
        this.galleryUrls = galleryUrls;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getMallId() {
        return mallId;
    }

    public void setMallId(String mallId) {
        this.mallId = mallId;
    }

    public String getMallUrl() {
        return mallUrl;
    }

    public void setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
    }

    public String getDescScore() {
        return descScore;
    }

    public void setDescScore(String descScore) {
        this.descScore = descScore;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }

    public String getLogisticsScore() {
        return logisticsScore;
    }

    public void setLogisticsScore(String logisticsScore) {
        this.logisticsScore = logisticsScore;
    }

    public String getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(String storeScore) {
        this.storeScore = storeScore;
    }

    public long getUpgradeRebateAmount() {
        return upgradeRebateAmount;
    }

    public void setUpgradeRebateAmount(long upgradeRebateAmount) {
        this.upgradeRebateAmount = upgradeRebateAmount;
    }

    public boolean isComparePrice() {
        return comparePrice;
    }

    public void setComparePrice(boolean comparePrice) {
        this.comparePrice = comparePrice;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
