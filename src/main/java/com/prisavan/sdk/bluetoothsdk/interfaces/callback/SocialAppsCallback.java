/*
 * Request result delivering a List of SocialApp entries through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialApp;
import java.util.List;

public interface SocialAppsCallback extends BaseInterfaceCallback {
    void onSuccess(List<SocialApp> data);
}
