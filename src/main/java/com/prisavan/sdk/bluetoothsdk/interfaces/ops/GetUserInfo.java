/*
 * Fetches the user profile stored on the device and returns it as a UserInfo through a
 * UserInfoCallback. parse reads the completed payload by fixed byte positions rather than as value
 * units, and done forwards the object.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.UserInfoCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Gender;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.UserInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

public class GetUserInfo extends GetTask {

  public GetUserInfo(UserInfoCallback callback) {
    super(callback);
  }

  @Override
  public DataParseState parse(byte[] recvBytes) {
    DataParseState state = super.parse(recvBytes);
    if (state == DataParseState.DONE) {
      byte[] data = getBusinessBytes();
      // A fresh UserInfo is built for each finished reply; any field the payload is too short for
      // keeps the model's default.
      userInfo = new UserInfo();
      int len = data.length;
      // Layout: byte 0 gender, 1 age, 2 height, 3-4 weight, 5-6 birth year, 7 month, 8 day; each
      // field is set only when the payload reaches its last byte.
      if (len >= 1) {
        Gender gender = Gender.valueOf(data[0]);
        userInfo.setGender(gender);
      }
      if (len >= 2) {
        // Masking gives 0 to 255, so a byte 0xB4 reads as 180 rather than -76.
        userInfo.setAge(data[1] & 0xff);
      }
      if (len >= 3) {
        userInfo.setHeight(data[2] & 0xff);
      }
      if (len >= 5) {
        // Reads two bytes, indices 3 and 4, matching the length check above.
        int weight = BytesUtils.bytesToInt(data, 3, 5);
        userInfo.setWeight(weight);
      }
      if (len >= 7) {
        int year = BytesUtils.bytesToInt(data, 5, 7);
        userInfo.setBirthdayYear(year);
      }
      if (len >= 8) {
        int month = BytesUtils.bytesToInt(data, 7, 8);
        userInfo.setBirthdayMonth(month);
      }
      if (len >= 9) {
        int day = BytesUtils.bytesToInt(data, 8, 9);
        userInfo.setBirthdayDay(day);
      }
    }
    return state;
  }

  private UserInfo userInfo;

  @Override
  protected void done() {
    if (getCallback() == null) {
      super.done();
      return;
    }
    ((UserInfoCallback) getCallback()).onSuccess(userInfo);
    super.done();
  }

  @Override
  public byte[] sendBytes() {
    byte[] bytes = new byte[] {
        0x6f, 0x30, 0x70, 0x01, 0x00, 0x00, (byte) 0x8f
    };
    return bytes;
  }
}
