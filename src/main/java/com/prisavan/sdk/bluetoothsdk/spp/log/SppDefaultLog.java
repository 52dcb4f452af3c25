package com.prisavan.sdk.bluetoothsdk.spp.log;

import android.util.Log;

/**
 * Writes SPP log lines to logcat under the tag "SppLog".
 */
public class SppDefaultLog implements ISppLog {
    @Override
    public void i(String msg) {
        Log.i("SppLog", msg);
    }
}
