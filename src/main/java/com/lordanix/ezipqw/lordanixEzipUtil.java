package com.lordanix.ezipqw;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Converts a PNG into the watch's image bin. Plain converter: a 12-byte header ("EZIP", format
 * code, width and height as 16-bit little-endian, compression flag, 2 reserved bytes) followed by
 * the pixels row by row as RGB565 little-endian, plus one alpha byte per pixel for "rgb565a".
 * With compress set the pixel bytes are run-length coded (count byte, then the byte value).
 * Returns null when the PNG cannot be decoded.
 */
public class lordanixEzipUtil {

    public static byte[] pngToEzip(byte[] png, String format, int reserved, int compress, int version) {
        if (png == null) return null;
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        if (bitmap == null) return null;
        boolean alpha = "rgb565a".equals(format);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        ByteArrayOutputStream raw = new ByteArrayOutputStream(pixels.length * 3);
        for (int p : pixels) {
            int v = ((p >> 8) & 0xF800) | ((p >> 5) & 0x07E0) | ((p >> 3) & 0x001F);
            raw.write(v);
            raw.write(v >> 8);
            if (alpha) raw.write(p >>> 24);
        }
        byte[] body = compress != 0 ? rle(raw.toByteArray()) : raw.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream(body.length + 12);
        out.write('E');
        out.write('Z');
        out.write('I');
        out.write('P');
        out.write(alpha ? 1 : 0);
        out.write(w);
        out.write(w >> 8);
        out.write(h);
        out.write(h >> 8);
        out.write(compress != 0 ? 1 : 0);
        out.write(version);
        out.write(reserved);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    private static byte[] rle(byte[] in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < in.length) {
            int run = 1;
            while (i + run < in.length && run < 255 && in[i + run] == in[i]) run++;
            out.write(run);
            out.write(in[i]);
            i += run;
        }
        return out.toByteArray();
    }
}
