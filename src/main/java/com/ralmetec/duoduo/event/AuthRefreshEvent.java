/*
 * Holds one public boolean flag, set by the constructor and then read or changed directly.
 */
package com.ralmetec.duoduo.event;

public class AuthRefreshEvent {
    public boolean shouldRefresh;

    public AuthRefreshEvent(boolean isClose) {
        shouldRefresh = isClose;
    }
}
