/*
 * Holds the newcomer task page data as plain mutable fields: two long timestamps, an int total and
 * a list of per-task entries of the nested type, with no validation or derived values in any
 * accessor.
 */
package com.ralmetec.duoduo.bean;

import java.util.List;

/**
 * 新手任务页面任务详情
 */
public class NewTaskDetailBean {
    /**
     * Set independently of the task list; no accessor derives it from the entries, so callers must
     * keep the two in agreement themselves.
     */
    private int cumulativeBalance;
    /**
     * startTime and endTime are raw longs with no unit or order check, so an end value before the
     * start value is accepted.
     */
    private long endTime;
    private long startTime;
    /**
     * Null until setNewUserTaskLists is called; the getter hands back the same list object, so
     * changes made through it reach this bean.
     */
    private List<NewUserTaskListsBean> newUserTaskLists;

    public int getCumulativeBalance() {
        return cumulativeBalance;
    }

    public void setCumulativeBalance(int cumulativeBalance) {
        this.cumulativeBalance = cumulativeBalance;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public List<NewUserTaskListsBean> getNewUserTaskLists() {
        return newUserTaskLists;
    }

    public void setNewUserTaskLists(List<NewUserTaskListsBean> newUserTaskLists) {
        this.newUserTaskLists = newUserTaskLists;
    }

    /**
     * One task entry; finishNum and finishStatus are set separately, so nothing keeps a count and
     * its completed flag in agreement.
     */
    public static class NewUserTaskListsBean {
        private int awardAmount;
        private int finishNum;
        private boolean finishStatus;
        private int taskType;

        public int getAwardAmount() {
            return awardAmount;
        }

        public void setAwardAmount(int awardAmount) {
            this.awardAmount = awardAmount;
        }

        public int getFinishNum() {
            return finishNum;
        }

        public void setFinishNum(int finishNum) {
            this.finishNum = finishNum;
        }

        public boolean isFinishStatus() {
            return finishStatus;
        }

        public void setFinishStatus(boolean finishStatus) {
            this.finishStatus = finishStatus;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }
    }
}
