package com.prisavan.module_service.device_social.filters;

import android.text.TextUtils;

import com.prisavan.module_service.device_bean.NotificationApp;
import com.prisavan.module_service.device_manager.DeviceNotificationManager;

import java.util.List;

/**
 * Finds the SocialApp of a package among the watch's cached notification apps (blocking read).
 */
public class SocialTypeManager {

    public static final SocialTypeManager instance = new SocialTypeManager();

    private SocialTypeManager() {
    }

    /** null when no cached notification app has this package. */
    public SocialApp getSocialApp(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        List<NotificationApp> apps = DeviceNotificationManager.getCachedNotificationApps().blockingGet();
        if (apps != null) {
            for (NotificationApp app : apps) {
                if (packageName.equals(app.bundleId)) {
                    return new SocialApp(app.bundleId, app.type, app.enabled);
                }
            }
        }
        return null;
    }
}
