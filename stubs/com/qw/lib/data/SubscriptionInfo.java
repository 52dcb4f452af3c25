/* Stand-in for the vendor AI SDK's com.qw.lib data model (not served): a watch's subscription (valid times and counts for business and consumer use, free days). */
package com.qw.lib.data;

public class SubscriptionInfo {
    private int status;
    private long validTimeToB, validTimeToC;
    private int validCountToB, validCountToC, freeDays;

    public SubscriptionInfo(int status) {
        this.status = status;
    }

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public long getValidTimeToB() { return validTimeToB; }
    public void setValidTimeToB(long value) { validTimeToB = value; }
    public long getValidTimeToC() { return validTimeToC; }
    public void setValidTimeToC(long value) { validTimeToC = value; }
    public int getValidCountToB() { return validCountToB; }
    public void setValidCountToB(int value) { validCountToB = value; }
    public int getValidCountToC() { return validCountToC; }
    public void setValidCountToC(int value) { validCountToC = value; }
    public int getFreeDays() { return freeDays; }
    public void setFreeDays(int value) { freeDays = value; }
}
