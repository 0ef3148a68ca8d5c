/*
 * Holds a snapshot of income totals and order or payment counts as long fields, each with a plain
 * getter and setter. No accessor derives one figure from another. An overall figure and its own
 * and team parts are stored side by side and set independently, so a caller that needs them to
 * agree must set them together. Every field starts at 0, and a reader cannot tell that apart from
 * a value that was set to 0.
 */
package com.ralmetec.duoduo.bean;

public class ProfitBean {
    /**
     * Stored as long, so amounts past the int range fit; no unit or scaling is applied here.
     */
    private long accumulatedIncome;
    private long lastMonthIncome;
    /**
     * memberId sits with the figures, but nothing here ties them to it; the setter accepts any
     * long, including 0 or negatives.
     */
    private long memberId;
    /**
     * thisMonthEstimateIncome and thisMonthIncome are separate values with no order or bound
     * between them.
     */
    private long thisMonthEstimateIncome;
    private long thisMonthIncome;
    /**
     * thisMonthOwnOrderCount and thisMonthTeamOrderCount are not summed anywhere here; the class
     * has no month total order count field, only thisMonthPaymentCount, which is also set on its
     * own.
     */
    private long thisMonthOwnOrderCount;
    private long thisMonthOwnOrderIncome;
    private long thisMonthPaymentCount;
    private long thisMonthTeamOrderCount;
    private long thisMonthTeamOrderIncome;
    /**
     * todayEstimateIncome is not computed from todayOwnEstimateIncome plus
     * todayTeamEstimateIncome; for example, setting the parts to 30 and 20 leaves
     * todayEstimateIncome at whatever it held, 0 by default.
     */
    private long todayEstimateIncome;
    private long todayOwnEstimateIncome;
    private long todayOwnPaymentCount;
    /**
     * todayPaymentCount likewise stays independent of todayOwnPaymentCount and
     * todayTeamPaymentCount.
     */
    private long todayPaymentCount;
    private long todayTeamEstimateIncome;
    private long todayTeamPaymentCount;
    /**
     * No accessor adds unconfirmedIncome to accumulatedIncome or subtracts it from it.
     */
    private long unconfirmedIncome;

    public long getAccumulatedIncome() {
        return accumulatedIncome;
    }

    public void setAccumulatedIncome(long accumulatedIncome) {
        this.accumulatedIncome = accumulatedIncome;
    }

    public long getLastMonthIncome() {
        return lastMonthIncome;
    }

    public void setLastMonthIncome(long lastMonthIncome) {
        this.lastMonthIncome = lastMonthIncome;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getThisMonthEstimateIncome() {
        return thisMonthEstimateIncome;
    }

    public void setThisMonthEstimateIncome(long thisMonthEstimateIncome) {
        this.thisMonthEstimateIncome = thisMonthEstimateIncome;
    }

    public long getThisMonthIncome() {
        return thisMonthIncome;
    }

    public void setThisMonthIncome(long thisMonthIncome) {
        this.thisMonthIncome = thisMonthIncome;
    }

    public long getThisMonthOwnOrderCount() {
        return thisMonthOwnOrderCount;
    }

    public void setThisMonthOwnOrderCount(long thisMonthOwnOrderCount) {
        this.thisMonthOwnOrderCount = thisMonthOwnOrderCount;
    }

    public long getThisMonthOwnOrderIncome() {
        return thisMonthOwnOrderIncome;
    }

    public void setThisMonthOwnOrderIncome(long thisMonthOwnOrderIncome) {
        this.thisMonthOwnOrderIncome = thisMonthOwnOrderIncome;
    }

    public long getThisMonthPaymentCount() {
        return thisMonthPaymentCount;
    }

    public void setThisMonthPaymentCount(long thisMonthPaymentCount) {
        this.thisMonthPaymentCount = thisMonthPaymentCount;
    }

    public long getThisMonthTeamOrderCount() {
        return thisMonthTeamOrderCount;
    }

    public void setThisMonthTeamOrderCount(long thisMonthTeamOrderCount) {
        this.thisMonthTeamOrderCount = thisMonthTeamOrderCount;
    }

    public long getThisMonthTeamOrderIncome() {
        return thisMonthTeamOrderIncome;
    }

    public void setThisMonthTeamOrderIncome(long thisMonthTeamOrderIncome) {
        this.thisMonthTeamOrderIncome = thisMonthTeamOrderIncome;
    }

    public long getTodayEstimateIncome() {
        return todayEstimateIncome;
    }

    public void setTodayEstimateIncome(long todayEstimateIncome) {
        this.todayEstimateIncome = todayEstimateIncome;
    }

    public long getTodayOwnEstimateIncome() {
        return todayOwnEstimateIncome;
    }

    public void setTodayOwnEstimateIncome(long todayOwnEstimateIncome) {
        this.todayOwnEstimateIncome = todayOwnEstimateIncome;
    }

    public long getTodayOwnPaymentCount() {
        return todayOwnPaymentCount;
    }

    public void setTodayOwnPaymentCount(long todayOwnPaymentCount) {
        this.todayOwnPaymentCount = todayOwnPaymentCount;
    }

    public long getTodayPaymentCount() {
        return todayPaymentCount;
    }

    public void setTodayPaymentCount(long todayPaymentCount) {
        this.todayPaymentCount = todayPaymentCount;
    }

    public long getTodayTeamEstimateIncome() {
        return todayTeamEstimateIncome;
    }

    public void setTodayTeamEstimateIncome(long todayTeamEstimateIncome) {
        this.todayTeamEstimateIncome = todayTeamEstimateIncome;
    }

    public long getTodayTeamPaymentCount() {
        return todayTeamPaymentCount;
    }

    public void setTodayTeamPaymentCount(long todayTeamPaymentCount) {
        this.todayTeamPaymentCount = todayTeamPaymentCount;
    }

    public long getUnconfirmedIncome() {
        return unconfirmedIncome;
    }

    public void setUnconfirmedIncome(long unconfirmedIncome) {
        this.unconfirmedIncome = unconfirmedIncome;
    }
}
