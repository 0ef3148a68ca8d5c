package com.ralmetec.sdk.bean;

import java.util.List;

/**
 * 事件上报配置：start 总开关，total 为 true 时上报全部事件，否则只上报 events 中的事件id
 */
public class EventListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private boolean start;
        private boolean total;
        private List<String> events;

        public boolean isStart() {
            return start;
        }

        public void setStart(boolean start) {
            this.start = start;
        }

        public boolean isTotal() {
            return total;
        }

        public void setTotal(boolean total) {
            this.total = total;
        }

        public List<String> getEvents() {
            return events;
        }

        public void setEvents(List<String> events) {
            this.events = events;
        }
    }
}
