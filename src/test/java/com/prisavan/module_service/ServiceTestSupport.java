/*
 * Brings up the service layer for a Robolectric test: start initialises the scaffold, base
 * application and logger, starts the local app server, installs an Environment whose server
 * settings point at it and a GlobalTaskManager whose callbacks mostly just record names in tasks,
 * then opens the database and resets the Retrofit client. stop destroys the database and stops the
 * server, so tests call start before any service call and stop in their @After.
 */
package com.prisavan.module_service;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import com.cydetro.android.scaffold.app.Scaffold;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.SearchDeviceFilter;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.standin.server.LocalAppServer;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;

/** Wires the service layer to the local app server the way the Application does. */
public final class ServiceTestSupport {

    /**
     * Shared by every test class in the JVM; start clears it, so a test sees only names recorded
     * since its own start.
     */
    static final List<String> tasks = new ArrayList<>();

    /**
     * The logger is set up once per JVM; a RuntimeException from init is taken as an earlier
     * set-up and still marks it ready.
     */
    private static boolean loggerReady;

    public static LocalAppServer start() {
        Application app = RuntimeEnvironment.getApplication();
        Scaffold.init(app);
        me.goldze.mvvmhabit.base.BaseApplication.setApplication(app);
        if (!loggerReady) {
            try {
                com.prisavan.logger.Logger.init(app, "service-test");
            } catch (RuntimeException alreadyInitialised) {
                // the logger of an earlier test in this JVM
            }
            loggerReady = true;
        }
        LocalAppServer server = LocalAppServer.start();
        Environment.instance = new Environment() {
            // The same base URL serves as both API hosts and as the prefix of the privacy page,
            // while files come from the server's file URL.
            private final Server s = new Server(server.baseUrl(), server.baseUrl(), server.fileUrl(), server.baseUrl() + "privacy", "test", "hawofit");

            @Override
            protected Server getServer() {
                return s;
            }

            @Override
            protected WeChat getWechat() {
                return new WeChat("wx", "secret");
            }

            @Override
            protected String getGoogleGeoApiKey() {
                return "";
            }
        };
        GlobalTaskManager.instance = new GlobalTaskManager() {
            @Override protected void onStartMainActivity(Context context) { tasks.add("main"); }
            @Override protected void onBackLoginActivity() { tasks.add("login"); }
            @Override protected Completable onLogout() { return Completable.fromAction(() -> tasks.add("logout")); }
            // A zero default falls back to a platform string id, so the caller gets a non-zero
            // resource either way.
            @Override protected int errorMessage(Throwable throwable, int defaultResId) { return defaultResId != 0 ? defaultResId : android.R.string.unknownName; }
            @Override protected int sdkInvokeCodeMessage(int code, Integer defaultResId) { return defaultResId == null ? 0 : defaultResId; }
            @Override protected ComponentName notificationListenerComponent() { return new ComponentName(app, "Listener"); }
            @Override protected void onStartMainNotificationService() { tasks.add("notification"); }
            @Override protected void onStartFindPhone() { tasks.add("findPhone"); }
            @Override protected void onStopFindPhone() { tasks.add("stopFindPhone"); }
            @Override protected Completable onDevicePhoneFound() { return Completable.complete(); }
            // Accepts every scanned device.
            @Override protected SearchDeviceFilter onSearchDeviceFilter() { return device -> true; }
            @Override protected Completable onSmsPermission() { return Completable.complete(); }
        };
        // Cleared after the new callbacks are installed, dropping names left by the previous test.
        tasks.clear();
        DatabaseManager.initialize(app);
        // Runs after Environment.instance is replaced, so the reset follows this run's server
        // settings.
        RetrofitClient.resetRetrofit();
        return server;
    }

    public static void stop() {
        // The database is destroyed before the server stops.
        DatabaseManager.destroy(RuntimeEnvironment.getApplication());
        LocalAppServer.stop();
    }
}
