/*
 * Listener receiving a service id, characteristic uuid and data bytes for a change.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface CharacteristicChangedCallback {
    void onCharacteristicChanged(String serviceId, String uuid, byte[] data);
}
