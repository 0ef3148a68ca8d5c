/*
 * Carries the delete-all flag behind a getter and setter, with its first value set by the
 * constructor.
 */
package com.ralmetec.duoduo.event;

public class PushNoticeEvent {

    //是否全部删除
    private boolean isDelAll;

    public PushNoticeEvent(boolean isDelAll) {
        this.isDelAll = isDelAll;
    }

    public boolean isDelAll() {
        return isDelAll;
    }

    public void setDelAll(boolean delAll) {
        isDelAll = delAll;
    }
}
