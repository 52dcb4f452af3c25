/*
 * Caches the AI access token in memory and persists it through AuthManager under one key. authInfo
 * loads it lazily via refreshToken, which reads the store synchronously and passes the outcome to
 * refreshTokenComplete. Only a successful outcome replaces the cached model.
 */
package com.prisavan.ai.handler.impl;

import android.text.TextUtils;

import com.prisavan.ai.AiCenter;
import com.prisavan.ai.auth.AuthManager;
import com.prisavan.ai.handler.IAuth;
import com.prisavan.ai.handler.model.AuthModel;

/**
 * Keeps the app's login token as the AI token, stored through AuthManager so it survives a
 * restart. A refresh reads the stored token again; without one it reports AiCanNotValidateAuth.
 */
public class DefaultAuthHandler implements IAuth {

    private static final String TAG = "DefaultAuthHandler";
    /**
     * Storage key for the token. setLoginToken writes this same key and refreshToken reads it.
     */
    private static final String KEY = "AuthManager.token";

    private AuthModel authModel;

    @Override
    public AuthModel authInfo() {
        if (authModel == null) {
            refreshToken();
        }
        // Never returns null. With no stored token, an empty-token model is returned but not
        // cached, so the next call reads the store again.
        return authModel != null ? authModel : new AuthModel("");
    }

    @Override
    public void setLoginToken(String token) {
        AuthManager.getInstance().saveObject(token, KEY);
        authModel = new AuthModel(token);
    }

    @Override
    public boolean isExpired() {
        return authModel == null || TextUtils.isEmpty(authModel.getAccessToken());
    }

    @Override
    public void refreshToken() {
        Object token = AuthManager.getInstance().getObject(KEY);
        // A stored null, a value that is not a String, and an empty string all count as having no
        // token.
        if (token instanceof String && !TextUtils.isEmpty((String) token)) {
            refreshTokenComplete(new AuthModel((String) token), 0, null);
        } else {
            refreshTokenComplete(null, com.prisavan.ai.Error.AiCanNotValidateAuth,
                    AiCenter.getInstance().getErrorMessageForCode(com.prisavan.ai.Error.AiCanNotValidateAuth));
        }
    }

    @Override
    public void refreshTokenComplete(AuthModel authModel, int errorCode, String errorMessage) {
        if (errorCode == 0 && authModel != null) {
            this.authModel = authModel;
        } else {
            AiCenter.w(TAG, "refreshToken failed: " + errorCode + ", " + errorMessage);
        }
    }
}
