/*
 * Holds one day's figures, with the day as a string, an estimated income as a long and a payment
 * count as an int, each read and written directly with no parsing or checks.
 */
package com.ralmetec.duoduo.bean;

public class HistoryProfitBean {

    private String day;
    private long todayEstimateIncome;
    private int todayPaymentCount;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public long getTodayEstimateIncome() {
        return todayEstimateIncome;
    }

    public void setTodayEstimateIncome(long todayEstimateIncome) {
        this.todayEstimateIncome = todayEstimateIncome;
    }

    public int getTodayPaymentCount() {
        return todayPaymentCount;
    }

    public void setTodayPaymentCount(int todayPaymentCount) {
        this.todayPaymentCount = todayPaymentCount;
    }
}
