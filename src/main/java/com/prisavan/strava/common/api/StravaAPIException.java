/*
 * Unchecked; the message joins code and text, e.g. 401 and "Unauthorized" give "401 Unauthorized".
 */
package com.prisavan.strava.common.api;

/**
 * Strava answered with an error status.
 */
public class StravaAPIException extends RuntimeException {

    private final int code;

    public StravaAPIException(int code, String message) {
        super(code + " " + message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
