/*
 * Builds and parses a flat byte stream of records, each a one-byte type, a one-byte length and
 * that many data bytes. valueUnitsWith walks an array record by record into ValueUnit objects.
 * dataFrom lays a list back out, header then data, in list order, so for records of 1 to 255 data
 * bytes the two methods invert each other.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners;

import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ValueUnit {

    private int type;
    private int length;
    private byte[] data;

    /**
     * The data is intdata encoded by BytesUtils.intToBytes into length bytes, so length sets both
     * the header value and the encoded width.
     */
    public ValueUnit(int type, int length, int intdata) {
        this.type = type;
        this.length = length;
        this.data = BytesUtils.intToBytes(intdata, length);
    }

    /**
     * The array is stored as given, with no check against length; dataFrom later copies exactly
     * length bytes from it.
     */
    public ValueUnit(int type, int length, byte[] bytes) {
        this.type = type;
        this.length = length;
        this.data = bytes;
    }


    public ValueUnit(int type, byte[] bytes) {
        this.type = type;
        this.length = bytes.length;
        this.data = bytes;
    }

    /**
     * length is the UTF-8 byte count, not the character count, so "é" gives 2.
     */
    public ValueUnit(int type, String str) {
        this.type = type;
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        if (bytes == null){
            return;
        }
        this.length = bytes.length;
        this.data = bytes;
    }

    /**
     * Takes len bytes starting at id; Arrays.copyOfRange fills with zeros wherever that range runs
     * past the end of the array.
     */
    public ValueUnit(int type, byte[] arrayOfByte, int id, int len) {
        this.type = type;
        this.length = len;
        this.data = Arrays.copyOfRange(arrayOfByte, id, len + id);
    }


    /**
     * Example: {01,02,AA,BB,03,01,CC} gives type 1 with [AA,BB] at index 0, then type 3 with [CC]
     * at index 4, and parsing stops at index 7.
     */
    public static List<ValueUnit> valueUnitsWith(byte[] srcData){
        List<ValueUnit> unitList = new ArrayList<>();
        if (srcData == null || srcData.length == 0){
            return unitList;
        }

        int index = 0;
        // At least three bytes must remain, so a bare header at the tail is ignored; the type is
        // read as a signed byte while the length is masked to 0..255.
        while (index + 2 < srcData.length){
            int type = srcData[index];
            int length = srcData[index+1] & 0xff;
            // Zero-length records are stepped over and produce no unit.
            if (length == 0){
                index += 2;
                continue;
            }

            int end = index + 2 + length;
            // A record whose data would run past the array ends parsing, and the units found so
            // far are returned.
            if (end > srcData.length){
                return unitList;
            }

            try {
                byte[] data = Arrays.copyOfRange(srcData, index + 2, end);
                index += (2 + length);
                if (index >= 0) {
                    unitList.add(new ValueUnit(type, length, data));
                } else {
                    return unitList;
                }
            }catch (Exception exception){
                exception.printStackTrace();
                BleLog.e(exception.toString());
            }
        }
        return unitList;
    }


    public static byte[] dataFrom(List<ValueUnit> unitList){
        if (unitList == null || unitList.size() == 0){
            return null;
        }
        // Two header bytes per unit plus each unit's length, e.g. units of 2 and 1 data bytes need
        // 7 bytes.
        int fullSize = unitList.size() * 2;
        for (int i = 0; i < unitList.size(); i++){
            fullSize += unitList.get(i).getLength();
        }
        byte[] data = new byte[fullSize];
        int index = 0;
        for (int i = 0; i < unitList.size(); i++){
            ValueUnit unit = unitList.get(i);
            data[index] = (byte) unit.getType();
            data[index + 1] = (byte) unit.getLength();
            System.arraycopy(unit.getData(), 0, data, index + 2, unit.getLength());
            index += (unit.getLength() + 2);
        }
        return data;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
