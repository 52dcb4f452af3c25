package com.prisavan.hawofit;

import android.os.Looper;

import com.prisavan.module_service.ConnectAndBindTest;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceSyncManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.schedule.DeviceReConnectScheduler;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sport;
import com.prisavan.sdk.standin.WatchStandIn;

import com.prisavan.module_service.proto.AppConfigProto;

import java.time.Duration;
import java.util.Base64;
import java.util.Collections;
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

    /** The server replacement, with the app's HTTP client pointed at it (its port is new each start). */
    public static LocalAppServer server() {
        LocalAppServer server = LocalAppServer.start();
        RetrofitClient.resetRetrofit();
        return server;
    }

    /** The stand-in watch's product as the server lists it; a test adds what its product has. */
    public static AppConfigProto.ProductConfigVo.Builder standInProduct() {
        return AppConfigProto.ProductConfigVo.newBuilder().setId(1L).setBleName(WatchStandIn.NAME)
                .setProductName(WatchStandIn.NAME).setProductCode("HW04").setVisible(true).setWidth(466).setHeight(466).setHasBT(true);
    }

    /** The server's app config lists this one product. */
    public static void offer(LocalAppServer server, AppConfigProto.ProductConfigVo.Builder product) {
        server.appConfigBase64 = Base64.getEncoder().encodeToString(AppConfigProto.AppConfig.newBuilder()
                .setProductConfigLastUpdateTime(1L).addProductConfigs(product).build().toByteArray());
    }

    /** The server lists this one product from now on, and the app has loaded it. */
    public static void offerNow(LocalAppServer server, AppConfigProto.ProductConfigVo.Builder product) {
        offer(server, product);
        server.appConfigUpdateTime = 1L;
        await(DeviceConfigManager.getServiceDeviceConfig());
    }

    /** The server lists the stand-in watch as a product; the watch tells its id, product and firmware. */
    public static void standInWatch(LocalAppServer server) {
        offer(server, standInProduct());
        server.appConfigUpdateTime = 1L;
        WatchStandIn.enable();
        WatchStandIn.put(0x3B, OpCodec.encode("W1-0001"));
        WatchStandIn.put(0x3C, OpCodec.encode("HW04"));
        WatchStandIn.put(0x46, OpCodec.encode("V1.0.3 B12"));
        // Its goals (GetGoal 0x50: step in hundreds, calorie, distance km, sleep h, duration min at a 3-byte
        // stride, little-endian: 8000 steps, 300 kcal, 5 km, 8 h, 60 min)
        // and what it counted today: one record of STEPS steps (GetActivityNum 0x52, GetSports 0x2B).
        WatchStandIn.put(0x50, new byte[]{80, 0, 0, 0x2C, 0x01, 0, 5, 0, 0, 8, 0, 0, 60, 0, 0});
        Sport sport = new Sport();
        sport.setTime(System.currentTimeMillis() / 60_000 * 60_000);
        sport.setStep(STEPS);
        WatchStandIn.put(0x52, new byte[]{1, 0, 0, 0});
        WatchStandIn.put(0x2B, OpCodec.encode(Collections.singletonList(sport)));
    }

    /** The steps the stand-in watch counted today. */
    public static final long STEPS = 4321;

    public static LocalAppServer boundWatch() {
        return boundWatch(standInProduct());
    }

    /** As boundWatch(), the server listing the stand-in watch as this product. */
    public static LocalAppServer boundWatch(AppConfigProto.ProductConfigVo.Builder product) {
        grantAskedPermissions();
        LocalAppServer server = server();
        standInWatch(server);
        offer(server, product);
        await(AuthenticationManager.register("ann@example.org", "abc123"));
        await(DeviceComplexWorkflow.connect(WatchStandIn.MAC, "ann", false));
        await(DeviceConfigManager.getServiceDeviceConfig());
        ConnectAndBindTest.bind();
        return server;
    }

    /** The user allows every permission the app asks for (Bluetooth, location, notifications, ...). */
    public static void grantAskedPermissions() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        try {
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (asked != null) shadowOf(app).grantPermissions(asked);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends a test that opened MainActivity: its reconnects stopped, the page destroyed, the watch unbound, then the server stopped. */
    public static void endMain(org.robolectric.android.controller.ActivityController<?> main) {
        // the start's sync and commands end first: one cut off by the unbind may keep the sync's busy flag or a
        // command pending for the rest of the JVM, and a later test's wait for a quiet watch then never ends
        if (DeviceBindManager.getBindDevice() != null) {
            until(() -> DeviceSDKProxy.getTaskCount() == 0 && !Boolean.TRUE.equals(DeviceSyncManager.getActivityDataSyncingLiveData().getValue()));
        }
        DeviceReConnectScheduler.stop();
        if (main != null) main.pause().stop().destroy();
        if (DeviceBindManager.getBindDevice() != null) await(DeviceComplexWorkflow.unbind());
        // the unbind's last connection state, posted to the main thread, is delivered before the
        // next test (a post left in the queue would hold the live data back for good)
        shadowOf(Looper.getMainLooper()).idle();
        LocalAppServer.stop();
    }

    /** Runs the work on io while the main looper turns; fails on its error. */
    public static void await(Completable work) {
        TestObserver<Void> observer = work.subscribeOn(Schedulers.io()).test();
        until(() -> observer.completions() + observer.errorCount() > 0);
        observer.assertComplete();
    }

    /** Turns the main looper (200 rounds of 100 ms, and at least 30 s of real time on a slow machine) until the condition holds; returns whether it does. */
    public static boolean until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        for (int i = 0; (i < 200 || System.currentTimeMillis() < end) && !condition.getAsBoolean(); i++) {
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
