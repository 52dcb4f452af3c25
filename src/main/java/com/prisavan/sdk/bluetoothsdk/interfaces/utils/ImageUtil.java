package com.prisavan.sdk.bluetoothsdk.interfaces.utils;

import android.graphics.Bitmap;

public class ImageUtil {
    /**
     * The image scaled to width x height (null stays null).
     */
    public static Bitmap getBitmap(Bitmap src, int width, int height) {
        if (src == null) return null;
        if (src.getWidth() == width && src.getHeight() == height) return src;
        return Bitmap.createScaledBitmap(src, width, height, true);
    }

    /**
     * Pixels as 16-bit RGB565, row by row; littleEndian puts the low byte first.
     */
    public static byte[] rgb888ToRGB555Ex(Bitmap bitmap, int width, int height, boolean littleEndian) {
        byte[] out = new byte[width * height * 2];
        if (bitmap == null) return out;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, Math.min(width, bitmap.getWidth()), Math.min(height, bitmap.getHeight()));
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int v = ((p >> 8) & 0xF800) | ((p >> 5) & 0x07E0) | ((p >> 3) & 0x001F);
            out[i * 2] = (byte) (littleEndian ? v : v >> 8);
            out[i * 2 + 1] = (byte) (littleEndian ? v >> 8 : v);
        }
        return out;
    }
}
