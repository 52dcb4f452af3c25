package com.prisavan.module_service.core.http;

/**
 * The server answered with success but without the data asked for.
 */
public class NodataException extends RuntimeException {
    public NodataException() {
        super("no data");
    }
}
