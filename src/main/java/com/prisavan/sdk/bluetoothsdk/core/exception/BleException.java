package com.prisavan.sdk.bluetoothsdk.core.exception;

/**
 * Failure of a GATT operation. Codes: 99 connecting already, 100 timeout, 101 connect failed,
 * 102 GATT call returned false, 103 Bluetooth off, 104 not connected, 105 other.
 */
public class BleException extends Exception {
    public static final int ERROR_CODE_ALREADY_CONNECTING = 99;
    public static final int ERROR_CODE_TIMEOUT = 100;
    public static final int ERROR_CODE_CONNECT = 101;
    public static final int ERROR_CODE_GATT = 102;
    public static final int ERROR_CODE_BLUETOOTH_OFF = 103;
    public static final int ERROR_CODE_NOT_CONNECTED = 104;
    public static final int ERROR_CODE_OTHER = 105;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        super(description);
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
