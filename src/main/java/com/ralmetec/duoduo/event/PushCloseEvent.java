/*
 * Holds one private close flag, set by the constructor and exposed through a getter and setter.
 */
package com.ralmetec.duoduo.event;

public class PushCloseEvent {

    private boolean isClose;

    public PushCloseEvent(boolean isClose) {
        this.isClose = isClose;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }
}
