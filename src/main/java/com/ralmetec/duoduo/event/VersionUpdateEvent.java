/*
 * Wraps one need-update boolean, set at construction and exposed through a getter and setter.
 */
package com.ralmetec.duoduo.event;

public class VersionUpdateEvent {
    //版本更新
    private boolean isNeedUpdate;

    public VersionUpdateEvent(boolean isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }

    public boolean isNeedUpdate() {
        return isNeedUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        isNeedUpdate = needUpdate;
    }
}
