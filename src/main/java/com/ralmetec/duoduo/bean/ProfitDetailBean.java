/*
 * Holds an estimated income total, a payment count total and two per-day detail lists, one for own
 * income and one for team income, as plain mutable fields. The totals are stored as set and are
 * not recomputed from the list entries. Both lists stay null until their setters run.
 */
package com.ralmetec.duoduo.bean;

import java.util.List;

public class ProfitDetailBean {
    /**
     * With own entries of 10 and 5 and a team entry of 7, estimateTotalIncome still reads 0 until
     * setEstimateTotalIncome is called.
     */
    private long estimateTotalIncome;
    private long paymentTotalCount;
    private List<OwnIncomeDayDetailsListBean> ownIncomeDayDetailsList;
    private List<TeamIncomeDayDetailsListBean> teamIncomeDayDetailsList;

    public long getEstimateTotalIncome() {
        return estimateTotalIncome;
    }

    public void setEstimateTotalIncome(long estimateTotalIncome) {
        this.estimateTotalIncome = estimateTotalIncome;
    }

    public long getPaymentTotalCount() {
        return paymentTotalCount;
    }

    public void setPaymentTotalCount(long paymentTotalCount) {
        this.paymentTotalCount = paymentTotalCount;
    }

    /**
     * Returns the stored list itself, so callers must check for null, and any edit made through it
     * changes this bean.
     */
    public List<OwnIncomeDayDetailsListBean> getOwnIncomeDayDetailsList() {
        return ownIncomeDayDetailsList;
    }

    public void setOwnIncomeDayDetailsList(List<OwnIncomeDayDetailsListBean> ownIncomeDayDetailsList) {
        this.ownIncomeDayDetailsList = ownIncomeDayDetailsList;
    }

    public List<TeamIncomeDayDetailsListBean> getTeamIncomeDayDetailsList() {
        return teamIncomeDayDetailsList;
    }

    public void setTeamIncomeDayDetailsList(List<TeamIncomeDayDetailsListBean> teamIncomeDayDetailsList) {
        this.teamIncomeDayDetailsList = teamIncomeDayDetailsList;
    }

    /**
     * Own-income entry; it has the same three fields as TeamIncomeDayDetailsListBean but is a
     * separate type, so a list of one cannot be passed to the other's setter.
     */
    public static class OwnIncomeDayDetailsListBean {
        private long estimateIncome;
        private long paymentCount;
        /**
         * platformType is a bare int with no range check; any value set is returned as is.
         */
        private int platformType;

        public long getEstimateIncome() {
            return estimateIncome;
        }

        public void setEstimateIncome(long estimateIncome) {
            this.estimateIncome = estimateIncome;
        }

        public long getPaymentCount() {
            return paymentCount;
        }

        public void setPaymentCount(long paymentCount) {
            this.paymentCount = paymentCount;
        }

        public int getPlatformType() {
            return platformType;
        }

        public void setPlatformType(int platformType) {
            this.platformType = platformType;
        }
    }

    public static class TeamIncomeDayDetailsListBean {
        private long estimateIncome;
        private long paymentCount;
        private int platformType;

        public long getEstimateIncome() {
            return estimateIncome;
        }

        public void setEstimateIncome(long estimateIncome) {
            this.estimateIncome = estimateIncome;
        }

        public long getPaymentCount() {
            return paymentCount;
        }

        public void setPaymentCount(long paymentCount) {
            this.paymentCount = paymentCount;
        }

        public int getPlatformType() {
            return platformType;
        }

        public void setPlatformType(int platformType) {
            this.platformType = platformType;
        }
    }
}
