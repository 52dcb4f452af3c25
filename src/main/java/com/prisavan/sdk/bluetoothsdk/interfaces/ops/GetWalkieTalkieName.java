/*
 * Fetches the walkie-talkie name from the device as a UTF-8 string for a StringValueCallback.
 * Unlike the ValueUnit-based tasks, it skips the first byte of the reply and reads the rest with
 * ValueUnit2.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StringValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit2;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class GetWalkieTalkieName extends GetTask {

  public GetWalkieTalkieName(StringValueCallback callback) {
    super(callback);
  }

  @Override
  public DataParseState parse(byte[] recvBytes) {
    DataParseState dataParseState = super.parse(recvBytes);
    if (dataParseState == DataParseState.DONE) {
      byte[] businessBytes = getBusinessBytes();

      // An empty payload ends the parse with value still the empty string.
      if (businessBytes == null || businessBytes.length < 1) {
        dataParseState = DataParseState.DONE;
        return dataParseState;
      }
      // Byte 0 is skipped; units are read from byte 1 to the end.
      List<ValueUnit2> units = ValueUnit2.valueUnitsWith(Arrays.copyOfRange(businessBytes, 1, businessBytes.length));

      for (int i = 0; i < units.size(); i++) {
        ValueUnit2 unit = units.get(i);
        if (unit.getType() == 0) {
          // The first type 0 unit wins; its bytes become the name.
          value = new String(unit.getData(), StandardCharsets.UTF_8);
          return dataParseState;
        }
      }
    }

    return dataParseState;
  }

  /**
   * Starts empty so the callback gets "" rather than null when no name unit arrives.
   */
  private String value = "";

  @Override
  protected void done() {
    if (getCallback() == null) {
      super.done();
      return;
    }

    ((StringValueCallback)getCallback()).onSuccess(value);
    super.done();
  }

  @Override
  public byte[] sendBytes() {
    // This request is 8 bytes: its length field is 2, and two bytes sit between the fixed bytes
    // and the closing 0x8f.
    byte[] bytes = new byte[] {
        0x6f, 0x13, 0x70, 0x02, 0x00, 0x01, 0x00, (byte)0x8f
    };
    return bytes;
  }
}
