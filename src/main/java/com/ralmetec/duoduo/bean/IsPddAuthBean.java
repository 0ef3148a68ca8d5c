/*
 * Holds an int bind value and a boolean onOff switch, which are 0 and false until set, behind
 * plain accessors.
 */
package com.ralmetec.duoduo.bean;

public class IsPddAuthBean {

    private int bind;

    private boolean onOff;

    public int getBind() {
        return bind;
    }

    public void setBind(int bind) {
        this.bind = bind;
    }

    public boolean isOnOff() {
        return onOff;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }
}
