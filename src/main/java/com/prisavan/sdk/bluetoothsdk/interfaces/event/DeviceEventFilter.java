package com.prisavan.sdk.bluetoothsdk.interfaces.event;

/**
 * Decides whether a device notification body is dispatched (true) or dropped (false).
 */
public interface DeviceEventFilter {
    boolean filter(byte[] data);
}
