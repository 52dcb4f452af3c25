/*
 * Encodes a SocialMessage into one notification command for the device. Type, title, an optional
 * phone number, content and timestamp each become a field made of a two-byte length, one tag byte
 * and the data, where the length counts the tag plus the data. These fields follow a four-byte
 * message id and a zero byte, and the block is prefixed with its own total size. The result is
 * framed with the same header and trailing byte as the other commands.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import android.text.TextUtils;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialMessage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PushMessage extends SetTask {
  private SocialMessage message;
  /**
   * -1 means no limit was given, which leaves the content budget at 357 bytes.
   */
  private int maxLength = -1;

  public PushMessage(BoolCallback callback, SocialMessage msg) {
    super(callback);
    this.message = msg;
  }

  public PushMessage(BoolCallback callback, SocialMessage msg, int maxLength) {
    super(callback);
    this.message = msg;
    this.maxLength = maxLength;
  }

  @Override
  public byte[] sendBytes() {
    // Length 2 covers the tag byte and the single type byte.
    byte[] typeLen = BytesUtils.intToBytes(2, 2);
    byte[] typeBytes = new byte[4];
    typeBytes[0] = typeLen[0];
    typeBytes[1] = typeLen[1];
    typeBytes[2] = 0x01;
    typeBytes[3] = (byte) message.getType();

    Date date = new Date(message.getTime());
    // Locale.ENGLISH keeps the digits ASCII, and the time is formatted in the JVM's default time
    // zone. The 15-character result, with T replacing the space, gives an 18-byte field whose
    // length is 16.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HHmmss", Locale.ENGLISH);
    String dateTime = dateFormat.format(date);
    dateTime = dateTime.replace(' ', 'T');
    byte[] dateTimeBytes = dateTime.getBytes(StandardCharsets.UTF_8);

    byte[] dateLen = BytesUtils.intToBytes(1 + dateTimeBytes.length, 2);
    byte[] dateBytes = new byte[2 + 1 + dateTimeBytes.length];
    dateBytes[0] = dateLen[0];
    dateBytes[1] = dateLen[1];
    dateBytes[2] = 0x04;
    System.arraycopy(dateTimeBytes, 0, dateBytes, 3, dateTimeBytes.length);

    byte[] titleBytes = message.getTitle().getBytes(StandardCharsets.UTF_8);
    if (titleBytes.length > 90) {
      // Titles over 90 UTF-8 bytes are cut to 90. A two-byte title gives a 5-byte buffer with
      // length 3.
      titleBytes = BytesUtils.subBytesOfMaxLength(titleBytes, 90);
    }
    byte[] titleLen = BytesUtils.intToBytes(1 + titleBytes.length, 2);
    byte[] titleBuffer = new byte[2 + 1 + titleBytes.length];
    titleBuffer[0] = titleLen[0];
    titleBuffer[1] = titleLen[1];
    titleBuffer[2] = 0x02;
    System.arraycopy(titleBytes, 0, titleBuffer, 3, titleBytes.length);

    // When maxLength is given, the title buffer is subtracted from it: with maxLength 200 and a
    // 5-byte title buffer, the content gets 195 bytes.
    int remainLen = 357;
    if (this.maxLength != -1) {
      remainLen = this.maxLength - titleBuffer.length;
    }

    byte[] msgBytes = BytesUtils.truncateBytesByMaxBytes2(this.message.getContent(), remainLen);
    byte[] msgLen = BytesUtils.intToBytes(1 + msgBytes.length, 2);
    byte[] msgBuffer = new byte[2 + 1 + msgBytes.length];
    msgBuffer[0] = msgLen[0];
    msgBuffer[1] = msgLen[1];
    msgBuffer[2] = 0x03;
    System.arraycopy(msgBytes, 0, msgBuffer, 3, msgBytes.length);

    byte[] phoneBuffer = null;
    // The phone field is sent only for the two incoming-call types and only when a number is
    // present; otherwise no phone field appears at all.
    if ((message.getType() == SocialType.IncomingCall.getValue() || message.getType() == SocialType.NEW_INCOMINGCALL.getValue()) && !TextUtils.isEmpty(message.getPhone())) {
      byte[] phoneBytes = message.getPhone().getBytes(StandardCharsets.UTF_8);
      byte[] phoneLen = BytesUtils.intToBytes(1 + phoneBytes.length, 2);
      phoneBuffer = new byte[2 + 1 + phoneBytes.length];
      phoneBuffer[0] = phoneLen[0];
      phoneBuffer[1] = phoneLen[1];
      phoneBuffer[2] = 0x05;
      System.arraycopy(phoneBytes, 0, phoneBuffer, 3, phoneBytes.length);
    }

    // data
    int dataCap = 0;
    // Counts, in order, the id, the zero byte, the type field, the title, the optional phone, the
    // content and the date.
    dataCap += 4;
    dataCap += 1;
    dataCap += 4;
    dataCap += titleBuffer.length;
    if (phoneBuffer != null) {
      dataCap += phoneBuffer.length;
    }
    dataCap += msgBuffer.length;
    dataCap += dateBytes.length;

    byte[] dataLen = BytesUtils.intToBytes(dataCap, 2);
    byte[] idBytes = BytesUtils.intToBytes(message.getId(), 4);

    int dataPtr = 0;
    // Two extra bytes hold dataCap itself ahead of the fields.
    byte[] data = new byte[2 + dataCap];
    data[dataPtr++] = dataLen[0];
    data[dataPtr++] = dataLen[1];

    System.arraycopy(idBytes, 0, data, dataPtr, 4);
    dataPtr += idBytes.length;

    data[dataPtr++] = 0x00;

    System.arraycopy(typeBytes, 0, data, dataPtr, typeBytes.length);
    dataPtr += typeBytes.length;

    System.arraycopy(titleBuffer, 0, data, dataPtr, titleBuffer.length);
    dataPtr += titleBuffer.length;

    if (phoneBuffer != null) {
      System.arraycopy(phoneBuffer, 0, data, dataPtr, phoneBuffer.length);
      dataPtr += phoneBuffer.length;
    }

    System.arraycopy(msgBuffer, 0, data, dataPtr, msgBuffer.length);
    dataPtr += msgBuffer.length;

    System.arraycopy(dateBytes, 0, data, dataPtr, dateBytes.length);
    dataPtr += dateBytes.length;

    // The outer length is data.length, which is dataCap plus two, because the inner length prefix
    // counts as payload.
    byte[] dataLenBytes = BytesUtils.intToBytes(data.length, 2);
    // After all the copies dataPtr equals data.length, so the array holds the header, the payload
    // and the trailing byte.
    byte[] bytes = new byte[5 + dataPtr + 1];
    bytes[0] = (byte) 0x6f;
    bytes[1] = (byte) 0x79;
    bytes[2] = (byte) 0x71;

    bytes[3] = dataLenBytes[0];
    bytes[4] = dataLenBytes[1];

    System.arraycopy(data, 0, bytes, 3 + 2, data.length);

    bytes[bytes.length - 1] = (byte) 0x8f;
    return bytes;
  }
}
