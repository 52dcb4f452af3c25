package com.prisavan.module_service.device_manager;

/**
 * Another watch workflow (connect, bind, sync, ...) holds the device lock; this one was not run.
 */
public class DeviceBusyException extends Exception {
    public DeviceBusyException() {
        super("device busy");
    }

    public DeviceBusyException(String message) {
        super(message);
    }
}
