/*
 * Routes SDK log messages to a registered BleLogger or, when none is registered, to Android's Log
 * under a fixed tag and to a daily text file in the app's external cache directory. The four level
 * methods share one gate: nothing is emitted when isPrint is false or the message is null. The
 * file path comes from BluetoothSDK.getContext(), so a context must be available before logging
 * without a logger, and getAllLogFiles lists that same directory.
 */
package com.prisavan.sdk.bluetoothsdk.core.logs;

import android.util.Log;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 类描述: 输出Log
 */
public final class BleLog {

    private static final String defaultTag = "HwBLE";
    /**
     * Global switch checked first by d, i, w and e; when false every message is dropped, including
     * those meant for a registered logger.
     */
    public static boolean isPrint = true;

    public static boolean isCommandPrintOn = false;
    public static boolean isLordanixPrintOn = false;

    /**
     * When set, it replaces both the Logcat output and the file write; registering null restores
     * the default path.
     */
    private static BleLogger logger;

    /**
     * 注册 Log 接口
     */
    public static void registerLogger(BleLogger logger) {
        BleLog.logger = logger;
    }

    public static void d(String log) {
        if (isPrint) {
            if (log != null) {
                if (logger != null) {
                    logger.d(log);
                } else {
                    Log.d(defaultTag, log);
                    writeLog(log);
                }
            }
        }
    }

    public static void i(String log) {
        if (isPrint) {
            if (log != null) {
                if (logger != null) {
                    logger.i(log);
                } else {
                    Log.i(defaultTag, log);
                    writeLog(log);
                }
            }
        }
    }

    public static void w(String log) {
        if (isPrint) {
            if (log != null) {
                if (logger != null) {
                    logger.w(log);
                } else {
                    Log.w(defaultTag, log);
                    writeLog(log);
                }
            }
        }
    }

    public static void e(String log) {
        if (isPrint) {
            if (log != null) {
                if (logger != null) {
                    logger.e(log);
                } else {
                    Log.e(defaultTag, log);
                    writeLog(log);
                }
            }
        }
    }

    private static void writeLog(String msg) {
        // The name carries only the current date, so every message of one calendar day is appended
        // to the same file and the next day starts a new one.
        String logZipName = "HwBleLog-"
                + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".log";
        String logFilePath = getLogPath() + logZipName;
        // Opened in append mode; each line is the bracketed tag, a second-resolution timestamp, a
        // colon and the message.
        try (FileWriter writer = new FileWriter(logFilePath, true)) {
            String isServer = "【" + defaultTag + "】";
            writer.append(isServer + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + ":" + msg + "\n");
            writer.flush();
            writer.close();
            return;
        } catch (Exception e) {
            // Write failures are only reported to Logcat and never reach the caller.
            Log.d(defaultTag, "WriteLogException", e);
        }
    }

    private static String getLogPath() {
        return BluetoothSDK.getContext().getExternalCacheDir().getPath() + "/";
    }

    /**
     * Returns every entry in the cache directory, not only files this class wrote; the list is
     * empty when the directory is missing or cannot be listed.
     */
    public static List<File> getAllLogFiles() {
        File file = new File(getLogPath());
        List<File> mLogFiles = new ArrayList<>();

        if (file.exists()) {
            try {
                File[] files = file.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        mLogFiles.add(files[i]);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mLogFiles;
    }
}
