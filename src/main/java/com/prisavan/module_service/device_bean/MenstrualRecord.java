/*
 * Holds one menstruation of a user as a start and an end timestamp, with getters, setters and a
 * toString for logging.
 */
package com.prisavan.module_service.device_bean;

import java.io.Serializable;

/**
 * One recorded menstruation: first and last day (midnight, milliseconds) of a user.
 */
public class MenstrualRecord implements Serializable {
    private String userId;
    /**
     * startDate and endDate are 0 until set, and the setters do not check that endDate falls on or
     * after startDate.
     */
    private long startDate;
    private long endDate;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public long getStartDate() { return startDate; }
    public void setStartDate(long startDate) { this.startDate = startDate; }
    public long getEndDate() { return endDate; }
    public void setEndDate(long endDate) { this.endDate = endDate; }

    @Override
    public String toString() {
        return "MenstrualRecord{userId='" + userId + "', startDate=" + startDate + ", endDate=" + endDate + '}';
    }
}
