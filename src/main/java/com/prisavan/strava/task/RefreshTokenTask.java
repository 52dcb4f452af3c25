/*
 * Refreshes the stored login off the main thread and reports back on it. startRefresh queues
 * refreshToken on the background handler inherited from Task. refreshToken reads the login held by
 * StravaSDK and exchanges its refresh token, using the client's id and secret. It then checks the
 * reply. Every path ends by posting to the main handler: a failure carries a numeric code, and a
 * success first replaces the stored login, keeping its athlete, and then calls onSuccess.
 */
package com.prisavan.strava.task;

import com.prisavan.strava.StravaSDK;
import com.prisavan.strava.athlete.model.Athlete;
import com.prisavan.strava.authentication.api.AuthenticationAPI;
import com.prisavan.strava.authentication.model.AppCredentials;
import com.prisavan.strava.authentication.model.LoginResult;
import com.prisavan.strava.client.Client;
import com.prisavan.strava.client.LoginIn;
import com.prisavan.strava.common.api.AuthenticationConfig;

public class RefreshTokenTask extends Task {



    /**
     * Both methods are called from the main handler; expiresAt is the reply's value multiplied by
     * 1000.
     */
    public interface Callback{
        void onSuccess(String token,String refreshToken,long expiresAt);
        void onFailed(int code, String msg);
    }

    public RefreshTokenTask(Client client) {
        super(client);
    }


    /**
     * Each call's outcome goes to that call's callback, also when calls overlap.
     */
    public void startRefresh(Callback callback){
        mBackgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshToken(callback);
            }
        });
    }

    private void refreshToken(Callback callback){
        try {
            LoginIn loginIn = StravaSDK.getLoginIn();
            StravaSDK.info( "StravaSDK RefreshTokenTask refreshToken info "+loginIn);

            // Code 844 means no usable stored login: both tokens are required, and on success this
            // login's athlete is reused.
            if(loginIn==null || loginIn.getRefreshToken()==null || loginIn.getToken()==null){

                callbackError(callback, 844, "Unauthorized");
                return;
            }

            String refrshToken = loginIn.getRefreshToken();
            // A new config and API object are built on every refresh, so nothing carries over
            // between calls.
            AuthenticationConfig config = AuthenticationConfig.create().debug().build();

            AuthenticationAPI authAPI = new AuthenticationAPI(config);
            LoginResult result = authAPI.refreshTokenForApp(AppCredentials.with(client.getClientId(), client.getClientSecret()))
                    .withRefreshToken(refrshToken)
                    .refreshToken();

            // If the reply has no token, toString throws and the catch below reports code 839.
            String token = result.getToken().toString();
            String refreshToken = result.getRefreshToken();
            long expiresAt = result.getExpiresAt();

            // Codes 849 and 859 separate a missing or empty refresh token from an empty access
            // token.
            if(refreshToken==null || refreshToken.isEmpty()){

                callbackError(callback, 849, "Failed to refresh token");
                return;
            }
            if(token.isEmpty()){

                callbackError(callback, 859, "Failed to refresh token");
                return;
            }

            // expiresAt is scaled by 1000 before storage, so a reply value of 3600 becomes
            // 3600000.
            callbackSuccess(callback, token, refreshToken, expiresAt*1000, loginIn.getAthlete());

        } catch (Exception e) {
            e.printStackTrace();
            callbackError(callback, 839, "Failed to refresh token");
        }
    }

    private void callbackError(Callback callback,int code,String msg){

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(callback!=null) callback.onFailed(code,msg);
            }
        });
    }

    private void callbackSuccess(Callback callback,String token,String refreshToken,long expiresAt,Athlete athlete){

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The login is stored before onSuccess runs, so the callback already sees it
                // through StravaSDK.
                StravaSDK.setLoginIn(new LoginIn(token,refreshToken,expiresAt,athlete));

                if(callback!=null) callback.onSuccess(token,refreshToken,expiresAt);

            }
        });
    }
}
