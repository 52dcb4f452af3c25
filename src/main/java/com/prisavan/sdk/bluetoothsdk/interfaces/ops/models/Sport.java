/*
 * Holds one activity sample and can build it from a device record of fixed fields: a 2-byte
 * position, then 4-byte time, step, calorie, distance and duration values, and a 4-byte static
 * calorie at bytes 24–27. Each field is set only when the record is long enough to hold it, so a
 * shorter record leaves the later fields at 0.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.Arrays;

public class Sport {

  private int index;    // 采样位置
  private long time;    // 采样时间
  private long step;    // 计步
  private long calorie; // 消耗卡路里
  private long distance; // 运动距离
  private long duration; // 运动时长
  private long staticCalorie; // 基础热量

  public Sport() { }

  /**
   * A null record leaves every field at 0, the same as the no-argument constructor.
   */
  public Sport(byte[] bytes) {
    if(bytes != null) {
      if(bytes.length >= 2) {
        index = BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 0, 2));
      }

      if(bytes.length >= 6) {
        // Bytes 2–5 are read and then multiplied by 1000, so a raw value of 10 is stored as 10000.
        time = BytesUtils.bytesToLong(bytes, 2, 6) * 1000;
      }

      if(bytes.length >= 10) {
        step = BytesUtils.bytesToLong(bytes, 6, 10);
      }

      if(bytes.length >= 14) {
        calorie = BytesUtils.bytesToLong(bytes, 10, 14);
      }

      if(bytes.length >= 18) {
        distance = BytesUtils.bytesToLong(bytes, 14, 18);
      }

      if(bytes.length >= 22) {
        duration = BytesUtils.bytesToLong(bytes, 18, 22);
      }
      // Bytes 22–23 are never read, so a record of 22 to 27 bytes sets every field except
      // staticCalorie.
      if(bytes.length >= 28) {
        staticCalorie = BytesUtils.bytesToLong(bytes, 24, 28);
      }
    }
  }

  @Override
  public String toString() {
    return "Sport{" +
        "index=" + index +
        ", time=" + time +
        ", step=" + step +
          ", calorie=" + calorie +
          ", staticCalorie=" + staticCalorie +
        ", distance=" + distance +
        ", duration=" + duration +
        '}';
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public long getTime() {
    return time;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public long getStep() {
    return step;
  }

  public void setStep(long step) {
    this.step = step;
  }

  public long getCalorie() {
    return calorie;
  }

  public void setCalorie(long calorie) {
    this.calorie = calorie;
  }

  public long getStaticCalorie() {
    return staticCalorie;
  }

  public void setStaticCalorie(long staticCalorie) {
    this.staticCalorie = staticCalorie;
  }

  public long getDistance() {
    return distance;
  }

  public void setDistance(long distance) {
    this.distance = distance;
  }

  public long getDuration() {
    return duration;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }
}
