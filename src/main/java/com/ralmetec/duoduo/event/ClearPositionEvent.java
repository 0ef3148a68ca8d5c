/*
 * Carries one public boolean, isClear, set at construction and open to direct writes.
 */
package com.ralmetec.duoduo.event;

public class ClearPositionEvent {
    public boolean isClear;

    public ClearPositionEvent(boolean isClear) {
        this.isClear = isClear;
    }
}
