/*
 * Reads the prayer-reminder settings: a master on/off flag and a switch for each prayer. The
 * constructor builds seven switches, all off. parse reads the reply's ValueUnits: type 0 sets the
 * master flag, and type 1 is a bitmask that turns on each switch whose type value shares a bit
 * with it. done passes the flag and the list to the callback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.MuslimWorshipSwitchesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MuslimWorshipSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MuslimWorshipType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.ArrayList;
import java.util.List;

public class GetMuslimWorshipSwitches extends GetTask {

    /**
     * Master flag; it stays false unless a type 0 unit holds a value above zero.
     */
    private boolean on;
    /**
     * Fixed order Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha. parse only turns entries on,
     * so any switch not named in the mask stays false.
     */
    private List<MuslimWorshipSwitch> swList;
    public GetMuslimWorshipSwitches(MuslimWorshipSwitchesCallback callback) {
        super(callback);
        swList = new ArrayList<>();
        swList.add(new MuslimWorshipSwitch(MuslimWorshipType.Fajr, false));
        swList.add(new MuslimWorshipSwitch(MuslimWorshipType.Sunrise, false));
        swList.add(new MuslimWorshipSwitch(MuslimWorshipType.Dhuhr, false));
        swList.add(new MuslimWorshipSwitch(MuslimWorshipType.Asr, false));
        swList.add(new MuslimWorshipSwitch(MuslimWorshipType.Sunset, false));
        swList.add(new MuslimWorshipSwitch(MuslimWorshipType.Maghrib, false));
        swList.add(new MuslimWorshipSwitch(MuslimWorshipType.Isha, false));
    }

    @Override
    public DataParseState parse(byte[] buffer) {
        DataParseState state = super.parse(buffer);
        if(state == DataParseState.DONE){
            List<ValueUnit> units = ValueUnit.valueUnitsWith(getBusinessBytes());
            if (!units.isEmpty()) {
                for (int i = 0; i < units.size(); i++) {
                    ValueUnit unit = units.get(i);
                    // The value is converted before the type is checked, and units of other types
                    // are ignored.
                    int integer = BytesUtils.bytesToInt(unit.getData());
                    if (unit.getType() == 0){
                        on = integer > 0;
                    }else if(unit.getType() == 1){
                        // 按位掩码设置各项开关
                        for (int j = 0; j < swList.size(); j++) {
                            MuslimWorshipSwitch sw = swList.get(j);
                            // Bit test example: with mask 5, a switch whose value is 1 or 4 turns
                            // on, and one whose value is 2 does not.
                            if ((sw.getType().getValue() & integer) > 0) sw.setOn(true);
                        }
                    }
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
        ((MuslimWorshipSwitchesCallback) getCallback()).onSuccess(on, swList);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // Request payload is the two bytes 1 and 0, matching length 2.
        return new byte[]{'o', (byte) 231,
                'p',
                (byte) 2,
                (byte) 0,
                (byte) 1,
                (byte) 0,
                (byte) 143};
    }
}
