/*
 * Prepares DFU files before a transfer. Content Uris are copied into the app cache, and the
 * resource zip is unzipped into a folder. Image files and every file under the unzipped folder are
 * gathered into OTAFile lists that hold only a path, a name and a length. LoadListFile must then
 * run on a list to read each file's bytes into its OTAFile.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.dfu;

import android.content.Context;
import android.net.Uri;

import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.slifi.utils.UnzipHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * File steps of the DFU resource parse.
 */
class FileProcess {

    /**
     * Copies a content Uri into the cache and returns the copy's path (null on failure).
     */
    static String getFilePathFromURI(Context context, Uri uri) {
        if (uri == null) return null;
        // A file Uri already names a local path, so it is returned without copying.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File out = new File(context.getCacheDir(), "dfu_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // A resolver that gives no stream makes this return null, the same as an IOException.
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (IOException e) {
            BleLog.e("getFilePathFromURI " + e);
            return null;
        }
    }

    /**
     * Deletes depth first. A plain file or a missing path has no children, because listFiles
     * returns null, so only the final delete applies.
     */
    static void deleteFolderFile(String path, boolean deleteThisPath) {
        File f = new File(path);
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) deleteFolderFile(c.getAbsolutePath(), true);
        }
        if (deleteThisPath) f.delete();
    }

    static void unzipFolder(String zipPath, String toDir) {
        try {
            UnzipHelper.unzip(zipPath, toDir);
        } catch (IOException | RuntimeException e) {
            BleLog.e("unzipFolder " + e);
            // A failed unzip removes the whole target folder, so partly extracted files are not
            // left for the later folder scan.
            deleteFolderFile(toDir, true);
        }
    }

    /**
     * The processor and control images of the list (every type but the -2 resource zip).
     */
    static List<OTAFile> getImageFile(List<DFUImagePath> paths, Context context, int mode) {
        List<OTAFile> list = new ArrayList<>();
        for (DFUImagePath p : paths) {
            // The resource zip is left out of the image list.
            if (p.getImageType() == -2) continue;
            // The path wins over the Uri; the Uri is copied into the cache only when there is no
            // path.
            String path = p.getImagePath() != null ? p.getImagePath() : getFilePathFromURI(context, p.getImageUri());
            // An image whose Uri cannot be copied is dropped without error, so the result can be
            // shorter than paths.
            if (path == null) continue;
            File f = new File(path);
            list.add(new OTAFile(path, f.getName(), p.getImageType(), (int) f.length()));
        }
        return list;
    }

    /**
     * Adds every file below dir as a resource (image id -1) named by its path relative to root;
     * null when dir cannot be listed.
     */
    static List<OTAFile> getNandResFiles(String dir, List<OTAFile> list, String root, Context context) {
        File[] files = new File(dir).listFiles();
        // A folder that cannot be listed, here or in any subfolder, makes the whole scan return
        // null, even if list already holds files.
        if (files == null) return null;
        for (File f : files) {
            if (f.isDirectory()) {
                if (getNandResFiles(f.getAbsolutePath(), list, root, context) == null) return null;
            } else {
                // Cutting off the root's absolute path keeps the leading separator: root /a/res
                // and file /a/res/img/x.bin give the name /img/x.bin.
                String name = f.getAbsolutePath().substring(new File(root).getAbsolutePath().length());
                list.add(new OTAFile(f.getAbsolutePath(), name, -1, (int) f.length()));
            }
        }
        return list;
    }

    /**
     * Returns false at the first file that fails to open or read, and files loaded before it keep
     * their data.
     */
    static boolean LoadListFile(List<OTAFile> files, Context context) {
        for (OTAFile file : files) {
            byte[] data = new byte[file.getFileLength()];
            try (InputStream in = new FileInputStream(file.getPath())) {
                int off = 0;
                // read may return fewer bytes than asked, so it loops until the buffer holds the
                // recorded length.
                while (off < data.length) {
                    int n = in.read(data, off, data.length - off);
                    // A file shorter than its recorded length fails the whole load.
                    if (n < 0) return false;
                    off += n;
                }
            } catch (IOException e) {
                return false;
            }
            file.setData(data);
        }
        return true;
    }
}
