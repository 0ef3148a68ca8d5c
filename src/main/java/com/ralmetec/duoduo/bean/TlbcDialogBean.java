package com.ralmetec.duoduo.bean;

public class TlbcDialogBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
