/*
 * An empty model with only a no-argument constructor.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class WearHabit {

    public WearHabit() {
    }
}
