package com.prisavan.sdk.bluetoothsdk.spp.callback;

/**
 * Base of the step callbacks of an SPP file transfer.
 */
public abstract class TransferCallback {
    public abstract void onFail(int errorCode);
}
