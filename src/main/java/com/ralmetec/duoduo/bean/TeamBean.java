/*
 * Holds a member's profile strings and income figures as plain fields with getters and setters and
 * no logic. It does not implement Serializable, so Java object serialization of an instance throws
 * NotSerializableException. createTime and the income fields are longs holding whole numbers.
 * Unset numbers read 0 and unset strings read null.
 */
package com.ralmetec.duoduo.bean;

public class TeamBean {

    private long accumulatedIncome;
    private String avatar;
    private long createTime;
    private String levelName;
    private String nickname;
    private String phone;
    /**
     * supNickname and supPhone are separate strings beside nickname and phone. The bean enforces
     * no link between the two pairs.
     */
    private String supNickname;
    private String supPhone;
    /**
     * The three monthly income figures are set independently. Storing own 100 and team 50 leaves
     * the estimate at whatever value it was last given, because nothing here adds them.
     */
    private long thisMonthEstimateIncome;
    private long thisMonthOwnOrderIncome;
    private long thisMonthTeamOrderIncome;

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public long getAccumulatedIncome() {
        return accumulatedIncome;
    }

    public void setAccumulatedIncome(long accumulatedIncome) {
        this.accumulatedIncome = accumulatedIncome;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getThisMonthEstimateIncome() {
        return thisMonthEstimateIncome;
    }

    public void setThisMonthEstimateIncome(long thisMonthEstimateIncome) {
        this.thisMonthEstimateIncome = thisMonthEstimateIncome;
    }

    public long getThisMonthOwnOrderIncome() {
        return thisMonthOwnOrderIncome;
    }

    public void setThisMonthOwnOrderIncome(long thisMonthOwnOrderIncome) {
        this.thisMonthOwnOrderIncome = thisMonthOwnOrderIncome;
    }

    public long getThisMonthTeamOrderIncome() {
        return thisMonthTeamOrderIncome;
    }

    public void setThisMonthTeamOrderIncome(long thisMonthTeamOrderIncome) {
        this.thisMonthTeamOrderIncome = thisMonthTeamOrderIncome;
    }

    public String getSupNickname() {
        return supNickname;
    }

    public void setSupNickname(String supNickname) {
        this.supNickname = supNickname;
    }

    public String getSupPhone() {
        return supPhone;
    }

    public void setSupPhone(String supPhone) {
        this.supPhone = supPhone;
    }
}
