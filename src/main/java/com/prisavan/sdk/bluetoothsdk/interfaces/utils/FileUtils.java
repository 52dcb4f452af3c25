/*
 * File helpers: the MD5 digest of a file, that digest as lowercase hex, and the app cache
 * directory taken from the SDK's context.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.utils;

import android.util.Log;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils {

    /**
     * Feeds the file through MD5 in 1 KB reads and returns the 16-byte digest. It returns null if
     * opening, reading or getting the algorithm fails, and try-with-resources closes the stream.
     */
    public static byte[] getFileMD5(File file) {
        MessageDigest digest = null;
        try (FileInputStream fis = new FileInputStream(file)) {
            digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = fis.read(buffer)) != -1) {
                digest.update(buffer, 0, bytesRead);
            }
            return digest.digest();
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Two lowercase hex digits per byte, so a 16-byte digest becomes 32 characters; a null digest
     * gives null.
     */
    public static String getFileMD5String(File file) {
        byte[] md5Digest = getFileMD5(file);
        if (md5Digest == null) {
            return null;
        }
        StringBuilder hexString = new StringBuilder();
        for (byte b : md5Digest) {
            hexString.append(String.format("%02x", b));
        }
        return hexString.toString();
    }

    /**
     * Logs the path, or an error when the context returns null, and returns the value either way.
     */
    public static File getCacheDir() {
        File path = BluetoothSDK.getContext().getCacheDir();
        if (path != null) {
            Log.d("ExternalFilesDir", "Directory path: " + path.getAbsolutePath());
        } else {
            Log.e("ExternalFilesDir", "Failed to create directory");
        }
        return path;
    }
}
