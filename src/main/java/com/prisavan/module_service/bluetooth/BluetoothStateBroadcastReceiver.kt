/*
 * Filters broadcasts to the adapter state-change action and turns their integer extras into
 * BluetoothState values for a subclass. A broadcast whose current state is missing or unknown is
 * dropped, while an unknown previous state arrives as null.
 */
package com.prisavan.module_service.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Receives BluetoothAdapter.ACTION_STATE_CHANGED and hands over the current and previous state.
 */
abstract class BluetoothStateBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED != intent.action) return
        // A missing extra reads as -1, which of() maps to null, so the broadcast ends here and
        // onStateChanged is not called.
        val current = BluetoothState.of(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) ?: return
        val previous = BluetoothState.of(intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, -1))
        onStateChanged(context, current, previous)
    }

    protected abstract fun onStateChanged(context: Context, currentState: BluetoothState, previousState: BluetoothState?)

    companion object {
        fun register(context: Context, receiver: BroadcastReceiver) {
            // The filter admits only the state-change action, so onReceive's action check matters
            // only if the receiver is registered elsewhere.
            context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        }

        fun unregister(context: Context, receiver: BroadcastReceiver) {
            context.unregisterReceiver(receiver)
        }
    }
}
