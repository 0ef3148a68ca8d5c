/*
 * Wraps a single success flag, set by the constructor and exposed through a getter and setter.
 */
package com.ralmetec.duoduo.event;

public class JiYanSmsEvent {
    private boolean isSuc;

    public JiYanSmsEvent(boolean isSuc){
        this.isSuc = isSuc;
    }

    public boolean isSuc() {
        return isSuc;
    }

    public void setSuc(boolean suc) {
        isSuc = suc;
    }
}
