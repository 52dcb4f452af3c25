package com.prisavan.module_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.app.ServiceManager;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.schedule.DeviceReConnectScheduler;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import io.reactivex.schedulers.Schedulers;

/** Auto-reconnect and connection observers: the watch drops the link and comes back. */
@RunWith(RobolectricTestRunner.class)
public class ReconnectAndObserversTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        DeviceReConnectScheduler.stop();
        // Waits for the reconnect flow to finish (it holds the workflow lock), then lets the watch go.
        WatchRxFacadeTest.await(DeviceComplexWorkflow.disconnect().subscribeOn(Schedulers.io()).test());
        ServiceManager.destroy(app);
        ServiceTestSupport.stop();
    }

    @Test
    public void droppedLinkIsNoticedAndTheWatchReconnects() throws Exception {
        WatchStandIn.enable();
        ServiceTestSupport.start();
        LocalAppServer server = ConnectAndBindTest.boundWatch();
        // A newer firmware than the watch's V1.0.3 B12, for the upgrade check run on connect.
        server.firmwares.put("HW04", LocalAppServer.map("version", "1.0.4", "build", 1, "forceUpdate", false,
                "firmwares", Collections.singletonList(LocalAppServer.map("id", "1", "name", "fw", "type", 1, "url", "fw", "md5", "0"))));
        DeviceReConnectScheduler.start();

        WatchStandIn.dropLink();
        shadowOf(Looper.getMainLooper()).idle();
        // The next command finds the link gone; the app's connection state follows (disconnect observers run).
        WatchRxFacadeTest.await(DeviceSDKProxy.getBrightness().test()).assertError(SDKInvokeException.class);
        assertNull(DeviceConnectManager.getConnectDevice());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ServiceTestSupport.tasks.contains("stopFindPhone"));

        // Within the scheduler's 5 s period the bound watch is connected again, and the connect
        // observers fetch its upgrade info.
        for (int i = 0; i < 300 && DeviceUpgradeManager.getDeviceUpgradeInfoLiveData().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertNotNull(DeviceConnectManager.getConnectDevice());
        assertEquals(WatchStandIn.MAC, DeviceConnectManager.getConnectDevice().device.getMac());
        assertEquals("1.0.4", DeviceUpgradeManager.getDeviceUpgradeInfoLiveData().getValue().version);
    }
}
