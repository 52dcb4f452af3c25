/*
 * Builds the command 0x8B frame for the PhysiologicalPeriodSettingV2 model, the counterpart of
 * SetPhysiologicalPeriodSetting, which sends the older model under 0x8A. The BoolCallback receives
 * the acknowledgement.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSettingV2;

/**
 * Set command 0x8B; arguments travel as value units in constructor order.
 */
public class SetPhysiologicalPeriodSettingV2 extends SetTask {
    private final PhysiologicalPeriodSettingV2 physiologicalPeriodSettingV2;

    public SetPhysiologicalPeriodSettingV2(BoolCallback callback, PhysiologicalPeriodSettingV2 physiologicalPeriodSettingV2) {
        super(callback);
        this.physiologicalPeriodSettingV2 = physiologicalPeriodSettingV2;
    }

    @Override
    public byte[] sendBytes() {
        // The second builder byte, 0x71, is the same in every frame these classes build; only the
        // command byte and the payload differ.
        return new ProtocolDataBuilder((byte) 0x8B, (byte) 0x71).setData(OpCodec.encode(physiologicalPeriodSettingV2)).build();
    }
}
