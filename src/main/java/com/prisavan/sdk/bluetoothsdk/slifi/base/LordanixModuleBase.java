package com.prisavan.sdk.bluetoothsdk.slifi.base;

/**
 * A transfer module driven by a transport shell: the shell forwards connection events and
 * notifications, the module asks the shell to send data and reports its end through the callback.
 */
public abstract class LordanixModuleBase {
    public interface ModuleCallback {
        void sfModuleSendDataRequest(LordanixModuleBase module, byte[] data);

        void sfModuleReconnectRequest(LordanixModuleBase module);

        void sfModuleFileProgress(LordanixModuleBase module, long completed, long total);

        void sfModuleCompletion(LordanixModuleBase module, boolean success, int errorCode);

        boolean sfModuleIsHandShake();
    }

    private final String name;
    protected ModuleCallback callback;

    public LordanixModuleBase(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCallback(ModuleCallback callback) {
        this.callback = callback;
    }

    public abstract void onBleSearchTimeout();

    public abstract void onBleFailedToConnect(int errorCode);

    public abstract void onBleHandShake();

    public abstract void onBleDisconnected(int errorCode);

    public abstract void onNotifyData(byte[] data);

    public abstract void clear();

    public abstract LordanixTaskBase getCurrentTask();
}
