/*
 * Small file helpers: they copy an asset to a path, locate or create the app cache, a
 * text_to_voice folder under the external Music files directory and an aivoice cache folder, and
 * write audio bytes to a file. Failures are printed or logged; only copyAssetToInternalStorage
 * signals them, by returning null.
 */
package com.prisavan.ai.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Streams the asset into destPath in 1 KB chunks, replacing any existing file. The parent
     * folder must already exist, or opening the output throws and null is returned.
     */
    public static String copyAssetToInternalStorage(Context context, String assetName, String destPath) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            AssetManager assetManager = context.getAssets();
            inputStream = assetManager.open(assetName);
            outputStream = new FileOutputStream(new File(destPath));
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            // The finally block still runs after this return and closes both streams.
            return destPath;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static File getCacheDir(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir != null) {
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            Log.d("ExternalFilesDir", "Directory path: " + cacheDir.getAbsolutePath());
        } else {
            Log.e("ExternalFilesDir", "Failed to create directory");
        }
        return cacheDir;
    }

    /**
     * getExternalFilesDir can return null when external storage is unavailable; the File
     * constructor then treats the child name alone as a relative path.
     */
    public static File getVoiceDir(Context context) {
        // 获取外部存储目录（Music 目录用于音频文件）
        File cacheDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "text_to_voice");

        // 如果目录不存在，则创建
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        Log.d("ExternalFilesDir", "Directory path: " + cacheDir.getAbsolutePath());
        return cacheDir;
    }

    public static String getVoiceFileCacheDir(Context context) {
        // Builds cacheDir/aivoice, creates it if missing, and returns it as a String path.
        String filePath = getCacheDir(context) + "/" + "aivoice";
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return filePath;
    }

    /**
     * Replaces any file at filePath with audioData. An IOException is only printed, so the caller
     * cannot tell whether the write succeeded.
     */
    public static void saveBytesToMp3(byte[] audioData, String filePath) {
        File file = null;
        FileOutputStream fos = null;
        try {
            file = new File(filePath);
            // 如果文件存在，先删除
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(file);
            fos.write(audioData);
            fos.flush();
            System.out.println("MP3 文件保存成功: " + filePath);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
