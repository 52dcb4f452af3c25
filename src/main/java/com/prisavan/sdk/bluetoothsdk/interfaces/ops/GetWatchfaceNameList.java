/*
 * Lists the watchface names on the device. A fixed request goes out, and parse turns every type
 * 0x00 unit of the completed reply into a UTF-8 name with its last byte removed. done passes the
 * collected list to a StringListCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StringListCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class GetWatchfaceNameList extends GetTask {
  public GetWatchfaceNameList(StringListCallback callback) {
    super(callback);
    // Created in the constructor, so the callback gets an empty list, not null, when no names
    // arrive.
    nameList = new ArrayList<>();
  }

  @Override
  public DataParseState parse(byte[] recvBytes) {
    DataParseState dataParseState = super.parse(recvBytes);
    if (dataParseState == DataParseState.DONE) {
      byte[] businessBytes = getBusinessBytes();

      List<ValueUnit> units = ValueUnit.valueUnitsWith(businessBytes);
      for (int i = 0; i < units.size(); i++) {
        ValueUnit unit = units.get(i);
        // All type 0x00 units are taken, in reply order; other types are skipped.
        if (unit.getType() == 0x00) {
          byte[] data = unit.getData();
          // Drop the trailing terminator byte
          byte[] realName = new byte[data.length - 1];
          // Copies all but the last byte: data of 6 bytes yields a 5-byte name.
          System.arraycopy(data, 0, realName, 0, data.length - 1);
          String name = new String(realName, StandardCharsets.UTF_8);
          nameList.add(name);
        }
      }
    }

    return dataParseState;
  }

  /**
   * Each DONE parse appends names here; nothing clears the list.
   */
  private List<String> nameList;

  @Override
  protected void done() {
    if (getCallback() == null) {
      super.done();
      return;
    }
    ((StringListCallback)getCallback()).onSuccess(nameList);
    super.done();
  }

  @Override
  public byte[] sendBytes() {
    byte[] bytes = new byte[] {
        0x6f, 0x11, 0x70, 0x01, 0x00, 0x00, (byte)0x8f
    };
    return bytes;
  }
}
