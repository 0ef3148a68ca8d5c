/*
 * Carries one boxed Integer arithmeticForce, which stays null when unset, so unboxing it at that
 * point throws NullPointerException.
 */
package com.ralmetec.duoduo.bean;

public class CompleteTaskBean {

    private Integer arithmeticForce;

    public Integer getArithmeticForce() {
        return arithmeticForce;
    }

    public void setArithmeticForce(Integer arithmeticForce) {
        this.arithmeticForce = arithmeticForce;
    }
}
