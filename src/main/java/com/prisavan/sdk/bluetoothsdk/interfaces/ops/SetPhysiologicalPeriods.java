/*
 * Builds the command 0x8C frame that carries a whole list of PhysiologicalPeriod entries at once,
 * with the result reported to the BoolCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriod;
import java.util.List;

/**
 * Set command 0x8C; arguments travel as value units in constructor order.
 */
public class SetPhysiologicalPeriods extends SetTask {
    /**
     * Stored as the caller's list, not a copy, so adding or removing entries before sendBytes runs
     * changes what is sent.
     */
    private final List<PhysiologicalPeriod> physiologicalPeriodList;

    public SetPhysiologicalPeriods(BoolCallback callback, List<PhysiologicalPeriod> physiologicalPeriodList) {
        super(callback);
        this.physiologicalPeriodList = physiologicalPeriodList;
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x8C, (byte) 0x71).setData(OpCodec.encode(physiologicalPeriodList)).build();
    }
}
