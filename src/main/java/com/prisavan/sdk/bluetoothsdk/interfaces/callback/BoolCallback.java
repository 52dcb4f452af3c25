/*
 * Abstract result type whose onSuccess carries no value; every Set task here takes one.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public abstract class BoolCallback implements BaseInterfaceCallback {
    public abstract void onSuccess();
}
