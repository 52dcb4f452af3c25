/*
 * Immutable record of one login, set once in the constructor. Its expiry is in milliseconds while
 * LoginResult's is in seconds, so a value taken from there must be multiplied by 1000.
 */
package com.prisavan.strava.client;

import com.prisavan.strava.athlete.model.Athlete;

/**
 * A login: access token, refresh token, expiry in epoch milliseconds, and the athlete.
 */
public class LoginIn {

    private final String token;
    private final String refreshToken;
    private final long expiresAt;
    private final Athlete athlete;

    public LoginIn(String token, String refreshToken, long expiresAt, Athlete athlete) {
        this.token = token;
        this.refreshToken = refreshToken;
        this.expiresAt = expiresAt;
        this.athlete = athlete;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public Athlete getAthlete() {
        return athlete;
    }

    /**
     * Prints only expiry and athlete, so neither token appears in the text.
     */
    @Override
    public String toString() {
        return "LoginIn{expiresAt=" + expiresAt + ", athlete=" + athlete + "}";
    }
}
