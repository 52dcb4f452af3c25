/*
 * Checks the keep-alive lifecycle. With the app listed as an enabled notification listener,
 * getting the CactusUtils instance leaves it running. cactusUnregister then stops it, as seen
 * through isCactusRunning.
 */
package com.prisavan.module_interaction.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.prisavan.module_service.app.GlobalTaskManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** During a workout the keep-alive runs when notification access is granted, and stops on unregister. */
@RunWith(RobolectricTestRunner.class)
public class CactusUtilsTest {

    @Test
    public void keepAliveRegistersAndUnregisters() {
        Application app = RuntimeEnvironment.getApplication();
        // Writes the app's listener component into the secure setting that lists enabled
        // notification listeners, so access is granted before the instance is created.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                GlobalTaskManager.getNotificationListenerComponent().flattenToString());
        CactusUtils.getInstance();
        assertTrue(CactusUtils.isCactusRunning(app));
        CactusUtils.cactusUnregister(app);
        assertFalse(CactusUtils.isCactusRunning(app));
    }
}
