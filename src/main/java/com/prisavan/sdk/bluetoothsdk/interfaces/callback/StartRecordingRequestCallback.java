/*
 * Abstract listener for a start-recording request, with type, input language and output language
 * as int codes.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Language;

public abstract class StartRecordingRequestCallback {
    public abstract void onRequest(int type, int language, int outputLanguage);
}
