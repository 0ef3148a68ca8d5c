/*
 * Holds a type code, an arithmeticForce value and the isDay7 flag, all set at construction and
 * changeable through the setters.
 */
package com.ralmetec.duoduo.bean;

public class DoubleSuanliBean {

    private int type;
    private int arithmeticForce;
    private boolean isDay7;

    /**
     * This is the only constructor, so Java adds no no-argument one and every instance needs all
     * three values.
     */
    public DoubleSuanliBean(int type, int arithmeticForce, boolean isDay7) {
        this.type = type;
        this.arithmeticForce = arithmeticForce;
        this.isDay7 = isDay7;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getArithmeticForce() {
        return arithmeticForce;
    }

    public void setArithmeticForce(int arithmeticForce) {
        this.arithmeticForce = arithmeticForce;
    }

    public boolean isDay7(){
        return isDay7;
    }

    public void setDay7(boolean day7) {
        isDay7 = day7;
    }
}
