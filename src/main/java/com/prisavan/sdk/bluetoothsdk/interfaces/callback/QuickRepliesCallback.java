/*
 * Request result delivering a List of QuickReply entries through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.QuickReply;
import java.util.List;

public interface QuickRepliesCallback extends BaseInterfaceCallback {
    void onSuccess(List<QuickReply> data);
}
