/*
 * Wraps XLog for app-wide logging and for packing the log folder into a zip. init has to run
 * first: it configures XLog at every level with a logcat printer and a dated file printer under
 * the files directory's logs folder, and stores that folder in logPath, which is empty until then.
 * zipLogFiles compresses that folder on a new thread, counting files beforehand so each finished
 * file can report a percentage, and posts progress, success and error callbacks to the main
 * looper. The v, d, i, w and e overloads pass straight through to XLog.
 */
package com.prisavan.logger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.ClassicFlattener;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Logger {

    /**
     * Each method is invoked on the main thread through a Handler, never on the zipping thread.
     */
    public interface ZipCallback {
        void onProgress(int percentage);  // 压缩进度
        void onSuccess(String zipFilePath);  // 压缩成功
        void onError(String errorMessage);  // 压缩失败
    }

    /**
     * Set only by initLogger; zipLogFiles reads it through getLogPath, so zipping before init uses
     * an empty path.
     */
    private static String logPath = "";

    public static void init(Context context, String tag) {
        initLogger(context, tag);
    }

    private static void initLogger(Context context, String tag) {
        // A null or empty tag falls back to "AppLogger".
        if (tag == null || "".equals(tag)) {
            tag = "AppLogger";
        }
        LogConfiguration config = new LogConfiguration.Builder()
                .logLevel(LogLevel.ALL)
                .tag(tag)
                .build();
        String path = context.getFilesDir().getAbsolutePath();
        // Ensures a separator so the folder becomes a child of the files directory: "…/files"
        // becomes "…/files/logs".
        if (!path.endsWith("/")) {
            path = path + "/";
        }
        logPath = path + "logs";
        Printer androidPrinter = new AndroidPrinter(true);
        // Files roll over at 10 * 1024 * 1024 = 10,485,760 bytes and are removed once last
        // modified more than 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms ago, which still fits in an
        // int.
        Printer filePrinter = new FilePrinter
                .Builder(logPath)
                .fileNameGenerator(new DateFileNameGenerator())
                .backupStrategy(new FileSizeBackupStrategy(10 * 1024 * 1024))
                .cleanStrategy(new FileLastModifiedCleanStrategy(3 * 24 * 60 * 60 * 1000))
                .flattener(new ClassicFlattener())
                .build();
        XLog.init(config, androidPrinter, filePrinter);
    }

    public static void zipLogFiles(String zipFilePath, ZipCallback callback) {
        // Each call starts its own thread; the method returns at once and results arrive only
        // through the callback.
        new Thread(() -> {
            try {
                // 创建输出流
                try (FileOutputStream fos = new FileOutputStream(zipFilePath);
                     ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(fos))) {

                    // 获取需要压缩的文件或文件夹
                    File fileToZip = new File(getLogPath());

                    // 计算压缩文件总数
                    int totalFiles = countFiles(fileToZip);
                    // A one-element array so the recursive helpers can share and increment a
                    // single counter.
                    int[] filesProcessed = {0};

                    // 递归添加文件或文件夹到 ZIP 中
                    addFolderToZip(fileToZip, fileToZip.getParentFile(), zos, totalFiles, filesProcessed, callback);

                    // Closed here so the archive is finished before success is reported; the
                    // try-with-resources then closes the streams as well.
                    zos.close();
                    if (callback != null) {
                        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(zipFilePath));
                    }
                }
            } catch (Exception e) {
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> callback.onError(e.getMessage()));
                }
            }
        }).start();
    }

    /**
     * Counts regular files recursively; a missing or unreadable folder gives null from listFiles
     * and counts as 0, so zipping it produces an empty archive that still reports success.
     */
    private static int countFiles(File folder) {
        if (folder.isFile()) {
            return 1;
        } else {
            int count = 0;
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    count += countFiles(file);
                }
            }
            return count;
        }
    }

    private static void addFolderToZip(File folder, File relativeBase, ZipOutputStream zos, int totalFiles, int[] filesProcessed, ZipCallback callback) throws IOException {
        // Directories are walked but get no entries of their own, so empty folders do not appear
        // in the zip.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    addFolderToZip(file, relativeBase, zos, totalFiles, filesProcessed, callback);
                } else {
                    addFileToZip(file, relativeBase, zos, totalFiles, filesProcessed, callback);
                }
            }
        }
    }

    private static void addFileToZip(File file, File relativeBase, ZipOutputStream zos, int totalFiles, int[] filesProcessed, ZipCallback callback) throws IOException {
        // Drops the base path plus one separator character; base "…/files" and file
        // "…/files/logs/a.log" give "logs/a.log".
        String relativePath = file.getAbsolutePath().substring(relativeBase.getAbsolutePath().length() + 1);  // 获取相对路径
        FileInputStream fis = new FileInputStream(file);
        BufferedInputStream bis = new BufferedInputStream(fis);
        // The finally closes the input stream even when writing fails; closeEntry runs only after
        // a complete copy.
        try {
            // 将文件添加到 ZIP 中
            ZipEntry zipEntry = new ZipEntry(relativePath);
            zos.putNextEntry(zipEntry);

            byte[] buffer = new byte[1024];
            int length;
            while ((length = bis.read(buffer)) != -1) {
                zos.write(buffer, 0, length);
            }
        } finally {
            bis.close();
        }
        zos.closeEntry();

        // 更新处理文件数并回调进度
        filesProcessed[0]++;
        // 更新进度
        if (callback !=null) {
            // Multiplies before dividing so small counts are not truncated to zero; 2 of 3 files
            // gives 200 / 3 = 66.67, cast down to 66.
            int percentage = (int) ((float) (filesProcessed[0] * 100) / totalFiles);
            new Handler(Looper.getMainLooper()).post(() -> callback.onProgress(percentage));
        }
    }

    public static String getLogPath() {
        return logPath;
    }

    /**
     * Verbose overloads forward their arguments unchanged to XLog; the d, i, w and e groups below
     * follow the same five-overload pattern.
     */
    public static void v(Object msg) {
        XLog.v(msg);
    }

    public static void v(Object[] arr) {
        XLog.v(arr);
    }

    public static void v(String format, Object... args) {
        XLog.v(format, args);
    }

    public static void v(String msg) {
        XLog.v(msg);
    }

    public static void v(String message, Throwable tr) {
        XLog.v(message, tr);
    }

    public static void d(Object msg) {
        XLog.d(msg);
    }

    public static void d(Object[] arr) {
        XLog.d(arr);
    }

    public static void d(String format, Object... args) {
        XLog.d(format, args);
    }

    public static void d(String msg) {
        XLog.d(msg);
    }

    public static void d(String message, Throwable tr) {
        XLog.d(message, tr);
    }

    public static void i(Object msg) {
        XLog.i(msg);
    }

    public static void i(Object[] arr) {
        XLog.i(arr);
    }

    public static void i(String format, Object... args) {
        XLog.i(format, args);
    }

    public static void i(String msg) {
        XLog.i(msg);
    }

    public static void i(String message, Throwable tr) {
        XLog.i(message, tr);
    }

    public static void w(Object msg) {
        XLog.w(msg);
    }

    public static void w(Object[] arr) {
        XLog.w(arr);
    }

    public static void w(String format, Object... args) {
        XLog.w(format, args);
    }

    public static void w(String msg) {
        XLog.w(msg);
    }

    public static void w(String message, Throwable tr) {
        XLog.w(message, tr);
    }

    public static void e(Object msg) {
        XLog.e(msg);
    }

    public static void e(Object[] arr) {
        XLog.e(arr);
    }

    public static void e(String format, Object... args) {
        XLog.e(format, args);
    }

    public static void e(String msg) {
        XLog.e(msg);
    }

    public static void e(String message, Throwable tr) {
        XLog.e(message, tr);
    }

}
