/*
 * Holds a hand-washing reminder schedule: an on/off flag, start and end times, an interval, a
 * duration and a weekday bit mask. It can be built from a device record, and the has* and set*
 * methods read and change single weekday bits in week, which getWeekStringForDebug and toString
 * turn into short day names.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.Arrays;
import java.util.List;

public class WashHandReminder {

  private boolean on; // 功能开关
  private TimePoint startTime; // 任务起点时间
  private TimePoint endTime;   // 任务终点时间
  private int interval;   // 工作间隔
  private int duration;   // 持续时长
  private int week;       // 周

  public WashHandReminder() { }

  /**
   * Byte 0 is not read; byte 1 holds the flag, and bytes 2 onward are split by
   * ValueUnit.valueUnitsWith into typed units, each applied by its type code, with unknown codes
   * skipped. A null or one-byte record leaves every field at its default with both times null, and
   * a two-byte record yields an empty unit list.
   */
  public WashHandReminder(byte[] bytes) {
    if (bytes != null && bytes.length >= 2) {

      // valueUnits
      List<ValueUnit> valueUnits = ValueUnit.valueUnitsWith(Arrays.copyOfRange(bytes, 2, bytes.length));

      // Java bytes are signed, so only 0x01 to 0x7F turn the reminder on; 0x80 reads as -128 and
      // leaves it off.
      on = bytes[1] > 0;

      for (ValueUnit valueUnit : valueUnits) {

        byte[] _data = valueUnit.getData();

        switch (valueUnit.getType()) {
          // A start or end unit with fewer than two bytes throws ArrayIndexOutOfBoundsException.
          case 0:
            // 起点时间
            startTime = new TimePoint(_data[0], _data[1]);
            break;
          case 1:
            // 终点时间
            endTime = new TimePoint(_data[0], _data[1]);
            break;
          case 2:
            // 间隔
            interval = BytesUtils.bytesToInt(_data);
            break;
          case 3:
            // 持续时长
            duration = BytesUtils.bytesToInt(_data);
            break;
          // The first byte is sign-extended, so 0x81 becomes -127; its low eight bits stay the
          // same, so bit tests on those bits in the has* methods see the same flags.
          case 4:
            // 周
            week = _data[0];
            break;
          default:
            break;
        }
      }
    }
  }

  // 格式化日期字符串
  public String getWeekStringForDebug() {

    // With no days set the result is "--"; otherwise each set day adds its name, every name but
    // Monday with a leading space, so Tuesday plus Friday gives " Tues Fri".
    if (week == 0) {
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
   * A day counts as set when its WeekDay bit is present in week.
   */
  public boolean hasMonday() {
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

  /**
   * Each day setter ORs its bit in to set it or ANDs with the complement to clear it, leaving
   * every other day's bit as it was, so setting Monday twice changes nothing.
   */
  public void setMonday(boolean monday) {
    if (monday) {
      week = week | WeekDay.Monday.getValue();
    } else {
      week = week & ~WeekDay.Monday.getValue();
    }
  }

  public void setTuesday(boolean tuesday) {
    if (tuesday) {
      week = week | WeekDay.Tuesday.getValue();
    } else {
      week = week & ~WeekDay.Tuesday.getValue();
    }
  }

  public void setWednesday(boolean wednesday) {
    if (wednesday) {
      week = week | WeekDay.Wednesday.getValue();
    } else {
      week = week & ~WeekDay.Wednesday.getValue();
    }
  }

  public void setThursday(boolean thursday) {
    if (thursday) {
      week = week | WeekDay.Thursday.getValue();
    } else {
      week = week & ~WeekDay.Thursday.getValue();
    }
  }

  public void setFriday(boolean friday) {
    if (friday) {
      week = week | WeekDay.Friday.getValue();
    } else {
      week = week & ~WeekDay.Friday.getValue();
    }
  }

  public void setSaturday(boolean saturday) {
    if (saturday) {
      week = week | WeekDay.Saturday.getValue();
    } else {
      week = week & ~WeekDay.Saturday.getValue();
    }
  }

  public void setSunday(boolean sunday) {
    if (sunday) {
      week = week | WeekDay.Sunday.getValue();
    } else {
      week = week & ~WeekDay.Sunday.getValue();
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

  /**
   * The week is shown as day names from getWeekStringForDebug, not as the raw mask.
   */
  @Override
  public String toString() {
    return "WashHandReminder{" +
        "on=" + on +
        ", startTime=" + startTime +
        ", endTime=" + endTime +
        ", interval=" + interval +
        ", duration=" + duration +
        ", week=" + getWeekStringForDebug() +
        '}';
  }
}
