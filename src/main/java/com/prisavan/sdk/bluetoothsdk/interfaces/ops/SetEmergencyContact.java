/*
 * Sends an emergency contact to the watch as one encoded object and reports the result through the
 * BoolCallback passed to SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.EmergencyContact;

/**
 * Set command 0x7F; arguments travel as value units in constructor order.
 */
public class SetEmergencyContact extends SetTask {
    /**
     * Kept by reference; which contact fields reach the watch is decided by OpCodec.encode, not
     * here.
     */
    private final EmergencyContact emergencyContact;

    public SetEmergencyContact(BoolCallback callback, EmergencyContact emergencyContact) {
        super(callback);
        this.emergencyContact = emergencyContact;
    }

    @Override
    public byte[] sendBytes() {
        // Rebuilt on each call, so changes to the contact before sending are included.
        return new ProtocolDataBuilder((byte) 0x7F, (byte) 0x71).setData(OpCodec.encode(emergencyContact)).build();
    }
}
