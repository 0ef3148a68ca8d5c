/*
 * Holds a balance snapshot: three amounts or rates as doubles and one flag, each with a plain
 * getter and setter. Because they are doubles, values such as 0.1 carry binary rounding, so format
 * them or compare them with a tolerance rather than exact equality.
 */
package com.ralmetec.duoduo.bean;

public class BalanceBean {
    private double availableBalance; //我的余额，可提现的
    private boolean hasOpenWechatAccount; //是否绑定了微信
    private double lowestWithdrawAmount;//最低可提现金额
    private double serviceChargeRate;//手续费比率

    public double getAvailableBalance() { return availableBalance; }

    public void setAvailableBalance(double availableBalance) { this.availableBalance = availableBalance; }

    /**
     * The boolean getter is named isHasOpenWechatAccount, so bean tools read the property as
     * hasOpenWechatAccount.
     */
    public boolean isHasOpenWechatAccount() { return hasOpenWechatAccount; }

    public void setHasOpenWechatAccount(boolean hasOpenWechatAccount) { this.hasOpenWechatAccount = hasOpenWechatAccount; }

    public double getLowestWithdrawAmount() {
        return lowestWithdrawAmount;
    }

    public void setLowestWithdrawAmount(double lowestWithdrawAmount) { this.lowestWithdrawAmount = lowestWithdrawAmount; }

    public double getServiceChargeRate() {
        return serviceChargeRate;
    }

    public void setServiceChargeRate(double serviceChargeRate) {
        this.serviceChargeRate = serviceChargeRate;
    }
}
