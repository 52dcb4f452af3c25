/*
 * Runs the browser-based login. startLogin stores the callback and opens the authorization page,
 * the caller later passes the returned code to stravaCodeUpdate, and the code is exchanged for
 * tokens on mBackgroundHandler. The resulting LoginIn is stored in StravaSDK before the callback
 * is told. The callback is one-shot: each final result clears it, so another startLogin is needed
 * before a later result is reported.
 */
package com.prisavan.strava.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.prisavan.strava.StravaSDK;
import com.prisavan.strava.athlete.model.Athlete;
import com.prisavan.strava.authentication.api.AccessScope;
import com.prisavan.strava.authentication.api.ApprovalPrompt;
import com.prisavan.strava.authentication.api.AuthenticationAPI;
import com.prisavan.strava.authentication.api.StravaLogin;
import com.prisavan.strava.authentication.model.AppCredentials;
import com.prisavan.strava.authentication.model.LoginResult;
import com.prisavan.strava.client.Client;
import com.prisavan.strava.client.LoginIn;
import com.prisavan.strava.common.api.AuthenticationConfig;

public class LoginTask extends Task {

    public interface Callback {
        void onActivityBack(String code);
        void onSuccess(String token, String refreshToken, long expiresAt, Athlete athlete);
        void onFailed(int code, String msg);
    }

    /**
     * Used to launch the browser. destroy clears it, after which startLogin opens nothing.
     */
    private Activity activity;
    private Callback callback;

    public LoginTask(Client client, Activity activity) {
        super(client);
        this.activity = activity;
    }

    @Override
    public void destroy() {
        super.destroy();
        this.activity = null;
    }

    /**
     * startLoginActivity strava web login
     */
    public void startLogin(final Context context, final Callback callback){
        // The callback is replaced, not queued, so starting a second login drops the first
        // caller's callback.
        this.callback = callback;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                startLoginActivity(context);

            }
        });
    }

    /** Opens the Strava authorization page in the browser */
    private void startLoginActivity(Context context) {
        // The intent is built from the passed context but started from the held activity. With the
        // activity null, nothing is launched and no callback fires.
        Intent intent = StravaLogin.withContext(context)
                .withClientID(client.getClientId())
                .withRedirectURI(client.getRedirectURL())
                .withApprovalPrompt(ApprovalPrompt.AUTO)
                .withAccessScope(AccessScope.ACTIVITY_WRITE_READ)
                .makeBrowserIntent();

        if (activity != null) {
            activity.startActivity(intent);
        }

    }

    public void stravaCodeUpdate(final String code) {

        // A null or empty code fails with 809 and clears the callback. A later valid code still
        // stores the login but notifies nobody until startLogin is called again.
        if(code == null || code.isEmpty()){
            callbackError(809, "Strava code is null");
        }else {
            // onActivityBack is posted first and leaves the callback in place, so the same
            // callback still receives the token result.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(callback != null){
                        callback.onActivityBack(code);
                    }
                }
            });
            startGetToken(code);
        }
    }

    private void startGetToken(final String code) {
        mBackgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                getToken(code);
            }
        });
    }

    /**
     * getToken from Strava, see AuthenticationAPI
     */
    private void getToken(String code) {
        AuthenticationConfig config = AuthenticationConfig.create()
                .debug()
                .build();

        try {
            AuthenticationAPI authenticationAPI = new AuthenticationAPI(config);
            LoginResult loginResult = authenticationAPI.getTokenForApp(AppCredentials.with(client.getClientId(), client.getClientSecret()))
                    .withCode(code)
                    .execute();

            // getExpiresAt() is multiplied by 1000 so the stored expiry uses the millisecond scale
            // that the tasks compare with System.currentTimeMillis(); for example, 5 becomes 5000.
            callbackSuccess(loginResult.getToken().toString(),
                    loginResult.getRefreshToken(), 1000L * loginResult.getExpiresAt(), loginResult.getAthlete());

        } catch (Exception e) {
            // Any failure in the exchange, including a null token in the result, becomes 829, and
            // the exception detail is dropped.
            callbackError(829, "Failed to get strava accessToken");
        }
    }

    private void callbackError(final int code, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(callback != null){
                    callback.onFailed(code, msg);
                }
                callback = null;
            }
        });
    }

    private void callbackSuccess(final String token, final String refreshToken, final long expiresAt, final Athlete athlete) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // setLoginIn runs before onSuccess, so the callback can already use the login
                // stored in StravaSDK.
                StravaSDK.setLoginIn(new LoginIn(token, refreshToken, expiresAt, athlete));
                if(callback != null){
                    callback.onSuccess(token, refreshToken, expiresAt, athlete);
                }
                callback = null;
            }
        });
    }
}
