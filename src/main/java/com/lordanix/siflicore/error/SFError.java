package com.lordanix.siflicore.error;

/**
 * A failure of the transfer core: its code, a message, and the code the watch reported (0 when
 * the failure is the phone's).
 */
public class SFError {
    private final int code;
    private final String message;
    private int deviceErrorCode;

    public SFError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public SFError(int code, String message, int deviceErrorCode) {
        this(code, message);
        this.deviceErrorCode = deviceErrorCode;
    }

    /**
     * A failure with a detail text (such as an exception message) appended to the message.
     */
    public SFError(int code, String message, String detail) {
        this(code, detail == null ? message : message + ": " + detail);
    }

    /**
     * A failure the watch reported: its result code is both the code and the device code.
     */
    public static SFError makeDevError(int deviceErrorCode) {
        return new SFError(deviceErrorCode, "device error " + deviceErrorCode, deviceErrorCode);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getDeviceErrorCode() {
        return deviceErrorCode;
    }

    @Override
    public String toString() {
        return "SFError{code=" + code + ", message='" + message + "', deviceErrorCode=" + deviceErrorCode + "}";
    }
}
