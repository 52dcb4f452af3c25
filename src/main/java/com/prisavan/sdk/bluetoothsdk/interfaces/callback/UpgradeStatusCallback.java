/*
 * Request result delivering one UpgradeStatus model through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.UpgradeStatus;

public interface UpgradeStatusCallback extends BaseInterfaceCallback {
    void onSuccess(UpgradeStatus upgradeStatus);
}
