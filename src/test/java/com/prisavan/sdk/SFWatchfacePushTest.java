package com.prisavan.sdk;

import static org.junit.Assert.assertEquals;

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

/** K7, second stack: a zip pushed by LordanixWatchSDK over its own GATT link (SF shell and push module). */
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
        assertEquals(700, WatchStandIn.pushedFiles().get("/song.mp3").length);
    }
}
