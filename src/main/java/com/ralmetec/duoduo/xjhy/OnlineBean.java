/*
 * Plain holder for a type code and three time values that StandGameManager converts to and from
 * JSON through these getters and setters; every field is zero when no stored data exists.
 */
package com.ralmetec.duoduo.xjhy;

public class OnlineBean {
    private int type;
    private long backgroundTime;
    private long standStart, standEnd;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getBackgroundTime() {
        return backgroundTime;
    }

    public void setBackgroundTime(long backgroundTime) {
        this.backgroundTime = backgroundTime;
    }

    public long getStandStart() {
        return standStart;
    }

    public void setStandStart(long standStart) {
        this.standStart = standStart;
    }

    public long getStandEnd() {
        return standEnd;
    }

    public void setStandEnd(long standEnd) {
        this.standEnd = standEnd;
    }
}
