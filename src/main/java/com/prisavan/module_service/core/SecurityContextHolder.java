/*
 * Holds the signed-in token and user in static fields for the whole process, and mirrors the user
 * into a LiveData for observers. login, setLoginInfo and logout each replace both values and mark
 * tokenHadBeenSet. authenticated requires both values to be present.
 */
package com.prisavan.module_service.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_service.bean.Token;
import com.prisavan.module_service.bean.User;

import java.util.concurrent.atomic.AtomicBoolean;

public class SecurityContextHolder {

    private static Token token;
    private static User user;
    /**
     * Updated with postValue, so setUser may run on background threads. Observers receive the
     * value later on the main thread, and of several rapid posts only the latest may be delivered.
     */
    private static final MutableLiveData<User> userMutableLiveData = new MutableLiveData<>();

    private static boolean tokenHadBeenSet;

    public static final AtomicBoolean HIDE_RE_LOGIN_HINT = new AtomicBoolean(false);

    public static Token getToken() {
        return token;
    }

    public static void setToken(Token token) {
        SecurityContextHolder.token = token;
    }

    public static User getUser() {
        return user;
    }

    public static void setUser(User user) {
        SecurityContextHolder.user = user;
        userMutableLiveData.postValue(user);
    }

    public static LiveData<User> getUserLiveData() {
        return userMutableLiveData;
    }

    public static boolean authenticated() {
        return token != null && user != null;
    }

    public static void login(Token token, User user) {
        SecurityContextHolder.setToken(token);
        SecurityContextHolder.setUser(user);
        tokenHadBeenSet = true;
    }

    public static void setLoginInfo(Token token, User user) {
        SecurityContextHolder.setToken(token);
        SecurityContextHolder.setUser(user);
        tokenHadBeenSet = true;
    }

    public static void logout() {
        SecurityContextHolder.setToken(null);
        SecurityContextHolder.setUser(null);
        tokenHadBeenSet = true;
    }

    /**
     * True after any of login, setLoginInfo or logout has run, logout included. It tells whether
     * the state has been decided, not whether anyone is signed in.
     */
    public static boolean tokenLoaded() {
        return tokenHadBeenSet;
    }
}
