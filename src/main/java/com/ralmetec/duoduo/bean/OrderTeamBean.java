package com.ralmetec.duoduo.bean;

public class OrderTeamBean {
    private String orderSn;
    private long orderPayTime;
    private String orderStatusDesc;
    private int platformType;
    private int incomeStatus;
    private long rebate;
    private long arithmeticForceE;
    private int partnerGrade;
    private boolean newUser;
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

    public long getRebate() {
        return rebate;
    }

    public void setRebate(long rebate) {
        this.rebate = rebate;
    }

    public long getArithmeticForceE() {
        return arithmeticForceE;
    }

    public void setArithmeticForceE(long arithmeticForceE) {
        this.arithmeticForceE = arithmeticForceE;
    }

    public int getPartnerGrade() {
        return partnerGrade;
    }

    public void setPartnerGrade(int partnerGrade) {
        this.partnerGrade = partnerGrade;
    }

    public boolean getNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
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
