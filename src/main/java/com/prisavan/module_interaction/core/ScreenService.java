/*
 * An Android Service that, when started, promotes itself to the foreground with
 * MainNotificationComponent's notification. When bound, it hands clients a RecordBinder that
 * returns this service instance.
 */
package com.prisavan.module_interaction.core;

import android.Manifest;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.prisavan.sdk.bluetoothsdk.core.utils.Permissions;

public class ScreenService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new RecordBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service goes to the foreground only when both location permissions are granted.
        // Otherwise startForeground is skipped, but START_STICKY is still returned.
        boolean permissionGranted = Permissions
                .checkPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permissionGranted) {
            Notification notification = MainNotificationComponent.createNotification(this);
            // From Android Q, the three-argument startForeground declares the media-projection
            // service type. Older versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(MainNotificationComponent.NOTIFICATION_ID, notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
            } else {
                startForeground(MainNotificationComponent.NOTIFICATION_ID, notification);
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Its getRecordService returns the enclosing ScreenService, so a bound client can call the
     * service's methods directly.
     */
    public class RecordBinder extends Binder {
        public ScreenService getRecordService() {
            return ScreenService.this;
        }
    }
}
