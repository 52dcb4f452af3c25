/*
 * Builds the frame that writes a list of world-clock cities to the device. The callback is handed
 * to SetTask. sendBytes gathers a body in a byte list: a leading 0x03, then for each city one
 * record with its id and current UTC offset, and one record with its UTF-8 name. It then wraps the
 * body in a five-byte header that carries the body length, plus a closing 0x8F. The offset is read
 * each time sendBytes runs, so the sent value reflects whatever daylight-saving rule applies at
 * that moment.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorldClockCity;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class EditWorldClockCities extends SetTask {

    public EditWorldClockCities(BoolCallback callback, List<WorldClockCity> cities) {
        super(callback);
        this.cities = cities;
    }

    private List<WorldClockCity> cities;

    @Override
    public byte[] sendBytes() {
        List<Byte> itemList = new ArrayList<>();
        itemList.add((byte) 0x03);
        for (int i = 0; i < cities.size(); i++) {
            WorldClockCity city = cities.get(i);

            byte[] cityIdBytes = BytesUtils.intToBytes(city.getId(), 2);
            addToList(itemList, cityIdBytes);
            itemList.add((byte) 0);

            Date nowDate = new Date();
            // getOffset returns milliseconds for this instant, so dividing by 1000 gives seconds.
            // For example, UTC+5:30 gives 19800, which yields flag 1, box 5, m 30.
            int offset = cities.get(i).getTimeZone().getOffset(nowDate.getTime()) / 1000;
            int flag;
            // Zero falls into the else branch and is sent as flag 0 with 0 hours. UTC-3:00 gives
            // -10800, which is negated to flag 0, box 3, m 0.
            if (offset > 0) {
                flag = 1;
            } else {
                offset = -offset;
                flag = 0;
            }
            int box = offset / 3600;
            int m = ((offset % 3600) / 60);
            itemList.add((byte) 0x03);
            itemList.add((byte) flag);
            itemList.add((byte) box);
            itemList.add((byte) m);

            addToList(itemList, cityIdBytes);
            itemList.add((byte) 0x01);

            byte[] nameBytes = city.getName().getBytes(StandardCharsets.UTF_8);
            // The name length is written as a single byte, so the UTF-8 bytes are capped at 255.
            if (nameBytes.length > 255) {
                nameBytes = Arrays.copyOfRange(nameBytes, 0, 255);
            }
            itemList.add((byte) nameBytes.length);
            addToList(itemList, nameBytes);
        }

        // The length field counts only the body, leading 0x03 included. One city with a 3-byte
        // name gives 1+3+4+7 = 15.
        byte[] numBytes = BytesUtils.intToBytes(itemList.size(), 2);
        int count = itemList.size();
        // The frame is 5 header bytes, the body, and 1 trailer byte, so 15 body bytes give a
        // 21-byte frame.
        byte[] bytes = new byte[count + 6];
        byte[] headBytes = new byte[]{(byte) 0x6F, (byte) 0x40, (byte) 0x71, numBytes[0], numBytes[1]};
        System.arraycopy(headBytes, 0, bytes, 0, headBytes.length);
        bytes[count + 5] = (byte) 0x8F;
        System.arraycopy(listToBytes(itemList), 0, bytes, 5, itemList.size());
        return bytes;
    }

    /**
     * Appends every byte of the array in order, keeping the body a flat sequence.
     */
    private void addToList(List<Byte> list, byte[] al) {
        for (int i = 0; i < al.length; i++) {
            list.add(al[i]);
        }
    }

    /**
     * Unboxes the list into an array of the same length and order, for the arraycopy into the
     * frame.
     */
    private byte[] listToBytes(List<Byte> list) {
        byte[] bs = new byte[list.size()];
        for (int i = 0; i < list.size(); i++) {
            bs[i] = list.get(i);
        }
        return bs;
    }

}
