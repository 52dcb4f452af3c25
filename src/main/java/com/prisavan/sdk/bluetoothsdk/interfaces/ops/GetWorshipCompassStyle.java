/*
 * Reads one integer setting from the device. sendBytes emits a fixed eight-byte request, parse
 * takes the first value unit of the reply as the style, and done reports it to the
 * IntValueCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.List;

public class GetWorshipCompassStyle extends GetTask {
  /**
   * Stays 0 when the reply carries no value units.
   */
  private int style;

  public GetWorshipCompassStyle(IntValueCallback callback) {
    super(callback);
  }

  @Override
  public DataParseState parse(byte[] valueBytes) {
    DataParseState state = super.parse(valueBytes);

    if (state == DataParseState.DONE) {
      List<ValueUnit> valueUnits = ValueUnit.valueUnitsWith(getBusinessBytes());

      if (valueUnits != null && !valueUnits.isEmpty()) {
        ValueUnit vu = valueUnits.get(0);
        byte[] data = vu.getData();
        // Only the first unit is read, and any further units are ignored.
        style = BytesUtils.bytesToInt(data);
      }
    }
    return state;
  }

  @Override
  protected void done() {
    if (getCallback() == null) {
      super.done();

      return;
    }

    ((IntValueCallback) getCallback()).onSuccess(style);
    super.done();
  }

  @Override
  public byte[] sendBytes() {
    byte[] bytes = new byte[8];
    bytes[0] = 0x6f;
    bytes[1] = (byte) 0xe7;
    bytes[2] = 0x70;
    // Bytes 3 and 4 hold the two-byte payload length, which matches the two payload bytes at
    // offsets 5 and 6.
    bytes[3] = 0x02;
    bytes[4] = 0x00;

    bytes[5] = 0x09;
    bytes[6] = 0x00;
    bytes[7] = (byte) 0x8f;

    return bytes;
  }
}
