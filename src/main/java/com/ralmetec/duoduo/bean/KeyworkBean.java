package com.ralmetec.duoduo.bean;

import java.util.List;

public class KeyworkBean {
    private List<String> keyWords;

    public List<String> getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(List<String> keyWords) {
        this.keyWords = keyWords;
    }
}
