package com.prisavan.sdk.bluetoothsdk.core.utils;

import com.prisavan.sdk.bluetoothsdk.core.bluetooth.Bluetooth;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Connected devices in access order; the eldest is disconnected and dropped past maxSize.
 */
public class BleLruHashMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public BleLruHashMap(int maxSize) {
        super((int) Math.ceil(maxSize / 0.75) + 1, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        if (size() > maxSize && eldest.getValue() instanceof Bluetooth) {
            ((Bluetooth) eldest.getValue()).disconnect();
        }
        return size() > maxSize;
    }
}
