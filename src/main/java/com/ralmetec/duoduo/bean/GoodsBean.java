/*
 * Holds one product record: texts, image and link URLs, several identifier fields and a group of
 * price, rebate and discount numbers. Every accessor reads or replaces a single field and nothing
 * is computed, so relations between the price fields, such as a final price below the origin
 * price, are not enforced here and depend on whoever fills the object. The numbers mix long, int
 * and double; numeric fields default to 0 and object fields to null.
 */
package com.ralmetec.duoduo.bean;

public class GoodsBean {

    private int commissionRate;
    private long couponDiscount;
    private String couponShareUrl;
    private String description;
    private String destUrl;
    private long finalPrice;
    /**
     * The record carries four identifiers, id as a long and tbGoodsId, goodsSign and strGoodsId as
     * strings; they are independent, and setting one never fills another.
     */
    private long id;
    private String imageUrl;
    private String name;
    private long originPrice;
    private long rebate;
    private String salesTip;
    private String searchId;
    private String thumbnailUrl;
    private String tbGoodsId;
    private String goodsSign;
    private int platType;
    private String mallName;
    private int sellerType;
    /**
     * Stored as a double so fractional values fit; no method here turns it into a price.
     */
    private double discount;//0表示0折，10表示10折
    private long arithmeticForceE;
    private boolean isComparePrice;//对比价格是否显示
    private long newDiscountedPrice;
    private String brandName;
    /**
     * Declared as Object, so it can hold a value of any type, and callers must check and cast it
     * before treating it as a number.
     */
    private Object originRebate;
    /**
     * Unlike the other price fields this is an int, so it cannot hold a value above 2147483647,
     * while newDiscountedPrice, a long, can.
     */
    private int discountedPrice;
    //多多转链商品id
    private String strGoodsId;

    /**
     * Accessor pairs carry no checks, so a null or empty string is stored and returned exactly as
     * given.
     */
    public String getStrGoodsId() {
        return strGoodsId;
    }

    public void setStrGoodsId(String strGoodsId) {
        this.strGoodsId = strGoodsId;
    }

    public String getTbGoodsId() {
        return tbGoodsId;
    }

    public void setTbGoodsId(String tbGoodsId) {
        this.tbGoodsId = tbGoodsId;
    }

    public String getGoodsSign() {
        return goodsSign;
    }

    public void setGoodsSign(String goodsSign) {
        this.goodsSign = goodsSign;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public long getNewDiscountedPrice() {
        return newDiscountedPrice;
    }

    public void setNewDiscountedPrice(long newDiscountedPrice) {
        this.newDiscountedPrice = newDiscountedPrice;
    }

    /**
     * The field and getter share the name isComparePrice, and with setComparePrice they expose the
     * bean property comparePrice.
     */
    public boolean isComparePrice() {
        return isComparePrice;
    }

    public void setComparePrice(boolean comparePrice) {
        isComparePrice = comparePrice;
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

    public int getSellerType() {
        return sellerType;
    }

    public void setSellerType(int sellerType) {
        this.sellerType = sellerType;
    }

    public int getPlatType() {
        return platType;
    }

    public void setPlatType(int platType) {
        this.platType = platType;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    /**
     * Kept apart from finalPrice; setting it does not lower finalPrice, so a caller showing both
     * must keep them consistent itself.
     */
    public long getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(long couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(long finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(long originPrice) {
        this.originPrice = originPrice;
    }

    public long getRebate() {
        return rebate;
    }

    public void setRebate(long rebate) {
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

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(int commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getCouponShareUrl() {
        return couponShareUrl;
    }

    public void setCouponShareUrl(String couponShareUrl) {
        this.couponShareUrl = couponShareUrl;
    }

    public String getDestUrl() {
        return destUrl;
    }

    public void setDestUrl(String destUrl) {
        this.destUrl = destUrl;
    }

    public int getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(int discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public Object getOriginRebate() {
        return originRebate;
    }

    public void setOriginRebate(Object originRebate) {
        this.originRebate = originRebate;
    }

}
