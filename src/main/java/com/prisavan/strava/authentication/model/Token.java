package com.prisavan.strava.authentication.model;

/**
 * An access token; its text is the Authorization header value, "Bearer <token>".
 */
public class Token {

    private final String value;

    public Token(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Bearer " + value;
    }
}
