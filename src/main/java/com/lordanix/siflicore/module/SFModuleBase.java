package com.lordanix.siflicore.module;

/**
 * Base of the modules: a name and the shell callback.
 */
public abstract class SFModuleBase implements IModule {
    private final String name;
    protected SFModuleCallback callback;

    public SFModuleBase(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setCallback(SFModuleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBleWriteDone() {
    }
}
