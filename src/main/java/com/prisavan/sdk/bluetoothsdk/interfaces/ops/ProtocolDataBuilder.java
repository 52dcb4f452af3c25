/*
 * Assembles one framed command: a start byte, the command and action codes, a two-byte payload
 * length, the payload, and an end byte. The payload comes either from raw bytes set with setData
 * or from value units accumulated through addValueUnit calls.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.ArrayList;
import java.util.List;

public class ProtocolDataBuilder {
  private final byte startCode, commandCode, actionCode, endCode;

  private final List<ValueUnit> vusData = new ArrayList<>();
  /**
   * When this is non-null, build uses these bytes and ignores every added value unit.
   */
  private byte[] data;

  public ProtocolDataBuilder(byte commandCode, byte actionCode) {
    startCode = 0x6f;

    this.commandCode = commandCode;
    this.actionCode = actionCode;

    endCode = (byte) 0x8f;
  }

  public ProtocolDataBuilder setData(byte[] data) {
    this.data = data;
    return this;
  }

  public ProtocolDataBuilder addValueUnit(ValueUnit vu) {
    vusData.add(vu);
    return this;
  }

  /**
   * Encodes the given units and stores them as the data of a single unit with this code; a null
   * encoding becomes an empty unit.
   */
  public ProtocolDataBuilder addValueUnit(int code, List<ValueUnit> vus) {
    byte[] vusBytes = ValueUnit.dataFrom(vus);
    if (vusBytes == null) {
      vusBytes = new byte[0];
    }
    ValueUnit vu = new ValueUnit(code, vusBytes.length, vusBytes);
    vusData.add(vu);
    return this;
  }

  public byte[] build() {
    byte[] dataBytes = data;
    if (dataBytes == null) {
      dataBytes = ValueUnit.dataFrom(vusData);
      if (dataBytes == null) {
        // With neither raw data nor units, the frame is six bytes with a zero length.
        dataBytes = new byte[0];
      }
    }

    byte[] lengthBytes = BytesUtils.intToBytes(dataBytes.length, 2);

    // A 3-byte payload yields 9 bytes: five header bytes, three data bytes and one end byte.
    byte[] bytes = new byte[dataBytes.length + 6];
    bytes[0] = startCode;
    bytes[1] = commandCode;
    bytes[2] = actionCode;
    bytes[3] = lengthBytes[0];
    bytes[4] = lengthBytes[1];

    System.arraycopy(dataBytes, 0, bytes, 5, dataBytes.length);

    bytes[bytes.length-1] = endCode;

    return bytes;
  }

}
