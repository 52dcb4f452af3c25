/*
 * Holds one lazily created instance whose constructor configures and registers Cactus with the
 * application context, but only if AbstractMainNotificationService.enabled() is true at that
 * moment. Registration keeps a visible notification from MainNotificationComponent, turns on
 * one-pixel mode, the worker and background music with a music interval of 15, and its callback
 * only logs work counts and stops. Unregistering and the running check are static and go straight
 * to the Cactus singleton, so they work whether or not getInstance was ever called.
 */
package com.prisavan.module_interaction.util;

import android.content.Context;

import com.gyf.cactus.Cactus;
import com.gyf.cactus.callback.CactusCallback;
import com.prisavan.module_interaction.core.MainNotificationComponent;
import com.prisavan.module_service.core.AbstractMainNotificationService;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.app.Scaffold;

public class CactusUtils {
    private static CactusUtils mInstance;
    private CactusUtils(){
        if(AbstractMainNotificationService.enabled()) {
            DeviceLogger.info("【MainService】CactusUtils() init register");
            Cactus.getInstance()
                    .hideNotification(false)
                    .hideNotificationAfterO(false)
                    .setNotification(MainNotificationComponent.createDeviceWorkoutNotification(Scaffold.getContext()))
                    .setOnePixEnabled(true)
                    .setWorkerEnabled(true)
                    .setMusicInterval(15)
                    .setBackgroundMusicEnabled(true)
                    .addCallback(new CactusCallback() {
                        @Override
                        public void doWork(int count) {
                            DeviceLogger.info("【MainService】 Cactus doWork: " + count);
                        }
                        @Override
                        public void onStop() {
                            DeviceLogger.info("【MainService】Cactus onStop");
                        }
                    })
                    //注册
                    .register(Scaffold.getContext());
        }

    }
    /**
     * The instance is built once, on the first call, under a class lock, and enabled() is checked
     * only then. If it was false at that point, later calls get the same instance and registration
     * never happens.
     */
    public static CactusUtils getInstance() {
        if (mInstance == null) {
            synchronized (CactusUtils.class) {
                if (mInstance == null) {
                    mInstance = new CactusUtils();
                }
            }
        }
        return mInstance;
    }

    public static void cactusUnregister( Context context) {
        DeviceLogger.info("【MainService】CactusUtils() cactusUnregister");
        Cactus.getInstance()
                .unregister(context);
    }
    public static boolean isCactusRunning( Context context){
        DeviceLogger.info("【MainService】CactusUtils() isCactusRunning");
        return Cactus.getInstance().isRunning(context);
    }
    /**
     * Unlike the static helpers this needs an instance, so reaching it through getInstance also
     * runs the one-time registration if that has not happened yet.
     */
    public void cactusRestart( Context context) {
        DeviceLogger.info("【MainService】CactusUtils() cactusRestart");
        Cactus.getInstance().restart(context);

    }
}
