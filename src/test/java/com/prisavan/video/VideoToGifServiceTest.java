/*
 * Robolectric tests for the GIF path and for launching its screen. The first test copies a 12-byte
 * file into the workspace with copyFileToLocal, then passes the copied path to convert, so the
 * second call needs the first callback's result. Each asynchronous result lands in an
 * AtomicReference that await polls. The second test takes the Intent that VideoToGifActivity.start
 * records and builds the screen from it.
 */
package com.prisavan.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;

import com.prisavan.video.utils.CopyFileCallback;
import com.prisavan.video.utils.ToGifCallback;
import com.prisavan.video.utils.VideoToGifService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/** VideoToGifActivity.start opens its screen; a video is copied into the workspace, cut, and turned into a GIF file through the FFmpeg stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoToGifServiceTest {

    @Test
    public void copiesCutsAndConvertsToGif() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File video = new File(context.getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        VideoToGifService service = new VideoToGifService();

        AtomicReference<String> local = new AtomicReference<>();
        // Both callbacks fill local, so await also stops on failure, and the "failed" text then
        // becomes the assert message.
        service.copyFileToLocal(context, null, video.getAbsolutePath(), new CopyFileCallback() {
            @Override public void success(String path) { local.set(path); }
            @Override public void onFailed(int code) { local.set("failed " + code); }
        });
        await(local::get);
        assertTrue(local.get(), local.get().contains("/video_editor/FFMPEG_INPUT_VIDEO"));

        AtomicReference<String> gif = new AtomicReference<>();
        // Converts the workspace copy, not the cache file; the crop is 120x120 and the output
        // 64x64.
        service.convert(context, new Rect(0, 0, 120, 120), 64, 64, 0, 2000, local.get(), new ToGifCallback() {
            // which way it failed: the looper's clock past a timeout, or the copy gone
            @Override public void failed(int code, String message) { gif.set("failed " + code + " " + message + " (clock " + SystemClock.uptimeMillis() + " ms, copy there " + new File(local.get()).exists() + ")"); }
            @Override public void success(String outputPath) { gif.set(outputPath); }
        });
        await(gif::get);

        // A timeout in await leaves null here.
        assertNotNull(gif.get());
        assertTrue(gif.get(), gif.get().endsWith(".gif"));
        byte[] bytes = Files.readAllBytes(new File(gif.get()).toPath());
        // GIF89a is the six-byte GIF signature, so this proves GIF data was written, not just a
        // file with the right name.
        assertEquals("GIF89a", new String(bytes, 0, 6, StandardCharsets.US_ASCII));
    }

    @Test
    public void startOpensTheScreenTheManifestDeclares() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VideoToGifActivity.Params params = new VideoToGifActivity.Params();
        params.width = 240;
        params.height = 240;
        VideoToGifActivity.start(caller, null, new File(caller.getCacheDir(), "clip.mp4").getAbsolutePath(), params, null);
        // The shadow records the Intent instead of launching it.
        Intent started = shadowOf(caller).getNextStartedActivity();
        // Null unless the manifest declares the target activity.
        assertNotNull(caller.getPackageManager().resolveActivity(started, 0));
        VideoToGifActivity screen = Robolectric.buildActivity(VideoToGifActivity.class, started).setup().visible().get();
        assertNotNull(screen.findViewById(R.id.timingView));
        assertFalse(screen.isFinishing());
    }

    /**
     * Runs up to 400 rounds of the main looper's queued work, each followed by a 10 ms sleep, so
     * it waits about 4 s in all; on timeout it returns quietly.
     */
    private static void await(Supplier<String> value) throws InterruptedException {
        for (int i = 0; i < 400 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
