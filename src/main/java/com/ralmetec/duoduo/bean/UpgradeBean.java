/*
 * Holds invitation counts, their limits, a rebate and its limit as plain fields with no logic.
 * Nothing compares a count with its limit, so callers must do any progress check themselves.
 */
package com.ralmetec.duoduo.bean;

public class UpgradeBean {

    private int allInvitationLimit;
    private int directInvitation;
    private int directInvitationLimit;
    private int indirectInvitation;
    /**
     * rebate is a long but rebateLimit is a double, so comparing them promotes rebate to double.
     * The comparison is exact up to 2^53; for example, rebate 150 against rebateLimit 150.0
     * compares equal.
     */
    private long rebate;
    private double rebateLimit;

    public int getAllInvitationLimit() {
        return allInvitationLimit;
    }

    public void setAllInvitationLimit(int allInvitationLimit) {
        this.allInvitationLimit = allInvitationLimit;
    }

    public int getDirectInvitation() {
        return directInvitation;
    }

    public void setDirectInvitation(int directInvitation) {
        this.directInvitation = directInvitation;
    }

    public int getDirectInvitationLimit() {
        return directInvitationLimit;
    }

    public void setDirectInvitationLimit(int directInvitationLimit) {
        this.directInvitationLimit = directInvitationLimit;
    }

    public int getIndirectInvitation() {
        return indirectInvitation;
    }

    public void setIndirectInvitation(int indirectInvitation) {
        this.indirectInvitation = indirectInvitation;
    }

    public long getRebate() {
        return rebate;
    }

    public void setRebate(long rebate) {
        this.rebate = rebate;
    }

    public double getRebateLimit() {
        return rebateLimit;
    }

    public void setRebateLimit(double rebateLimit) {
        this.rebateLimit = rebateLimit;
    }
}
