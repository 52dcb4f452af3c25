package com.prisavan.strava.client;

/**
 * An app registered with Strava: the server's record id, the OAuth client id and secret, and the
 * redirect URL the login returns to.
 */
public class Client {

    private long id;
    private int clientId;
    private String clientSecret;
    private String redirectURL;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getRedirectURL() {
        return redirectURL;
    }

    public void setRedirectURL(String redirectURL) {
        this.redirectURL = redirectURL;
    }
}
