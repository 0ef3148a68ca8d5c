/*
 * Holds one nullable Boolean flag; when unset it reads as null, and unboxing that null into a
 * boolean throws NullPointerException.
 */
package com.ralmetec.duoduo.bean;

public class IncomeStateBean {

    /**
     * 判断是否需要开启返问题功能
     */
    private Boolean isChannelIncome;

    public Boolean getChannelIncome() {
        return isChannelIncome;
    }

    public void setChannelIncome(Boolean channelIncome) {
        isChannelIncome = channelIncome;
    }
}
