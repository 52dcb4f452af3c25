/*
 * Told whether an asynchronous unzip finished without any exception.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.utils;

public interface IFileUnzipCallback {
    void onComplete(boolean success);
}
