/*
 * An empty model: no fields, only a no-argument constructor.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class PhysiologicalPeriodSettingV2 {

    public PhysiologicalPeriodSettingV2() {
    }
}
