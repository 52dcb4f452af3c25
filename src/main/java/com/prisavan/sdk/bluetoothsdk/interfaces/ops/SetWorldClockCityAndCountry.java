/*
 * Encodes one world-clock entry (an id, a city name, a country and that zone's current UTC offset)
 * into a frame. The frame starts with the five-byte header 0x6F 0x40 0x71 plus a two-byte value
 * length, then holds the value and ends with the byte 0x8F.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorldClockCityAndCountry;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;

public class SetWorldClockCityAndCountry extends SetTask
{
    private WorldClockCityAndCountry cityAndCountry;

    public SetWorldClockCityAndCountry(BoolCallback callback, WorldClockCityAndCountry cityAndCountry) {
        super(callback);
        this.cityAndCountry = cityAndCountry;
    }

    @Override
    public byte[] sendBytes()
    {
        // Name and country are each cut to at most 50 UTF-8 bytes, which keeps each length within
        // the single byte written for it below.
        byte[] nameBytes = cityAndCountry.getName().getBytes(StandardCharsets.UTF_8);
        if (nameBytes.length > 50)
        {
            nameBytes = Arrays.copyOfRange(nameBytes, 0, 50);
        }
        byte[] countryBytes = cityAndCountry.getCountry().getBytes(StandardCharsets.UTF_8);
        if (countryBytes.length > 50)
        {
            countryBytes = Arrays.copyOfRange(countryBytes, 0, 50);
        }

        // The value is a leading 0 followed by three entries. Each entry is the 2-byte id, a tag
        // and a length: tag 0 holds the 3 time-zone bytes, tag 1 the name and tag 2 the country,
        // and the 16 covers the fixed bytes. For "Paris" and "France" that gives 5 + 16 + 6 = 27
        // bytes.
        byte[] valueData = new byte[nameBytes.length + 16 + countryBytes.length];
        valueData[0] = (byte) 0;
        byte[] idBytes = BytesUtils.intToBytes(cityAndCountry.getId(), 2);
        valueData[1] = idBytes[0];
        valueData[2] = idBytes[1];
        valueData[3] = 0;
        valueData[4] = 3;

        Date date = new Date();
        // The offset is read at the current instant, so any daylight saving in force now is
        // included. A positive offset sets flag 1, while zero or a negative offset sets flag 0 and
        // is made positive; for example, -16200 s gives flag 0, 4 h and 30 min.
        int seconds = cityAndCountry.getTimeZone().getOffset(date.getTime()) / 1000;
        int tzFlag = 0;
        if (seconds > 0)
            tzFlag = 1;
        else
            seconds = -seconds;
        int offH = seconds / 3600;
        int offM = seconds % 3600 / 60;
        valueData[5] = (byte) tzFlag;
        valueData[6] = (byte) offH;
        valueData[7] = (byte) offM;

        valueData[8] = idBytes[0];
        valueData[9] = idBytes[1];
        valueData[10] = 1;
        valueData[11] = (byte) nameBytes.length;
        System.arraycopy(nameBytes, 0, valueData, 12, nameBytes.length);

        valueData[12 + nameBytes.length] = idBytes[0];
        valueData[13 + nameBytes.length] = idBytes[1];
        valueData[14 + nameBytes.length] = 2;
        valueData[15 + nameBytes.length] = (byte) countryBytes.length;
        System.arraycopy(countryBytes, 0, valueData, 16 + nameBytes.length, countryBytes.length);

        byte[] valueLength = BytesUtils.intToBytes(valueData.length, 2);
        // Adds five header bytes and one trailing byte, so a 27-byte value makes a 33-byte frame.
        byte[] dataNoCrc = new byte[valueData.length + 5 + 1];

        // 拼接数据
        byte[] header = {(byte) 0x6F, (byte) 0x40, (byte) 0x71, valueLength[0], valueLength[1]};
        System.arraycopy(header, 0, dataNoCrc, 0, header.length);
        dataNoCrc[dataNoCrc.length - 1] = (byte) 0x8F;

        System.arraycopy(valueData, 0, dataNoCrc, 5, valueData.length);
        return dataNoCrc;
    }
}
