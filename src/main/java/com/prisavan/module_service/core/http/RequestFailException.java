package com.prisavan.module_service.core.http;

/**
 * The server could not be asked or did not answer with success.
 */
public class RequestFailException extends RuntimeException {
    public RequestFailException() {
        super("request failed");
    }
}
