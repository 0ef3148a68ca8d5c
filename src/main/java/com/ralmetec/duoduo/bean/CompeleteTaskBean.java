/*
 * Carries one int arithmeticForce value; because it is a primitive, it reads as 0 when never set.
 */
package com.ralmetec.duoduo.bean;

public class CompeleteTaskBean {

    private int arithmeticForce;

    public int getArithmeticForce() {
        return arithmeticForce;
    }

    public void setArithmeticForce(int arithmeticForce) {
        this.arithmeticForce = arithmeticForce;
    }
}
