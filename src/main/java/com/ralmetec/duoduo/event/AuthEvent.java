package com.ralmetec.duoduo.event;

public class AuthEvent {
    private boolean verified;

    public AuthEvent(boolean verified) {
        this.verified = verified;
    }

    public boolean isVerified() {
        return verified;
    }
}
