/*
 * Holds a success flag and an int time with plain accessors; the getter isIsSuccess keeps the
 * field name's prefix.
 */
package com.ralmetec.duoduo.bean;

public class NewUserBean {
    private boolean isSuccess;
    private int time;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
