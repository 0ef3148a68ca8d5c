/*
 * Carries a public boolean and a public id; the one-argument constructor leaves id at zero.
 */
package com.ralmetec.duoduo.event;

public class CollectVideoEvent {
    public boolean isCollect;
    public long id;

    public CollectVideoEvent(boolean isClose) {
        isCollect = isClose;
    }

    public CollectVideoEvent(boolean isClose,long id) {
        isCollect = isClose;
        this.id = id;
    }
}
