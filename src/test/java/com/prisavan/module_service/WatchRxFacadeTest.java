/*
 * Exercises DeviceSDKProxy's Rx calls against WatchStandIn. connect() enables WatchStandIn,
 * initialises BluetoothSDK with an MTU of 128, starts the service support and returns the
 * connected Device. await() drives the Robolectric main looper so the Rx test observers can
 * finish. Other test classes reuse both helpers.
 */
package com.prisavan.module_service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.BaseTestConsumer;

/** The Rx facade over the SDK connects to the watch stand-in and runs commands. */
@RunWith(RobolectricTestRunner.class)
public class WatchRxFacadeTest {

    /** Runs the main looper until the Rx call has ended (the SDK answers on the main thread). */
    public static <T extends BaseTestConsumer<?, ?>> T await(T consumer) {
        // Runs up to 600 rounds, each advancing the looper by 100 ms and then waiting 50 ms. The
        // loop stops as soon as a value, a completion or an error arrives, so one emitted value is
        // enough to end it before the final one-second wait.
        for (int i = 0; i < 600 && consumer.completions() == 0 && consumer.errorCount() == 0 && consumer.valueCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            consumer.awaitTerminalEvent(50, TimeUnit.MILLISECONDS);
        }
        consumer.awaitTerminalEvent(1, TimeUnit.SECONDS);
        return consumer;
    }

    static Device connect() {
        WatchStandIn.enable();
        BluetoothSDK.init(RuntimeEnvironment.getApplication(), 128);
        ServiceTestSupport.start();
        Device device = await(DeviceSDKProxy.connect(WatchStandIn.MAC).test()).assertNoErrors().values().get(0);
        assertEquals(WatchStandIn.MAC, device.getMac());
        return device;
    }

    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    @Test
    public void connectsAndRunsCommands() {
        connect();
        await(DeviceSDKProxy.setBrightness(4).test()).assertComplete();
        await(DeviceSDKProxy.getBrightness().test()).assertValue(4);
    }
}
