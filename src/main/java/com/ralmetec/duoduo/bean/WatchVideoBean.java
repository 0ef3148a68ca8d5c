/*
 * Holds one taskType int; the field is public, so code can bypass the accessors.
 */
package com.ralmetec.duoduo.bean;

public class WatchVideoBean {

    public int taskType;

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
}
