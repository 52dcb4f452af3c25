package com.lordanix.siflicore.error;

public class SFException extends Exception {
    private final int code;

    public SFException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
