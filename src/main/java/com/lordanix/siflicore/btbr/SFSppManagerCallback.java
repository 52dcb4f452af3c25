package com.lordanix.siflicore.btbr;

import com.lordanix.siflicore.error.SFError;

/**
 * Link events of SFSppManager.
 */
public interface SFSppManagerCallback {
    void onDeviceConnectFail(SFError err);

    void onDeviceConnected(String mac);

    void onNotifyData(byte[] data);

    void onWriteFail(SFError err);

    void onWriteListDataDone();

    void onDeviceDisconnected(SFError err);
}
