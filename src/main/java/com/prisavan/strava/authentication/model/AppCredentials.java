/*
 * Immutable pair built only through with(); AuthenticationAPI reads both values into its code and
 * refresh-token forms.
 */
package com.prisavan.strava.authentication.model;

/**
 * The OAuth client id and secret of the app.
 */
public class AppCredentials {

    private final int clientId;
    private final String clientSecret;

    /**
     * Private, so with() is the only way to build one.
     */
    private AppCredentials(int clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public static AppCredentials with(int clientId, String clientSecret) {
        return new AppCredentials(clientId, clientSecret);
    }

    public int getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
