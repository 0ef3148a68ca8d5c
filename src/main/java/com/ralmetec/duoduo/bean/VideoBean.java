/*
 * Stores one goods entry's video, coupon, price and rebate data as private fields. Each field has
 * a getter and setter that only stores or returns the value, with no checks or conversion. Nothing
 * is computed between fields, so related values stay exactly as the caller set them. Implementing
 * Serializable lets an instance go through Java object serialization, which succeeds only if
 * whatever is placed in the Object-typed fields is serializable as well. Primitive fields read 0
 * or false, and reference fields read null, until set.
 */
package com.ralmetec.duoduo.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {

    private int arithmeticForceE;
    private int commissionRate;
    private int couponDiscount;
    private String couponShareUrl;
    private String description;
    private String destUrl;
    /**
     * Typed as Object rather than a number or string, so a reader must check and cast the stored
     * value. Any value put here must be serializable, or writing the whole bean with
     * ObjectOutputStream throws NotSerializableException; the same holds for originRebate.
     */
    private Object discount;
    /**
     * The int price fields discountedPrice, finalPrice, newDiscountedPrice and originPrice are
     * independent. No setter updates another, so changing one price leaves the others as they were
     * until they are set too.
     */
    private int discountedPrice;
    private int dyFqcat;
    private String dyGuideArticle;
    private int dyVideoLikeCount;
    private int dyVideoShareCount;
    private String dyVideoUrl;
    private int finalPrice;
    private long goodsId;
    /**
     * Kept apart from goodsId and from the String strId; no method links the three, so each must
     * be filled separately.
     */
    private long id;
    private String imageUrl;
    private boolean isComparePrice;
    private boolean isFavorite;
    private String mallName;
    private String name;
    private int newDiscountedPrice;
    private int originPrice;
    private Object originRebate;
    private int platType;
    private String playInfo;
    /**
     * Held as a String while the other prices are ints, so any arithmetic on it needs parsing
     * first.
     */
    private String presaleDeposit;
    private int rebate;
    private String salesTip;
    private String searchId;
    private int sellerType;
    private String shortName;
    private String strId;
    private String thumbnailUrl;

    private String dyCouponUrl;
    /**
     * A Boolean wrapper, unlike the other flags, so it starts as null and can stay null; unboxing
     * it into a boolean before it is set throws NullPointerException.
     */
    private Boolean isDyVideoLike;

    public String getDyCouponUrl() {
        return dyCouponUrl;
    }

    public void setDyCouponUrl(String dyCouponUrl) {
        this.dyCouponUrl = dyCouponUrl;
    }

    /**
     * These accessors drop the is prefix of the field name, so the property reads as favorite.
     */
    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * Both this pair and isIsComparePrice/setIsComparePrice read and write the same isComparePrice
     * field, so a value set through either pair is seen by both.
     */
    public boolean isComparePrice() {
        return isComparePrice;
    }

    public void setComparePrice(boolean comparePrice) {
        isComparePrice = comparePrice;
    }

    /**
     * Returns the wrapper as stored, so the result is null until setDyVideoLike has been called
     * with a non-null value.
     */
    public Boolean getDyVideoLike() {
        return isDyVideoLike;
    }

    public void setDyVideoLike(Boolean dyVideoLike) {
        isDyVideoLike = dyVideoLike;
    }

    public int getArithmeticForceE() {
        return arithmeticForceE;
    }

    public void setArithmeticForceE(int arithmeticForceE) {
        this.arithmeticForceE = arithmeticForceE;
    }

    public int getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(int commissionRate) {
        this.commissionRate = commissionRate;
    }

    public int getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(int couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public String getCouponShareUrl() {
        return couponShareUrl;
    }

    public void setCouponShareUrl(String couponShareUrl) {
        this.couponShareUrl = couponShareUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDestUrl() {
        return destUrl;
    }

    public void setDestUrl(String destUrl) {
        this.destUrl = destUrl;
    }

    /**
     * Hands back the raw Object given to setDiscount with no conversion; getOriginRebate behaves
     * the same way.
     */
    public Object getDiscount() {
        return discount;
    }

    public void setDiscount(Object discount) {
        this.discount = discount;
    }

    public int getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(int discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public int getDyFqcat() {
        return dyFqcat;
    }

    public void setDyFqcat(int dyFqcat) {
        this.dyFqcat = dyFqcat;
    }

    public String getDyGuideArticle() {
        return dyGuideArticle;
    }

    public void setDyGuideArticle(String dyGuideArticle) {
        this.dyGuideArticle = dyGuideArticle;
    }

    public int getDyVideoLikeCount() {
        return dyVideoLikeCount;
    }

    public void setDyVideoLikeCount(int dyVideoLikeCount) {
        this.dyVideoLikeCount = dyVideoLikeCount;
    }

    public int getDyVideoShareCount() {
        return dyVideoShareCount;
    }

    public void setDyVideoShareCount(int dyVideoShareCount) {
        this.dyVideoShareCount = dyVideoShareCount;
    }

    public String getDyVideoUrl() {
        return dyVideoUrl;
    }

    public void setDyVideoUrl(String dyVideoUrl) {
        this.dyVideoUrl = dyVideoUrl;
    }

    public int getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(int finalPrice) {
        this.finalPrice = finalPrice;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Second accessor pair for isComparePrice, identical in effect to isComparePrice() and
     * setComparePrice().
     */
    public boolean isIsComparePrice() {
        return isComparePrice;
    }

    public void setIsComparePrice(boolean isComparePrice) {
        this.isComparePrice = isComparePrice;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNewDiscountedPrice() {
        return newDiscountedPrice;
    }

    public void setNewDiscountedPrice(int newDiscountedPrice) {
        this.newDiscountedPrice = newDiscountedPrice;
    }

    public int getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(int originPrice) {
        this.originPrice = originPrice;
    }

    public Object getOriginRebate() {
        return originRebate;
    }

    public void setOriginRebate(Object originRebate) {
        this.originRebate = originRebate;
    }

    public int getPlatType() {
        return platType;
    }

    public void setPlatType(int platType) {
        this.platType = platType;
    }

    public String getPlayInfo() {
        return playInfo;
    }

    public void setPlayInfo(String playInfo) {
        this.playInfo = playInfo;
    }

    public String getPresaleDeposit() {
        return presaleDeposit;
    }

    public void setPresaleDeposit(String presaleDeposit) {
        this.presaleDeposit = presaleDeposit;
    }

    public int getRebate() {
        return rebate;
    }

    public void setRebate(int rebate) {
        this.rebate = rebate;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public void setSalesTip(String salesTip) {
        this.salesTip = salesTip;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public int getSellerType() {
        return sellerType;
    }

    public void setSellerType(int sellerType) {
        this.sellerType = sellerType;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getStrId() {
        return strId;
    }

    public void setStrId(String strId) {
        this.strId = strId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
