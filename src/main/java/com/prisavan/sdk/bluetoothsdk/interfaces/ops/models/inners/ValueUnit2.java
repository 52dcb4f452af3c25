/*
 * Uses the same type-length-value layout as ValueUnit but with a two-byte length field, giving a
 * three-byte header: the type byte, then the length as converted by BytesUtils. valueUnitsWith
 * parses an array into ValueUnit2 records and dataFrom writes a list back in order, so the length
 * no longer has to fit in one byte.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ValueUnit2 {

    private int type;
    private int length;
    private byte[] data;

    public ValueUnit2(int type, int length, int intdata) {
        this.type = type;
        this.length = length;
        this.data = BytesUtils.intToBytes(intdata, length);
    }

    public ValueUnit2(int type, int length, byte[] bytes) {
        this.type = type;
        this.length = length;
        this.data = bytes;
    }

    public ValueUnit2(int type, String str) {
        this.type = type;
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        if (bytes == null){
            return;
        }
        this.length = bytes.length;
        this.data = bytes;
    }

    public static List<ValueUnit2> valueUnitsWith(byte[] srcData){
        List<ValueUnit2> unitList = new ArrayList<>();
        if (srcData == null || srcData.length == 0){
            return unitList;
        }
        int index = 0;
        // Unlike ValueUnit, a bare three-byte header at the very end is still read, and
        // zero-length records are kept as units with empty data.
        while (index + 3 <= srcData.length){
            int type = srcData[index];

            // The two bytes after the type hold the length; a negative result from bytesToInt ends
            // parsing with what was found so far.
            int length = BytesUtils.bytesToInt(srcData, index + 1, index + 3);
            if (length < 0){
                return unitList;
            }

            int end = index + 3 + length;
            // A truncated record stops parsing, and the units already built are returned.
            if (end > srcData.length){
                return unitList;
            }

            byte[] data = Arrays.copyOfRange(srcData, index + 3, end);

            index += (3 + length);

            unitList.add(new ValueUnit2(type, length, data));
        }
        return unitList;
    }


    public static byte[] dataFrom(List<ValueUnit2> unitList){
        if (unitList == null || unitList.isEmpty()){
            return null;
        }
        // Three header bytes per unit plus its data, e.g. a single 300-byte unit needs 303 bytes.
        int fullSize = unitList.size() * 3;
        for (int i = 0; i < unitList.size(); i++){
            fullSize += unitList.get(i).getLength();
        }

        byte[] data = new byte[fullSize];
        int index = 0;
        for (int i = 0; i < unitList.size(); i++){
            ValueUnit2 unit = unitList.get(i);
            data[index] = (byte) unit.getType();
            // The two length bytes written here sit where valueUnitsWith reads them back through
            // bytesToInt.
            byte[] length = BytesUtils.intToBytes(unit.getLength(), 2);
            data[index + 1] = length[0];
            data[index + 2] = length[1];

            System.arraycopy(unit.getData(), 0, data, index + 3, unit.getLength());
            index += (unit.getLength() + 3);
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
