// Stand-in for the Moku task-wall SDK page of tasks.
package com.fendasz.moku.planet.source.bean;

import java.util.List;

public class ClientSampleTaskDataList {
    private final List<ClientSampleTaskData> list;

    public ClientSampleTaskDataList(List<ClientSampleTaskData> list) {
        this.list = list;
    }

    public List<ClientSampleTaskData> getList() {
        return list;
    }
}
