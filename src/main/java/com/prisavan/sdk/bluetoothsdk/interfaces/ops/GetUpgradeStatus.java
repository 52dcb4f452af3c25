/*
 * Reads the device's upgrade status. A fixed request goes out, the first payload byte of the
 * finished reply is mapped through UpgradeStatus.valueOf, and done passes the result to an
 * UpgradeStatusCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.UpgradeStatusCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.UpgradeStatus;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

public class GetUpgradeStatus extends GetTask {

  private UpgradeStatus status;

  public GetUpgradeStatus(UpgradeStatusCallback callback) {
    super(callback);
  }

  @Override
  protected void done() {
    if (getCallback() == null) {
      super.done();
      return;
    }

    ((UpgradeStatusCallback)getCallback()).onSuccess(status);
    super.done();
  }

  @Override
  public byte[] sendBytes() {
    byte[] bytes = new byte[] {
        0x6f, 0x16, 0x70, 0x01, 0x00, 0x00, (byte)0x8f
    };
    return bytes;
  }

  @Override
  public DataParseState parse(byte[] recvBytes) {
    DataParseState dataParseState = super.parse(recvBytes);
    if (dataParseState == DataParseState.DONE) {
      byte[] data = getBusinessBytes();
      // An empty or null payload still counts as done; status then stays null and the callback
      // receives null.
      if (data == null || data.length == 0) {
        dataParseState = DataParseState.DONE;
        return dataParseState;
      }
      // Only the first byte is read; any further bytes are ignored.
      status = UpgradeStatus.valueOf(data[0]);
    }
    return dataParseState;
  }
}
