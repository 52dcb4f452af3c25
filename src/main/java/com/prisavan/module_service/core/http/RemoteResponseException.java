/*
 * Copies the failed answer's code and msg into the exception so callers can read them after
 * catching it.
 */
package com.prisavan.module_service.core.http;

/**
 * A server answer whose code is not success.
 */
public class RemoteResponseException extends RuntimeException {
    private final int code;
    private final String msg;

    public RemoteResponseException(RemoteResponse<?> response) {
        super("code = " + (response == null ? null : response.code) + ", msg = " + (response == null ? null : response.msg));
        // A null response still builds an exception: code becomes 0, msg null, and the message
        // reads "code = null, msg = null".
        this.code = response == null ? 0 : response.code;
        this.msg = response == null ? null : response.msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
