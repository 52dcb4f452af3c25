/*
 * Logging interface with one method taking a message string; SppDefaultLog implements it.
 */
package com.prisavan.sdk.bluetoothsdk.spp.log;

public interface ISppLog {
    void i(String msg);
}
