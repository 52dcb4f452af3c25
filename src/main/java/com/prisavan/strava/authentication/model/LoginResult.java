/*
 * Gson fills the fields from the token JSON; getToken wraps the access token in a Token whose text
 * adds the "Bearer " prefix.
 */
package com.prisavan.strava.authentication.model;

import com.google.gson.annotations.SerializedName;
import com.prisavan.strava.athlete.model.Athlete;

/**
 * Strava's token answer. expires_at is in epoch seconds.
 */
public class LoginResult {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("expires_at")
    private long expiresAt;
    @SerializedName("athlete")
    private Athlete athlete;

    public Token getToken() {
        return new Token(accessToken);
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Epoch seconds, unlike LoginIn's milliseconds: 1,000 here means 1,000,000 there.
     */
    public long getExpiresAt() {
        return expiresAt;
    }

    public Athlete getAthlete() {
        return athlete;
    }
}
