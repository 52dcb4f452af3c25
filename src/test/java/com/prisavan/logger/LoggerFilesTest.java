/*
 * Checks the Logger's file handling end to end: it seeds a stale file in files/logs, starts the
 * logger and writes one line, then checks that today's file holds the line and the stale file is
 * gone. It then zips the folder, waiting on the callback, and checks that the archive holds
 * today's file. Both waits poll rather than assert at once because the write and the zip finish
 * after the calls return.
 */
package com.prisavan.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipFile;

/** The logger writes a dated file under files/logs, drops files older than three days, and zips the folder. */
@RunWith(RobolectricTestRunner.class)
public class LoggerFilesTest {

    @Test
    public void writesDatedFileCleansOldOnesAndZips() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File logs = new File(context.getFilesDir(), "logs");
        // mkdirs returns false when the folder already exists, so the isDirectory fallback accepts
        // a folder left by an earlier run.
        assertTrue(logs.mkdirs() || logs.isDirectory());
        File old = new File(logs, "2020-01-01");
        Files.write(old.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        // 4 * 24 * 3600 * 1000 = 345,600,000 ms, four days back; the long literal keeps the
        // product out of int arithmetic.
        assertTrue(old.setLastModified(System.currentTimeMillis() - 4L * 24 * 3600 * 1000));

        Logger.init(context, "LoggerFilesTest");
        Logger.i("watch connected");

        // The name must match the logger's day format; Locale.US keeps the digits ASCII whatever
        // the default locale is.
        File today = new File(logs, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        // Polls at most 100 times at 20 ms, about 2 s, and checks exists first so that reading the
        // file cannot fail while it is not yet created.
        for (int i = 0; i < 100 && !(today.exists() && new String(Files.readAllBytes(today.toPath()), StandardCharsets.UTF_8).contains("watch connected")); i++) {
            Thread.sleep(20);
        }
        String text = new String(Files.readAllBytes(today.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("LoggerFilesTest") && text.contains("watch connected"));
        assertFalse("a file unmodified for 4 days is cleaned", old.exists());
        assertEquals(logs.getAbsolutePath(), Logger.getLogPath());

        File zip = new File(context.getCacheDir(), "logs.zip");
        AtomicReference<String> done = new AtomicReference<>();
        Logger.zipLogFiles(zip.getAbsolutePath(), new Logger.ZipCallback() {
            @Override public void onProgress(int percentage) { }
            @Override public void onSuccess(String zipFilePath) { done.set(zipFilePath); }
            @Override public void onError(String errorMessage) { done.set("error " + errorMessage); }
        });
        // At most 200 rounds: idling the main looper runs any callback posted there, and the sleep
        // gives the background zip time to finish.
        for (int i = 0; i < 200 && done.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(zip.getAbsolutePath(), done.get());
        try (ZipFile zf = new ZipFile(zip)) {
            // The entry path begins with the folder name, so the zip keeps logs/ as its root.
            assertTrue(zf.getEntry("logs/" + today.getName()) != null);
        }
    }
}
