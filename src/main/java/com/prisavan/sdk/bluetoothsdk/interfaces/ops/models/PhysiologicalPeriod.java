/*
 * Holds five long values: start and end of menstruation, start and end of the easy-pregnancy
 * period, and an ovulation date. Plain getters and setters store values unchecked, so nothing
 * enforces that a start precedes its end.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class PhysiologicalPeriod {
    /**
     * Declared in name order, so OpCodec numbers these 1 to 5 as listed, each an 8-byte long; a
     * renamed field can move to another number.
     */
    private long endTimeOfEasyPregnancyPeriod;
    private long endTimeOfMenstruation;
    private long ovulationDate;
    private long startTimeOfEasyPregnancyPeriod;
    private long startTimeOfMenstruation;

    public PhysiologicalPeriod() {
    }

    public long getEndTimeOfEasyPregnancyPeriod() {
        return endTimeOfEasyPregnancyPeriod;
    }

    public void setEndTimeOfEasyPregnancyPeriod(long endTimeOfEasyPregnancyPeriod) {
        this.endTimeOfEasyPregnancyPeriod = endTimeOfEasyPregnancyPeriod;
    }

    public long getEndTimeOfMenstruation() {
        return endTimeOfMenstruation;
    }

    public void setEndTimeOfMenstruation(long endTimeOfMenstruation) {
        this.endTimeOfMenstruation = endTimeOfMenstruation;
    }

    public long getOvulationDate() {
        return ovulationDate;
    }

    public void setOvulationDate(long ovulationDate) {
        this.ovulationDate = ovulationDate;
    }

    public long getStartTimeOfEasyPregnancyPeriod() {
        return startTimeOfEasyPregnancyPeriod;
    }

    public void setStartTimeOfEasyPregnancyPeriod(long startTimeOfEasyPregnancyPeriod) {
        this.startTimeOfEasyPregnancyPeriod = startTimeOfEasyPregnancyPeriod;
    }

    public long getStartTimeOfMenstruation() {
        return startTimeOfMenstruation;
    }

    public void setStartTimeOfMenstruation(long startTimeOfMenstruation) {
        this.startTimeOfMenstruation = startTimeOfMenstruation;
    }
}
