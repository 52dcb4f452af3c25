package com.prisavan.module_interaction.ui.page.offlinemap;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.ServiceTestSupport;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** S18: opening the offline-map page gets the watch's map authorized by the server and sends the code to the watch. */
@RunWith(RobolectricTestRunner.class)
public class OfflineMapTest {

    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    @Test
    public void authorizesTheWatchMap() {
        WatchPageSupport.boundWatch();
        DeviceConnectManager.getConnectDevice().setMapUUID("0a0b0c"); // what the watch's info unit 29 carries
        Robolectric.buildActivity(OfflineMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfflineMapActivity.class)).setup();
        WatchPageSupport.idleUntil(() -> WatchStandIn.get(0x76) != null);
        assertTrue(new String(WatchStandIn.get(0x76), StandardCharsets.UTF_8).contains("MAP-0a0b0c"));
    }
}
