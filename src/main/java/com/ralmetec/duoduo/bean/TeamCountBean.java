/*
 * Holds three long counters with plain getters and setters. Nothing ties them together, so
 * effectiveCount or yesterdayCount can be set above totalCount. Each reads 0 until set.
 */
package com.ralmetec.duoduo.bean;

public class TeamCountBean {

    private long effectiveCount;
    private long totalCount;
    private long yesterdayCount;

    public long getEffectiveCount() {
        return effectiveCount;
    }

    public void setEffectiveCount(long effectiveCount) {
        this.effectiveCount = effectiveCount;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long getYesterdayCount() {
        return yesterdayCount;
    }

    public void setYesterdayCount(long yesterdayCount) {
        this.yesterdayCount = yesterdayCount;
    }
}
