package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

/**
 * Result of one request carrying a value of type T.
 */
public interface TypedBaseInterfaceCallback<T> extends BaseInterfaceCallback {
    void onSuccess(T value);
}
