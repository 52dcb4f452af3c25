/*
 * Models one reminder and decodes it from a device payload. The constructor skips the first byte,
 * takes the id from the second byte and passes the rest to ValueUnit.valueUnitsWith. It then fills
 * each field from the units whose type codes it recognises, and time units add to a list, so one
 * reminder can hold several times. Weekday selection is kept in the week bit mask and handled by
 * the per-day methods, generateId picks a free id among existing reminders, and the debug helpers
 * turn type, time and week into text.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Reminder {
    // value unit type codes in the reminder payload
    private static final int BYTE_CODE_OF_TYPE = 0;
    private static final int BYTE_CODE_OF_CONTENT = 1;
    private static final int BYTE_CODE_OF_WEEK = 2;
    private static final int BYTE_CODE_OF_DATE = 3;
    private static final int BYTE_CODE_OF_TIME = 4;
    private static final int BYTE_CODE_OF_REPEAT_PERIOD_UNIT = 5;
    private static final int BYTE_CODE_OF_ON = 6;

    private int id;
    /**
     * Stays None unless a repeat unit is decoded or set.
     */
    private RepeatPeriodUnit repeatPeriodUnit = RepeatPeriodUnit.None;
    private int repeatPeriodValue;
    private ReminderType type;
    private boolean on;

    private Date date;
    private String content;
    /**
     * Weekday bit mask, where each day owns the bits of its WeekDay value and 0 means no day.
     */
    private int week;
    /**
     * Null after the no-argument constructor. The byte constructor and setTimePoint always leave a
     * list here, though it may be empty.
     */
    private List<TimePoint> timePointList;

    public Reminder() {
    }

    /**
     * Any exception while decoding stops parsing and is only logged, for example a unit whose data
     * is shorter than the bytes read. Fields set before that point keep their values and later
     * units are lost. Input under two bytes leaves id at 0 and fails in the copy below, which
     * still leaves an empty time list.
     */
    public Reminder(byte[] data) {
        try {
            if (data.length >= 2) {
                this.id = data[1] & 0xFF;
            }

            timePointList = new ArrayList<TimePoint>();

            byte[] valueData = Arrays.copyOfRange(data, 2, data.length);
            List<ValueUnit> valueUnitList = ValueUnit.valueUnitsWith(valueData);
            // Units are applied in arrival order, so a later unit of the same type overwrites an
            // earlier one, except time units, which accumulate. Unknown type codes are skipped.
            for (ValueUnit valueUnit : valueUnitList) {
                switch (valueUnit.getType()) {
                    case BYTE_CODE_OF_TYPE:
                        byte typeCode = valueUnit.getData()[0];
                        this.type = ReminderType.valueOf(typeCode);
                        break;
                    case BYTE_CODE_OF_CONTENT:
                        byte[] contentData = valueUnit.getData();
                        content = new String(contentData, StandardCharsets.UTF_8);
                        break;
                    case BYTE_CODE_OF_WEEK:
                        week = valueUnit.getData()[0];
                        break;
                    case BYTE_CODE_OF_DATE:
                        // Bytes 0-1 hold the year as decoded by BytesUtils.bytesToInt, byte 2
                        // holds a 1-based month and byte 3 holds the day. The month is shifted to
                        // Calendar's 0-based form, so 3 becomes MARCH. Calendar.getInstance starts
                        // from the current moment and set replaces only year, month and day, so
                        // the stored Date keeps the time of day at which it was decoded.
                        int year = BytesUtils.bytesToInt(valueUnit.getData(), 0, 2);
                        int month = valueUnit.getData()[2];
                        int day = valueUnit.getData()[3];
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, month - 1, day);
                        date = calendar.getTime();
                        break;
                    case BYTE_CODE_OF_TIME:
                        TimePoint timePoint = new TimePoint(valueUnit.getData()[0],
                                valueUnit.getData()[1]);
                        timePointList.add(timePoint);
                        break;
                    case BYTE_CODE_OF_REPEAT_PERIOD_UNIT:
                        // Byte 0 selects the unit through RepeatPeriodUnit.valueOf, and byte 1 is
                        // stored as the repeat period value.
                        repeatPeriodUnit = RepeatPeriodUnit.valueOf(valueUnit.getData()[0]);
                        repeatPeriodValue = valueUnit.getData()[1];
                        break;
                    case BYTE_CODE_OF_ON:
                        // The comparison is signed, so only bytes 1 to 127 turn the reminder on; 0
                        // and any byte with its top bit set leave it off.
                        this.on = valueUnit.getData()[0] > 0;
                        break;
                }
            }
        } catch (Exception e) {
            BleLog.e("Reminder Exception:" + e);
        }

    }

    /**
     * Replaces any existing times with a list holding only this point, or with an empty list when
     * given null.
     */
    public void setTimePoint(TimePoint timePoint) {
        this.timePointList = new ArrayList<TimePoint>();
        if (timePoint != null) {
            this.timePointList.add(timePoint);
        }
    }

    /**
     * Returns 0 when no date is set. getMonth and getDay follow the same rule, and getMonth adds 1
     * so that months come back 1-based, as in the payload.
     */
    public int getYear() {
        if (this.date == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.date);
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        if (this.date == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.date);
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        if (this.date == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns the smallest id from 1 to 254 that no reminder in the list uses, so with ids 1, 2
     * and 4 taken it returns 3. Ids outside that range block nothing, and when all 254 are taken
     * it still returns 254.
     */
    public static int generateId(List<Reminder> reminderList) {
        Map<Integer, Boolean> idIsUsedMap = new HashMap<>();

        for (int i = 0; i < reminderList.size(); i++) {
            idIsUsedMap.put(reminderList.get(i).getId(), true);
        }

        for (int i = 1; i <= 254; i++) {
            if (!idIsUsedMap.containsKey(i)) {
                return i;
            }
        }

        return 254;
    }

    /**
     * Uses the type's value as an index into the 11 names from getTypeListForDebug, so a value of
     * 2 gives "DrinkWater" and any value from 11 up gives "Unknown".
     */
    public String getNameForDebug() {
        List<String> typeNames = getTypeListForDebug();
        if (this.type.getValue() >= typeNames.size())
            return "Unknown";
        return typeNames.get(this.type.getValue());
    }

    /**
     * Shows only the first time point, zero-padded, so hour 7 and minute 5 give "07:05". A missing
     * or empty list gives "--".
     */
    public String getTimeStringForDebug() {
        if (this.timePointList == null || this.timePointList.size() == 0) {
            return "--";
        }
        TimePoint tp = this.timePointList.get(0);
        return String.format("%02d:%02d", tp.getHour(), tp.getMinute());
    }

    public TimePoint getFirstTimePoint() {
        if (this.timePointList == null || this.timePointList.size() == 0) {
            return null;
        }
        return this.timePointList.get(0);
    }

    /**
     * An empty mask gives "--". Otherwise the set days appear in Monday-to-Sunday order with a
     * space before each name except Mon, so Tuesday and Friday alone give " Tues Fri".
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

    /**
     * A day is set when any of its WeekDay bits appears in week; the other six has methods use the
     * same test.
     */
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
     * Adds or clears only Monday's bits and leaves the other days alone; the remaining day setters
     * follow the same pattern.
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

    /**
     * Builds a new list on every call. Each name's position is the ReminderType value that
     * getNameForDebug labels with it.
     */
    public List<String> getTypeListForDebug(){
        List<String> list = new ArrayList<String>();
        list.add("Eat");
        list.add("TakePills");
        list.add("DrinkWater");
        list.add("Sleep");
        list.add("WakeUp");
        list.add("TakeExercises");
        list.add("Meet");
        list.add("Custom");
        list.add("BillingDate");
        list.add("Personal");
        list.add("WorkMethod");
        return list;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public RepeatPeriodUnit getRepeatPeriodUnit() {
        return repeatPeriodUnit;
    }

    public void setRepeatPeriodUnit(RepeatPeriodUnit repeatPeriodUnit) {
        this.repeatPeriodUnit = repeatPeriodUnit;
    }

    public int getRepeatPeriodValue() {
        return repeatPeriodValue;
    }

    public void setRepeatPeriodValue(int repeatPeriodValue) {
        this.repeatPeriodValue = repeatPeriodValue;
    }

    public ReminderType getType() {
        return type;
    }

    public void setType(ReminderType type) {
        this.type = type;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public List<TimePoint> getTimePointList() {
        return timePointList;
    }

    public void setTimePointList(List<TimePoint> timePointList) {
        this.timePointList = timePointList;
    }

    /**
     * Prints the type by its debug name from getNameForDebug rather than as the enum value.
     */
    @Override
    public String toString() {
        return "Reminder{" +
                "id=" + id +
                ", repeatPeriodUnit=" + repeatPeriodUnit +
                ", repeatPeriodValue=" + repeatPeriodValue +
                ", type=" + getNameForDebug() +
                ", on=" + on +
                ", date=" + date +
                ", content='" + content + '\'' +
                ", week=" + week +
                ", timePointList=" + timePointList +
                '}';
    }
}
