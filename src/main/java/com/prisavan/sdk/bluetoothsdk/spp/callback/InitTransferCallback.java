/*
 * Init reply callback whose success carries a status code, the maximum package size and a resume
 * index.
 */
package com.prisavan.sdk.bluetoothsdk.spp.callback;

/**
 * 初始化请求的回调
 */
public abstract class InitTransferCallback extends TransferCallback {

    public abstract void onSuccess(int errorCode, int maxPackageSize, int continueFileIndex);

}
