/*
 * Holds a drink-water reminder: an on/off flag, start and end times, interval, duration and a
 * weekday bitmask, and decodes it from a device payload. The day helpers test, set or clear single
 * bits of week using WeekDay values. getWeekStringForDebug and toString render that mask as day
 * abbreviations.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.Arrays;
import java.util.List;

public class DrinkWaterReminder {


    public DrinkWaterReminder() {
    }

    /**
     * Byte 0 is skipped, byte 1 is the on flag, and typed units start at byte 2; fewer than two
     * bytes makes copyOfRange throw. Types 0 and 1 read two bytes into a TimePoint, types 2 and 3
     * read the whole payload as an int, and type 4 reads its first byte as the mask. Other types
     * are ignored, and a repeated type overwrites the earlier value.
     */
    public DrinkWaterReminder(byte[] data){


        List<ValueUnit> units = ValueUnit.valueUnitsWith(Arrays.copyOfRange(data,2, data.length));
        // The byte is signed, so 0x01–0x7F mean on while 0x00 and 0x80–0xFF mean off.
        on = data[1] > 0;
        for (ValueUnit unit : units){
            byte[] d = unit.getData();
            switch (unit.getType()){
                case 0:
                    this.startTime = new TimePoint(d[0],d[1]);
                    break;
                case 1:
                    this.endTime = new TimePoint(d[0], d[1]);
                    break;
                case 2:
                    this.interval = BytesUtils.bytesToInt(d);
                    break;
                case 3:
                    this.duration = BytesUtils.bytesToInt(d);
                    break;
                case 4:
                    // The byte is sign-extended to int, so a payload byte with its top bit set
                    // gives a negative mask.
                    this.week = d[0];
                    break;

            }
        }
    }

    private boolean on;
    private TimePoint startTime;
    private TimePoint endTime;
    private int interval;
    private int duration;
    private int week;

    /**
     * Returns "--" for an empty mask. Otherwise it names the set days in Monday-to-Sunday order,
     * each after a space except Mon, so Tuesday plus Friday gives " Tues Fri". A non-zero mask
     * with none of these bits set gives an empty string.
     */
    public String getWeekStringForDebug(){
        int week = this.week;

        if (week == 0) return "--";

        StringBuilder week_builder = new StringBuilder();
        if (hasMonday()){
            week_builder.append("Mon");
        }
        if (hasTuesday()){
            week_builder.append(" Tues");
        }
        if (hasWednesday()){
            week_builder.append(" Wed");
        }
        if (hasThursday()){
            week_builder.append(" Thur");
        }
        if (hasFriday()){
            week_builder.append(" Fri");
        }
        if (hasSaturday()){
            week_builder.append(" Sat");
        }
        if (hasSunday()){
            week_builder.append(" Sun");
        }

        return week_builder.toString();
    }

    /**
     * Each test is true when that day's bit is set in week.
     */
    public boolean hasMonday(){
        return (week & WeekDay.Monday.getValue()) > 0;
    }
    public boolean hasTuesday(){
        return (week & WeekDay.Tuesday.getValue()) > 0;
    }
    public boolean hasWednesday(){
        return (week & WeekDay.Wednesday.getValue()) > 0;
    }
    public boolean hasThursday(){
        return (week & WeekDay.Thursday.getValue()) > 0;
    }
    public boolean hasFriday(){
        return (week & WeekDay.Friday.getValue()) > 0;
    }
    public boolean hasSaturday(){
        return (week & WeekDay.Saturday.getValue()) > 0;
    }
    public boolean hasSunday(){
        return (week & WeekDay.Sunday.getValue()) > 0;
    }

    /**
     * Each setter ORs the day's bit in or ANDs it out with its complement, leaving other days
     * untouched. For example, week 0b011 with bit 0b001 cleared becomes 0b010.
     */
    public void setMonday(boolean on){
        if (on){
            this.week |= WeekDay.Monday.getValue();
        } else {
            this.week &= ~WeekDay.Monday.getValue();
        }
    }
    public void setTuesday(boolean on){
        if (on){
            this.week |= WeekDay.Tuesday.getValue();
        } else {
            this.week &= ~WeekDay.Tuesday.getValue();
        }
    }
    public void setWednesday(boolean on){
        if (on){
            this.week |= WeekDay.Wednesday.getValue();
        } else {
            this.week &= ~WeekDay.Wednesday.getValue();
        }
    }
    public void setThursday(boolean on){
        if (on){
            this.week |= WeekDay.Thursday.getValue();
        } else {
            this.week &= ~WeekDay.Thursday.getValue();
        }
    }
    public void setFriday(boolean on){
        if (on){
            this.week |= WeekDay.Friday.getValue();
        } else {
            this.week &= ~WeekDay.Friday.getValue();
        }
    }
    public void setSaturday(boolean on){
        if (on){
            this.week |= WeekDay.Saturday.getValue();
        } else {
            this.week &= ~WeekDay.Saturday.getValue();
        }
    }
    public void setSunday(boolean on){
        if (on){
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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    @Override
    public String toString() {
        // Prints the week as day names through getWeekStringForDebug rather than as the raw
        // number.
        return "DrinkWaterReminder{" +
                "on=" + on +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", interval=" + interval +
                ", duration=" + duration +
                ", week=" + getWeekStringForDebug() +
                '}';
    }
}
