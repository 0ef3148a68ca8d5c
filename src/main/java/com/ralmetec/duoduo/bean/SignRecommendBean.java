/*
 * Holds one record as plain fields with a getter and setter each and no logic, so every value is
 * stored and returned exactly as given. The nested GoodsDetailBean hangs off goodsDetail, and both
 * classes are Serializable, so serializing an outer instance also writes its goods detail. No
 * serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing or
 * retyping a field therefore makes copies serialized earlier unreadable. Unset numbers read 0, and
 * unset strings and goodsDetail read null.
 */
package com.ralmetec.duoduo.bean;

import java.io.Serializable;

public class SignRecommendBean implements Serializable {

    private int clickNum;
    private int clickUserNum;
    private String couponLink;
    /**
     * Held by reference: getGoodsDetail returns the very instance passed to setGoodsDetail, so
     * edits made through it are seen by every holder of this bean. It stays null until set, so
     * callers check it before reading prices from it.
     */
    private GoodsDetailBean goodsDetail;
    private int id;
    private String image;
    private String note;
    /**
     * position and positionDesc are set independently. Changing one does not update the other, so
     * code that moves a record must set both.
     */
    private int position;
    private String positionDesc;
    private String reason;
    /**
     * The start and end times are longs, so values beyond the int range keep full precision.
     * Nothing here checks that recomStartTime is at or before recomEndTime.
     */
    private long recomEndTime;
    private long recomStartTime;
    /**
     * recomType and recomTypeDesc are kept separately, just like position and its description. No
     * setter derives the text from the number.
     */
    private int recomType;
    private String recomTypeDesc;
    private String remark;
    private String url;
    /**
     * urlType is a plain int stored beside url. The bean never inspects url to choose or validate
     * the type.
     */
    private int urlType;

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public int getClickUserNum() {
        return clickUserNum;
    }

    public void setClickUserNum(int clickUserNum) {
        this.clickUserNum = clickUserNum;
    }

    public String getCouponLink() {
        return couponLink;
    }

    public void setCouponLink(String couponLink) {
        this.couponLink = couponLink;
    }

    public GoodsDetailBean getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPositionDesc() {
        return positionDesc;
    }

    public void setPositionDesc(String positionDesc) {
        this.positionDesc = positionDesc;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getRecomEndTime() {
        return recomEndTime;
    }

    public void setRecomEndTime(long recomEndTime) {
        this.recomEndTime = recomEndTime;
    }

    public long getRecomStartTime() {
        return recomStartTime;
    }

    public void setRecomStartTime(long recomStartTime) {
        this.recomStartTime = recomStartTime;
    }

    public int getRecomType() {
        return recomType;
    }

    public void setRecomType(int recomType) {
        this.recomType = recomType;
    }

    public String getRecomTypeDesc() {
        return recomTypeDesc;
    }

    public void setRecomTypeDesc(String recomTypeDesc) {
        this.recomTypeDesc = recomTypeDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    /**
     * Static, so an instance can be built without an outer SignRecommendBean, for example by a
     * deserializer. The price, rebate and coupon fields are long and hold whole numbers only.
     * discount is the only floating-point field.
     */
    public static class GoodsDetailBean implements Serializable {
        private long arithmeticForceE;
        private long couponDiscount;
        private String couponShareUrl;
        private String description;
        private String destUrl;
        private double discount;
        private long discountedPrice;
        private long finalPrice;
        /**
         * This id is a long while the outer record's id is an int. Copying this one into the outer
         * id needs a cast, which keeps only the low 32 bits once a value exceeds 2,147,483,647.
         */
        private long id;
        private String imageUrl;
        private String mallName;
        private String name;
        private long originPrice;
        private int platType;
        private long rebate;
        private String salesTip;
        private String searchId;
        private int sellerType;
        /**
         * strGoodsId and tbGoodsId are string identifiers stored alongside the numeric id. No
         * setter keeps any of the three consistent with the others.
         */
        private String strGoodsId;
        private String tbGoodsId;
        private String thumbnailUrl;

        public String getStrGoodsId() {
            return strGoodsId;
        }

        public void setStrGoodsId(String strGoodsId) {
            this.strGoodsId = strGoodsId;
        }

        /**
         * One of two overloads that write the same long field. An int argument such as 500 selects
         * the int version, while a long such as 500L selects this one. getCouponDiscount returns
         * 500 either way.
         */
        public void setCouponDiscount(long couponDiscount) {
            this.couponDiscount = couponDiscount;
        }

        public String getTbGoodsId() {
            return tbGoodsId;
        }

        public void setTbGoodsId(String tbGoodsId) {
            this.tbGoodsId = tbGoodsId;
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

        public String getDestUrl() {
            return destUrl;
        }

        public void setDestUrl(String destUrl) {
            this.destUrl = destUrl;
        }

        public long getDiscountedPrice() {
            return discountedPrice;
        }

        public void setDiscountedPrice(long discountedPrice) {
            this.discountedPrice = discountedPrice;
        }

        public long getCouponDiscount() {
            return couponDiscount;
        }

        /**
         * The int is widened to long on assignment without loss, so setCouponDiscount(-3) then
         * getCouponDiscount gives -3L, exactly as the long overload would.
         */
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

        public long getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(long finalPrice) {
            this.finalPrice = finalPrice;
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

        public long getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(long originPrice) {
            this.originPrice = originPrice;
        }

        public int getPlatType() {
            return platType;
        }

        public void setPlatType(int platType) {
            this.platType = platType;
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

        public int getSellerType() {
            return sellerType;
        }

        public void setSellerType(int sellerType) {
            this.sellerType = sellerType;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }
    }
}
