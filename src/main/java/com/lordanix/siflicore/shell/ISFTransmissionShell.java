package com.lordanix.siflicore.shell;

/**
 * A transport (BLE or SPP) that runs one module at a time.
 */
public interface ISFTransmissionShell {
    void setCallback(SFBleShellCallback callback);

    void stop();

    boolean isBusy();

    int getShellStatus();

    void setUseHighSpeedMode(boolean useHighSpeedMode);
}
