/*
 * Collects login settings through chained setters on an instance made only by withContext.
 * makeBrowserIntent then turns them into an authorisation URL wrapped in an ACTION_VIEW intent,
 * which the caller starts. The code that arrives back at the redirect URI is what
 * GetTokenRequest.withCode takes.
 */
package com.prisavan.strava.authentication.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.prisavan.strava.common.api.AuthenticationConfig;

/**
 * Builds the browser intent that opens Strava's authorisation page; Strava then returns to the
 * redirect URI with a "code" parameter.
 */
public class StravaLogin {

    private final Context context;
    /**
     * clientID stays 0 until withClientID is called; the approval prompt defaults to "auto" and
     * the scope to "read".
     */
    private int clientID;
    private String redirectURI;
    private ApprovalPrompt approvalPrompt = ApprovalPrompt.AUTO;
    private AccessScope accessScope = AccessScope.READ;

    private StravaLogin(Context context) {
        this.context = context;
    }

    public static StravaLogin withContext(Context context) {
        return new StravaLogin(context);
    }

    public StravaLogin withClientID(int clientID) {
        this.clientID = clientID;
        return this;
    }

    public StravaLogin withRedirectURI(String redirectURI) {
        this.redirectURI = redirectURI;
        return this;
    }

    public StravaLogin withApprovalPrompt(ApprovalPrompt approvalPrompt) {
        this.approvalPrompt = approvalPrompt;
        return this;
    }

    public StravaLogin withAccessScope(AccessScope accessScope) {
        this.accessScope = accessScope;
        return this;
    }

    public Intent makeBrowserIntent() {
        // Uri.Builder percent-encodes each value, so a scope such as
        // "activity:write,activity:read" and the redirect URI travel intact.
        Uri uri = Uri.parse(AuthenticationConfig.getOauthUrl() + "mobile/authorize").buildUpon()
                .appendQueryParameter("client_id", String.valueOf(clientID))
                .appendQueryParameter("redirect_uri", redirectURI)
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("approval_prompt", approvalPrompt.toString())
                .appendQueryParameter("scope", accessScope.toString())
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity, such as an Application context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
