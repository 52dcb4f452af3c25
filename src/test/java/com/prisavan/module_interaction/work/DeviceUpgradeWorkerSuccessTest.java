package com.prisavan.module_interaction.work;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import com.prisavan.hawofit.AppTestSupport;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * With the watch connected and the server offering a newer firmware, the background OTA
 * worker flashes it to the watch, shows its progress in the upgrade notification and ends in
 * success. (A class of its own: WorkManager stays bound to the first test's app in a JVM.)
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceUpgradeWorkerSuccessTest {

    @After
    public void tearDown() {
        LocalAppServer.stop();
    }

    @Test
    public void newerFirmwareReachesTheWatch() throws Exception {
        LocalAppServer server = AppTestSupport.boundWatch(); // a product of the plain OTA engine
        byte[] image = new byte[5000];
        for (int i = 0; i < image.length; i++) image[i] = (byte) (i * 7);
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(image)));
        server.firmwares.put("HW04", LocalAppServer.map("version", "1.0.4", "build", 20, "forceUpdate", false,
                "firmwares", Collections.singletonList(LocalAppServer.map("id", "1", "name", "fw.bin", "type", 1,
                        "url", server.putFile("fw.bin", image), "md5", md5))));

        DeviceUpgradeWorker.start(RuntimeEnvironment.getApplication());
        WatchPageSupport.idleUntil(() -> DeviceUpgradeWorker.upgradeState.getValue() != null
                && DeviceUpgradeWorker.upgradeState.getValue().step != ProcessUiState.Step.running, DeviceUpgradeWorker.upgradeState::getValue);
        assertEquals(ProcessUiState.Step.success, DeviceUpgradeWorker.upgradeState.getValue().step);
        assertTrue(WatchStandIn.otaFinished());
        assertArrayEquals(image, WatchStandIn.otaImages().get(0));
        // the progress went to WorkManager's foreground service as the upgrade notification (handed on asynchronously:
        // the last one may come after the success)
        List<Integer> progress = new ArrayList<>();
        WatchPageSupport.idleUntil(() -> {
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                Notification n = started.getParcelableExtra("KEY_NOTIFICATION");
                if (n != null && started.getIntExtra("KEY_NOTIFICATION_ID", 0) == 28256) {
                    progress.add(n.extras.getInt(Notification.EXTRA_PROGRESS));
                }
            }
            return progress.contains(100);
        });
        assertTrue(progress.toString(), progress.contains(100));
    }
}
