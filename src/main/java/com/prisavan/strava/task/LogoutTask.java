/*
 * Revokes the app's Strava authorization and clears the stored login. startLogout refreshes an
 * expired token first, then posts didLogout to mBackgroundHandler. No callback reports the
 * outcome; only log lines do.
 */
package com.prisavan.strava.task;

import android.util.Log;

import com.prisavan.strava.StravaSDK;
import com.prisavan.strava.athlete.model.Athlete;
import com.prisavan.strava.authentication.api.AuthenticationAPI;
import com.prisavan.strava.authentication.model.AppCredentials;
import com.prisavan.strava.client.Client;
import com.prisavan.strava.client.LoginIn;
import com.prisavan.strava.common.api.AuthenticationConfig;

public class LogoutTask extends Task {

    public LogoutTask(Client client){
        super(client);
    }

    /** Logout from Strava */
    public void startLogout() {
        final LoginIn logIn = StravaSDK.getLoginIn();
        // With no usable login there is nothing to revoke, so the login is cleared and no request
        // is sent.
        if (logIn == null || logIn.getRefreshToken() == null || logIn.getToken() == null) {
            StravaSDK.setLoginIn(null);
            StravaSDK.info("StravaSDK startLogout onFailed:  844  msg: Unauthorized" + logIn);
            return;
        }
        long time = System.currentTimeMillis();
        final Athlete athlete = logIn.getAthlete();
        // The token's presence is already required above, so only the expiry decides whether to
        // refresh.
        if (logIn.getExpiresAt() > time) {
            mBackgroundHandler.post(new Runnable() {
                @Override
                public void run() {
                    didLogout();
                }
            });
        } else {
            /** refresh token */
            StravaSDK.refreshToken(new RefreshTokenTask.Callback() {
                @Override
                public void onSuccess(String token, String refreshToken, long expiresAt) {
                    StravaSDK.info("StravaSDK startLogout onSuccess: "+ expiresAt);
                    StravaSDK.setLoginIn(new LoginIn(token, refreshToken, expiresAt, athlete));
                    mBackgroundHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            didLogout();
                        }
                    });
                }

                @Override
                public void onFailed(final int code, final String msg) {
                    StravaSDK.info("StravaSDK startLogout onFailed: " + code + ", msg: " + msg);
                    // A failed refresh clears the login without calling deauthorize.
                    StravaSDK.setLoginIn(null);
                }
            });
        }
    }

    private void didLogout() {
        try {
            final LoginIn logIn = StravaSDK.getLoginIn();
            if (logIn == null || logIn.getRefreshToken() == null || logIn.getToken() == null) {
                Log.d("StravaTask", "onFailed: 844, msg: Unauthorized");
                return;
            }

            AuthenticationConfig config = AuthenticationConfig.create()
                    .debug()
                    .build();

            AuthenticationAPI authenticationAPI = new AuthenticationAPI(config);
            String accessToken = logIn.getToken();
            // The stored token may carry a "Bearer" prefix, which is removed before sending; for
            // example, "Bearer abc" becomes "abc".
            if (accessToken.contains("Bearer")) {
                accessToken = accessToken.substring("Bearer".length()).trim();
            }
            authenticationAPI.deauthorize(AppCredentials.with(client.getClientId(), client.getClientSecret()))
                    .withToken(accessToken)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This line is outside the try, so the login is cleared whether deauthorize succeeded or
        // threw; only the early return above skips it.
        StravaSDK.setLoginIn(null);
    }
}
