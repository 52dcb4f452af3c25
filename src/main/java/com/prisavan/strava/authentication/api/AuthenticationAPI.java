/*
 * Each factory method returns a small request object. That object collects its remaining input
 * through a chained setter, then posts a form to Strava's OAuth address through the shared post
 * helper. Token requests parse the JSON answer into a LoginResult with Gson. AuthenticationConfig
 * supplies the OkHttp client, and error statuses surface as StravaAPIException from Http.execute.
 */
package com.prisavan.strava.authentication.api;

import com.google.gson.Gson;
import com.prisavan.strava.authentication.model.AppCredentials;
import com.prisavan.strava.authentication.model.LoginResult;
import com.prisavan.strava.common.api.AuthenticationConfig;
import com.prisavan.strava.common.api.Http;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Strava's OAuth calls: exchange a login code or a refresh token for tokens, and revoke a
 * token. Each call blocks the calling thread.
 */
public class AuthenticationAPI {

    private final AuthenticationConfig config;

    public AuthenticationAPI(AuthenticationConfig config) {
        this.config = config;
    }

    public GetTokenRequest getTokenForApp(AppCredentials credentials) {
        return new GetTokenRequest(credentials);
    }

    public RefreshTokenRequest refreshTokenForApp(AppCredentials credentials) {
        return new RefreshTokenRequest(credentials);
    }

    public DeauthorizeRequest deauthorize(AppCredentials credentials) {
        return new DeauthorizeRequest(credentials);
    }

    /**
     * Reads the OAuth address at call time, so a later setOauthUrl still applies; the path is
     * appended directly, which relies on the trailing slash that setOauthUrl keeps.
     */
    private String post(String path, FormBody body) throws IOException {
        Request request = new Request.Builder().url(AuthenticationConfig.getOauthUrl() + path).post(body).build();
        return Http.execute(config.getClient(), request);
    }

    public class GetTokenRequest {
        private final AppCredentials credentials;
        private String code;

        GetTokenRequest(AppCredentials credentials) {
            this.credentials = credentials;
        }

        /**
         * Must be set before execute; this is the code Strava returns to the redirect URI after
         * login.
         */
        public GetTokenRequest withCode(String code) {
            this.code = code;
            return this;
        }

        /**
         * Exchanges the one-time code for tokens using grant type authorization_code.
         */
        public LoginResult execute() throws IOException {
            FormBody body = new FormBody.Builder()
                    .add("client_id", String.valueOf(credentials.getClientId()))
                    .add("client_secret", credentials.getClientSecret())
                    .add("code", code)
                    .add("grant_type", "authorization_code")
                    .build();
            return new Gson().fromJson(post("token", body), LoginResult.class);
        }
    }

    public class RefreshTokenRequest {
        private final AppCredentials credentials;
        private String refreshToken;

        RefreshTokenRequest(AppCredentials credentials) {
            this.credentials = credentials;
        }

        public RefreshTokenRequest withRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
            return this;
        }

        /**
         * withRefreshToken must be called first; uses the same form as the code exchange but with
         * grant type refresh_token.
         */
        public LoginResult refreshToken() throws IOException {
            FormBody body = new FormBody.Builder()
                    .add("client_id", String.valueOf(credentials.getClientId()))
                    .add("client_secret", credentials.getClientSecret())
                    .add("refresh_token", refreshToken)
                    .add("grant_type", "refresh_token")
                    .build();
            return new Gson().fromJson(post("token", body), LoginResult.class);
        }
    }

    public class DeauthorizeRequest {
        private String token;

        DeauthorizeRequest(AppCredentials credentials) {
        }

        public DeauthorizeRequest withToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * Sends the access token to the deauthorize path and discards the answer body; an error
         * status still throws.
         */
        public void execute() throws IOException {
            post("deauthorize", new FormBody.Builder().add("access_token", token).build());
        }
    }
}
