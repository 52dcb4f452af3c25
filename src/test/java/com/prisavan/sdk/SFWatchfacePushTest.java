/*
 * Pushes a zip holding one 700-byte entry to WatchStandIn twice over the second stack. The first
 * push goes directly through SFWatchfaceFilePushManager and the second through the SDK singleton's
 * syncZipFile. Both paths report through callbacks that fill lists, and WatchPageSupport.idleUntil
 * runs the looper until those lists are complete while the latest progress value is handed to it.
 * The final check reads the pushed file back from WatchStandIn by its rooted path.
 */
package com.prisavan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordanix.siflicore.error.SFError;
import com.lordanix.watchfacesdk.manager.SFWatchfaceFilePushManager;
import com.lordanix.watchfacesdk.manager.SFWatchfaceFilePushManagerCallback;

import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.sdk.standin.WatchStandIn;
import com.prisavan.watchface.Callback;
import com.prisavan.watchface.LordanixWatchSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Second stack: a zip pushed by LordanixWatchSDK over its own GATT link (SF shell and push module). */
@RunWith(RobolectricTestRunner.class)
public class SFWatchfacePushTest {

    @Test
    public void zipIsPushedThroughTheShell() throws Exception {
        WatchStandIn.enable();
        File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "music.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("song.mp3"));
            out.write(new byte[700]);
        }
        // a push asked for while one runs is refused (code 3); the running one goes on to the end
        SFWatchfaceFilePushManager manager = SFWatchfaceFilePushManager.getInstance();
        // The shared manager is initialised with the application before its callback is set and
        // before any push starts.
        manager.init(RuntimeEnvironment.getApplication());
        final List<Object> first = new ArrayList<>();
        final long[] firstSent = new long[1];
        manager.setCallback(new SFWatchfaceFilePushManagerCallback() {
            @Override
            public void onManagerStatusChanged(int status) {
            }

            @Override
            public void onProgress(long progress, long total) {
                firstSent[0] = progress;
            }

            @Override
            public void onComplete(boolean success, SFError error) {
                // Success records "done" and failure records the SFError code. The refused second
                // call therefore shows up as its code, ahead of the first push's "done".
                first.add(success ? "done" : error.getCode());
            }
        });
        manager.pushWatchfaceFile(WatchStandIn.MAC, 5, zip.getAbsolutePath(), true);
        // The second call follows the first with no looper time in between, so the first push is
        // still running when it arrives.
        manager.pushWatchfaceFile(WatchStandIn.MAC, 5, zip.getAbsolutePath(), true);
        assertTrue(manager.isBusy());
        // Waits until both the refusal and the completion have been heard, two entries in all,
        // before the order is checked.
        WatchPageSupport.idleUntil(() -> first.size() == 2, () -> firstSent[0]);
        assertEquals("[3, done]", first.toString());

        LordanixWatchSDK sdk = LordanixWatchSDK.getInstance();
        sdk.init(RuntimeEnvironment.getApplication());
        final List<Object> events = new ArrayList<>();
        final long[] sent = new long[1];
        sdk.syncZipFile(true, WatchStandIn.MAC, zip.getAbsolutePath(), 5, new Callback() {
            @Override
            public void onSuccess() {
                events.add("done");
            }

            @Override
            public void onError(int code) {
                events.add(code);
            }

            @Override
            public void onProgress(long progress, long total) {
                sent[0] = progress;
            }
        });
        WatchPageSupport.idleUntil(() -> !events.isEmpty(), () -> sent[0]);
        assertEquals("[done]", events.toString());
        // Only the length is compared, since the entry is 700 zero bytes.
        assertEquals(700, WatchStandIn.pushedFiles().get("/song.mp3").length);
    }
}
