/*
 * Value object for drink-water reminder settings: a time window, an interval, a duration and week
 * days, with JSON conversion and field-by-field equality. toJsonObject and fromJsonObject share
 * one set of keys, so a reminder survives a round trip through them. Both accept null, returning
 * an empty JSONObject or a reminder with all zeros, false and no days. No value is range-checked;
 * hours, minutes, interval and duration are stored exactly as given.
 */
package com.prisavan.module_service.device_bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyDrinkWaterReminder {
    public boolean on;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public int interval;
    public int duration;
    /**
     * Filled only through addAll because the reference is final; 7 is an initial capacity, not a
     * cap.
     */
    public final List<Integer> week = new ArrayList<>(7);

    public static JSONObject toJsonObject(MyDrinkWaterReminder it) {
        final Map<String, Object> rs = new HashMap<>();
        if(it != null) {
            rs.put("on", it.on);
            rs.put("startHour", it.startHour);
            rs.put("startMinute", it.startMinute);
            rs.put("endHour", it.endHour);
            rs.put("endMinute", it.endMinute);
            rs.put("interval", it.interval);
            rs.put("duration", it.duration);
            // The JSONObject constructor turns this list into the array that fromJsonObject reads
            // back.
            rs.put("week", it.week);
        }

        return new org.json.JSONObject(rs);
    }

    public static MyDrinkWaterReminder fromJsonObject(JSONObject it) {
        final MyDrinkWaterReminder rs = new MyDrinkWaterReminder();
        if(it != null) {
            // Absent or non-numeric keys become 0 or false through the opt getters instead of
            // throwing.
            rs.on = it.optBoolean("on");
            rs.startHour = it.optInt("startHour");
            rs.startMinute = it.optInt("startMinute");
            rs.endHour = it.optInt("endHour");
            rs.endMinute = it.optInt("endMinute");
            rs.interval = it.optInt("interval");
            rs.duration = it.optInt("duration");
            final List<Integer> weeks = new ArrayList<>(7);
            final JSONArray jWeeks = it.optJSONArray("week");
            if(jWeeks != null) {
                for (int i = 0; i < jWeeks.length(); i++) {
                    // Non-numeric entries turn into 0, so an entry like "x" yields day 0 rather
                    // than being dropped.
                    weeks.add(jWeeks.optInt(i));
                }
            }
            rs.week.addAll(weeks);
        }
        return rs;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyDrinkWaterReminder that = (MyDrinkWaterReminder) o;
        // The week lists must match in order, so [1, 2] and [2, 1] compare unequal.
        return on == that.on && startHour == that.startHour && startMinute == that.startMinute && endHour == that.endHour && endMinute == that.endMinute && interval == that.interval && duration == that.duration && Objects.equals(week, that.week);
    }

    @Override
    public int hashCode() {
        return Objects.hash(on, startHour, startMinute, endHour, endMinute, interval, duration, week);
    }

    @Override
    public String toString() {
        return "MyDrinkWaterReminder{" +
                "on=" + on +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                ", interval=" + interval +
                ", duration=" + duration +
                ", week=" + week +
                '}';
    }
}
