/*
 * Wraps one success flag behind a getter and setter, with its first value set by the constructor.
 */
package com.ralmetec.duoduo.event;

public class TaobaoRelationEvent {
    private boolean isSuc;

    public TaobaoRelationEvent(boolean isSuc){
        this.isSuc = isSuc;
    }

    public boolean isSuc() {
        return isSuc;
    }

    public void setSuc(boolean suc) {
        isSuc = suc;
    }
}
