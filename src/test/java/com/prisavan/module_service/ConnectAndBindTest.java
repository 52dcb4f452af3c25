package com.prisavan.module_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.module_service.util.SM;
import com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/** Connect and bind workflows (with the watch's full device info too), with the bind info reaching the server. */
@RunWith(RobolectricTestRunner.class)
public class ConnectAndBindTest {

    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    /** A signed-in user with the watch stand-in connected and bound. */
    public static LocalAppServer boundWatch() {
        WatchStandIn.enable();
        // What the watch tells about itself: id, product type and firmware.
        WatchStandIn.put(0x3B, OpCodec.encode("W1-0001"));
        WatchStandIn.put(0x3C, OpCodec.encode("HW04"));
        WatchStandIn.put(0x46, OpCodec.encode("V1.0.3 B12"));
        BluetoothSDK.init(RuntimeEnvironment.getApplication(), 128);
        LocalAppServer server = ServiceTestSupport.start();
        AuthenticationManager.register("bob@example.org", "abc123").blockingAwait();

        WatchRxFacadeTest.await(DeviceComplexWorkflow.connect(WatchStandIn.MAC, "bob", false).subscribeOn(Schedulers.io()).test()).assertComplete();
        assertEquals(WatchStandIn.MAC, DeviceConnectManager.getConnectDevice().device.getMac());

        bind();
        assertNotNull(DeviceBindManager.getBindDevice());
        return server;
    }

    /**
     * Binds the connected watch, then waits for the app's work after a bind (DeviceBindManager.doAsyncWorkOnBound), which
     * clears the device caches in the background: a mark set before the bind shows when it is done, so a test's own
     * settings are not wiped under it.
     */
    public static void bind() {
        WorkoutsGpsPlaySettingCache.setPlaySwitch(WorkoutType.OutdoorWalking, !WorkoutsGpsPlaySettingCache.DEFAULT_PLAY_SWITCH);
        WatchRxFacadeTest.await(DeviceComplexWorkflow.bind().subscribeOn(Schedulers.io()).test()).assertComplete();
        for (int i = 0; i < 300 && WorkoutsGpsPlaySettingCache.getPlaySwitch(WorkoutType.OutdoorWalking) != WorkoutsGpsPlaySettingCache.DEFAULT_PLAY_SWITCH; i++) {
            WatchRxFacadeTest.await(io.reactivex.Completable.timer(100, java.util.concurrent.TimeUnit.MILLISECONDS).test());
        }
    }

    @Test
    public void bindKeepsTheFirmwareOfTheFullDeviceInfo() {
        WatchStandIn.enable();
        // The device info (0x03 key 8) in value units: version 1.0.3, R, T and H 0, build 12, id, type, MAC; a closing byte.
        ByteArrayOutputStream info = new ByteArrayOutputStream();
        info.writeBytes(new byte[]{8, 1, 3, 1, 0, 3, 2, 1, 0, 3, 1, 0, 4, 1, 0, 5, 1, 12, 15, 7});
        info.writeBytes("W1-0001".getBytes(StandardCharsets.UTF_8));
        info.writeBytes(new byte[]{16, 4, 'H', 'W', '0', '4', 22, 6, (byte) 0xC0, (byte) 0xFF, (byte) 0xEE, 0, 0x60, 6, 0});
        WatchStandIn.put(0x03, info.toByteArray());
        boundWatch();
        assertEquals("V1.0.3R0T0H0B12", DeviceBindManager.getBindDevice().getFirmwareVersion());
        assertEquals(12, SM.spLoadInt(RuntimeEnvironment.getApplication(), DeviceBindManager.FIRMWARE_BUILD));
    }

    @Test
    public void connectBindUploadAndUnbind() {
        LocalAppServer server = boundWatch();

        // The bind posts its info in the background (UploadBindInfoScheduler).
        for (int i = 0; i < 50 && server.binds.isEmpty(); i++) {
            WatchRxFacadeTest.await(io.reactivex.Completable.timer(100, java.util.concurrent.TimeUnit.MILLISECONDS).test());
        }
        Map<String, Object> bind = server.binds.values().iterator().next();
        assertEquals(DeviceBindManager.getBindDevice().deviceId, bind.get("deviceId"));

        WatchRxFacadeTest.await(DeviceComplexWorkflow.unbind().subscribeOn(Schedulers.io()).test()).assertComplete();
        assertNull(DeviceBindManager.getBindDevice());
        // The server record is removed in the background after the local unbind.
        for (int i = 0; i < 50 && !server.binds.isEmpty(); i++) {
            WatchRxFacadeTest.await(io.reactivex.Completable.timer(100, java.util.concurrent.TimeUnit.MILLISECONDS).test());
        }
        assertEquals(0, server.binds.size());
    }
}
