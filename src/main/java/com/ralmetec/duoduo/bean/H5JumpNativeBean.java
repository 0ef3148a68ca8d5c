package com.ralmetec.duoduo.bean;

public class H5JumpNativeBean {
    private String type;
    private int taskId;
    private int second;

    public H5JumpNativeBean() {
    }

    public H5JumpNativeBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
