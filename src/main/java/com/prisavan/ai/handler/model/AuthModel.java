package com.prisavan.ai.handler.model;

import java.io.Serializable;

/** The token the AI services are called with. */
public class AuthModel implements Serializable {

    private final String accessToken;

    public AuthModel(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
