/*
 * Listener for ready, integer progress, success, and failure with an error code.
 */
package com.prisavan.qjs.callback;

public interface QjsWatchfaceCallback {
    void onReady();
    void onProccess(int progress);
    void onSuccess();
    void onFail(int errorCode);
}
