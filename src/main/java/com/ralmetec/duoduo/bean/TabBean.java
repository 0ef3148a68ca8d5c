package com.ralmetec.duoduo.bean;

import java.io.Serializable;

public class TabBean implements Serializable {
    private long id;
    private String name;
    private String classId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
