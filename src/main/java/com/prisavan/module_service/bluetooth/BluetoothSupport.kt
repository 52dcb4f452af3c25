/*
 * Reads whether Bluetooth is on and asks the user to turn it on through the system dialog.
 */
package com.prisavan.module_service.bluetooth

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent

/**
 * Bluetooth adapter state and the system dialog that turns it on.
 */
object BluetoothSupport {

    @Suppress("DEPRECATION")
    private fun adapter(): BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

    @JvmStatic
    fun isBluetoothEnabled(): Boolean = adapter()?.isEnabled == true

    @SuppressLint("MissingPermission")
    fun enableBluetooth(activity: Activity, requestCode: Int) {
        // The user's answer returns to the activity's onActivityResult under requestCode.
        activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode)
    }
}
