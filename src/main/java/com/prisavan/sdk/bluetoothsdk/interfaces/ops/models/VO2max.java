/*
 * Pairs a time with a VO2max value, given either directly or read from a record whose bytes 0–3
 * hold the time and byte 4 the value.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

public class VO2max {

  private long time;
  private int value;

  public VO2max() { }

  public VO2max(long time, int value) {
    this.time = time;
    this.value = value;
  }

  public VO2max(byte[] bytes) {
    if (bytes != null && bytes.length != 0) {
      // The time goes through bytesToInt and is widened to long without the 1000 scaling used by
      // the other samples; a null, empty or 3-byte record leaves both fields at 0.
      if (bytes.length >= 4)
        time = BytesUtils.bytesToInt(bytes, 0, 4);
      if (bytes.length >= 5)
        value = BytesUtils.bytesToInt(bytes, 4, 5);
    }
  }

  public long getTime() {
    return time;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public int getValue() {
    return value;
  }

  public void setValue(int value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return "VO2max{" +
        "time=" + time +
        ", value=" + value +
        '}';
  }
}
