/*
 * Runs BluetoothSDK's firmware OTA and its watch-face zip push against WatchStandIn, then compares
 * what WatchStandIn received with what was sent. The ota helper wraps one Firmware OtaData,
 * records callback events in a list and advances the main looper by 5000 ms; the tests then check
 * for "done" and byte-equal images. The push test builds a two-entry zip in the cache directory
 * and waits with WatchPageSupport.idleUntil, passing along the progress count.
 */
package com.prisavan.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.callback.LordanixDfuCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaDataType;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Firmware OTA engine and watch-face file push, through BluetoothSDK against the watch stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OtaAndFileTransferTest {

    @Test
    public void otaUploadsTheImageInPieces() {
        WatchProtocolTest.connectStandIn();
        byte[] image = new byte[5000];
        // Filling with i * 7 truncated to a byte gives a varied pattern, so a dropped, repeated or
        // reordered piece shows up in the array comparison; an all-zero image would hide such
        // errors.
        for (int i = 0; i < image.length; i++) image[i] = (byte) (i * 7);
        List<Object> events = ota(image);
        assertTrue(events.toString(), events.contains("done"));
        assertTrue(WatchStandIn.otaFinished());
        assertArrayEquals(image, WatchStandIn.otaImages().get(0));
    }

    @Test
    public void otaAtASmallMtuSendsEveryPackageOfAPiece() {
        WatchProtocolTest.connectStandIn(64); // 61-byte packages, so a 2048-byte piece takes 34
        // 3000 bytes is more than one 2048-byte piece, so the first piece needs all 34 packages.
        // The remaining 952 bytes form a second piece of 16 packages, the last one partly filled.
        byte[] image = new byte[3000];
        for (int i = 0; i < image.length; i++) image[i] = (byte) (i * 7);
        List<Object> events = ota(image);
        assertTrue(events.toString(), events.contains("done"));
        assertArrayEquals(image, WatchStandIn.otaImages().get(0));
    }

    /** Runs an OTA of the image on the connected stand-in and returns "100%", "done" and failure codes as they came. */
    private static List<Object> ota(byte[] image) {
        final List<Object> events = new ArrayList<>();
        BluetoothSDK.ota(new ArrayList<>(Collections.singletonList(new OtaData(OtaDataType.Firmware, image))), new OtaCallback() {
            @Override
            public void onReady() {
            }

            @Override
            public void onUpload(float progress) {
                // Only the final progress report is kept, so the event list stays short enough to
                // read in the assertion message.
                if (progress >= 1f) events.add("100%");
            }

            @Override
            public void onSuccess() {
                events.add("done");
            }

            @Override
            public void onFail(int code) {
                events.add(code);
            }
        });
        // A fixed 5000 ms of looper time is the whole budget. An OTA that needs longer returns
        // without "done" and fails the assertions.
        WatchProtocolTest.idle(5000);
        return events;
    }

    @Test
    public void watchFaceZipIsPushedFileByFile() throws Exception {
        WatchProtocolTest.connectStandIn(512); // the MTU the app asks for; the push caps its packets at 244
        File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.zip");
        byte[] big = new byte[3000];
        for (int i = 0; i < big.length; i++) big[i] = (byte) i;
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("app.js"));
            out.write("print(1)".getBytes("UTF-8"));
            out.putNextEntry(new ZipEntry("res/bg.bin"));
            out.write(big);
        }
        final List<Object> events = new ArrayList<>();
        // A one-element array lets the anonymous callback update the sent count, which idleUntil
        // reads through its supplier.
        final long[] sent = new long[1];
        BluetoothSDK.pushQjsOnlineWatchface(zip.getAbsolutePath(), new LordanixDfuCallback() {
            @Override
            public void onSuccess() {
                events.add("done");
            }

            @Override
            public void onFailed(int code) {
                events.add(code);
            }

            @Override
            public void onProgress(long current, long total) {
                sent[0] = current;
            }
        });
        WatchPageSupport.idleUntil(() -> !events.isEmpty(), () -> sent[0]);
        assertEquals("[done]", events.toString());
        assertEquals("print(1)", new String(WatchStandIn.pushedFiles().get("/app.js"), "UTF-8"));
        assertArrayEquals(big, WatchStandIn.pushedFiles().get("/res/bg.bin"));
    }
}
