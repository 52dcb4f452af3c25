/*
 * Starts the app in the main process only. The scaffold comes first, then the logger, the activity
 * lifecycle callbacks and ServiceManager, which gets the app's screen tasks and server settings.
 * The AI, watch-face and Strava SDKs and the product config follow, and InteractionManager comes
 * last. A failure in either manager's initialization is logged and startup goes on. onTerminate
 * tears the two managers down in reverse order, and WorkManager reads its configuration from
 * getWorkManagerConfiguration.
 */
package com.prisavan.hawofit;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.app.ScaffoldConfig;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.prisavan.ai.AiCenter;
import com.prisavan.module_interaction.app.InteractionManager;
import com.prisavan.module_interaction.scaffold.MyLogUploader;
import com.prisavan.module_service.app.ServiceManager;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.strava.StravaSDK;
import com.prisavan.watchface.WatchfaceSDK;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * The app: sets up the scaffold, the logger and the service and interaction layers, in the main
 * process only. WorkManager (find phone, background OTA) starts on demand with the default
 * configuration: the manifest's startup provider names no WorkManager initializer.
 */
public class HawofitApplication extends BaseApplication implements Configuration.Provider {

    @Override
    public void onCreate() {
        super.onCreate();
        // super.onCreate has already run by this point, so any other process of the app gets the
        // base setup and nothing more.
        if (!isMainProcess()) {
            return;
        }
        // Comes before everything that uses the scaffold, such as the Scaffold.getContext calls
        // that AppGlobalTaskManager makes when it opens screens and services.
        Scaffold.init(this);
        ScaffoldConfig.Companion.getLogger().setLogUploader(new MyLogUploader());
        com.prisavan.logger.Logger.init(this, "hawofit");
        AppActivitysLifecycleCallback.init(this);
        try {
            // A failure is only logged. The SDKs and InteractionManager below still start, though
            // ServiceManager may then not be usable.
            ServiceManager.initialize(this, new AppGlobalTaskManager(), new AppEnvironment());
        } catch (Exception e) {
            Logger.Companion.error("ServiceManager.initialize failed", e);
        }
        AiCenter.getInstance().setApplication(this);
        WatchfaceSDK.getInstance().init(this);
        StravaSDK.init(this);
        DeviceConfigManager.initAppConfig();
        try {
            InteractionManager.initialize(this);
        } catch (Exception e) {
            Logger.Companion.error("InteractionManager.initialize failed", e);
        }
    }

    @Override
    public void onTerminate() {
        try {
            // Interaction is torn down before service, the reverse of onCreate. Both calls share
            // one try, so an exception from the first skips the second, and termination goes on
            // after the log.
            InteractionManager.destroy(this);
            ServiceManager.destroy(this);
        } catch (Exception e) {
            Logger.Companion.error("destroy failed", e);
        }
        super.onTerminate();
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // An empty builder gives WorkManager's default settings. Because the Application
        // implements Configuration.Provider, WorkManager asks it for this when it first starts on
        // demand.
        return new Configuration.Builder().build();
    }

    private boolean isMainProcess() {
        String name = null;
        // From Android P onward the process name comes straight from the platform. Older versions
        // look for this pid among the running processes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        } else {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            int pid = android.os.Process.myPid();
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == pid) {
                        name = info.processName;
                    }
                }
            }
        }
        // An unknown name counts as the main process, so initialization is not skipped. A process
        // named with a suffix, such as <package>:sync, differs from the package name and gives
        // false.
        return name == null || getPackageName().equals(name);
    }
}
