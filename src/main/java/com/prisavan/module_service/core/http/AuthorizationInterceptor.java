/*
 * OkHttp interceptor that adds the stored access token to each request and reads the JSON "code"
 * field of each response. Codes 40000 and 40002 start an asynchronous logout. Codes 40001 and
 * 40003 trigger a blocking re-login with the saved user's credentials, followed by one retry of
 * the request. Reading the body consumes it, so the text is buffered and a new body is built
 * before the response is returned.
 */
package com.prisavan.module_service.core.http;

import androidx.annotation.NonNull;

import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.bean.Token;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class AuthorizationInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        boolean tokenExpired = false, reLogin = false;
        Request request = withToken(chain.request());
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        String bodyString = null;
        if (body != null) {
            try {
                // string() consumes the body stream, which is why a fresh body is built from
                // bodyString before returning.
                bodyString = body.string();
                if (bodyString != null && !bodyString.trim().isEmpty()) {
                    // optLong gives 0 when "code" is missing, so such responses match neither
                    // range. A body that is not a JSON object throws and is only logged.
                    long code = new JSONObject(bodyString).optLong("code");
                    // Example: code 40002 sets both flags, but the else-if below means only the
                    // logout branch runs. Re-login therefore happens only for 40001 and 40003.
                    tokenExpired = code == 40000L || code == 40002L;
                    reLogin = code >= 40000L && code <= 40003L;
                }
            } catch (Exception ex) {
                Logger.Companion.error(null, ex);
            }
        }
        if (tokenExpired) {
            Logger.Companion.info("【AuthorizationInterceptor】认证信息已失效，强制退出...");
            // The logout is subscribed to, not awaited, so the current response is still returned.
            // The logout result is logged on the main thread.
            GlobalTaskManager.logout()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> Logger.Companion.info("【AuthorizationInterceptor】退出成功"),
                            (throwable -> Logger.Companion.error("【AuthorizationInterceptor】退出失败", throwable))
                    );
        } else if (reLogin) {
            User user = SecurityContextHolder.getUser();
            if (user != null) {
                try {
                    // Third-party users sign in again with their name, source and uid, and other
                    // users with email and password. blockingAwait holds this network thread until
                    // the login finishes and throws if it fails.
                    if (user.thirdLogin) {
                        AuthenticationManager.thirdLogin(user.info_name, user.thirdLoginSource, user.thirdLoginUid)
                                .blockingAwait();
                    } else {
                        AuthenticationManager.login(user.email, user.password)
                                .blockingAwait();
                    }
                    // withToken is applied again so the request carries whatever token the holder
                    // has after the login. The retried response is returned without being
                    // inspected, so each call retries at most once.
                    return chain.proceed(withToken(request));
                } catch (Exception ex) {
                    // If the login fails, control falls through and the original response is
                    // returned.
                    Logger.Companion.error(null, ex);
                }
            }
        }
        // The rebuilt body keeps the original content type. If the body was never read, the
        // original body, which may be null, is kept.
        body = bodyString != null ? ResponseBody.create(body.contentType(), bodyString) : body;
        return response.newBuilder().body(body).build();
    }

    /**
     * Returns the request with an accessToken header when a token is known; otherwise the request
     * is returned unchanged.
     */
    private Request withToken(Request request) {
        Token token = SecurityContextHolder.getToken();
        // 令牌尚未加载时，从数据库读取登录信息
        if (!SecurityContextHolder.tokenLoaded()) {
            try {
                // Both database reads block the calling thread. If either one fails, for example
                // because no token is stored, the error is printed and the token read above, which
                // may be null, is used.
                Token loadedToken = DatabaseManager.database().tokenLocal().selectFirst().blockingGet();
                SecurityContextHolder.setLoginInfo(
                        loadedToken,
                        DatabaseManager.database().userLocal().find(loadedToken.userId).blockingGet()
                );
                token = loadedToken;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return token == null ? request : request.newBuilder()
                .header("accessToken", token.accessToken)
                .build();
    }
}
