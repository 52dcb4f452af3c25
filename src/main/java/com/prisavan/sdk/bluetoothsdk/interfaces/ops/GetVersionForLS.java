/*
 * Reads a raw byte value from the device and passes it unchanged to a BytesCallback. A fixed
 * request goes out, and parse keeps the data of the first type 0x01 unit in the completed reply.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BytesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

import java.util.List;

public class GetVersionForLS extends GetTask {

  public GetVersionForLS(BytesCallback callback) {
    super(callback);
  }

  @Override
  public DataParseState parse(byte[] recvBytes) {
    DataParseState dataParseState = super.parse(recvBytes);
    if (dataParseState == DataParseState.DONE) {
      byte[] businessBytes = getBusinessBytes();
      List<ValueUnit> units = ValueUnit.valueUnitsWith(businessBytes);
      // With no unit list or no type 0x01 unit, bytes stays null and the callback receives null.
      if (units != null) {
        for (int i = 0; i < units.size(); i++) {
          ValueUnit unit = units.get(i);
          if (unit.getType() == 0x01) {
            // The unit's array is kept as returned, without copying it here.
            bytes = unit.getData();
            return dataParseState;
          }
        }
      }
    }
    return dataParseState;
  }

  private byte[] bytes;

  @Override
  protected void done() {
    if (getCallback() == null) {
      super.done();
      return;
    }
    ((BytesCallback) getCallback()).onSuccess(bytes);
    super.done();
  }

  @Override
  public byte[] sendBytes() {
    // Fixed 7-byte request; no length is computed at run time.
    byte[] bytes = new byte[] {
        0x6f, 0x43, 0x70, 0x01, 0x00, 0x01, (byte)0x8f
    };
    return bytes;
  }
}
