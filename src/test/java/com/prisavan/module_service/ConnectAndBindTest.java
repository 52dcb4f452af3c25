package com.prisavan.module_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/** K3 connect and bind workflows, with B9 the bind info reaching the server. */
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

        WatchRxFacadeTest.await(DeviceComplexWorkflow.bind().subscribeOn(Schedulers.io()).test()).assertComplete();
        assertNotNull(DeviceBindManager.getBindDevice());
        return server;
    }

    @Test
    public void connectBindUploadAndUnbind() {
        LocalAppServer server = boundWatch();

        WatchRxFacadeTest.await(DeviceBindManager.uploadBindInfo().subscribeOn(Schedulers.io()).test()).assertComplete();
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
