package com.ralmetec.duoduo.bean.jsreport;

public class AuthBean {
    private boolean verified;

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
