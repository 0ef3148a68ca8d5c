package com.ralmetec.duoduo.bean;

import java.io.Serializable;

public class CircleTabBean implements Serializable {
    private int id;
    private String className;
    private int materialModule;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getMaterialModule() {
        return materialModule;
    }

    public void setMaterialModule(int materialModule) {
        this.materialModule = materialModule;
    }
}
