/*
 * Carries one public int id, set by the constructor and open to direct change.
 */
package com.ralmetec.duoduo.event;

public class ShareEvent {
    public int id;

    public ShareEvent(int id) {
        this.id = id;
    }
}
