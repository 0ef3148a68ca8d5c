/*
 * Holds one member's profile as plain fields: balances and counts, identity and binding flags,
 * level, inviter data, nested expected-profit figures and several URLs. Accessors only store and
 * return values, with no checks or conversions. Two flags, isBindWechat and isVerified, each have
 * two getter/setter pairs over the same field, so either name sees the other's changes. Only
 * setMustBindInviter returns this; every other setter returns void.
 */
package com.ralmetec.duoduo.bean;

import java.util.List;

public class MemberData {
    /**
     * Kept as a double exactly as set; no rounding or scaling is done in this class.
     */
    private double availableBalance;
    private double tlbcCount;
    private String avatar;
    /**
     * Reference fields such as this one stay null until set, while primitive fields start at 0 or
     * false.
     */
    private DropSignAdBean dropSignAd;
    private int id;
    private boolean isVerified;
    private String nickname;
    private int level;
    private boolean isBindWechat;
    private boolean isAddAdvisor;
    /**
     * An int code with no constants or range check here, so any int, negative included, is stored
     * as given.
     */
    private int advisorStatus;
    private int avatarType;
    private String taobaoPid;
    private String taobaoRelationId;
    /**
     * The list is stored as the reference passed in and returned as is, so changes made through
     * the getter alter this object's list.
     */
    private List<ParentADBean> myInviterAdList;
    private String wechatNickname;
    private ParentBean myInviter;
    /**
     * levelName and level are separate fields, and nothing here derives one from the other, so
     * both must be set to stay consistent.
     */
    private String levelName;
    private String tlId;
    /**
     * Stored as given, with no format or length check on these identity strings.
     */
    private String idCard;
    private String wechat;
    private String realName;
    private String phone;
    private int arithmeticForce;
    private MyExpectProfitBean myExpectProfit;
    private boolean isChannelIncome;
    private boolean hasPayPassword;
    private boolean pddBind;
    /**
     * tlbcUrl and forceUrl are plain Strings, with no URL parsing done here.
     */
    private String tlbcUrl;
    private String forceUrl;
    private boolean mustBindInviter;

    public boolean isMustBindInviter() {
        return mustBindInviter;
    }

    /**
     * Returns this, so new MemberData().setMustBindInviter(true) yields the same instance. No
     * other method in the class returns MemberData, so the chain ends after it.
     */
    public MemberData setMustBindInviter(boolean mustBindInviter) {
        this.mustBindInviter = mustBindInviter;
        return this;
    }

    public String getTlbcUrl() {
        return tlbcUrl;
    }

    public void setTlbcUrl(String tlbcUrl) {
        this.tlbcUrl = tlbcUrl;
    }

    public String getForceUrl() {
        return forceUrl;
    }

    public void setForceUrl(String forceUrl) {
        this.forceUrl = forceUrl;
    }

    public int getAvatarType() {
        return avatarType;
    }

    public void setAvatarType(int avatarType) {
        this.avatarType = avatarType;
    }

    /**
     * The getter isChannelIncome and setter setChannelIncome make the bean property channelIncome,
     * though the field is named isChannelIncome.
     */
    public boolean isChannelIncome() {
        return isChannelIncome;
    }

    public void setChannelIncome(boolean channelIncome) {
        isChannelIncome = channelIncome;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isAddAdvisor() {
        return isAddAdvisor;
    }

    public void setAddAdvisor(boolean addAdvisor) {
        isAddAdvisor = addAdvisor;
    }

    public int getAdvisorStatus() {
        return advisorStatus;
    }

    public void setAdvisorStatus(int advisorStatus) {
        this.advisorStatus = advisorStatus;
    }

    public boolean isHasPayPassword() {
        return hasPayPassword;
    }

    public void setHasPayPassword(boolean hasPayPassword) {
        this.hasPayPassword = hasPayPassword;
    }

    /**
     * setIsVerified(true) followed by isVerified() returns true, since both reach the one field.
     */
    public boolean isVerified() {
        return isVerified;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public boolean isPddBind() {
        return pddBind;
    }

    public void setPddBind(boolean pddBind) {
        this.pddBind = pddBind;
    }

    /**
     * setIsBindWechat(true) and then setBindWechat(false) leaves isIsBindWechat() returning false,
     * because the last write to the shared field wins.
     */
    public boolean isBindWechat() {
        return isBindWechat;
    }

    public void setBindWechat(boolean bindWechat) {
        isBindWechat = bindWechat;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public double getTlbcCount() {
        return tlbcCount;
    }

    public void setTlbcCount(double tlbcCount) {
        this.tlbcCount = tlbcCount;
    }

    public int getArithmeticForce() {
        return arithmeticForce;
    }

    public void setArithmeticForce(int arithmeticForce) {
        this.arithmeticForce = arithmeticForce;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getTaobaoRelationId() {
        return taobaoRelationId;
    }

    public void setTaobaoRelationId(String taobaoRelationId) {
        this.taobaoRelationId = taobaoRelationId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTaobaoPid() {
        return taobaoPid;
    }

    public void setTaobaoPid(String taobaoPid) {
        this.taobaoPid = taobaoPid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public DropSignAdBean getDropSignAd() {
        return dropSignAd;
    }

    public void setDropSignAd(DropSignAdBean dropSignAd) {
        this.dropSignAd = dropSignAd;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public boolean isIsBindWechat() {
        return isBindWechat;
    }

    public void setIsBindWechat(boolean isBindWechat) {
        this.isBindWechat = isBindWechat;
    }

    public boolean isIsVerified() {
        return isVerified;
    }

    public void setIsVerified(boolean isVerified) {
        this.isVerified = isVerified;
    }

    /**
     * Returns null unless setMyExpectProfit was called, and the nested income figures are
     * reachable only through it.
     */
    public MyExpectProfitBean getMyExpectProfit() {
        return myExpectProfit;
    }

    public void setMyExpectProfit(MyExpectProfitBean myExpectProfit) {
        this.myExpectProfit = myExpectProfit;
    }

    public ParentBean getMyInviter() {
        return myInviter;
    }

    public void setMyInviter(ParentBean myInviter) {
        this.myInviter = myInviter;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getTlId() {
        return tlId;
    }

    public void setTlId(String tlId) {
        this.tlId = tlId;
    }

    public String getWechatNickname() {
        return wechatNickname;
    }

    public void setWechatNickname(String wechatNickname) {
        this.wechatNickname = wechatNickname;
    }

    /**
     * Returns the stored reference itself, which is null if setMyInviterAdList was never called.
     */
    public List<ParentADBean> getMyInviterAdList() {
        return myInviterAdList;
    }

    public void setMyInviterAdList(List<ParentADBean> myInviterAdList) {
        this.myInviterAdList = myInviterAdList;
    }

    /**
     * Static nested, so it can be built without a MemberData instance. It holds four
     * estimated-income figures as longs, with no unit conversion here.
     */
    public static class MyExpectProfitBean {
        /**
         * long fields default to 0, so a period that was never set reads the same as a zero
         * income.
         */
        private long yesterdayEstimateIncome;
        private long lastMonthEstimateIncome;
        private long thisMonthEstimateIncome;
        private long todayEstimateIncome;

        public long getYesterdayEstimateIncome() {
            return yesterdayEstimateIncome;
        }

        public void setYesterdayEstimateIncome(long yesterdayEstimateIncome) {
            this.yesterdayEstimateIncome = yesterdayEstimateIncome;
        }

        public long getLastMonthEstimateIncome() {
            return lastMonthEstimateIncome;
        }

        public void setLastMonthEstimateIncome(long lastMonthEstimateIncome) {
            this.lastMonthEstimateIncome = lastMonthEstimateIncome;
        }

        public long getThisMonthEstimateIncome() {
            return thisMonthEstimateIncome;
        }

        public void setThisMonthEstimateIncome(long thisMonthEstimateIncome) {
            this.thisMonthEstimateIncome = thisMonthEstimateIncome;
        }

        public long getTodayEstimateIncome() {
            return todayEstimateIncome;
        }

        public void setTodayEstimateIncome(long todayEstimateIncome) {
            this.todayEstimateIncome = todayEstimateIncome;
        }
    }
}
