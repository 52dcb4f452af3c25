/*
 * Builds the frame that writes world-clock entries to the device, each carrying a city name and a
 * country name. The layout follows the city-only variant, with one extra record per entry.
 * sendBytes starts the body with 0x03, then emits for each entry an id-and-offset record, a name
 * record tagged 0x01 and a country record tagged 0x02. It wraps the result in a five-byte header
 * holding the body length and a closing 0x8F. The time-zone offset is taken at the moment
 * sendBytes runs.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorldClockCityAndCountry;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class EditWorldClockCitiesAndCountries extends SetTask {

    public EditWorldClockCitiesAndCountries(BoolCallback callback, List<WorldClockCityAndCountry> cityAndCountries) {
        super(callback);
        this.cityAndCountries = cityAndCountries;
    }

    private List<WorldClockCityAndCountry> cityAndCountries;

    @Override
    public byte[] sendBytes() {
        List<Byte> itemList = new ArrayList<>();
        itemList.add((byte) 0x03);
        for (int i = 0; i < cityAndCountries.size(); i++) {
            WorldClockCityAndCountry city = cityAndCountries.get(i);

            byte[] cityIdBytes = BytesUtils.intToBytes(city.getId(), 2);
            addToList(itemList, cityIdBytes);
            itemList.add((byte) 0);

            Date nowDate = new Date();
            // The offset is converted from milliseconds to seconds at the current instant.
            // UTC-9:30 gives -34200, which is sent as flag 0, box 9, m 30.
            int offset = city.getTimeZone().getOffset(nowDate.getTime()) / 1000;
            int flag;
            // An offset of exactly zero takes the else branch and is sent with flag 0.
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
            // Both the name and the country are capped at 50 UTF-8 bytes before their one-byte
            // length is written.
            if (nameBytes.length > 50) {
                nameBytes = Arrays.copyOfRange(nameBytes, 0, 50);
            }
            itemList.add((byte) nameBytes.length);
            addToList(itemList, nameBytes);

            // Each text record repeats the same two id bytes ahead of its tag, so all three
            // records of one entry share an id.
            addToList(itemList, cityIdBytes);
            itemList.add((byte) 0x02);

            byte[] countryBytes = city.getCountry().getBytes(StandardCharsets.UTF_8);
            if (countryBytes.length > 50) {
                countryBytes = Arrays.copyOfRange(countryBytes, 0, 50);
            }
            itemList.add((byte) countryBytes.length);
            addToList(itemList, countryBytes);
        }

        // The body length excludes header and trailer. One entry with a 3-byte name and a 2-byte
        // country gives 1+3+4+7+6 = 21, so the frame is 27 bytes.
        byte[] numBytes = BytesUtils.intToBytes(itemList.size(), 2);
        int count = itemList.size();
        // Header (5) plus body plus trailer (1) explains the +6. The trailer goes at count+5, the
        // last index.
        byte[] bytes = new byte[count + 6];
        byte[] headBytes = new byte[]{(byte) 0x6F, (byte) 0x40, (byte) 0x71, numBytes[0], numBytes[1]};
        System.arraycopy(headBytes, 0, bytes, 0, headBytes.length);
        bytes[count + 5] = (byte) 0x8F;
        System.arraycopy(listToBytes(itemList), 0, bytes, 5, itemList.size());
        return bytes;
    }

    private void addToList(List<Byte> list, byte[] al) {
        for (int i = 0; i < al.length; i++) {
            list.add(al[i]);
        }
    }

    private byte[] listToBytes(List<Byte> list) {
        byte[] bs = new byte[list.size()];
        for (int i = 0; i < list.size(); i++) {
            bs[i] = list.get(i);
        }
        return bs;
    }

}
