/*
 * Maps the four adapter state integers to enum constants; of() searches the entries in order and
 * returns null for any other integer.
 */
package com.prisavan.module_service.bluetooth

import android.bluetooth.BluetoothAdapter

/**
 * The adapter states of BluetoothAdapter.ACTION_STATE_CHANGED.
 */
enum class BluetoothState(val value: Int) {
    OFF(BluetoothAdapter.STATE_OFF),
    TURNING_ON(BluetoothAdapter.STATE_TURNING_ON),
    ON(BluetoothAdapter.STATE_ON),
    TURNING_OFF(BluetoothAdapter.STATE_TURNING_OFF);

    companion object {
        @JvmStatic
        fun of(value: Int): BluetoothState? = entries.firstOrNull { it.value == value }
    }
}
