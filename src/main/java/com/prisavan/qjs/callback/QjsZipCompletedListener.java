/*
 * Listener with one no-argument method, onCompleted.
 */
package com.prisavan.qjs.callback;

public interface QjsZipCompletedListener {
    void onCompleted();
}
