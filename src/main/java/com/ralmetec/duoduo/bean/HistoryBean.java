package com.ralmetec.duoduo.bean;

/**
 * Natural order is newest search first.
 */
public class HistoryBean implements Comparable<HistoryBean> {
    private String keyWord;
    private long searchTime;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }

    @Override
    public int compareTo(HistoryBean o) {
        return Long.compare(o.searchTime, searchTime);
    }
}
