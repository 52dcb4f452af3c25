/*
 * Plain stand-in for the Cactus keep-alive library (not served). It keeps the options, and
 * register/unregister/restart switch a "running" state, calling the callbacks' doWork (with the
 * start count) and onStop as the real keep-alive service does when it starts and stops.
 */
package com.gyf.cactus;

import android.app.Notification;
import android.content.Context;

import com.gyf.cactus.callback.CactusCallback;

import java.util.ArrayList;
import java.util.List;

public final class Cactus {
    private static final Cactus INSTANCE = new Cactus();
    private final List<CactusCallback> callbacks = new ArrayList<>();
    private boolean running;
    private int startCount;
    private Notification notification;
    /**
     * These options are only stored and this stub reads none of them, while Cactus applies them to
     * its service and notification.
     */
    private boolean hideNotification, hideNotificationAfterO, onePixEnabled, workerEnabled, backgroundMusicEnabled;
    private long musicInterval;

    public static Cactus getInstance() {
        return INSTANCE;
    }

    public Cactus hideNotification(boolean hide) { hideNotification = hide; return this; }
    public Cactus hideNotificationAfterO(boolean hide) { hideNotificationAfterO = hide; return this; }
    public Cactus setNotification(Notification notification) { this.notification = notification; return this; }
    public Cactus setOnePixEnabled(boolean enabled) { onePixEnabled = enabled; return this; }
    public Cactus setWorkerEnabled(boolean enabled) { workerEnabled = enabled; return this; }
    public Cactus setMusicInterval(long interval) { musicInterval = interval; return this; }
    public Cactus setBackgroundMusicEnabled(boolean enabled) { backgroundMusicEnabled = enabled; return this; }

    public Cactus addCallback(CactusCallback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
        return this;
    }

    /**
     * doWork runs here on the caller's thread and no service starts, unlike Cactus, which starts
     * its keep-alive service.
     */
    public synchronized void register(Context context) {
        if (running) return;
        running = true;
        startCount++;
        for (CactusCallback callback : new ArrayList<>(callbacks)) callback.doWork(startCount);
    }

    public synchronized void unregister(Context context) {
        if (!running) return;
        running = false;
        for (CactusCallback callback : new ArrayList<>(callbacks)) callback.onStop();
    }

    public synchronized void restart(Context context) {
        unregister(context);
        register(context);
    }

    public boolean isRunning(Context context) {
        return running;
    }
}
