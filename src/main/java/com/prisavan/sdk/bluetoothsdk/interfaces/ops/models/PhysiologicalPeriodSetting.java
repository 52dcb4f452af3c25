/*
 * Holds cycle settings: two int day counts, the last period's start and end as longs, and four
 * boolean reminder flags, with setters that store values unchecked.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * With no declared serialVersionUID, Java derives one from the class shape, so adding, removing or
 * retyping a field stops older serialized copies from reading back.
 */
public class PhysiologicalPeriodSetting implements java.io.Serializable {
    /**
     * Fields are declared in name order, so OpCodec numbers them 1 to 8 as listed; booleans take 1
     * byte, ints 4 and longs 8.
     */
    private int cycleDays;
    /**
     * Each reminder flag travels as one byte, 1 for true and 0 for false.
     */
    private boolean easyPregnancyPeriodEndRemind;
    private boolean easyPregnancyPeriodRemind;
    private long lastMenstrualPeriodEndDate;
    private long lastMenstrualPeriodStartDate;
    private boolean menstrualPeriodEndRemind;
    private boolean menstrualPeriodRemind;
    private int periodDays;

    public PhysiologicalPeriodSetting() {
    }

    public int getCycleDays() {
        return cycleDays;
    }

    public void setCycleDays(int cycleDays) {
        this.cycleDays = cycleDays;
    }

    public boolean getEasyPregnancyPeriodEndRemind() {
        return easyPregnancyPeriodEndRemind;
    }

    public void setEasyPregnancyPeriodEndRemind(boolean easyPregnancyPeriodEndRemind) {
        this.easyPregnancyPeriodEndRemind = easyPregnancyPeriodEndRemind;
    }

    public boolean isEasyPregnancyPeriodRemind() {
        return easyPregnancyPeriodRemind;
    }

    public void setEasyPregnancyPeriodRemind(boolean easyPregnancyPeriodRemind) {
        this.easyPregnancyPeriodRemind = easyPregnancyPeriodRemind;
    }

    public long getLastMenstrualPeriodEndDate() {
        return lastMenstrualPeriodEndDate;
    }

    public void setLastMenstrualPeriodEndDate(long lastMenstrualPeriodEndDate) {
        this.lastMenstrualPeriodEndDate = lastMenstrualPeriodEndDate;
    }

    public long getLastMenstrualPeriodStartDate() {
        return lastMenstrualPeriodStartDate;
    }

    public void setLastMenstrualPeriodStartDate(long lastMenstrualPeriodStartDate) {
        this.lastMenstrualPeriodStartDate = lastMenstrualPeriodStartDate;
    }

    public boolean getMenstrualPeriodEndRemind() {
        return menstrualPeriodEndRemind;
    }

    public void setMenstrualPeriodEndRemind(boolean menstrualPeriodEndRemind) {
        this.menstrualPeriodEndRemind = menstrualPeriodEndRemind;
    }

    public boolean isMenstrualPeriodRemind() {
        return menstrualPeriodRemind;
    }

    public void setMenstrualPeriodRemind(boolean menstrualPeriodRemind) {
        this.menstrualPeriodRemind = menstrualPeriodRemind;
    }

    public int getPeriodDays() {
        return periodDays;
    }

    public void setPeriodDays(int periodDays) {
        this.periodDays = periodDays;
    }
}
