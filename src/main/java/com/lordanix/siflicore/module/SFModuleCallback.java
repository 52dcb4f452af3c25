package com.lordanix.siflicore.module;

import com.lordanix.siflicore.error.SFError;

/**
 * What a module asks of its shell.
 */
public interface SFModuleCallback {
    void sfModuleDisconnectRequest(IModule module);

    void sfModuleReconnectRequest(IModule module);

    void sfModuleSendDataRequest(IModule module, byte[] data);

    void sfModuleFileProgress(IModule module, long index, long total);

    void sfModuleCompletion(IModule module, boolean success, SFError e);

    boolean sfModuleIsHandShake();
}
