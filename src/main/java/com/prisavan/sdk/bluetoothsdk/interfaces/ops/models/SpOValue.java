/*
 * Holds one SpO2 reading and its timestamp; time stays -1 unless the two-argument constructor or
 * setTime supplies one, so -1 marks a reading with no time.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class SpOValue {

  // 测量结果
  private int SpO2;
  // 测量时间戳，默认 -1
  private long time;

  public SpOValue() {
    this.time = -1;
  }

  public SpOValue(int spO2) {
    this.time = -1;
    SpO2 = spO2;
  }

  public SpOValue(int spO2, long time) {
    SpO2 = spO2;
    this.time = time;
  }

  public int getSpO2() {
    return SpO2;
  }

  public void setSpO2(int spO2) {
    SpO2 = spO2;
  }

  public long getTime() {
    return time;
  }

  public void setTime(long time) {
    this.time = time;
  }
}
