/*
 * Pairs a MuslimWorshipType with an on flag, of which only on has a setter; OpCodec sorts on
 * before type, sending the flag as type 1 and the type's int as type 2.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class MuslimWorshipSwitch {
    private boolean on;
    private MuslimWorshipType type;

    public MuslimWorshipSwitch() {
    }

    public MuslimWorshipSwitch(MuslimWorshipType type, boolean on) {
        this.type = type;
        this.on = on;
    }

    public boolean getOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public MuslimWorshipType getType() {
        return type;
    }
}
