/* Stand-in for the vendor AI SDK's com.qw.lib data model (not served): an error code and message. */
package com.qw.lib.data;

public class ErrorCode {
    private final String code;
    private final String message;

    public ErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() { return code; }
    public String getMessage() { return message; }

    @Override
    public String toString() {
        return "ErrorCode{" + code + ", " + message + "}";
    }
}
