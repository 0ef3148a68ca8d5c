/*
 * Pairs an int type with an untyped data payload; both setters return this, so calls chain as new
 * WebCallJsBaseBean().setType(1).setData(x).
 */
package com.ralmetec.duoduo.bean;

public class WebCallJsBaseBean {
    private int type;

    private Object data;

    public int getType() {
        return type;
    }

    public WebCallJsBaseBean setType(int type) {
        this.type = type;
        return this;
    }


    public Object getData() {
        return data;
    }

    public WebCallJsBaseBean setData(Object data) {
        this.data = data;
        return this;
    }
}
