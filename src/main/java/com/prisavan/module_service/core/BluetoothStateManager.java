/*
 * Publishes whether Bluetooth has turned fully on or off through one static LiveData, fed by a
 * static receiver. initialize registers that receiver with the application context, and destroy
 * removes it.
 */
package com.prisavan.module_service.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_service.bluetooth.BluetoothState;
import com.prisavan.module_service.bluetooth.BluetoothStateBroadcastReceiver;

/**
 * Publishes Bluetooth turning on (true) or off (false) as a one-shot event: the observer that
 * handles it sets the value back to null.
 */
public class BluetoothStateManager {

    /**
     * Shared by the whole process; postValue lets the receiver update it from its callback and
     * delivers the value on the main thread.
     */
    public static final MutableLiveData<Boolean> bluetoothServiceEnabled = new MutableLiveData<>();

    private static final BluetoothStateBroadcastReceiver receiver = new BluetoothStateBroadcastReceiver() {
        @Override
        protected void onStateChanged(Context context, BluetoothState currentState, @Nullable BluetoothState previousState) {
            // The two transitional states publish nothing, so observers see only the final on or
            // off.
            if (BluetoothState.ON == currentState) {
                bluetoothServiceEnabled.postValue(true);
            } else if (BluetoothState.OFF == currentState) {
                bluetoothServiceEnabled.postValue(false);
            }
        }
    };

    public static void initialize(Application application) {
        BluetoothStateBroadcastReceiver.Companion.register(application, receiver);
    }

    public static void destroy(Application application) {
        // unregisterReceiver throws if initialize was never called, or if destroy is called twice.
        BluetoothStateBroadcastReceiver.Companion.unregister(application, receiver);
    }
}
