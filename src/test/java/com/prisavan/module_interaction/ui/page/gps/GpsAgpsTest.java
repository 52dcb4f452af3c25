package com.prisavan.module_interaction.ui.page.gps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.prisavan.hawofit.AppTestSupport;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceGpsUpgradeManager;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The GPS page sends the server's AGPS data to a watch whose AGPS has run out. */
@RunWith(RobolectricTestRunner.class)
public class GpsAgpsTest {

    @After
    public void tearDown() {
        // Stops the local server so its state does not carry into the next test.
        LocalAppServer.stop();
    }

    @Test
    public void agpsDataReachesTheWatch() throws Exception {
        AppTestSupport.grantAskedPermissions();
        LocalAppServer server = AppTestSupport.server();
        AppTestSupport.standInWatch(server);
        // The stand-in's product has a GPS chip from firmware 1.0.0 on.
        AppTestSupport.offer(server, AppTestSupport.standInProduct().setHasGPS(true).setGpsSupportedVersion("1.0.0").setGpsSupportedBuild(1));
        // Its GPS status (0x41): AGPS valid until yesterday, chip firmware UBX_V1.0B3.
        long now = System.currentTimeMillis() / 1000;
        // Both times are in seconds, stored as 4 bytes each. The window starts 8 × 86400 s before
        // now and ends 86400 s before now, so it ended a day ago.
        WatchStandIn.put(0x41, ValueUnit.dataFrom(Arrays.asList(
                new ValueUnit(5, BytesUtils.mergeArrays(BytesUtils.longToBytes(now - 8 * 86400, 4), BytesUtils.longToBytes(now - 86400, 4))),
                new ValueUnit(6, "UBX_V1.0B3"))));
        // Each step is awaited before the next one starts: register, connect, config, bind.
        AppTestSupport.await(AuthenticationManager.register("ann@example.org", "abc123"));
        AppTestSupport.await(DeviceComplexWorkflow.connect(WatchStandIn.MAC, "ann", false));
        AppTestSupport.await(DeviceConfigManager.getServiceDeviceConfig());
        AppTestSupport.await(DeviceComplexWorkflow.bind());

        // The server's seven days of ephemeris, a zip of one file.
        byte[] ephemeris = new byte[3000];
        // Deterministic filler bytes: for example, byte 20 is 260 truncated to a byte, which is 4.
        for (int i = 0; i < ephemeris.length; i++) ephemeris[i] = (byte) (i * 13);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // Closing the stream in try-with-resources writes the zip's trailing directory, so
        // toByteArray below returns the complete archive.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("agps.bin"));
            out.write(ephemeris);
        }
        // BigInteger(1, …) reads the digest as a positive number. %032x then pads the result with
        // leading zeros to 32 hex digits.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(zip.toByteArray())));
        // Unlike the watch's status, these validity times are milliseconds: from now to seven days
        // ahead.
        server.agps.putAll(LocalAppServer.map("name", "agps.zip", "gpsClipType", "UBX", "md5", md5,
                "url", server.putFile("agps.zip", zip.toByteArray()),
                "validStartTime", now * 1000, "validEndTime", (now + 7 * 86400) * 1000, "days", 7));

        // As the Device tab's "GPS" row opens it.
        GpsInfoActivity activity = Robolectric.buildActivity(GpsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GpsInfoActivity.class)).setup().visible().get();
        // Waits until the manager has worked out that an AGPS update is available. Before that,
        // the version tap may not offer an update.
        AppTestSupport.until(() -> DeviceGpsUpgradeManager.getInstance().getUpgradableAGpsInfo() != null);
        WatchScreens.tap(activity.getAc().getBinding().agpsVersion);
        shadowOf(Looper.getMainLooper()).idle(); // the popup attaches on the main thread
        // The update button is looked up in the activity's own view tree, so the popup must attach
        // there.
        View update = activity.getWindow().getDecorView().findViewById(R.id.btn_update_now);
        assertNotNull(update);
        WatchScreens.tap(update);

        // Uses the page's progress text as the progress signal, so a slow push is not cut off
        // while its percentage is still moving.
        WatchPageSupport.idleUntil(() -> WatchStandIn.pushedFiles().containsKey("/agps.bin"),
                WatchPageSupport.shown(activity.getWindow().getDecorView(), R.id.tv_prgress_value));
        // The watch must receive the unzipped ephemeris, not the zip. On failure, the message
        // lists the paths that were pushed.
        assertArrayEquals(WatchStandIn.pushedFiles().keySet().toString(), ephemeris, WatchStandIn.pushedFiles().get("/agps.bin"));
    }
}
