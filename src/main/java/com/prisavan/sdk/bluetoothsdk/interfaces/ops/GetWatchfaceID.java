/*
 * Reads the current watchface ID as a long and reports it to a LongValueCallback, taking it from
 * the first type 0x02 unit of the finished reply.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.LongValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.List;

public class GetWatchfaceID extends GetTask {

  public GetWatchfaceID(LongValueCallback callback) {
    super(callback);
  }

  @Override
  public DataParseState parse(byte[] recvBytes) {
    DataParseState dataParseState = super.parse(recvBytes);
    if (dataParseState == DataParseState.DONE) {
      byte[] businessBytes = getBusinessBytes();

      List<ValueUnit> units = ValueUnit.valueUnitsWith(businessBytes);
      // A null unit list is reported as -1, while a reply without a type 0x02 unit leaves id at
      // its default 0.
      if (units == null) {
        id = -1;
        return dataParseState;
      }

      for (int i = 0; i < units.size(); i++) {
        ValueUnit unit = units.get(i);
        if (unit.getType() == 0x02) {
          // The whole unit data is converted to one long.
          id = BytesUtils.bytesToLong(unit.getData());
          return dataParseState;
        }
      }
    }

    return dataParseState;
  }

  private long id;

  @Override
  protected void done() {
    if (getCallback() == null) {
      super.done();
      return;
    }
    ((LongValueCallback)getCallback()).onSuccess(id);
    super.done();
  }

  @Override
  public byte[] sendBytes() {
    // Shares its command byte with the time format request in GetTimeFormat; index 5 holds 0x02
    // here instead of 0x01.
    byte[] bytes = new byte[] {
        0x6f, 0x0f, 0x70, 0x01, 0x00, 0x02, (byte)0x8f
    };
    return bytes;
  }
}
