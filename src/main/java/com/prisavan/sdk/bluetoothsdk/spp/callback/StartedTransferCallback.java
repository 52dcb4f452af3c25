/*
 * TransferCallback adding a no-argument onSuccess beside the inherited onFail(errorCode).
 */
package com.prisavan.sdk.bluetoothsdk.spp.callback;

public abstract class StartedTransferCallback extends TransferCallback {
    public abstract void onSuccess();
}
