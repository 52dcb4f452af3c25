/*
 * TransferCallback adding onSuccess plus onUpload(progress), with progress passed as a float.
 */
package com.prisavan.sdk.bluetoothsdk.spp.callback;

public abstract class SendingTransferCallback extends TransferCallback {
    public abstract void onSuccess();

    public abstract void onUpload(float progress);
}
