/*
 * Pairs an app type number with an on/off flag; the two-argument constructor sets both, and getOn
 * and s() return the same flag.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class SocialAppSwitch {
    private boolean on;
    private int type;

    public SocialAppSwitch() {
    }

    public SocialAppSwitch(int type, boolean on) {
        this.type = type;
        this.on = on;
    }

    public int getType() {
        return type;
    }

    public boolean getOn() {
        return on;
    }

    /**
     * Whether the app's notifications are switched on.
     */
    public boolean s() {
        return on;
    }
}
