package com.prisavan.sdk.bluetoothsdk.core.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {
    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static long getFileDataLength(String path) {
        File f = new File(path);
        return f.exists() ? f.length() : 0;
    }

    /**
     * Deletes the folder with its content and makes it again, empty; false when it cannot be made.
     */
    public static boolean reCreateDir(String path) {
        File dir = new File(path);
        delete(dir);
        return dir.mkdirs() || dir.isDirectory();
    }

    /**
     * Paths of all files below the folder, or null when it cannot be listed.
     */
    public static List<String> listFilesInDir(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) return null;
        List<String> list = new ArrayList<>();
        for (File f : files) {
            if (f.isDirectory()) {
                List<String> sub = listFilesInDir(f.getAbsolutePath());
                if (sub != null) list.addAll(sub);
            } else {
                list.add(f.getAbsolutePath());
            }
        }
        return list;
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        f.delete();
    }
}
