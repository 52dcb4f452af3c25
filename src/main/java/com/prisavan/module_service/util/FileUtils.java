/*
 * Groups file tasks used around the watch: writing text into the cache folder, extracting and
 * building zip archives, opening files as streams, and checking whether a file is MP3 audio. The
 * zip helpers stream through an 8 KB buffer. Each one opens its own streams and closes them in
 * try-with-resources, except filesToInputStream, which hands its streams to the caller.
 */
package com.prisavan.module_service.util;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * File helpers: cache files, zip and unzip, music file checks.
 */
public class FileUtils {

    /** Writes text (UTF-8) to cacheDir/fileName. */
    public static void writeStringToFile(Context context, String fileName, String text) throws IOException {
        // FileOutputStream creates the file or truncates an existing one, so earlier content is
        // replaced.
        try (OutputStream os = new FileOutputStream(new File(context.getCacheDir(), fileName))) {
            os.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Extracts the zip into destDir and returns the extracted files' paths. */
    public static List<String> unzip(String zipPath, String destDir) throws IOException {
        List<String> files = new ArrayList<>();
        File dest = new File(destDir);
        // The trailing separator stops a sibling such as "dest2" from passing the prefix test.
        // Entries resolving outside destDir, e.g. "../x", throw and end the extraction, and files
        // written before that stay.
        String destCanonical = dest.getCanonicalPath() + File.separator;
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(destCanonical)) {
                    throw new IOException("zip entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent folders are made here because an archive may list a file without a
                // separate directory entry.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = zis.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
                // Only files go in the result; directory entries were skipped by the continue
                // above.
                files.add(out.getAbsolutePath());
            }
        }
        return files;
    }

    /** Zips the files (flat, folder "music") to filesDir/music/target.zip and returns its path. */
    public static String compressFilesToZip(Context context, List<String> filePaths) throws IOException {
        // The archive is always filesDir/music/target.zip, so each call overwrites the previous
        // one.
        File dir = new File(context.getFilesDir(), "music");
        dir.mkdirs();
        File zip = new File(dir, "target.zip");
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (String path : filePaths) {
                File file = new File(path);
                if (!file.isFile()) {
                    DeviceLogger.info("FileUtils file does not exist: " + path);
                    continue;
                }
                // Entries keep only the file name, so two inputs with the same name give a
                // duplicate entry, which ZipOutputStream rejects with a ZipException.
                zos.putNextEntry(new ZipEntry("music/" + file.getName()));
                try (InputStream is = new FileInputStream(file)) {
                    int n;
                    while ((n = is.read(buffer)) > 0) {
                        zos.write(buffer, 0, n);
                    }
                }
                zos.closeEntry();
            }
        }
        return zip.getAbsolutePath();
    }

    /** Opens each existing file; the caller closes the streams. */
    public static List<InputStream> filesToInputStream(List<String> filePaths) throws IOException {
        List<InputStream> list = new ArrayList<>();
        for (String path : filePaths) {
            File file = new File(path);
            if (file.isFile()) {
                list.add(new FileInputStream(file));
            }
        }
        return list;
    }

    public static boolean isFileExists(String filePath) {
        return filePath != null && new File(filePath).exists();
    }

    /** "a/b/c.mp3" gives "a/b"; no slash gives "". */
    public static String getFolderPath(String filePath) {
        // Only '/' is treated as a separator.
        int i = filePath.lastIndexOf('/');
        return i == -1 ? "" : filePath.substring(0, i);
    }

    /** Cache sub-folder of the online watch faces of a user and device type. */
    public static String getClearOnlineWatchDir(String userId, String type) {
        // Returns a relative path, e.g. ("42", "A") gives "online_watch/42_A" with '/' as the
        // separator.
        return "online_watch" + File.separator + userId + "_" + type;
    }

    /** Deletes the folder and all below it; true when it is gone. */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        // listFiles gives null for a plain file, so a file is simply deleted below.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        // The result is that of the top folder's delete alone, which fails if any child was left
        // behind.
        return dir.delete();
    }

    public static boolean hasMp3Extension(String fileName) {
        return fileName != null && fileName.toLowerCase(Locale.ROOT).endsWith(".mp3");
    }

    /** The file starts with an ID3 tag or an MPEG audio frame sync. */
    public static boolean isMp3File(File file) {
        byte[] head = new byte[3];
        try (InputStream is = new FileInputStream(file)) {
            // Files shorter than 3 bytes are not MP3.
            if (is.read(head) < 3) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        boolean id3 = head[0] == 'I' && head[1] == 'D' && head[2] == '3';
        // A frame sync is the first 11 bits set, e.g. bytes FF FB.
        boolean frameSync = (head[0] & 0xFF) == 0xFF && (head[1] & 0xE0) == 0xE0;
        return id3 || frameSync;
    }

    /** The file's extension maps to the MIME type audio/mpeg. */
    public static boolean isMp3ValidMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        // When MimeTypeMap knows no type for the lower-cased extension, the ".mp3" name test
        // decides instead.
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return mime == null ? hasMp3Extension(name) : "audio/mpeg".equals(mime);
    }
}
