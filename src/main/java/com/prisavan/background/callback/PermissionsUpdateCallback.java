package com.prisavan.background.callback;

/**
 * @Description 权限变化回调
 */
public abstract class PermissionsUpdateCallback {


    /**
     * 权限变化回调
     * @param hasRecordPermissions 是否有录音权限
     * @param hasLocationPermissions 是否有定位权限
     */
    public abstract void update(boolean hasRecordPermissions, boolean hasLocationPermissions);

}
