/*
 * Holds one product record as plain fields, each read and written through a matching getter and
 * setter with no checks or conversions. Unset fields keep the Java defaults: 0 for numbers, false
 * for booleans and null for strings and objects.
 */
package com.ralmetec.duoduo.bean;

public class CollectListBean {

    /**
     * The int fields default to 0, which cannot be told apart from a real zero.
     */
    private int arithmeticForceE;
    private int commissionRate;
    private int couponDiscount;
    /**
     * The URL fields are plain Strings; none is parsed or checked for a scheme here.
     */
    private String couponShareUrl;
    private String description;
    private String destUrl;
    /**
     * discount and discountedPrice are doubles, while originPrice, newDiscountedPrice,
     * couponDiscount and rebate are ints, so arithmetic that mixes them widens the ints to double.
     */
    private double discount;
    private double discountedPrice;
    private String dyCouponUrl;
    /**
     * Typed Object, so any value can be stored; check its runtime type before casting, because a
     * wrong cast throws ClassCastException.
     */
    private Object dyFqcat;
    private String dyGuideArticle;
    /**
     * These counts are Object, not numbers; test for Number and convert before doing arithmetic
     * with them.
     */
    private Object dyVideoLikeCount;
    private Object dyVideoShareCount;
    private String dyVideoUrl;
    /**
     * Unlike the numeric price fields, finalPrice is Object, so it cannot be compared with them
     * until its type is checked and converted.
     */
    private Object finalPrice;
    /**
     * goodsId and id are long, so values past the int range fit, while goodsTableId stays an int.
     */
    private long goodsId;
    private Object goodsRecommendId;
    private int goodsTableId;
    private long id;
    private String imageUrl;
    /**
     * Accessed through isIsComparePrice and setIsComparePrice, so bean introspection names the
     * property isComparePrice, not comparePrice.
     */
    private boolean isComparePrice;
    /**
     * isDyVideoLike and isFavorite are Object, not boolean, so they may be null or a non-Boolean
     * value; check the type before using either one as a condition.
     */
    private Object isDyVideoLike;
    private Object isFavorite;
    private String mallName;
    /**
     * name and shortName are independent Strings; neither is derived from the other.
     */
    private String name;
    /**
     * These prices are held as ints, so they cannot carry fractions, unlike discountedPrice.
     */
    private int newDiscountedPrice;
    private int originPrice;
    /**
     * originRebate is Object while rebate is an int, so the two cannot be compared directly.
     */
    private Object originRebate;
    /**
     * platType and sellerType are plain int codes; nothing here restricts their range.
     */
    private int platType;
    private String playInfo;
    /**
     * presaleDeposit is a String, so it must be parsed before any arithmetic, and parsing can fail
     * on non-numeric text.
     */
    private String presaleDeposit;
    private int rebate;
    private String salesTip;
    /**
     * searchId is stored as given and never generated here; it is null until set.
     */
    private String searchId;
    private int sellerType;
    private String shortName;
    private boolean show;
    /**
     * strId is a String kept beside the numeric id and goodsId; the setters do not keep them in
     * step.
     */
    private String strId;
    /**
     * thumbnailUrl and imageUrl are separate fields; neither falls back to the other when null.
     */
    private String thumbnailUrl;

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

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public String getDyCouponUrl() {
        return dyCouponUrl;
    }

    public void setDyCouponUrl(String dyCouponUrl) {
        this.dyCouponUrl = dyCouponUrl;
    }

    public Object getDyFqcat() {
        return dyFqcat;
    }

    public void setDyFqcat(Object dyFqcat) {
        this.dyFqcat = dyFqcat;
    }

    public String getDyGuideArticle() {
        return dyGuideArticle;
    }

    public void setDyGuideArticle(String dyGuideArticle) {
        this.dyGuideArticle = dyGuideArticle;
    }

    public Object getDyVideoLikeCount() {
        return dyVideoLikeCount;
    }

    public void setDyVideoLikeCount(Object dyVideoLikeCount) {
        this.dyVideoLikeCount = dyVideoLikeCount;
    }

    public Object getDyVideoShareCount() {
        return dyVideoShareCount;
    }

    public void setDyVideoShareCount(Object dyVideoShareCount) {
        this.dyVideoShareCount = dyVideoShareCount;
    }

    public String getDyVideoUrl() {
        return dyVideoUrl;
    }

    public void setDyVideoUrl(String dyVideoUrl) {
        this.dyVideoUrl = dyVideoUrl;
    }

    public Object getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(Object finalPrice) {
        this.finalPrice = finalPrice;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public Object getGoodsRecommendId() {
        return goodsRecommendId;
    }

    public void setGoodsRecommendId(Object goodsRecommendId) {
        this.goodsRecommendId = goodsRecommendId;
    }

    public int getGoodsTableId() {
        return goodsTableId;
    }

    public void setGoodsTableId(int goodsTableId) {
        this.goodsTableId = goodsTableId;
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

    public boolean isIsComparePrice() {
        return isComparePrice;
    }

    public void setIsComparePrice(boolean isComparePrice) {
        this.isComparePrice = isComparePrice;
    }

    public Object getIsDyVideoLike() {
        return isDyVideoLike;
    }

    public void setIsDyVideoLike(Object isDyVideoLike) {
        this.isDyVideoLike = isDyVideoLike;
    }

    public Object getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(Object isFavorite) {
        this.isFavorite = isFavorite;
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
    /**
     * Reads the show field, which is false until setShow(true) is called.
     */
    public boolean isShow() { return show; }

    public void setShow(boolean show) {
        this.show = show;
    }
}
