/*
 * Reads a switch configuration from the device and reports it to a PrayerBeadsSwitchCallback; the
 * configuration holds on/off, an interval, start and end times, weekdays and an interaction type.
 * sendBytes asks for unit types 2 to 7 in one frame. After the base parse reports DONE, each
 * returned unit is mapped by its type onto the shared PrayerBeadsSwitch, and done passes that
 * object on.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.PrayerBeadsSwitchCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PrayerBeadsInteractiveType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PrayerBeadsSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.ArrayList;
import java.util.List;

public class GetPrayerBeadsSwitch extends GetTask {
    /**
     * Created in the constructor, so the callback gets an object even when the reply carries no
     * units; fields not present keep their defaults.
     */
    private PrayerBeadsSwitch sw;

    public GetPrayerBeadsSwitch(PrayerBeadsSwitchCallback callback) {
        super(callback);

        sw = new PrayerBeadsSwitch();
    }

    @Override
    public DataParseState parse(byte[] recvBytes) {
        DataParseState state = super.parse(recvBytes);
        if (state == DataParseState.DONE) {
            List<ValueUnit> units = ValueUnit.valueUnitsWith(getBusinessBytes());
            if (null == units) {
                return state;
            }
            for (int i = 0; i < units.size(); i++) {
                ValueUnit unit = units.get(i);
                // Every unit's data is decoded up front as a whole int, though types 4 and 5 read
                // their own byte ranges instead.
                int value = BytesUtils.bytesToInt(unit.getData());
                if (unit.getType() == 2) {
                    // Any positive value counts as on, so 0 or a negative decoded value means off.
                    sw.setOn(value > 0);
                } else if (unit.getType() == 3) {
                    sw.setInterval(value);
                } else if (unit.getType() == 4) {
                    // Types 4 and 5 each pack an hour and a minute into one unit, read from the
                    // ranges 0–1 and 1–2 of the data.
                    sw.setStartHour(BytesUtils.bytesToInt(unit.getData(),0, 1));
                    sw.setStartMinute(BytesUtils.bytesToInt(unit.getData(), 1, 2));
                } else if (unit.getType() == 5) {
                    sw.setEndHour(BytesUtils.bytesToInt(unit.getData(), 0, 1));
                    sw.setEndMinute(BytesUtils.bytesToInt(unit.getData(), 1, 2));
                } else if (unit.getType() == 6) {
                    sw.setWeekDays(value);
                } else if (unit.getType() == 7) {
                    // Unmatched types are skipped, and a type repeated in the reply overwrites the
                    // earlier one.
                    sw.setInteractiveType(PrayerBeadsInteractiveType.valueOf(value));
                }
            }
        }

        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((PrayerBeadsSwitchCallback)getCallback()).onSuccess(sw);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        List<ValueUnit> sendUnits = new ArrayList<>();
        // Each requested unit carries a zero value; only its type matters here.
        sendUnits.add(new ValueUnit(2, 0, 0));
        sendUnits.add(new ValueUnit(3, 0, 0));
        sendUnits.add(new ValueUnit(4, 0, 0));
        sendUnits.add(new ValueUnit(5, 0, 0));
        sendUnits.add(new ValueUnit(6, 0, 0));
        sendUnits.add(new ValueUnit(7, 0, 0));
        byte[] unitBytes = ValueUnit.dataFrom(sendUnits);

        int dataLength = unitBytes.length;
        // Unlike the other built requests, this frame has no zero byte at index 5: for n unit
        // bytes it is n+6 long, the length field holds n, the units sit from index 5, and the
        // trailer takes the last index.
        int packetSize = dataLength + 6;
        int businessLen = dataLength;
        byte[] dataLengthBytes = BytesUtils.intToBytes(businessLen, 2);

        byte[] sendBytes = new byte[packetSize];

        sendBytes[0] = (byte)0x6f;
        sendBytes[1] = (byte)0xE7;
        sendBytes[2] = (byte)0x70;
        sendBytes[3] = dataLengthBytes[0];
        sendBytes[4] = dataLengthBytes[1];
        System.arraycopy(unitBytes, 0, sendBytes, 5, unitBytes.length);

        sendBytes[packetSize - 1] = (byte)0x8f;

        return sendBytes;
    }
}
