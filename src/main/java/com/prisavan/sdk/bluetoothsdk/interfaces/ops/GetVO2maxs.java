/*
 * Downloads VO2max samples and passes them as one list to a VO2maxsCallback. Built on
 * MultiGetTask, it receives several reply packets; once the base reports DONE, parse decodes each
 * stored packet with makePoints and joins the points in packet order. sendBytes is a fixed request
 * whose length field is built in code, and the serial number is only forwarded to the base.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.VO2maxsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiGetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.VO2max;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.Tuple;

import java.util.ArrayList;
import java.util.List;

public class GetVO2maxs extends MultiGetTask {

  public GetVO2maxs(int serialNo, VO2maxsCallback callback) {
    super(callback, serialNo);
  }

  @Override
  public DataParseState parse(byte[] recvBytes) {
    DataParseState dataParseState = super.parse(recvBytes);
    if (dataParseState == DataParseState.DONE) {
      List<Object> bytesList = getRecvBytesList();
      // Rebuilt on each DONE, so done sees only the latest full decode.
      vo2maxList = new ArrayList<>();
      for (int i = 0 ; i < bytesList.size(); i++) {
        // The base stores packets as Objects; each is cast back to its bytes.
        byte[] recvBytes2 = (byte[])bytesList.get(i);
        List<VO2max> vo2maxes = makePoints(recvBytes2);
        vo2maxList.addAll(vo2maxes);
      }
    }
    return dataParseState;
  }

  // Data is a sequence of varint key/value pairs; keys 0-2 carry absolute or relative times, 55 the value
  private List<VO2max> makePoints(byte[] bytes) {

    // preTime holds the last absolute time in ms; relative keys are offset from it, not from the
    // previous point.
    long preTime = 0;
    int index = 0;
    boolean isIndex = true;
    int currentIndex = 0;
    List<VO2max> vo2maxes = new ArrayList<>();
    VO2max vo2max = new VO2max();
    while (index < bytes.length) {
      // Tuple.a is the decoded value and Tuple.b the index just past it, which drives the loop.
      Tuple tuple = BytesUtils.varintFromBytes(bytes, index);
      index = (Integer) tuple.b;
      long value = (Long) tuple.a;
      // Keys and values alternate, toggled at the bottom of each pass; an unknown key's value is
      // read and ignored.
      if (isIndex) {
        currentIndex = (int)value;
      } else {
        switch (currentIndex) {
          case 0:
            vo2max = new VO2max();
            // Worked trace: pairs (0,1000), (55,42), (1,60), (2,30) yield points at 1,000,000 ms
            // with value 42, then 1,060,000 ms and 970,000 ms.
            preTime = value * 1000;
            vo2max.setTime(preTime);
            vo2maxes.add(vo2max);
            break;
          case 1:
            vo2max = new VO2max();
            vo2max.setTime(value * 1000 + preTime);
            vo2maxes.add(vo2max);
            break;
          case 2:
            vo2max = new VO2max();
            vo2max.setTime(value * -1000 + preTime);
            vo2maxes.add(vo2max);
            break;
          case 55:
            // Sets the most recent point; a key 55 before any time key updates a VO2max that is
            // never added to the list.
            vo2max.setValue((int)value);
            break;
        }
      }
      isIndex = !isIndex;
    }
    return vo2maxes;
  }

  private List<VO2max> vo2maxList;

  @Override
  protected void done() {
    if (getCallback() == null) {
      super.done();
      return;
    }
    ((VO2maxsCallback) getCallback()).onSuccess(vo2maxList);
    super.done();
  }

  @Override
  public byte[] sendBytes() {
    // The length field is 1, counting only the byte 0x0b at index 5.
    byte[] dataLength = BytesUtils.intToBytes(1, 2);
    return new byte[] {
      0x6f, (byte) 0xBE, 0x70, dataLength[0], dataLength[1], 0x0b, (byte) 0x8f
    };
  }
}
