/*
 * Listener with one method per goal metric: calorie, distance, duration and steps.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

public interface GoalUpdatedCallback {
    void onCalorieUpdated(int value);
    void onDistanceUpdated(int value);
    void onDurationUpdated(int value);
    void onStepUpdated(int value);
}
