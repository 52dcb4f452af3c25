/*
 * Models a device alarm: id, title, weekday bitmask, optional date, time points, repeat period, on
 * flag and snooze interval. It is built either from a device frame or from an Android Parcel. In a
 * device frame, byte 1 is the id and the bytes from index 2 are split into typed units by
 * ValueUnit. Parcel reading mirrors writeToParcel field by field, so the two must change together.
 * generateId picks a free id among existing alarms, and crc hashes the toString text, so every
 * field shown there affects the checksum.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import android.os.Parcel;
import android.os.Parcelable;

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

public class Alarm implements Parcelable {

    private int id;
    /**
     * Defaults to None rather than null, because writeToParcel calls getValue on it.
     */
    private RepeatPeriodUnit repeatPeriodUnit = RepeatPeriodUnit.None;
    private int repeatPeriodValue;
    private boolean on;
    private Date date;
    private String content;
    /**
     * Bitmask of weekdays, one bit per WeekDay value; 0 means no day is selected.
     */
    private int week;
    private List<TimePoint> timePointList;
    private int snooze;


    public Alarm() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them: id, repeat unit, repeat
     * value, on, timestamp, content, week, snooze, then the time point list.
     */
    protected Alarm(Parcel in) {
        id = in.readInt();
        repeatPeriodUnit = RepeatPeriodUnit.valueOf(in.readInt());
        repeatPeriodValue = in.readInt();
        on = in.readByte() != 0;
        long timeStamp = in.readLong();
        // A timestamp of 0 is how writeToParcel encodes a missing date, so it restores date as
        // null.
        if (timeStamp > 0) {
            this.date = new Date(timeStamp);
        }
        content = in.readString();
        week = in.readInt();
        snooze = in.readInt();
        // Pairs with writeArray in writeToParcel; a null marker written there comes back here as a
        // null list.
        this.timePointList = in.readArrayList(TimePoint.class.getClassLoader());
    }

    public Alarm(byte[] bytes) {
        // 解析
        if (bytes.length >= 2) {
            // Masked so the id reads as 0 to 255 instead of a negative value for bytes above 0x7F.
            id = bytes[1] & 0xFF;
        }
        // Everything after the id byte is handed to ValueUnit. Each unit's type picks one of the
        // cases below, and a later unit of the same type overwrites the earlier one, except for
        // time points, which accumulate.
        List<ValueUnit> valueUnitList = ValueUnit.valueUnitsWith(Arrays.copyOfRange(bytes, 2, bytes.length));
        timePointList = new ArrayList<>();

        for (ValueUnit valueUnit : valueUnitList) {
            switch (valueUnit.getType()) {
                case 0x01:             // 标题
                    content = new String(valueUnit.getData(), StandardCharsets.UTF_8);
                    break;
                case 0x02:             // 星期
                    // Only the first data byte is used as the weekday mask.
                    week = valueUnit.getData()[0];
                    break;
                case 0x03:             // 日期
                    byte[] dateByts = valueUnit.getData();
                    // The date unit carries the year in bytes 0 and 1, the month in byte 2 and the
                    // day in byte 3.
                    int year = BytesUtils.bytesToInt(dateByts, 0, 2);
                    int month = BytesUtils.bytesToInt(dateByts, 2, 3);
                    int day = BytesUtils.bytesToInt(dateByts, 3, 4);
                    // The calendar is cleared first, so the parsed date falls at midnight.
                    Calendar calendar = Calendar.getInstance();
                    calendar.clear();
                    // Calendar months count from 0, so a wire month of 3 becomes Calendar.MARCH.
                    calendar.set(year, month - 1, day);
                    this.date = calendar.getTime();
                    break;
                case 0x04:             // 时间点
                    TimePoint timePoint =
                            new TimePoint(valueUnit.getData()[0], valueUnit.getData()[1]);
                    timePointList.add(timePoint);
                    break;
                case 0x05:             // 循环周期
                    repeatPeriodUnit =
                            RepeatPeriodUnit.valueOf(valueUnit.getData()[0]);
                    // Byte 0 selects the repeat unit and byte 1 is the repeat value.
                    repeatPeriodValue = valueUnit.getData()[1];
                    break;
                case 0x06:             // 状态
                    // Signed comparison, so a status byte of 0x80 or more counts as off.
                    on = valueUnit.getData()[0] > 0;
                    break;
                case 0x08:             // 贪睡间隔时间
                    // Unit types not listed, such as 0x07, fall through the switch and are
                    // ignored.
                    snooze = valueUnit.getData()[0];
                    break;
            }
        }
    }

    /**
     * 生成一个可用 Alarm Id
     *
     * @param alarms Alarm 集合
     * @return id，范围 1 ～ 254
     */
    public static int generateId(List<Alarm> alarms) {
        // Used as a set of ids already taken; the Boolean value is never read.
        Map<Integer, Boolean> idsMap = new HashMap<>();
        for (int i = 0; i < alarms.size(); i++) {
            idsMap.put(alarms.get(i).getId(), true);
        }

        // 从 1 ～ 254 中找一个未使用的 ID
        for (int i = 1; i <= 254; i++) {
            if (!idsMap.containsKey(i)) {
                return i;
            }
        }

        // Reached only when all 254 ids are in use; 254 is then returned even though an existing
        // alarm already has it.
        return 254;

    }

    /**
     * Hashes the UTF-8 bytes of toString with CRC-16 and turns the result into an int. Any change
     * to toString or to a field it prints changes the value. date is printed with Date's
     * default-time-zone text, so the same alarm can hash differently under another zone.
     */
    public int crc() {

        String aString = this.toString();
        byte[] bytes = aString.getBytes(StandardCharsets.UTF_8);
        bytes = BytesUtils.crc16(bytes);
        return BytesUtils.bytesToInt(bytes);
    }

    /**
     * Replaces the list with a fresh one holding just this point, or an empty list when it is
     * null.
     */
    public void setTimePoint(TimePoint timePoint) {
        timePointList = new ArrayList<>();
        if (timePoint != null) {
            timePointList.add(timePoint);
        }
    }

    /**
     * 0 stands for no date; otherwise the year is read in the device's default time zone.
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
        // Calendar months count from 0, so 1 is added to report January as 1.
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
     * Shows only the first time point, formatted HH:mm; e.g. 7 and 5 give 07:05.
     */
    public String getTimeStringForDebug() {
        if (timePointList == null || timePointList.size() == 0) {
            return "--";
        }

        TimePoint timePoint = timePointList.get(0);
        return String.format("%02d:%02d", timePoint.getHour(), timePoint.getMinute());
    }

    public TimePoint getFirstTimePoint() {
        if (timePointList == null || timePointList.size() == 0) {
            return null;
        }

        return timePointList.get(0);
    }

    public String getWeekStringForDebug() {
        // Only Monday is appended without a leading space, so a mask of Tuesday and Friday gives "
        // Tues Fri" with a leading blank.
        if (this.week == 0) {
            return "--";
        }

        StringBuilder builder = new StringBuilder();
        if (hasMonday()) {
            builder.append("Mon");
        }

        if (hasTuesday()) {
            builder.append(" Tues");
        }

        if (hasWednesday()) {
            builder.append(" Wed");
        }

        if (hasThursday()) {
            builder.append(" Thur");
        }

        if (hasFriday()) {
            builder.append(" Fri");
        }

        if (hasSaturday()) {
            builder.append(" Sat");
        }

        if (hasSunday()) {
            builder.append(" Sun");
        }

        return builder.toString();
    }

    public boolean hasMonday() {
        // Each day test ANDs the mask with that day's WeekDay value; any nonzero result means the
        // day is set.
        return (week & WeekDay.Monday.getValue()) > 0;
    }

    public boolean hasTuesday() {
        return (week & WeekDay.Tuesday.getValue()) > 0;
    }

    public boolean hasWednesday() {
        return (week & WeekDay.Wednesday.getValue()) > 0;
    }

    public boolean hasThursday() {
        return (week & WeekDay.Thursday.getValue()) > 0;
    }

    public boolean hasFriday() {
        return (week & WeekDay.Friday.getValue()) > 0;
    }

    public boolean hasSaturday() {
        return (week & WeekDay.Saturday.getValue()) > 0;
    }

    public boolean hasSunday() {
        return (week & WeekDay.Sunday.getValue()) > 0;
    }

    public void setMonday(boolean hasMonday) {
        if (hasMonday) {
            // OR sets this day's bit, and AND with the complement clears it; other days' bits are
            // left as they are.
            week |= WeekDay.Monday.getValue();
        } else {
            week &= ~WeekDay.Monday.getValue();
        }
    }

    public void setTuesday(boolean hasTuesday) {
        if (hasTuesday) {
            week |= WeekDay.Tuesday.getValue();
        } else {
            week &= ~WeekDay.Tuesday.getValue();
        }
    }

    public void setWednesday(boolean hasWednesday) {
        if (hasWednesday) {
            week |= WeekDay.Wednesday.getValue();
        } else {
            week &= ~WeekDay.Wednesday.getValue();
        }
    }

    public void setThursday(boolean hasThursday) {
        if (hasThursday) {
            week |= WeekDay.Thursday.getValue();
        } else {
            week &= ~WeekDay.Thursday.getValue();
        }
    }

    public void setFriday(boolean hasFriday) {
        if (hasFriday) {
            week |= WeekDay.Friday.getValue();
        } else {
            week &= ~WeekDay.Friday.getValue();
        }
    }

    public void setSaturday(boolean hasSaturday) {
        if (hasSaturday) {
            week |= WeekDay.Saturday.getValue();
        } else {
            week &= ~WeekDay.Saturday.getValue();
        }
    }

    public void setSunday(boolean hasSunday) {
        if (hasSunday) {
            week |= WeekDay.Sunday.getValue();
        } else {
            week &= ~WeekDay.Sunday.getValue();
        }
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

    public int getSnooze() {
        return snooze;
    }

    public void setSnooze(int snooze) {
        this.snooze = snooze;
    }

    @Override
    public String toString() {
        // The week is shown through getWeekStringForDebug rather than as its raw number. crc
        // depends on this exact text.
        return "Alarm{" +
                "id=" + id +
                ", repeatPeriodUnit=" + repeatPeriodUnit +
                ", repeatPeriodValue=" + repeatPeriodValue +
                ", on=" + on +
                ", date=" + date +
                ", content='" + content + '\'' +
                ", week=" + getWeekStringForDebug() +
                ", snooze=" + snooze +
                ", timePointList=" + timePointList +
                '}';
    }

    /**
     * Android uses this to rebuild Alarm objects and arrays from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<Alarm> CREATOR = new Creator<Alarm>() {
        @Override
        public Alarm createFromParcel(Parcel in) {
            return new Alarm(in);
        }

        @Override
        public Alarm[] newArray(int size) {
            return new Alarm[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in Alarm(Parcel); adding a field means changing
        // both places at the same spot.
        dest.writeInt(getId());
        // Requires a non-null repeat unit; the field starts as None for this reason.
        dest.writeInt(getRepeatPeriodUnit().getValue());
        dest.writeInt(getRepeatPeriodValue());
        dest.writeInt(isOn() ? 1 : 0);
        // A null date is written as 0, which the reading constructor turns back into null.
        dest.writeLong(getDate() != null ? getDate().getTime() : 0);
        dest.writeString(getContent());
        dest.writeInt(getWeek());
        dest.writeInt(getSnooze());
        if (getTimePointList() != null) {
            // Written as an object array so readArrayList can rebuild it with TimePoint's class
            // loader.
            dest.writeArray(getTimePointList().toArray());
        } else {
            // 与 readArrayList 对应，写入空标记
            dest.writeArray(null);
        }
    }
}
