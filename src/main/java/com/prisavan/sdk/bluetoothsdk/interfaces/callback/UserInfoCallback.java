/*
 * Request result delivering one UserInfo model through onSuccess.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.UserInfo;

public interface UserInfoCallback extends BaseInterfaceCallback {
    void onSuccess(UserInfo userInfo);
}
