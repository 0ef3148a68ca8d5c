/*
 * Holds six double values describing a clicked control, which TLEvent.viewOnClick hands on to
 * RequestUtil.reportViewOnClick.
 */
package com.ralmetec.sdk.bean;

/**
 * Each field has a plain getter and setter with no range check. Unset fields stay 0.0.
 */
public class WidgetTitleBean {
    /**
     * 绝对坐标x
     */
    private double xax;
    /**
     * 绝对坐标y
     */
    private double yax;
    /**
     * controlelement width
     */
    private double cew;
    /**
     * controlelement height
     */
    private double ceh;
    /**
     * controlelement x
     */
    private double cex;
    /**
     * controlelement y
     */
    private double cey;

    public double getXax() {
        return xax;
    }

    public void setXax(double xax) {
        this.xax = xax;
    }

    public double getYax() {
        return yax;
    }

    public void setYax(double yax) {
        this.yax = yax;
    }

    public double getCew() {
        return cew;
    }

    public void setCew(double cew) {
        this.cew = cew;
    }

    public double getCeh() {
        return ceh;
    }

    public void setCeh(double ceh) {
        this.ceh = ceh;
    }

    public double getCex() {
        return cex;
    }

    public void setCex(double cex) {
        this.cex = cex;
    }

    public double getCey() {
        return cey;
    }

    public void setCey(double cey) {
        this.cey = cey;
    }
}
