/*
 * Supplies auth data, accepts a login token, and reports refresh results with an AuthModel or an
 * error code.
 */
package com.prisavan.ai.handler;

import com.prisavan.ai.handler.model.AuthModel;

public interface IAuth {
    AuthModel authInfo();
    void setLoginToken(String token);
    boolean isExpired();
    void refreshToken();
    void refreshTokenComplete(AuthModel authModel, int errorCode, String errorMessage);
}
