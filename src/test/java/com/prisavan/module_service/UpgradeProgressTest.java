/*
 * Checks the firmware upgrade path from start to finish. A zip with two 20000-byte entries is
 * served by LocalAppServer together with its MD5. DeviceUpgradeManager.upgrade() downloads it
 * while every progress value from downLoadProgressData is collected. A registered EventBus
 * subscriber catches the OtaEvent that carries the DFU image paths. The test needs the bound
 * connection from ConnectAndBindTest.boundWatch(), and tearDown stops the service support after
 * each run.
 */
package com.prisavan.module_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lordanix.siflidfu.DFUImagePath;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.module_service.util.OtaEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** An OTA download reports its progress and hands the firmware images to the DFU service. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeProgressTest {

    /**
     * Appends every OtaEvent posted on the default EventBus. The test registers it before the
     * upgrade and unregisters it in a finally block, so a failed run leaves no subscriber
     * registered for later tests.
     */
    public static class DfuStarter {
        final List<OtaEvent> events = new ArrayList<>();

        @Subscribe
        public void onOta(OtaEvent event) {
            events.add(event);
        }
    }

    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    @Test
    public void downloadProgressReachesFullAndImagesGoToDfu() throws Exception {
        LocalAppServer server = ConnectAndBindTest.boundWatch();
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (String name : new String[]{"hcpu.bin", "ctrl.bin"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(new byte[20000]);
            }
        }
        byte[] data = zip.toByteArray();
        // %032x pads the hex digest to 32 digits because BigInteger drops leading zeros. Without
        // the padding, a digest whose first byte is zero would give a shorter string that no
        // longer matches.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        server.firmwares.put("HW04", LocalAppServer.map("version", "1.0.4", "build", 1, "forceUpdate", false,
                "firmwares", Collections.singletonList(LocalAppServer.map("id", "1", "name", "fw.zip", "type", 1,
                        "url", server.putFile("fw.zip", data), "md5", md5))));
        List<Float> progress = new ArrayList<>();
        // observeForever needs no lifecycle owner, so each progress value is appended in order for
        // the later check that the last one is 1.
        DeviceUpgradeManager.downLoadProgressData.observeForever(progress::add);
        DfuStarter dfu = new DfuStarter();
        EventBus.getDefault().register(dfu);
        try {
            WatchRxFacadeTest.await(DeviceUpgradeManager.upgrade().test()).assertComplete();
            // The images are handed over just after the download completes.
            for (int i = 0; i < 1500 && dfu.events.isEmpty(); i++) Thread.sleep(20);
            // Running the main looper to idle delivers anything the download still had queued
            // there before the collected values are checked.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(dfu);
        }
        assertTrue(progress.toString(), !progress.isEmpty());
        assertEquals(1f, progress.get(progress.size() - 1), 0.001f);
        assertEquals(1, dfu.events.size());
        List<Integer> ids = new ArrayList<>();
        for (DFUImagePath p : dfu.events.get(0).getDfuImagePaths()) ids.add(p.getImageId());
        assertEquals(java.util.Arrays.asList(0, -1), ids);
    }
}
