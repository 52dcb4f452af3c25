package com.prisavan.hawofit;

import android.os.Looper;

import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.standin.WatchStandIn;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.Completable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * For the shell's tests, which run with the real HawofitApplication: a signed-in user on the
 * server replacement with the watch stand-in connected and bound, as after the start's sign-in
 * and bind steps.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static LocalAppServer boundWatch() {
        LocalAppServer server = LocalAppServer.start();
        WatchStandIn.enable();
        WatchStandIn.put(0x3B, OpCodec.encode("W1-0001"));
        WatchStandIn.put(0x3C, OpCodec.encode("HW04"));
        WatchStandIn.put(0x46, OpCodec.encode("V1.0.3 B12"));
        await(AuthenticationManager.register("ann@example.org", "abc123"));
        await(DeviceComplexWorkflow.connect(WatchStandIn.MAC, "ann", false));
        await(DeviceComplexWorkflow.bind());
        return server;
    }

    /** Runs the work on io while the main looper turns; fails on its error. */
    public static void await(Completable work) {
        TestObserver<Void> observer = work.subscribeOn(Schedulers.io()).test();
        until(() -> observer.completions() + observer.errorCount() > 0);
        observer.assertComplete();
    }

    /** Turns the main looper (up to 10 s) until the condition holds; returns whether it does. */
    public static boolean until(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                TimeUnit.MILLISECONDS.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }
}
