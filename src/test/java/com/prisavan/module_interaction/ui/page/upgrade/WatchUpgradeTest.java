package com.prisavan.module_interaction.ui.page.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.lordanix.siflidfu.LordanixDFUService;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.ServiceTestSupport;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Collections;
import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.util.Map;

/** The upgrade page's Update, tapped by a finger, downloads the server's newer firmware and flashes it to the watch; its popups' buttons show their words. */
@RunWith(RobolectricTestRunner.class)
public class WatchUpgradeTest {

    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    /**
     * Signum 1 makes the digest a non-negative number, and %032x pads it back to 32 hex digits, so
     * a digest whose first byte is 0x0a still starts with "0a".
     */
    private static String md5(byte[] data) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
    }

    @Test
    public void newerFirmwareReachesTheWatch() throws Exception {
        LocalAppServer server = WatchPageSupport.boundWatch();
        WatchStandIn.put(0x08, new byte[]{80}); // battery
        // the default product is a Lordanix watch: a zip of DFU images plus the resource package
        byte[] hcpu = new byte[5000];
        // The cast wraps the product into a byte, for example i = 40 gives 280, stored as 24. This
        // gives a non-uniform image, so a truncated or reordered transfer fails the
        // assertArrayEquals below.
        for (int i = 0; i < hcpu.length; i++) hcpu[i] = (byte) (i * 7);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // The zip must be closed before toByteArray, because closing writes the central directory;
        // without it the served archive is incomplete.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("hcpu.bin"));
            out.write(hcpu);
            out.putNextEntry(new ZipEntry("ctrl.bin"));
            out.write(new byte[]{1, 2, 3, 4});
        }
        // The MD5 is taken over exactly the bytes put on the server, so the entry's checksum
        // matches its download.
        Map<String, Object> fw = LocalAppServer.map("id", "1", "name", "fw.zip", "type", 1,
                "url", server.putFile("fw.zip", zip.toByteArray()), "md5", md5(zip.toByteArray()));
        byte[] res = {9, 9, 9};
        Map<String, Object> info = LocalAppServer.map("version", "1.0.4", "build", 20, "updateContent", "Fixes",
                "firmwares", Collections.singletonList(fw),
                "resource", LocalAppServer.map("id", "2", "name", "res.zip", "url", server.putFile("res.zip", res), "md5", md5(res)));
        server.firmwares.put("HW04", info);

        // the DFU service the page binds, as the system would hand it over
        Intent dfu = new Intent(RuntimeEnvironment.getApplication(), LordanixDFUService.class);
        // Robolectric routes the page's bindService for this intent to the binder of a service set
        // up here, as the system would on a device.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(dfu,
                new ComponentName(RuntimeEnvironment.getApplication(), LordanixDFUService.class),
                Robolectric.setupService(LordanixDFUService.class).onBind(dfu));
        WatchUpgradeNewActivity activity = Robolectric.buildActivity(WatchUpgradeNewActivity.class,
                WatchUpgradeNewActivity.newIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        WatchUpgradeNewViewModel vm = activity.getAc().getViewModel();
        // The version before the update is 1.0.3 build 12; the server offers 1.0.4 build 20, so
        // the page sees a newer release.
        assertEquals("1.0.3(12)", vm.firmwareVersion.get());
        // the page's title is words, not the notification's title with its raw %1$s
        assertEquals(activity.getString(R.string.upgrade_title), activity.getAc().getBinding().appBar.getTitle().getText().toString());
        // the user taps Update; the battery check's popup offers its cancel
        View page = activity.getWindow().getDecorView();
        WatchScreens.tap(activity.getAc().getBinding().btnUpdate);
        WatchPageSupport.idleUntil(() -> WatchScreens.shown(page, activity.getString(R.string.layouts_edit_cancel)) != null);
        assertTrue(WatchScreens.shown(page, activity.getString(R.string.layouts_edit_cancel)) != null);
        WatchPageSupport.idleUntil(WatchStandIn::otaFinished, vm.upgradeState::getValue);
        assertTrue(WatchStandIn.otaFinished());
        // Index 0 is the hcpu.bin entry, the first one written to the zip.
        assertArrayEquals(hcpu, WatchStandIn.otaImages().get(0));
        // the success popup's button closes the page
        String done = activity.getString(R.string.layouts_edit_done);
        WatchPageSupport.idleUntil(() -> WatchScreens.shown(page, done) != null);
        WatchScreens.tap(page, done);
        assertTrue(activity.isFinishing());
    }
}
