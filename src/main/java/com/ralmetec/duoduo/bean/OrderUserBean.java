package com.ralmetec.duoduo.bean;

public class OrderUserBean {
    private String orderSn;
    private long orderPayTime;
    private String orderStatusDesc;
    private int platformType;
    private int incomeStatus;
    private long goodsId;
    private String strGoodsId;
    private String tbGoodsId;
    private String goodsName;
    private String goodsThumbnailUrl;
    private long orderAmount;
    private long rebate;
    private long baseRebate;
    private long platRebate;
    private long otherRebate;
    private long arithmeticForceE;
    private long activityAwardNum;
    private boolean newUser;
    private boolean everydayfirstOrder;
    private boolean priceCompareStatus;
    private boolean preSale;
    private boolean leakOrder;
    private boolean refundOrder;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public long getOrderPayTime() {
        return orderPayTime;
    }

    public void setOrderPayTime(long orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public int getIncomeStatus() {
        return incomeStatus;
    }

    public void setIncomeStatus(int incomeStatus) {
        this.incomeStatus = incomeStatus;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsThumbnailUrl() {
        return goodsThumbnailUrl;
    }

    public void setGoodsThumbnailUrl(String goodsThumbnailUrl) {
        this.goodsThumbnailUrl = goodsThumbnailUrl;
    }

    public long getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(long orderAmount) {
        this.orderAmount = orderAmount;
    }

    public long getRebate() {
        return rebate;
    }

    public void setRebate(long rebate) {
        this.rebate = rebate;
    }

    public long getBaseRebate() {
        return baseRebate;
    }

    public void setBaseRebate(long baseRebate) {
        this.baseRebate = baseRebate;
    }

    public long getPlatRebate() {
        return platRebate;
    }

    public void setPlatRebate(long platRebate) {
        this.platRebate = platRebate;
    }

    public long getOtherRebate() {
        return otherRebate;
    }

    public void setOtherRebate(long otherRebate) {
        this.otherRebate = otherRebate;
    }

    public long getArithmeticForceE() {
        return arithmeticForceE;
    }

    public void setArithmeticForceE(long arithmeticForceE) {
        this.arithmeticForceE = arithmeticForceE;
    }

    public long getActivityAwardNum() {
        return activityAwardNum;
    }

    public void setActivityAwardNum(long activityAwardNum) {
        this.activityAwardNum = activityAwardNum;
    }

    public boolean getNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public boolean isEverydayfirstOrder() {
        return everydayfirstOrder;
    }

    public void setEverydayfirstOrder(boolean everydayfirstOrder) {
        this.everydayfirstOrder = everydayfirstOrder;
    }

    public boolean isPriceCompareStatus() {
        return priceCompareStatus;
    }

    public void setPriceCompareStatus(boolean priceCompareStatus) {
        this.priceCompareStatus = priceCompareStatus;
    }

    public boolean isPreSale() {
        return preSale;
    }

    public void setPreSale(boolean preSale) {
        this.preSale = preSale;
    }

    public boolean isLeakOrder() {
        return leakOrder;
    }

    public void setLeakOrder(boolean leakOrder) {
        this.leakOrder = leakOrder;
    }

    public boolean isRefundOrder() {
        return refundOrder;
    }

    public void setRefundOrder(boolean refundOrder) {
        this.refundOrder = refundOrder;
    }
}
