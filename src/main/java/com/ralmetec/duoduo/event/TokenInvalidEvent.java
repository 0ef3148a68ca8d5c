/*
 * Holds a single invalid flag, set by the constructor and read or changed through a getter and
 * setter.
 */
package com.ralmetec.duoduo.event;

/**
 *token过期
 */
public class TokenInvalidEvent {
    private boolean isInvalid;

    public TokenInvalidEvent(boolean isInvalid) {
        this.isInvalid = isInvalid;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public void setInvalid(boolean invalid) {
        isInvalid = invalid;
    }
}
