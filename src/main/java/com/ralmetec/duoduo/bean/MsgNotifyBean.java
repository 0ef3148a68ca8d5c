/*
 * Holds four notice switches (direct fans joining, self-pushed orders, team fans joining and team
 * orders), each with a getter and a void setter.
 */
package com.ralmetec.duoduo.bean;

public class MsgNotifyBean {
    /**
     * All four booleans start false, so a new instance reports every notice as off until its
     * setter runs. The flags do not depend on each other.
     */
    private boolean directFansJoinNotice;
    private boolean selfPushOrderNotice;
    private boolean teamFansJoinNotice;
    private boolean teamOrderNotice;

    public boolean isDirectFansJoinNotice() {
        return directFansJoinNotice;
    }

    public void setDirectFansJoinNotice(boolean directFansJoinNotice) {
        this.directFansJoinNotice = directFansJoinNotice;
    }

    public boolean isSelfPushOrderNotice() {
        return selfPushOrderNotice;
    }

    public void setSelfPushOrderNotice(boolean selfPushOrderNotice) {
        this.selfPushOrderNotice = selfPushOrderNotice;
    }

    public boolean isTeamFansJoinNotice() {
        return teamFansJoinNotice;
    }

    public void setTeamFansJoinNotice(boolean teamFansJoinNotice) {
        this.teamFansJoinNotice = teamFansJoinNotice;
    }

    public boolean isTeamOrderNotice() {
        return teamOrderNotice;
    }

    public void setTeamOrderNotice(boolean teamOrderNotice) {
        this.teamOrderNotice = teamOrderNotice;
    }
}
