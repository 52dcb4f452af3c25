/*
 * Holds the sedentary reminder setting and decodes it from a six-byte record. Byte 0 packs the on
 * flag into its top bit and the weekday mask into the remaining bits, byte 1 gives the interval,
 * and bytes 2-5 give the start and end times as hour-minute pairs. After decoding, the weekday
 * mask is read and edited through the per-day methods, and toString shows it through
 * getWeekStringForDebug.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class SedentaryReminder {
    private boolean on;
    /**
     * Weekday bit mask without the on flag, where each day owns the bits of its WeekDay value.
     */
    private int week;
    private TimePoint startTime;
    private TimePoint endTime;
    private int interval;

    public SedentaryReminder() {
    }

    /**
     * Requires at least six bytes. The byte is sign-extended before the shift, so a set top bit
     * gives -1 and a clear one gives 0, which makes on true exactly when bit 7 is set.
     */
    public SedentaryReminder(byte[] data) {
        this.on = (int) data[0] >> 7 != 0;
        this.week = (int) data[0] & 0xFF;
        // Removes the on bit so that only the lower seven bits stay in week; for example, 0x85
        // (133) gives on true and week 5.
        if (this.on) {
            this.week -= 128;
        }
        // The interval is the unsigned byte times 60, so a byte of 30 is stored as 1800.
        this.interval = ((int) data[1] & 0xFF) * 60;
        // Hours and minutes are read unsigned, so no TimePoint gets a negative field from this
        // record.
        this.startTime = new TimePoint((int) data[2] & 0xFF, (int) data[3] & 0xFF);
        this.endTime = new TimePoint((int) data[4] & 0xFF, (int) data[5] & 0xFF);
    }

    /**
     * Returns "--" when no day is set. Otherwise it lists names in Monday-to-Sunday order with a
     * space before all but Mon, so Saturday and Sunday alone give " Sat Sun".
     */
    public String getWeekStringForDebug() {
        if (this.week == 0) {
            return "--";
        }

        StringBuilder stringBuilder = new StringBuilder();
        if (hasMonday()) {
            stringBuilder.append("Mon");
        }
        if (hasTuesday()) {
            stringBuilder.append(" Tues");
        }
        if (hasWednesday()) {
            stringBuilder.append(" Wed");
        }
        if (hasThursday()) {
            stringBuilder.append(" Thur");
        }
        if (hasFriday()) {
            stringBuilder.append(" Fri");
        }
        if (hasSaturday()) {
            stringBuilder.append(" Sat");
        }
        if (hasSunday()) {
            stringBuilder.append(" Sun");
        }
        return stringBuilder.toString();
    }

    public boolean hasMonday() {
        return (this.week & WeekDay.Monday.getValue()) > 0;
    }

    public boolean hasTuesday() {
        return (this.week & WeekDay.Tuesday.getValue()) > 0;
    }

    public boolean hasWednesday() {
        return (this.week & WeekDay.Wednesday.getValue()) > 0;
    }

    public boolean hasThursday() {
        return (this.week & WeekDay.Thursday.getValue()) > 0;
    }

    public boolean hasFriday() {
        return (this.week & WeekDay.Friday.getValue()) > 0;
    }

    public boolean hasSaturday() {
        return (this.week & WeekDay.Saturday.getValue()) > 0;
    }

    public boolean hasSunday() {
        return (this.week & WeekDay.Sunday.getValue()) > 0;
    }

    /**
     * Sets or clears only Monday's bits. The on flag lives in its own field, so editing days never
     * changes it. The other day setters work the same way.
     */
    public void setMonday(boolean monday) {
        if (monday) {
            this.week |= WeekDay.Monday.getValue();
        } else {
            this.week &= ~WeekDay.Monday.getValue();
        }
    }

    public void setTuesday(boolean tuesday) {
        if (tuesday) {
            this.week |= WeekDay.Tuesday.getValue();
        } else {
            this.week &= ~WeekDay.Tuesday.getValue();
        }
    }

    public void setWednesday(boolean wednesday) {
        if (wednesday) {
            this.week |= WeekDay.Wednesday.getValue();
        } else {
            this.week &= ~WeekDay.Wednesday.getValue();
        }
    }

    public void setThursday(boolean thursday) {
        if (thursday) {
            this.week |= WeekDay.Thursday.getValue();
        } else {
            this.week &= ~WeekDay.Thursday.getValue();
        }
    }

    public void setFriday(boolean friday) {
        if (friday) {
            this.week |= WeekDay.Friday.getValue();
        } else {
            this.week &= ~WeekDay.Friday.getValue();
        }
    }

    public void setSaturday(boolean saturday) {
        if (saturday) {
            this.week |= WeekDay.Saturday.getValue();
        } else {
            this.week &= ~WeekDay.Saturday.getValue();
        }
    }

    public void setSunday(boolean sunday) {
        if (sunday) {
            this.week |= WeekDay.Sunday.getValue();
        } else {
            this.week &= ~WeekDay.Sunday.getValue();
        }
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public TimePoint getStartTime() {
        return startTime;
    }

    public void setStartTime(TimePoint startTime) {
        this.startTime = startTime;
    }

    public TimePoint getEndTime() {
        return endTime;
    }

    public void setEndTime(TimePoint endTime) {
        this.endTime = endTime;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    /**
     * Shows the week as day names rather than as the raw mask.
     */
    @Override
    public String toString() {
        return "SedentaryReminder{" +
                "on=" + on +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", interval=" + interval +
                ", week=" + getWeekStringForDebug() +
                '}';
    }
}
