/*
 * Drives the offline-map page in Robolectric against a bound watch and the LocalAppServer that
 * boundWatch returns. Each test grants location, sets a last position and the server's offlineMap
 * answer, and builds OfflineMapActivity. It then waits for WatchStandIn to hold a 0x76 record and
 * for the view model's mapController, and taps install once the wait popup is gone. The success
 * test checks what WatchStandIn recorded: the 0x78 message, the pushed map.zip and the theme bytes
 * under 0x79. The failure test checks the dialog text.
 */
package com.prisavan.module_interaction.ui.page.offlinemap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.account.PageTestSupport;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.ServiceTestSupport;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.module_service.util.LocationUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MapTheme;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Opening the offline-map page gets the watch's map authorized by the server; installing
 * sends the region on screen, the map package the server serves for it, and the chosen theme to
 * the watch.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineMapTest {

    /**
     * Runs after every test, passed or failed, to stop the service support the test started.
     */
    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    @Test
    public void sendsTheRegionMapToTheWatch() throws Exception {
        LocalAppServer server = WatchPageSupport.boundWatch();
        // Both location permissions are granted so the page can read the position set on the next
        // line without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationUtils.updateLastLocation(52.52, 13.40); // the phone's last known position
        // Byte i is i*3 cut to 8 bits, so byte 100 holds 300 - 256 = 44. This pattern makes any
        // shift or cut in the repacked copy fail the array check.
        byte[] tile = new byte[3000];
        for (int i = 0; i < tile.length; i++) tile[i] = (byte) (i * 3);
        // The served archive has the tile at its top level as tile_0_0.bin, while the watch's copy
        // must carry it under a folder path.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("tile_0_0.bin"));
            out.write(tile);
        }
        // The answer gives the putFile address, the archive's MD5 as 32 lowercase hex digits and
        // the size 3000. Signum 1 keeps the BigInteger positive and %032x restores leading zeros,
        // so a digest starting 0x0a prints as "0a..." and not "a...".
        server.offlineMap = LocalAppServer.map("downloadUrl", server.putFile("map.zip", zip.toByteArray()),
                "md5", String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(zip.toByteArray()))),
                "uncompressedSize", tile.length);

        OfflineMapActivity activity = Robolectric.buildActivity(OfflineMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfflineMapActivity.class)).setup().get();
        // The 0x76 record and the mapController can arrive in either order, so both are waited
        // for.
        WatchPageSupport.idleUntil(() -> WatchStandIn.get(0x76) != null && activity.getAc().getViewModel().mapController != null);
        assertTrue(new String(WatchStandIn.get(0x76), StandardCharsets.UTF_8).contains("MAP-" + WatchStandIn.MAP_UUID)); // the map UUID the watch's info carries

        // the authorization's wait popup over the page closes after it (taken off 500 ms after the check ends)
        WatchPageSupport.idleUntil(() -> WatchPageSupport.find(activity.getWindow().getDecorView(), BasePopupView.class) == null);
        WatchScreens.tap(activity.getAc().getBinding().btnInstallToWatch);
        // Install counts as finished once OfflineMapSuccessBottomPopup is attached under the decor
        // view.
        WatchPageSupport.idleUntil(() -> WatchPageSupport.find(activity.getWindow().getDecorView(), OfflineMapSuccessBottomPopup.class) != null,
                WatchPageSupport.shown(activity.getWindow().getDecorView(), R.id.tv_prgress_value));
        assertNotNull(WatchStandIn.get(0x78)); // the region's centre and bounds
        // the served tiles, repacked into the watch's map folder
        try (ZipInputStream pushed = new ZipInputStream(new ByteArrayInputStream(WatchStandIn.pushedFiles().get("/map.zip")))) {
            // Only the first entry is read: its name must be that exact path and its bytes the
            // 3000-byte tile.
            assertEquals("music/MAP/map/nanshan/tile_0_0.bin", pushed.getNextEntry().getName());
            assertArrayEquals(tile, pushed.readAllBytes());
        }

        View themes = WatchPageSupport.find(activity.getWindow().getDecorView(), OfflineMapSuccessBottomPopup.class);
        WatchScreens.tap(themes.findViewById(R.id.ll_dark_mode));
        WatchScreens.tap(themes.findViewById(R.id.btn_confirm));
        // Nothing reaches 0x79 until confirm, so the wait is on it appearing; its bytes must equal
        // OpCodec's encoding of MapTheme.Dark.
        WatchPageSupport.idleUntil(() -> WatchStandIn.get(0x79) != null);
        assertArrayEquals(OpCodec.encode(MapTheme.Dark), WatchStandIn.get(0x79));
    }

    /** For a region the server has no map package for (no download address), installing tells the user it failed. */
    @Test
    public void aRegionWithoutAMapPackageIsReported() {
        LocalAppServer server = WatchPageSupport.boundWatch();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationUtils.updateLastLocation(52.52, 13.40);
        // Only the size is set, so the answer lacks both downloadUrl and md5.
        server.offlineMap = LocalAppServer.map("uncompressedSize", 3000);

        OfflineMapActivity activity = Robolectric.buildActivity(OfflineMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfflineMapActivity.class)).setup().get();
        View page = activity.getWindow().getDecorView();
        WatchPageSupport.idleUntil(() -> WatchStandIn.get(0x76) != null && activity.getAc().getViewModel().mapController != null);
        WatchPageSupport.idleUntil(() -> WatchPageSupport.find(page, BasePopupView.class) == null);
        WatchScreens.tap(activity.getAc().getBinding().btnInstallToWatch);
        // Read from resources so the check matches whatever locale the test runs in.
        String failed = activity.getString(R.string.base_network_unavailable_timeout);
        WatchPageSupport.idleUntil(() -> PageTestSupport.lastDialogText().contains(failed));
        assertTrue(PageTestSupport.lastDialogText(), PageTestSupport.lastDialogText().contains(failed));
    }
}
