/*
 * Value object for a typed reminder at an hour and minute on chosen week days, with copying, JSON
 * conversion and field-by-field equality. The type is held as a ReminderType but stored in JSON as
 * the int from getValue, and fromJsonObject maps it back with ReminderType.valueOf. Every static
 * helper accepts null and returns an empty reminder or an empty JSONObject. equals and hashCode
 * cover all seven fields.
 */
package com.prisavan.module_service.device_bean;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyReminder implements Serializable {
    public int id;
    public boolean on;
    public ReminderType type;
    public String content;
    public int hour;
    public int minute;
    /**
     * Final, so copies and readers add into it instead of replacing it; 7 is only the starting
     * capacity.
     */
    public final List<Integer> week = new ArrayList<>(7);
    /**
     * 输出一个新的实例, 将传入值拷贝入
     * @param it 被拷贝本例
     * @return 返回新的实例
     */
    public static MyReminder copyFrom(MyReminder it) {
        final MyReminder out = new MyReminder();
        if(it != null) {
            out.id = it.id;
            out.on = it.on;
            out.type = it.type;
            out.content = it.content;
            out.hour = it.hour;
            out.minute = it.minute;
            out.id = it.id;
            // Adds into the new reminder's own list, so changing the days on the copy leaves the
            // source untouched.
            out.week.addAll(it.week);
        }
        return out;
    }

    public static org.json.JSONObject toJsonObject(MyReminder it) {
        final Map<String, Object> rs = new HashMap<>();
        if(it != null) {
            rs.put("id", it.id);
            rs.put("on", it.on);
            // A null type is written as a null value rather than calling getValue, which would
            // throw on null.
            rs.put("type", it.type != null? Integer.valueOf(it.type.getValue()): null);
            rs.put("content", it.content);
            rs.put("hour", it.hour);
            rs.put("minute", it.minute);
            rs.put("week", it.week);
        }

        return new org.json.JSONObject(rs);
    }

    public static com.prisavan.module_service.device_bean.MyReminder fromJsonObject(JSONObject it) {
        final com.prisavan.module_service.device_bean.MyReminder rs = new com.prisavan.module_service.device_bean.MyReminder();
        if(it != null) {
            rs.id = it.optInt("id");
            rs.on = it.optBoolean("on");
            // When the key is missing, -1 is passed to valueOf; what that gives back depends on
            // ReminderType.
            rs.type = ReminderType.valueOf(it.optInt("type", -1));
            // A missing content reads back as an empty string, which is optString's default.
            rs.content = it.optString("content");
            rs.hour = it.optInt("hour");
            rs.minute = it.optInt("minute");
            final List<Integer> weeks = new ArrayList<>(7);
            final JSONArray jWeeks = it.optJSONArray("week");
            if(jWeeks != null) {
                for (int i = 0; i < jWeeks.length(); i++) {
                    // Non-numeric entries become 0 and are kept, so the list length equals the
                    // JSON array's length.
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
        MyReminder that = (MyReminder) o;
        // type is compared with ==, while the week lists are compared in order, so [1, 5] and [5,
        // 1] are unequal.
        return id == that.id && on == that.on && hour == that.hour && minute == that.minute && type == that.type && Objects.equals(content, that.content) && Objects.equals(week, that.week);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, on, type, content, hour, minute, week);
    }

    @Override
    public String toString() {
        return "MyReminder{" +
                "id=" + id +
                ", on=" + on +
                ", type=" + type +
                ", content='" + content + '\'' +
                ", hour=" + hour +
                ", minute=" + minute +
                ", week=" + week +
                '}';
    }
}
