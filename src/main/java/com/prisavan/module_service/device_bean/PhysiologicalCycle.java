/*
 * Groups a user's per-day PhysiologicalPeriod entries for one year and month, as a bean with
 * getters and setters only.
 */
package com.prisavan.module_service.device_bean;

import java.io.Serializable;
import java.util.List;

/**
 * The phases of every day of one month of a user.
 */
public class PhysiologicalCycle implements Serializable {
    private String userId;
    private int year;
    private int month;
    /**
     * Null until set. setPeriodList stores the given list itself, so later changes the caller
     * makes to it show here too, and nothing ties its entries to year or month.
     */
    private List<PhysiologicalPeriod> periodList;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public List<PhysiologicalPeriod> getPeriodList() { return periodList; }
    public void setPeriodList(List<PhysiologicalPeriod> periodList) { this.periodList = periodList; }
}
