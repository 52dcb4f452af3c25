/*
 * Extracts a zip archive into a folder. unzip runs on the caller's thread and throws on failure.
 * unzipAsync runs it on a new thread and reports the outcome through the callback. Each entry is
 * streamed through one shared 8 KiB buffer.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unzips an archive into a folder on a worker thread. Entries that would land outside the folder
 * fail the unzip.
 */
public class UnzipHelper {

    public void unzipAsync(final String zipPath, final String toDir, final IFileUnzipCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    unzip(zipPath, toDir);
                    ok = true;
                } catch (IOException | RuntimeException e) {
                    ok = false;
                }
                // The callback runs on the worker thread, not on the thread that called
                // unzipAsync.
                if (callback != null) callback.onComplete(ok);
            }
        }, "UnzipHelper").start();
    }

    public static void unzip(String zipPath, String toDir) throws IOException {
        File dir = new File(toDir);
        // The trailing separator keeps a sibling folder such as out2 from passing the prefix check
        // for out.
        String root = dir.getCanonicalPath() + File.separator;
        byte[] buf = new byte[8192];
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                File out = new File(dir, e.getName());
                // Canonical paths resolve dot-dot parts, so an entry such as ../x stops the unzip,
                // and entries already written stay on disk.
                if (!out.getCanonicalPath().startsWith(root)) throw new IOException("bad entry " + e.getName());
                if (e.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent folders are made for every file entry, so archives without directory
                // entries still unzip.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    // ZipInputStream reads end at the current entry's end, so each copy writes
                    // just that entry.
                    copy(zin, os, buf);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buf) throws IOException {
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
    }
}
