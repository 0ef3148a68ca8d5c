/*
 * Serializable record of one order's settlement entry: order number, creation time, a status code
 * and its text, income status, platform type, partner grade, rebate, and a nickname and phone,
 * each behind a plain accessor.
 */
package com.ralmetec.duoduo.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * adding or changing members alters it.
 */
public class SettlementLogBean implements Serializable {
    private int incomeStatus;
    private String nickName;
    /**
     * orderCreateTime is a raw long with no unit conversion here; rebate is also a long stored as
     * given.
     */
    private long orderCreateTime;
    private String orderSn;
    /**
     * orderStatus and orderStatusDesc are set separately, so nothing keeps the code and its text
     * in agreement.
     */
    private int orderStatus;
    private String orderStatusDesc;
    private int partnerGrade;
    private String phone;
    private int platformType;
    private long rebate;

    public int getIncomeStatus() {
        return incomeStatus;
    }

    public void setIncomeStatus(int incomeStatus) {
        this.incomeStatus = incomeStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(long orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public int getPartnerGrade() {
        return partnerGrade;
    }

    public void setPartnerGrade(int partnerGrade) {
        this.partnerGrade = partnerGrade;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public long getRebate() {
        return rebate;
    }

    public void setRebate(long rebate) {
        this.rebate = rebate;
    }
}
