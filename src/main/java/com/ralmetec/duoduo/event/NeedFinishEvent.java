/*
 * Wraps one boolean, set by the constructor and exposed through a getter and setter, with no other
 * state.
 */
package com.ralmetec.duoduo.event;

public class NeedFinishEvent {

    private boolean isNeedFinish;

    public NeedFinishEvent(boolean isNeedFinish) {
        this.isNeedFinish = isNeedFinish;
    }

    public boolean isNeedFinish() {
        return isNeedFinish;
    }

    public void setNeedFinish(boolean needFinish) {
        isNeedFinish = needFinish;
    }
}
