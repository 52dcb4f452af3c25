/*
 * Alarm settings value object with JSON conversion and field-by-field equality. copyFrom,
 * toJsonObject and fromJsonObject accept null and then return a default result, an empty alarm or
 * an empty JSONObject, rather than failing. The JSON writer and reader use the same keys, so an
 * alarm written by one reads back through the other.
 */
package com.prisavan.module_service.device_bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyAlarm implements Serializable {
    public int id;
    public boolean on;
    public String content;
    public int hour;
    public int minute;
    public int snooze;
    /**
     * Final, so copies and readers fill it with addAll rather than replacing it; 7 is only the
     * starting capacity, not a limit.
     */
    public final List<Integer> week = new ArrayList<>(7);

    public static MyAlarm copyFrom(MyAlarm it) {
        MyAlarm out = new MyAlarm();
        if(it != null) {
            out.id = it.id;
            out.on = it.on;
            out.content = it.content;
            out.hour = it.hour;
            out.minute = it.minute;
            out.snooze = it.snooze;
            // Entries go into the new alarm's own list, so adding or removing days on one alarm
            // does not change the other.
            out.week.addAll(it.week);
        }
        return out;
    }

    public static org.json.JSONObject toJsonObject(MyAlarm it) {
        final Map<String, Object> rs = new HashMap<>();
        if(it != null) {
            rs.put("id", it.id);
            rs.put("on", it.on);
            rs.put("content", it.content);
            rs.put("hour", it.hour);
            rs.put("minute", it.minute);
            rs.put("snooze", it.snooze);
            // The list goes in as is; the JSONObject constructor wraps it as the array that
            // fromJsonObject later reads with optJSONArray.
            rs.put("week", it.week);
        }

        return new org.json.JSONObject(rs);
    }

    public static MyAlarm fromJsonObject(JSONObject it) {
        final MyAlarm rs = new MyAlarm();
        if(it != null) {
            // Missing or non-numeric values fall back to 0 or false, and a missing content becomes
            // an empty string, so absent keys never throw.
            rs.id = it.optInt("id");
            rs.on = it.optBoolean("on");
            rs.content = it.optString("content");
            rs.hour = it.optInt("hour");
            rs.minute = it.optInt("minute");
            rs.snooze = it.optInt("snooze");
            final List<Integer> weeks = new ArrayList<>(7);
            final JSONArray jWeeks = it.optJSONArray("week");
            if(jWeeks != null) {
                for (int i = 0; i < jWeeks.length(); i++) {
                    // A non-numeric entry becomes 0 rather than being skipped, so the list keeps
                    // the JSON array's length.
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
        MyAlarm that = (MyAlarm) o;
        // week is compared with List.equals, so order matters: days [1, 3] and [3, 1] make unequal
        // alarms.
        return id == that.id && on == that.on && hour == that.hour && minute == that.minute && snooze == that.snooze && Objects.equals(content, that.content) && Objects.equals(week, that.week);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, on, content, hour, minute, snooze, week);
    }

    @Override
    public String toString() {
        return "MyAlarm{" +
                "id=" + id +
                ", on=" + on +
                ", content='" + content + '\'' +
                ", hour=" + hour +
                ", minute=" + minute +
                ", snooze=" + snooze +
                ", week=" + week +
                '}';
    }
}
