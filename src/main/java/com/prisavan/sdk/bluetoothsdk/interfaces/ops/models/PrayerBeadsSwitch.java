/*
 * Holds one prayer-beads switch setting: an on flag, an interval, a start and an end time kept as
 * separate hour and minute fields, a set of weekdays packed into one int, and an interaction type.
 * The weekday mask is read and edited through the per-day has and set methods, which test or
 * change the bits of the matching WeekDay value. getWeekStringForDebug builds a readable label
 * from those same tests. No field is range-checked, so callers must supply valid hours, minutes
 * and interval values.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class PrayerBeadsSwitch {
    private boolean on;
    private int interval;

    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    /**
     * Bit mask of selected days, where each day owns the bits of its WeekDay value and 0 means no
     * day. The per-day setters change only their own bits, while setWeekDays replaces the whole
     * mask at once.
     */
    private int weekDays;
    private PrayerBeadsInteractiveType interactiveType;

    public PrayerBeadsSwitch() {
    }

    public PrayerBeadsSwitch(boolean on, int interval, int startHour, int startMinute, int endHour, int endMinute, int weekDays, PrayerBeadsInteractiveType interactiveType) {
        this.on = on;
        this.interval = interval;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.weekDays = weekDays;
        this.interactiveType = interactiveType;
    }

    /**
     * Returns "--" for an empty mask. Otherwise it lists the set days in Monday-to-Sunday order,
     * with a space before every name except Mon, so a mask with only Tuesday and Friday yields "
     * Tues Fri" with a leading blank.
     */
    public String getWeekStringForDebug() {
        if (weekDays==0){
            return "--";
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (hasMonday()) {
            stringBuilder.append("Mon");
        }
        if (hasTuesday()){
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

    /**
     * A day counts as set when any of its WeekDay bits is present in the mask; the six other has
     * methods use the same test on their own day.
     */
    public boolean hasMonday() {
        return (this.weekDays & WeekDay.Monday.getValue()) > 0;
    }

    public boolean hasTuesday() {
        return (this.weekDays & WeekDay.Tuesday.getValue()) > 0;
    }

    public boolean hasWednesday() {
        return (this.weekDays & WeekDay.Wednesday.getValue()) > 0;
    }

    public boolean hasThursday() {
        return (this.weekDays & WeekDay.Thursday.getValue()) > 0;
    }

    public boolean hasFriday() {
        return (this.weekDays & WeekDay.Friday.getValue()) > 0;
    }

    public boolean hasSaturday() {
        return (this.weekDays & WeekDay.Saturday.getValue()) > 0;
    }

    public boolean hasSunday() {
        return (this.weekDays & WeekDay.Sunday.getValue()) > 0;
    }

    /**
     * OR-ing adds Monday's bits and AND-ing with the complement removes only those bits, so
     * repeating a call with the same argument leaves the mask unchanged. The six other day setters
     * work the same way on their own bits.
     */
    public void setMonday(boolean monday) {
        if (monday) {
            this.weekDays |= WeekDay.Monday.getValue();
        } else {
            this.weekDays &= ~WeekDay.Monday.getValue();
        }
    }

    public void setTuesday(boolean tuesday) {
        if (tuesday) {
            this.weekDays |= WeekDay.Tuesday.getValue();
        } else {
            this.weekDays &= ~WeekDay.Tuesday.getValue();
        }
    }

    public void setWednesday(boolean wednesday) {
        if (wednesday) {
            this.weekDays |= WeekDay.Wednesday.getValue();
        } else {
            this.weekDays &= ~WeekDay.Wednesday.getValue();
        }
    }

    public void setThursday(boolean thursday) {
        if (thursday) {
            this.weekDays |= WeekDay.Thursday.getValue();
        } else {
            this.weekDays &= ~WeekDay.Thursday.getValue();
        }
    }

    public void setFriday(boolean friday) {
        if (friday) {
            this.weekDays |= WeekDay.Friday.getValue();
        } else {
            this.weekDays &= ~WeekDay.Friday.getValue();
        }
    }

    public void setSaturday(boolean saturday) {
        if (saturday) {
            this.weekDays |= WeekDay.Saturday.getValue();
        } else {
            this.weekDays &= ~WeekDay.Saturday.getValue();
        }
    }

    public void setSunday(boolean sunday) {
        if (sunday) {
            this.weekDays |= WeekDay.Sunday.getValue();
        } else {
            this.weekDays &= ~WeekDay.Sunday.getValue();
        }
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public int getWeekDays() {
        return weekDays;
    }

    /**
     * Overwrites every day at once. Bits that belong to no WeekDay value are stored as given but
     * ignored by the has methods, so a mask holding only such bits gives an empty debug string
     * rather than "--".
     */
    public void setWeekDays(int weekDays) {
        this.weekDays = weekDays;
    }

    public PrayerBeadsInteractiveType getInteractiveType() {
        return interactiveType;
    }

    public void setInteractiveType(PrayerBeadsInteractiveType interactiveType) {
        this.interactiveType = interactiveType;
    }
}
