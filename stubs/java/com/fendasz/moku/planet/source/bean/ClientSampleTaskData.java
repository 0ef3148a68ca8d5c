// Stand-in for the Moku task-wall SDK task summary (as the task service would list it).
package com.fendasz.moku.planet.source.bean;

import java.math.BigDecimal;

public class ClientSampleTaskData {
    private Integer taskDataId;
    private String showName;
    private BigDecimal showMoney;
    private String cybermoneyName;
    private Integer surplusNum;

    public Integer getTaskDataId() {
        return taskDataId;
    }

    public String getShowName() {
        return showName;
    }

    public BigDecimal getShowMoney() {
        return showMoney;
    }

    public String getCybermoneyName() {
        return cybermoneyName;
    }

    public Integer getSurplusNum() {
        return surplusNum;
    }
}
