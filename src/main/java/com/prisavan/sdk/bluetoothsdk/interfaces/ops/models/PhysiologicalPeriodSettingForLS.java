/*
 * Holds a menstrual-cycle setting: cycle length, period length, a start value for the period and
 * four reminder switches, each read through a getter; the class has no setters.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class PhysiologicalPeriodSettingForLS {
    private int cycleDays;
    private int periodDays;
    private int startTimeOfMenstrualPeriod;
    private boolean easyPregnancyPeriodEndRemind;
    private boolean easyPregnancyPeriodRemind;
    private boolean menstrualPeriodEndRemind;
    private boolean menstrualPeriodRemind;

    /**
     * The only constructor leaves the three counts at 0 and all four switches false, and no method
     * here changes them.
     */
    public PhysiologicalPeriodSettingForLS() {
    }

    public int getCycleDays() {
        return cycleDays;
    }

    public int getPeriodDays() {
        return periodDays;
    }

    public int getStartTimeOfMenstrualPeriod() {
        return startTimeOfMenstrualPeriod;
    }

    public boolean isEasyPregnancyPeriodEndRemind() {
        return easyPregnancyPeriodEndRemind;
    }

    public boolean isEasyPregnancyPeriodRemind() {
        return easyPregnancyPeriodRemind;
    }

    public boolean isMenstrualPeriodEndRemind() {
        return menstrualPeriodEndRemind;
    }

    public boolean isMenstrualPeriodRemind() {
        return menstrualPeriodRemind;
    }
}
