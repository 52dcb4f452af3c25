/*
 * Holds one sleep sample and can build it from a device record: bytes 0–1 give the sample
 * position, bytes 2–5 a time that is scaled by 1000, and byte 6 the state. Each field is read only
 * when the record is long enough to reach it, so a null record leaves everything at 0 with a null
 * state.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.Arrays;

public class SleepPoint {

  public SleepPoint() { }

  public SleepPoint(byte[] bytes) {
    if (bytes != null) {
      if(bytes.length >= 2) {
        // 采样位置
        index = BytesUtils.bytesToInt(Arrays.copyOfRange(bytes, 0, 2));
      }

      // The 4-byte value is multiplied by 1000 as a long, so a raw 60 is stored as 60000; a 6-byte
      // record stops here and leaves state null.
      if(bytes.length >= 6) {
        // 采样时间
        time = BytesUtils.bytesToLong(Arrays.copyOfRange(bytes, 2, 6)) * 1000;
      }

      if(bytes.length >= 7) {
        // 采样状态
        state = SleepPointState.valueOf(bytes[6]);
      }
    }
  }

  private int index; // 采样位置
  private SleepPointState state; // 采样状态
  private long time; // 采样时间

  @Override
  public String toString() {
    return "SleepPoint{" +
        "index=" + index +
        ", state=" + state +
        ", time=" + time +
        '}';
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public SleepPointState getState() {
    return state;
  }

  public void setState(SleepPointState state) {
    this.state = state;
  }

  public long getTime() {
    return time;
  }

  public void setTime(long time) {
    this.time = time;
  }
}
