/*
 * Holds two income amounts and one switch flag, all boxed, so any of them is null when unset.
 * Unboxing a null to int or boolean throws NullPointerException, so null-check each value before
 * use.
 */
package com.ralmetec.duoduo.bean;

public class EasyEarnFriendBean {

    private Integer accumulatedIncome;//累计收入
    private Boolean iwChannelIncomeSwitch;//开关
    private Integer unconfirmedIncome;//待确认收入


    public Integer getAccumulatedIncome() { return accumulatedIncome; }

    public void setAccumulatedIncome(Integer accumulatedIncome) { this.accumulatedIncome = accumulatedIncome; }

    public Boolean getIwChannelIncomeSwitch() { return iwChannelIncomeSwitch; }

    public void setIwChannelIncomeSwitch(Boolean iwChannelIncomeSwitch) { this.iwChannelIncomeSwitch = iwChannelIncomeSwitch; }

    public Integer getUnconfirmedIncome() { return unconfirmedIncome; }

    public void setUnconfirmedIncome(Integer unconfirmedIncome) { this.unconfirmedIncome = unconfirmedIncome; }
}
