/*
 * Request result giving the alarm enable flag plus its lower and upper limits.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface HeartrateAlarmCallback extends BaseInterfaceCallback {
    void onSuccess(boolean enable, int lowerLimit, int upperLimit);
}
