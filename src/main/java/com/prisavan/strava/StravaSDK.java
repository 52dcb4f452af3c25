/*
 * Static entry point for the Strava integration, with all state shared across the process:
 * registered clients keyed by id, the current LoginIn, lazily created task objects and a
 * main-thread handler. init must run before the other calls, because reading and writing the cache
 * and the login redirect need the stored Application. The login info and one client are stored in
 * SharedPreferences as Base64-encoded JSON and restored by init. Login, token refresh, logout and
 * activity upload are passed to the task objects, and uploadDone starts a timed polling loop that
 * checks the upload status.
 */
package com.prisavan.strava;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.prisavan.strava.activity.model.ActivityType;
import com.prisavan.strava.activity.model.StravaWorkout;
import com.prisavan.strava.activity.model.StravaWorkoutGpsPoint;
import com.prisavan.strava.athlete.model.Athlete;
import com.prisavan.strava.client.Client;
import com.prisavan.strava.client.LoginIn;
import com.prisavan.strava.common.log.DefaultLog;
import com.prisavan.strava.common.log.ILog;
import com.prisavan.strava.task.CreateActivityTask;
import com.prisavan.strava.task.LoginTask;
import com.prisavan.strava.task.LogoutTask;
import com.prisavan.strava.task.RefreshTokenTask;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StravaSDK {

    private static final String kStraveSharedPreferencesName = "StraveSharedPreferencesName";
    private static final String kLoginInfoKey = "kStravaLoginInfoKey";
    private static final String kStravaClientKey = "kStravaClientKey";
    /**
     * Registration only adds missing ids, so for any client id the first client registered is kept
     * and later ones are ignored.
     */
    private static final Map<Integer, Client> clients = new HashMap<>();
    /**
     * Bound to the main looper, so the upload-polling runnables run on the main thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static String packageName;
    private static Application application;
    private static LoginIn loginIn;
    private static LoginTask loginTask;
    private static RefreshTokenTask refreshTokenTask;
    private static LogoutTask logoutTask;
    private static CreateActivityTask createActivityTask;
    private static ILog log = new DefaultLog();

    /**
     * Target of the upload polling; null or 0 stops the loop at its next check.
     */
    public static Long lastUploadId;

    public static void init(Application application) {
        StravaSDK.application = application;
        packageName = application.getPackageName();
        Log.i("Strava", "Strava init: " + packageName);
        // The application must be assigned before this call, because readFromCache reads
        // SharedPreferences through it.
        readFromCache();
    }

    public static void init(Application application, List<Client> clients) {
        StravaSDK.application = application;
        packageName = application.getPackageName();
        // The cached client is loaded before the passed-in ones, so if a passed client has the
        // same id as the cached one, the cached client wins.
        readFromCache();
        if (clients != null) {
            for (int i = 0; i < clients.size(); i++) {
                Client client = clients.get(i);
                if (!StravaSDK.clients.containsKey(client.getClientId())) {
                    StravaSDK.clients.put(client.getClientId(), client);
                }
            }
        }
    }

    public static void init(Application application, Client client) {
        StravaSDK.application = application;
        packageName = application.getPackageName();
        readFromCache();
        if (client != null) {
            if (!StravaSDK.clients.containsKey(client.getClientId())) {
                StravaSDK.clients.put(client.getClientId(), client);
            }
        }
    }

    /**
     * Unlike init, this does not read the cache, and it replaces the application only when none is
     * set. The saved client is whatever getClient returns, which may not be the one just added
     * when several are registered.
     */
    public static void addClient(Client client, Application application) {
        if (!StravaSDK.clients.containsKey(client.getClientId())) {
            StravaSDK.clients.put(client.getClientId(), client);
        }
        if (StravaSDK.application == null) StravaSDK.application = application;
        saveClientToCache();
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Returns the first entry in HashMap iteration order. With one client that is the only client,
     * but with several the choice depends on hash order, not on the order of registration.
     */
    public static Client getClient() {
        if (clients.isEmpty()) return null;
        for (Integer key : clients.keySet()) {
            return clients.get(key);
        }
        return null;
    }

    public static boolean hasClient() {
        return !clients.isEmpty();
    }

    public static void login(Activity activity, LoginTask.Callback callback) {
        Client client = getClient();

        // The task is built once, with the client and activity from the first call. Later calls
        // reuse it and pass their activity only to startLogin, until destroy clears it.
        if (loginTask == null) {
            loginTask = new LoginTask(client, activity);
        }
        loginTask.startLogin(activity, callback);
    }

    public static void refreshToken(RefreshTokenTask.Callback callback) {
        Client client = getClient();

        if (refreshTokenTask == null) {
            refreshTokenTask = new RefreshTokenTask(client);
        }
        refreshTokenTask.startRefresh(callback);
    }

    public static void logout() {
        Client client = getClient();

        if (logoutTask == null) {
            logoutTask = new LogoutTask(client);
        }
        logoutTask.startLogout();
    }

    /**
     * Only a URI whose scheme equals the app's package name is treated as the login redirect; its
     * "code" parameter goes to the existing login task. If login() was never called, the code is
     * dropped. Any exception, including a null application, is swallowed.
     */
    public static void handleStravaLoginIntent(Intent intent) {
        try {
            Uri uri = intent.getData();
            // if this is the return link from Strava for this app,
            // pass the code on to the login task
            if (packageName == null) packageName = application.getPackageName();
            if (uri != null && packageName.equals(uri.getScheme())) {
                String stravaCode = uri.getQueryParameter("code");
                if (loginTask != null) {
                    loginTask.stravaCodeUpdate(stravaCode);
                }
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    public static void createActivity(String name, Date startTime, int duration,
                                      int meters, ActivityType type,
                                      List<StravaWorkoutGpsPoint> workoutGpsPointList,
                                      CreateActivityTask.Callback callback) {

        if (clients.isEmpty()) {
            info("Please init the SDK with Client Information");
            return;
        }

        // A null list or one with fewer than 5 points falls back to the overload without GPS data.
        // For example, a workout with 4 points is created with no track.
        if (workoutGpsPointList == null || workoutGpsPointList.size() < 5) {
            info("workoutGpsPointList == null || workoutGpsPointList.size() < 5");
            if (workoutGpsPointList != null)
                info("workoutGpsPointList.size: " + workoutGpsPointList.size());
            createActivity(name, startTime, duration, meters, type, callback);
            return;
        }

        Client client = getClient();

        // The task keeps the client chosen on first use; registering other clients later does not
        // change it until destroy() resets the tasks.
        if (createActivityTask == null) {
            createActivityTask = new CreateActivityTask(client);
        }
        info("name: " + name + ", startTime: " + startTime
                + ", duration: " + duration + ", meters: " +
                meters + ", type： " + type + ", gpsPoint: " + workoutGpsPointList.size());

        createActivityTask.createActivity(name, startTime,
                duration, meters, type, workoutGpsPointList, callback);
    }

    public static void createActivity(String name, Date startTime, int duration,
                                      int meters, ActivityType type,
                                      CreateActivityTask.Callback callback) {
        if (clients.isEmpty()) {
            info("Please init the SDK with Client Information");
            return;
        }

        Client client = getClient();

        if (createActivityTask == null) {
            createActivityTask = new CreateActivityTask(client);
        }

        // Logs after the request is handed off, unlike the GPS overload, which logs before it.
        createActivityTask.createActivity(name, startTime, duration,
                meters, type, callback);

        info("name: " + name + ", startTime: " + startTime
                + ", duration: " + duration + ", meters: " +
                meters + ", type： " + type);
    }

    public static void createActivity(StravaWorkout stravaWorkout,
                                      CreateActivityTask.Callback callback) {

        if (clients.isEmpty()) {
            info("Please init the SDK with Client Information");
            return;
        }

        Client client = getClient();

        if (createActivityTask == null) {
            createActivityTask = new CreateActivityTask(client);
        }

        createActivityTask.createActivity(stravaWorkout, callback);
    }

    public static void uploadActivity(StravaWorkout stravaWorkout,
                                      CreateActivityTask.Callback callback) {
        // This is the only entry point that reports a missing client through the callback, with
        // error code -1; the others just log and return.
        if (clients.isEmpty()) {
            info("Please init the SDK with Client Information");
            if (callback != null)
                callback.onFailed(-1, "Please init the SDK with Client Information");
            return;
        }

        Client client = getClient();

        if (createActivityTask == null) {
            createActivityTask = new CreateActivityTask(client);
        }

        createActivityTask.uploadActivity(stravaWorkout, callback);
    }

    public static void checkUploadStatus(Long uploadId, CreateActivityTask.Callback callback) {

        // Returning here without calling the callback also ends the retry chain in
        // startCheckUpload, since neither onFailed nor onSuccess runs.
        if (clients.isEmpty()) {
            info("Please init the SDK with Client Information");
            return;
        }

        Client client = getClient();

        if (createActivityTask == null) {
            createActivityTask = new CreateActivityTask(client);
        }

        createActivityTask.getUpload(uploadId, callback);
    }

    /**
     * Every change is written to the cache at once; passing null clears the stored login info.
     */
    public static void setLoginIn(LoginIn login) {
        info("StravaSDK setLoginIn: " + login);
        loginIn = login;
        saveLoginInfoToCache();
    }

    public static LoginIn getLoginIn() {
        return loginIn;
    }

    /**
     * Requires a non-null token, so a restored LoginIn without a token counts as logged out.
     */
    public static boolean isLogin() {
        return loginIn != null && loginIn.getToken() != null;
    }

    public static Athlete getAthlete() {
        if (loginIn != null) {
            return loginIn.getAthlete();
        }
        return null;
    }

    /**
     * The tasks are destroyed and nulled so the next call rebuilds them with the current
     * getClient(). Clients, loginIn and any pending upload-polling runnables are left as they are.
     */
    public static void destroy() {
        if (logoutTask != null)
            logoutTask.destroy();
        if (loginTask != null)
            loginTask.destroy();
        if (refreshTokenTask != null)
            refreshTokenTask.destroy();
        if (createActivityTask != null)
            createActivityTask.destroy();
        loginTask = null;
        logoutTask = null;
        refreshTokenTask = null;
        createActivityTask = null;
    }

    /**
     * Reverses the saving steps: Base64 decode, then UTF-8 string, then Gson. Because one try
     * block covers both keys, a failure while decoding the login info also skips loading the
     * client, and the error is silently ignored.
     */
    private static void readFromCache() {
        Log.i("Strava", "readFromCache ------>>>>> ");
        try {
            SharedPreferences sharedPreferences = application.getSharedPreferences(kStraveSharedPreferencesName, Context.MODE_PRIVATE);
            String loginInforStr = sharedPreferences.getString(kLoginInfoKey, null);
            if (!TextUtils.isEmpty(loginInforStr)) {
                byte[] bs = loginInforStr.getBytes();
                bs = Base64.decode(bs, Base64.DEFAULT);
                loginInforStr = new String(bs, StandardCharsets.UTF_8);
                loginIn = new Gson().fromJson(loginInforStr, LoginIn.class);
            }
            String clientStr = sharedPreferences.getString(kStravaClientKey, null);
            if (!TextUtils.isEmpty(clientStr)) {
                byte[] bs = clientStr.getBytes();
                bs = Base64.decode(bs, Base64.DEFAULT);
                clientStr = new String(bs, StandardCharsets.UTF_8);
                Client client = new Gson().fromJson(clientStr, Client.class);
                // A cached client never replaces one already registered under the same id.
                if (!clients.containsKey(client.getClientId())) {
                    clients.put(client.getClientId(), client);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The first status check runs 20 s after this call. Each call starts its own chain, so several
     * chains can poll at the same time, all reading the latest lastUploadId.
     */
    public static void uploadDone(Long lastUploadId) {
        StravaSDK.lastUploadId = lastUploadId;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startCheckUpload();
            }
        }, 20 * 1000);
    }

    /**
     * Retries every 5 s for as long as the check reports failure, and stops on success. For
     * example, two failures followed by a success give checks at about 20 s, 25 s and 30 s after
     * uploadDone, plus the time each request takes.
     */
    private static void startCheckUpload() {
        if (lastUploadId == null || lastUploadId == 0) return;
        checkUploadStatus(lastUploadId, new CreateActivityTask.Callback() {
            @Override
            public void onFailed(int errcode, String errmsg) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startCheckUpload();
                    }
                }, 5 * 1000);
            }

            @Override
            public void onSuccess() {
                StravaSDK.info("检查Strava上传完毕");
            }
        });
    }

    /**
     * A null login stores an empty value, which readFromCache's isEmpty check skips, so loginIn
     * stays null after a restart. apply() writes asynchronously, while saveClientToCache uses the
     * blocking commit().
     */
    private static void saveLoginInfoToCache() {
        SharedPreferences sharedPreferences = application.getSharedPreferences(kStraveSharedPreferencesName, Context.MODE_PRIVATE);
        LoginIn loginIn = getLoginIn();
        if (loginIn == null) {
            sharedPreferences.edit().putString(kLoginInfoKey, "").apply();
            return;
        }
        try {
            String des = new Gson().toJson(loginIn);
            byte[] bs = des.getBytes(StandardCharsets.UTF_8);
            bs = Base64.encode(bs, Base64.DEFAULT);
            des = new String(bs);
            sharedPreferences.edit().putString(kLoginInfoKey, des).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only getClient()'s choice is saved, under one key, so at most one client is restored on the
     * next start.
     */
    private static void saveClientToCache() {
        SharedPreferences sharedPreferences = getApplication().getSharedPreferences(kStraveSharedPreferencesName, Context.MODE_PRIVATE);
        Client client = StravaSDK.getClient();
        if (client == null) return;
        try {
            String des = new Gson().toJson(client);
            byte[] bs = des.getBytes(StandardCharsets.UTF_8);
            bs = Base64.encode(bs, Base64.DEFAULT);
            des = new String(bs);
            sharedPreferences.edit().putString(kStravaClientKey, des).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setLogger(ILog logger) {
        // Null is ignored, so the logger keeps its previous value and stays non-null.
        if (logger != null)
            log = logger;
    }

    public static void info(String info) {
        if (log != null)
            log.info(info);
    }
}
