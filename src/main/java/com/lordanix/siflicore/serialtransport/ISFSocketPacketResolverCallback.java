package com.lordanix.siflicore.serialtransport;

public interface ISFSocketPacketResolverCallback {
    void onSocketPacketReceived(byte[] payload);
}
