/*
 * Describes which withdrawal methods are permitted and which need signing, plus account details
 * and realName. These are plain fields with one getter/setter pair each and no logic. The flags
 * are independent: setting allowAliPay does not touch needSignAliPay or signed, so the caller
 * decides how they combine.
 */
package com.ralmetec.duoduo.bean;

public class WithDrawMethodBean {

    private String aliPayAccount;
    /**
     * Every boolean here defaults to false, so a fresh or partly filled instance reports each
     * method as not allowed and not needing signing.
     */
    private boolean allowAliPay;
    private boolean allowBankCard;
    private boolean allowWxPay;
    private String bankCardNo;
    /**
     * Exposed as isIsRealName/setIsRealName, which keeps the field's is prefix in the accessor
     * names; it is separate from the realName String.
     */
    private boolean isRealName;
    private boolean needSignAliPay;
    private boolean needSignBankCard;
    private boolean needSignWxPay;
    private String realName;
    /**
     * signH5Url and the account strings stay null until set, so a reader gets null for any one the
     * data did not fill.
     */
    private String signH5Url;
    private boolean signed;

    public String getAliPayAccount() {
        return aliPayAccount;
    }

    public void setAliPayAccount(String aliPayAccount) {
        this.aliPayAccount = aliPayAccount;
    }

    public boolean isAllowAliPay() {
        return allowAliPay;
    }

    public void setAllowAliPay(boolean allowAliPay) {
        this.allowAliPay = allowAliPay;
    }

    public boolean isAllowBankCard() {
        return allowBankCard;
    }

    public void setAllowBankCard(boolean allowBankCard) {
        this.allowBankCard = allowBankCard;
    }

    public boolean isAllowWxPay() {
        return allowWxPay;
    }

    public void setAllowWxPay(boolean allowWxPay) {
        this.allowWxPay = allowWxPay;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public boolean isIsRealName() {
        return isRealName;
    }

    public void setIsRealName(boolean isRealName) {
        this.isRealName = isRealName;
    }

    public boolean isNeedSignAliPay() {
        return needSignAliPay;
    }

    public void setNeedSignAliPay(boolean needSignAliPay) {
        this.needSignAliPay = needSignAliPay;
    }

    public boolean isNeedSignBankCard() {
        return needSignBankCard;
    }

    public void setNeedSignBankCard(boolean needSignBankCard) {
        this.needSignBankCard = needSignBankCard;
    }

    public boolean isNeedSignWxPay() {
        return needSignWxPay;
    }

    public void setNeedSignWxPay(boolean needSignWxPay) {
        this.needSignWxPay = needSignWxPay;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSignH5Url() {
        return signH5Url;
    }

    public void setSignH5Url(String signH5Url) {
        this.signH5Url = signH5Url;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }
}
