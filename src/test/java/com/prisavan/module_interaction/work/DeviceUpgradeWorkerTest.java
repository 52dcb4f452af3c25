/*
 * Starts the OTA worker with no bound watch and polls its published state until it reports
 * failure, then checks that a notification is posted under id 28256.
 */
package com.prisavan.module_interaction.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;

import com.prisavan.module_interaction.scaffold.ProcessUiState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The background OTA worker runs and, with no watch to upgrade, ends failed and puts the main notification back. */
@RunWith(RobolectricTestRunner.class)
public class DeviceUpgradeWorkerTest {

    @Test
    public void upgradeWithoutWatchFails() throws Exception {
        DeviceUpgradeWorker.start(RuntimeEnvironment.getApplication());
        ProcessUiState<?> state = null;
        // Polls at most 250 times, about five seconds in all. Each round idles the main looper so
        // main-thread posts are delivered, then sleeps 20 ms to let the background worker
        // progress.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            state = DeviceUpgradeWorker.upgradeState.getValue();
            if (state != null && state.step == ProcessUiState.Step.fail) break;
            Thread.sleep(20);
        }
        assertEquals(ProcessUiState.Step.fail, state.step);
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(nm).getNotification(28256));
    }
}
