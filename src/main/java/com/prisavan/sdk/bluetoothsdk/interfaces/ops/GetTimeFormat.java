/*
 * Asks the device for its time format and reports it to a TimeFormatCallback. sendBytes returns a
 * fixed 7-byte request, parse reads the first unit of type 0x01 from the completed reply, and done
 * hands the resulting TimeFormat to the callback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.TimeFormatCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimeFormat;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.List;

public class GetTimeFormat extends GetTask {

  public GetTimeFormat(TimeFormatCallback callback) {
    super(callback);
  }

  @Override
  public DataParseState parse(byte[] recvBytes) {
    DataParseState dataParseState = super.parse(recvBytes);
    if (dataParseState == DataParseState.DONE) {
      byte[] businessBytes = getBusinessBytes();
      List<ValueUnit> units = ValueUnit.valueUnitsWith(businessBytes);
      // A null unit list or a reply without a type 0x01 unit leaves timeFormat null, and the
      // callback then receives null.
      if (units != null) {
        for (int i = 0; i < units.size(); i++) {
          ValueUnit unit = units.get(i);
          if (unit.getType() == 0x01) {
            // Only the first matching unit counts; the loop returns at once.
            timeFormat = TimeFormat.valueOf(BytesUtils.bytesToInt(unit.getData()));
            return dataParseState;
          }
        }
      }
    }
    return dataParseState;
  }

  private TimeFormat timeFormat;

  @Override
  protected void done() {
    if (getCallback() == null) {
      super.done();
      return;
    }
    ((TimeFormatCallback) getCallback()).onSuccess(timeFormat);
    super.done();
  }

  @Override
  public byte[] sendBytes() {
    // Same command byte as the watchface ID request in GetWatchfaceID; only the byte at index 5
    // differs.
    byte[] bytes = new byte[] {
        0x6f, 0x0f, 0x70, 0x01, 0x00, 0x01, (byte)0x8f
    };
    return bytes;
  }
}
