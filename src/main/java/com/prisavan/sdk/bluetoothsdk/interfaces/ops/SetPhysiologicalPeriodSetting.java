/*
 * Builds the command 0x8A frame for a PhysiologicalPeriodSetting model.
 * SetPhysiologicalPeriodSettingV2 sends its V2 model under 0x8B instead, so the class chosen
 * decides both the command byte and the model encoded.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSetting;

/**
 * Set command 0x8A; arguments travel as value units in constructor order.
 */
public class SetPhysiologicalPeriodSetting extends SetTask {
    /**
     * Kept by reference and read only when sendBytes encodes it.
     */
    private final PhysiologicalPeriodSetting physiologicalPeriodSetting;

    public SetPhysiologicalPeriodSetting(BoolCallback callback, PhysiologicalPeriodSetting physiologicalPeriodSetting) {
        super(callback);
        this.physiologicalPeriodSetting = physiologicalPeriodSetting;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x8A, (byte) 0x71).setData(OpCodec.encode(physiologicalPeriodSetting)).build();
    }
}
