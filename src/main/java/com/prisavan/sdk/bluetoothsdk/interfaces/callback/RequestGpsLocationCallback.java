/*
 * Abstract listener invoked through request() when a GPS location is wanted.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public abstract class RequestGpsLocationCallback {
    public abstract void request();
}
