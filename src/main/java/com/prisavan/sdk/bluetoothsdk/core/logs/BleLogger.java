package com.prisavan.sdk.bluetoothsdk.core.logs;

/**
 * Receives the SDK's log lines instead of logcat when registered with BleLog.registerLogger.
 */
public interface BleLogger {
    void d(String log);

    void i(String log);

    void w(String log);

    void e(String log);
}
