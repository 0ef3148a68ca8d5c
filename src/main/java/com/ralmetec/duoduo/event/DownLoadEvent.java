package com.ralmetec.duoduo.event;

public class DownLoadEvent {
    private String path;

    public DownLoadEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
