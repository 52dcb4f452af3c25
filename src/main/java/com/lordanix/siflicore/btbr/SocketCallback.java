package com.lordanix.siflicore.btbr;

import com.lordanix.siflicore.error.SFError;

/**
 * Events of the SPP socket run by BtBRQueue.
 */
public interface SocketCallback {
    void onConnectionEstablished();

    void onConnectionFail(SFError error);

    void onSocketRead(byte[] data);

    void onReadFail(SFError error);

    void onWriteFail(SFError error);
}
