/*
 * Groups a top-level arithmeticForce count, one DailyLoginTaskDetailsBean and a list of
 * TaskDetailsVoListBean entries, all plain value holders with no logic. The two nested types share
 * the same fields except iconUrl2, which only the list entry has. They are still distinct types,
 * so one cannot be assigned to the other. All three classes are Serializable, and serializing a
 * TaskBean succeeds only when the list implementation and each element can be serialized too. With
 * no serialVersionUID declared, changing a field breaks reading copies stored earlier.
 */
package com.ralmetec.duoduo.bean;

import java.io.Serializable;
import java.util.List;

public class TaskBean implements Serializable {

    /**
     * This count is stored apart from each task's own arithmeticForce. No method here sums the
     * task values into it or keeps them in step.
     */
    private int arithmeticForce;
    private DailyLoginTaskDetailsBean dailyLoginTaskDetails;
    /**
     * Stored and returned by reference, so adding or removing entries through the getter changes
     * this bean's list. It is null until set, so check it before iterating.
     */
    private List<TaskDetailsVoListBean> taskDetailsVoList;

    public int getArithmeticForce() {
        return arithmeticForce;
    }

    public void setArithmeticForce(int arithmeticForce) {
        this.arithmeticForce = arithmeticForce;
    }

    public DailyLoginTaskDetailsBean getDailyLoginTaskDetails() {
        return dailyLoginTaskDetails;
    }

    public void setDailyLoginTaskDetails(DailyLoginTaskDetailsBean dailyLoginTaskDetails) {
        this.dailyLoginTaskDetails = dailyLoginTaskDetails;
    }

    public List<TaskDetailsVoListBean> getTaskDetailsVoList() {
        return taskDetailsVoList;
    }

    public void setTaskDetailsVoList(List<TaskDetailsVoListBean> taskDetailsVoList) {
        this.taskDetailsVoList = taskDetailsVoList;
    }

    public static class DailyLoginTaskDetailsBean implements Serializable {

        private int arithmeticForce;
        private int completeNum;
        /**
         * Typed Object, so any value, including null, can be stored. Readers must test the runtime
         * type with instanceof before casting, or a ClassCastException is thrown.
         */
        private Object disabledTime;
        private String iconUrl;
        private boolean isComplete;
        /**
         * completeNum and needCompleteNum are stored independently. Nothing caps one by the other,
         * so 3 and 2 can be held together.
         */
        private int needCompleteNum;
        private boolean perpetualDisabled;
        private String taskName;
        private int taskType;

        public int getArithmeticForce() {
            return arithmeticForce;
        }

        public void setArithmeticForce(int arithmeticForce) {
            this.arithmeticForce = arithmeticForce;
        }

        public int getCompleteNum() {
            return completeNum;
        }

        public void setCompleteNum(int completeNum) {
            this.completeNum = completeNum;
        }

        public Object getDisabledTime() {
            return disabledTime;
        }

        public void setDisabledTime(Object disabledTime) {
            this.disabledTime = disabledTime;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        /**
         * With the field named isComplete, the getter becomes isIsComplete and pairs with
         * setIsComplete. Bean introspection therefore sees a property called isComplete, and
         * renaming either method changes or splits that property.
         */
        public boolean isIsComplete() {
            return isComplete;
        }

        public void setIsComplete(boolean isComplete) {
            this.isComplete = isComplete;
        }

        public int getNeedCompleteNum() {
            return needCompleteNum;
        }

        public void setNeedCompleteNum(int needCompleteNum) {
            this.needCompleteNum = needCompleteNum;
        }

        public boolean isPerpetualDisabled() {
            return perpetualDisabled;
        }

        public void setPerpetualDisabled(boolean perpetualDisabled) {
            this.perpetualDisabled = perpetualDisabled;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }
    }

    /**
     * Same layout and rules as DailyLoginTaskDetailsBean, with one extra icon string. Its
     * isComplete and perpetualDisabled default to false until set.
     */
    public static class TaskDetailsVoListBean implements Serializable {

        private int arithmeticForce;
        private int completeNum;
        /**
         * Also typed Object, so the same instanceof check applies before any cast.
         */
        private Object disabledTime;
        private String iconUrl;
        /**
         * A second icon string independent of iconUrl. Either one may be null while the other is
         * set.
         */
        private String iconUrl2;
        private boolean isComplete;
        private int needCompleteNum;
        private boolean perpetualDisabled;
        private String taskName;
        private int taskType;

        public String getIconUrl2() {
            return iconUrl2;
        }

        public void setIconUrl2(String iconUrl2) {
            this.iconUrl2 = iconUrl2;
        }

        public int getArithmeticForce() {
            return arithmeticForce;
        }

        public void setArithmeticForce(int arithmeticForce) {
            this.arithmeticForce = arithmeticForce;
        }

        public int getCompleteNum() {
            return completeNum;
        }

        public void setCompleteNum(int completeNum) {
            this.completeNum = completeNum;
        }

        public Object getDisabledTime() {
            return disabledTime;
        }

        public void setDisabledTime(Object disabledTime) {
            this.disabledTime = disabledTime;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public boolean isIsComplete() {
            return isComplete;
        }

        public void setIsComplete(boolean isComplete) {
            this.isComplete = isComplete;
        }

        public int getNeedCompleteNum() {
            return needCompleteNum;
        }

        public void setNeedCompleteNum(int needCompleteNum) {
            this.needCompleteNum = needCompleteNum;
        }

        public boolean isPerpetualDisabled() {
            return perpetualDisabled;
        }

        public void setPerpetualDisabled(boolean perpetualDisabled) {
            this.perpetualDisabled = perpetualDisabled;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }
    }
}
