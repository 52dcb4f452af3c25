/*
 * Fetches the current watchface name: a fixed request goes out, then the first type 0x00 unit of
 * the completed reply is decoded as UTF-8 and delivered through a StringValueCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StringValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class GetWatchfaceName extends GetTask {

  public GetWatchfaceName(StringValueCallback callback) {
    super(callback);
  }

  @Override
  public DataParseState parse(byte[] recvBytes) {
    DataParseState dataParseState = super.parse(recvBytes);
    if (dataParseState == DataParseState.DONE) {
      byte[] businessBytes = getBusinessBytes();

      List<ValueUnit> units = ValueUnit.valueUnitsWith(businessBytes);
      for (int i = 0; i < units.size(); i++) {
        ValueUnit unit = units.get(i);
        if (unit.getType() == 0x00) {
          // The whole unit data is decoded; no terminator byte is stripped, unlike
          // GetWatchfaceNameList.
          name = new String(unit.getData(), StandardCharsets.UTF_8);
          return dataParseState;
        }
      }
    }

    return dataParseState;
  }

  /**
   * Stays null when no type 0x00 unit is found, and the callback then receives null.
   */
  private String name;

  @Override
  protected void done() {
    if (getCallback() == null) {
      super.done();
      return;
    }
    ((StringValueCallback)getCallback()).onSuccess(name);
    super.done();
  }

  @Override
  public byte[] sendBytes() {
    // Same command byte as GetWatchfaceNameList's request; index 5 holds 0x01 here and 0x00 there.
    byte[] bytes = new byte[] {
        0x6f, 0x11, 0x70, 0x01, 0x00, 0x01, (byte)0x8f
    };
    return bytes;
  }
}
