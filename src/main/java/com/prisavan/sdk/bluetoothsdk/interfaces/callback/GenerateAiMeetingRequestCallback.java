/*
 * Listener for an AI meeting request, given a Date and lastContentId.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import java.util.Date;

public interface GenerateAiMeetingRequestCallback {
    void onRequest(Date date, int lastContentId);
}
