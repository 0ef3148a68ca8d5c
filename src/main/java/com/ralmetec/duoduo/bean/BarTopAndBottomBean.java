/*
 * Holds two int values, top and bottom; each setter returns this, so both can be set in one
 * chained expression.
 */
package com.ralmetec.duoduo.bean;

public class BarTopAndBottomBean {

    private int top;
    private int bottom;

    public int getTop() {
        return top;
    }

    public BarTopAndBottomBean setTop(int top) {
        this.top = top;
        return this;
    }

    public int getBottom() {
        return bottom;
    }

    public BarTopAndBottomBean setBottom(int bottom) {
        this.bottom = bottom;
        return this;
    }
}
