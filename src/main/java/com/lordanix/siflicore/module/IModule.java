package com.lordanix.siflicore.module;

import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.task.SFTaskBase;

/**
 * A transfer driven by a shell: the shell passes it the link events and the watch's data.
 */
public interface IModule {
    String getName();

    void onBleSearchTimeout();

    void onBleFailedToConnect(SFError error);

    void onBleHandShake();

    void onBleDisconnected(SFError error);

    void onBleWriteDone();

    void onNotifyData(byte[] data);

    void clear();

    SFTaskBase getCurrentTask();
}
