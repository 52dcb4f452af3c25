/*
 * Plain stand-in for Twitter Kit's TwitterAuthClient (not served; no network). authorize signs
 * in the stand-in account of this install (user id 1, name "twitter_<package>") and reports it on
 * the main looper unless cancelAuthorize came first.
 */
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    private static final int REQUEST_CODE = 140;
    private Callback<TwitterSession> pending;

    public TwitterAuthClient() {
        Twitter.getInstance();
    }

    public int getRequestCode() {
        return REQUEST_CODE;
    }

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        if (activity == null || activity.isFinishing()) {
            callback.failure(new TwitterException("Cannot authorize, activity is finishing."));
            return;
        }
        pending = callback;
        final TwitterSession session = new TwitterSession(1L, "twitter_" + activity.getPackageName());
        new Handler(Looper.getMainLooper()).post(() -> {
            Callback<TwitterSession> cb = pending;
            pending = null;
            if (cb != null) cb.success(new Result<>(session));
        });
    }

    public void cancelAuthorize() {
        pending = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
