package com.lordanix.siflicore.blecore;

import com.lordanix.siflicore.error.SFError;

/**
 * Link events of SFBLEManager.
 */
public interface SFBLEManagerCallback {
    void onDeviceConnectFail(SFError e);

    void onDeviceConnected(String mac);

    void onHandShake(int mtu);

    void onHandShakeFail(SFError e);

    void onMtuChanged(int mtu);

    void onNotifyData(byte[] data);

    void onWriteFail(SFError e);

    void onWriteListDataDone();

    void onDeviceDisconnected(SFError e);
}
