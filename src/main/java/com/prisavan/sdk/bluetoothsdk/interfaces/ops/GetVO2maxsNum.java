/*
 * Asks the device how many VO2max records it holds and returns the count through an
 * IntValueCallback. sendBytes wraps a single empty value unit of type 0x0B in the same
 * length-prefixed frame used by GetStressNumForLS, and parse reads the type 0x0B unit of the
 * finished reply.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.ArrayList;
import java.util.List;

public class GetVO2maxsNum extends GetTask {

  public GetVO2maxsNum(IntValueCallback callback) {
    super(callback);
  }

  @Override
  public DataParseState parse(byte[] bytes) {
    DataParseState dataParseState = super.parse(bytes);
    if (dataParseState == DataParseState.DONE) {
      byte[] businessBytes = getBusinessBytes();
      List<ValueUnit> units = ValueUnit.valueUnitsWith(businessBytes);
      // Only type 0x0B is read; a later duplicate overwrites, and with none the count stays 0.
      for (ValueUnit unit : units) {
        switch (unit.getType()) {
          case 0x0B:
            vo2maxNum = BytesUtils.bytesToInt(unit.getData());
            break;
        }
      }
    }
    return dataParseState;
  }

  /**
   * Defaults to 0 until a matching unit is parsed.
   */
  private int vo2maxNum;

  @Override
  protected void done() {
    if (getCallback() == null) {
      super.done();
      return;
    }
    ((IntValueCallback) getCallback()).onSuccess(vo2maxNum);
    super.done();
  }

  @Override
  public byte[] sendBytes() {
    List<ValueUnit> valueUnitsForStress = new ArrayList<>();
    byte[] data = new byte[0];
    // The unit carries no data, so it holds only a type and a zero length.
    valueUnitsForStress.add(new ValueUnit(0x0B, 0x00, data));
    byte[] sendData = ValueUnit.dataFrom(valueUnitsForStress);
    // The length counts the encoded unit plus the zero byte at index 5; the whole frame is the
    // unit length plus 7.
    byte[] dataLength = BytesUtils.intToBytes(sendData.length + 1, 2);

    byte[] sendBytes = new byte[sendData.length + 7];
    sendBytes[0] = 0x6f;
    sendBytes[1] = (byte) 0xBE;
    sendBytes[2] = 0x70;
    sendBytes[3] = dataLength[0];
    sendBytes[4] = dataLength[1];
    sendBytes[5] = 0;
    System.arraycopy(sendData, 0, sendBytes, 6, sendData.length);
    sendBytes[6 + sendData.length] = (byte) 0x8f;
    return sendBytes;
  }
}
