/*
 * The flag starts true, so a new instance reads as a first order until cleared.
 */
package com.ralmetec.duoduo.bean;

public class FirstOrderBean {

    private boolean isFirstOrder = true;

    public boolean isFirstOrder() {
        return isFirstOrder;
    }

    public void setFirstOrder(boolean firstOrder) {
        isFirstOrder = firstOrder;
    }
}
