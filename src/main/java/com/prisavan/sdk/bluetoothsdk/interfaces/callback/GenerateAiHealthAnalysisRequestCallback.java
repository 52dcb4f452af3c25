/*
 * Listener for an AI health analysis request, handed the HealthData to use.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.HealthData;

public interface GenerateAiHealthAnalysisRequestCallback {
    void onRequest(HealthData healthData);
}
