/*
 * Holds an int arithmeticForce, an int diggingStatus and a double tlbcNumber, plus a static nested
 * ListBean with four fields of its own. No field of TlbcBean refers to ListBean, so the two are
 * filled independently. Neither implements Serializable.
 */
package com.ralmetec.duoduo.bean;

public class TlbcBean {

    private int arithmeticForce;
    private int diggingStatus;
    private double tlbcNumber;

    public int getArithmeticForce() {
        return arithmeticForce;
    }

    public void setArithmeticForce(int arithmeticForce) {
        this.arithmeticForce = arithmeticForce;
    }

    public int getDiggingStatus() {
        return diggingStatus;
    }

    public void setDiggingStatus(int diggingStatus) {
        this.diggingStatus = diggingStatus;
    }

    public double getTlbcNumber() {
        return tlbcNumber;
    }

    public void setTlbcNumber(double tlbcNumber) {
        this.tlbcNumber = tlbcNumber;
    }

    public static class ListBean {

        /**
         * createdTime is a String rather than a long like the time fields elsewhere, so any
         * parsing or ordering is left to callers.
         */
        private String createdTime;
        private String flowingId;
        /**
         * This is an int while the outer tlbcNumber is a double. Copying 2.75 in needs an explicit
         * cast that truncates to 2, while copying back widens without loss.
         */
        private int tlbcNumber;
        private int value;

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getFlowingId() {
            return flowingId;
        }

        public void setFlowingId(String flowingId) {
            this.flowingId = flowingId;
        }

        public int getTlbcNumber() {
            return tlbcNumber;
        }

        public void setTlbcNumber(int tlbcNumber) {
            this.tlbcNumber = tlbcNumber;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
