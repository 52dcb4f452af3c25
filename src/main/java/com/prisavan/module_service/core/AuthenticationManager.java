/*
 * Wraps each authentication operation in a Completable that runs on the io scheduler, so the
 * blocking calls inside run there instead of on the caller's thread. load restores the cached
 * token and user from the local database into SecurityContextHolder. login, register and
 * thirdLogin call the backend, put the returned token and user into SecurityContextHolder, then
 * replace every cached token and user row with the new pair. loginByWeChat exchanges an
 * authorization code with WeChat and finishes through thirdLogin. logout and deleteAccount clear
 * the context and cached rows.
 */
package com.prisavan.module_service.core;

import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.Token;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RemoteResponseException;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.local.TokenLocal;
import com.prisavan.module_service.dao.local.UserLocal;
import com.prisavan.module_service.dao.remote.UserRemote;
import com.prisavan.module_service.dao.remote.WeChatRemote;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AuthenticationManager {

    /**
     * Reads the first cached token and the user it refers to. The context is filled only when
     * User.checkUserInfo accepts that user; otherwise the Completable completes with nothing
     * restored. Any exception from either lookup goes to onError.
     */
    public static Completable load() {
        return Completable.create(emitter -> {
            try {
                Token token = DatabaseManager.database().tokenLocal().selectFirst().blockingGet();
                User user = DatabaseManager.database().userLocal().find(token.userId).blockingGet();
                if (User.checkUserInfo(user)) {
                    SecurityContextHolder.setLoginInfo(token, user);
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the credentials and, on an OK response, parses both the token and the user from the
     * same data payload.
     */
    public static Completable login(String username, String password) {
        return Completable.create(emitter -> {
            try {
                RetrofitClient.retrofit().create(UserRemote.class)
                        .login(UserRemote.registerAndLoginRequestBody(username, password))
                        .subscribe(response -> {
                            try {
                                if (response.isOk()) {
                                    Token token = UserRemote.parseTokenFromLoginAndRegisterResponseBody(response.getData());
                                    User user = UserRemote.parseUserFromLoginAndRegisterResponseBody(response.getData());
                                    // The entered password is kept on the User so it is stored
                                    // with the cached row.
                                    user.password = password;
                                    // The in-memory context is set before the database writes. If
                                    // a later write fails, the user stays logged in for this
                                    // process while the Completable still errors.
                                    SecurityContextHolder.login(token, user);
                                    //缓存用户信息
                                    UserLocal userLocal = DatabaseManager.database().userLocal();
                                    TokenLocal tokenLocal = DatabaseManager.database().tokenLocal();
                                    // All existing token and user rows are deleted before
                                    // inserting, so after success the tables hold just this one
                                    // pair. Tokens are removed before users, and the user is
                                    // inserted before its token.
                                    tokenLocal.delete(tokenLocal.selectAll().blockingGet()).blockingAwait();
                                    userLocal.delete(userLocal.selectAll().blockingGet()).blockingAwait();
                                    userLocal.insert(user).blockingAwait();
                                    tokenLocal.insert(token).blockingAwait();
                                    emitter.onComplete();
                                } else {
                                    // A response that is not OK becomes a RemoteResponseException
                                    // carrying that response.
                                    emitter.onError(new RemoteResponseException(response));
                                }
                            } catch (Exception e) {
                                emitter.onError(e);
                            }
                        }, emitter::onError);
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Follows the same flow as login, but the user is marked as a third-party login and keeps its
     * source and uid instead of a password.
     */
    public static Completable thirdLogin(String name, String source, String uid) {
        return Completable.create(emitter -> {
            try {
                RetrofitClient.retrofit().create(UserRemote.class)
                        .thirdLogin(UserRemote.thirdLoginRequestBody(name, source, uid))
                        .subscribe(response -> {
                            try {
                                if (response.isOk()) {
                                    Token token = UserRemote.parseTokenFromLoginAndRegisterResponseBody(response.getData());
                                    User user = UserRemote.parseUserFromLoginAndRegisterResponseBody(response.getData());
                                    user.thirdLogin = true;
                                    user.thirdLoginSource = source;
                                    user.thirdLoginUid = uid;
                                    SecurityContextHolder.login(token, user);
                                    //缓存用户信息
                                    UserLocal userLocal = DatabaseManager.database().userLocal();
                                    TokenLocal tokenLocal = DatabaseManager.database().tokenLocal();
                                    tokenLocal.delete(tokenLocal.selectAll().blockingGet()).blockingAwait();
                                    userLocal.delete(userLocal.selectAll().blockingGet()).blockingAwait();
                                    userLocal.insert(user).blockingAwait();
                                    tokenLocal.insert(token).blockingAwait();
                                    emitter.onComplete();
                                } else {
                                    emitter.onError(new RemoteResponseException(response));
                                }
                            } catch (Exception e) {
                                emitter.onError(e);
                            }
                        }, emitter::onError);
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Performs the authorization-code exchange. The code, plus the app id and secret from
     * Environment, yields an access token and openid, which fetch the profile; the profile's
     * nickname and unionid then go to thirdLogin with source "wechat".
     */
    public static Completable loginByWeChat(String code) {
        return Completable.create(emitter -> {
            try {
                Map<String, String> parameters = new HashMap<>();
                parameters.put("appid", Environment.wechat().app_id);
                parameters.put("secret", Environment.wechat().secret);
                parameters.put("code", code);
                parameters.put("grant_type", "authorization_code");
                // Uses a separate Retrofit instance based on the WeChat API host, because these
                // two calls do not go to the app's backend.
                WeChatRemote remote = RetrofitClient.newEmptyRetrofit("https://api.weixin.qq.com").create(WeChatRemote.class);
                Map<String, Object> accessToken = remote.accessToken(parameters).blockingGet();
                Map<String, String> userinfoParameters = new HashMap<>();
                userinfoParameters.put("access_token", (String) accessToken.get("access_token"));
                userinfoParameters.put("openid", (String) accessToken.get("openid"));
                Map<String, Object> userinfo = remote.userInfo(userinfoParameters).blockingGet();
                thirdLogin((String) userinfo.get("nickname"),
                        "wechat",
                        (String) userinfo.get("unionid")).blockingAwait();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Identical to login except that it uses the register endpoint; a successful registration
     * leaves the user logged in with the new pair cached.
     */
    public static Completable register(String username, String password) {
        return Completable.create(emitter -> {
            try {
                RetrofitClient.retrofit().create(UserRemote.class)
                        .register(UserRemote.registerAndLoginRequestBody(username, password))
                        .subscribe(response -> {
                            try {
                                if (response.isOk()) {
                                    Token token = UserRemote.parseTokenFromLoginAndRegisterResponseBody(response.getData());
                                    User user = UserRemote.parseUserFromLoginAndRegisterResponseBody(response.getData());
                                    user.password = password;
                                    SecurityContextHolder.login(token, user);
                                    //缓存用户信息
                                    UserLocal userLocal = DatabaseManager.database().userLocal();
                                    TokenLocal tokenLocal = DatabaseManager.database().tokenLocal();
                                    tokenLocal.delete(tokenLocal.selectAll().blockingGet()).blockingAwait();
                                    userLocal.delete(userLocal.selectAll().blockingGet()).blockingAwait();
                                    userLocal.insert(user).blockingAwait();
                                    tokenLocal.insert(token).blockingAwait();
                                    emitter.onComplete();
                                } else {
                                    emitter.onError(new RemoteResponseException(response));
                                }
                            } catch (Exception e) {
                                emitter.onError(e);
                            }
                        }, emitter::onError);
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Completable logout() {
        return Completable.create(emitter -> {
            try {
                // With no token there is nothing to sign out of, so the Completable fails with
                // "unauthorized".
                if (SecurityContextHolder.getToken() == null) {
                    emitter.onError(new IllegalStateException("unauthorized"));
                } else {
                    //移除缓存凭证
                    TokenLocal tokenLocal = DatabaseManager.database().tokenLocal();
                    // Only token rows are removed and cached user rows remain, so a later load
                    // finds no token to restore.
                    tokenLocal.delete(tokenLocal.selectAll().blockingGet()).blockingAwait();
                    SecurityContextHolder.logout();
                    emitter.onComplete();
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Asks the backend to delete the account and clears local data only after an OK response.
     */
    public static Completable deleteAccount() {
        return Completable.create(emitter -> {
            try {
                RemoteResponse<Void> response = RetrofitClient.retrofit().create(UserRemote.class)
                        .deleteUserInfo().blockingGet();
                if (response.isOk()) {
                    //移除缓存的用户数据
                    UserLocal userLocal = DatabaseManager.database().userLocal();
                    TokenLocal tokenLocal = DatabaseManager.database().tokenLocal();
                    tokenLocal.delete(tokenLocal.selectAll().blockingGet()).blockingAwait();
                    userLocal.delete(userLocal.selectAll().blockingGet()).blockingAwait();
                    SecurityContextHolder.logout();
                    emitter.onComplete();
                } else {
                    // Thrown rather than emitted, so the single catch below routes it to onError
                    // along with database failures.
                    throw new RemoteResponseException(response);
                }
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }
}
