/* Part of the FFmpeg kit stand-in: writes frames as a looping GIF89a (fixed 3-3-2 bit palette, LZW). */
package com.prisavan.ffmpegkit;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class GifWriter {
    private GifWriter() {
    }

    static void write(List<Bitmap> frames, int delayCentis, OutputStream os) throws IOException {
        int w = frames.get(0).getWidth(), h = frames.get(0).getHeight();
        os.write("GIF89a".getBytes(StandardCharsets.US_ASCII));
        le16(os, w);
        le16(os, h);
        os.write(new byte[]{(byte) 0xF7, 0, 0});
        for (int i = 0; i < 256; i++) os.write(new byte[]{(byte) (((i >> 5) & 7) * 255 / 7), (byte) (((i >> 2) & 7) * 255 / 7), (byte) ((i & 3) * 255 / 3)});
        os.write(new byte[]{0x21, (byte) 0xFF, 11});
        os.write("NETSCAPE2.0".getBytes(StandardCharsets.US_ASCII));
        os.write(new byte[]{3, 1, 0, 0, 0});
        int[] argb = new int[w * h];
        for (Bitmap frame : frames) {
            os.write(new byte[]{0x21, (byte) 0xF9, 4, 0});
            le16(os, delayCentis);
            os.write(new byte[]{0, 0, 0x2C, 0, 0, 0, 0});
            le16(os, w);
            le16(os, h);
            os.write(0);
            frame.getPixels(argb, 0, w, 0, 0, w, h);
            byte[] indices = new byte[w * h];
            for (int i = 0; i < argb.length; i++) {
                int c = argb[i];
                indices[i] = (byte) ((((c >> 16) & 0xFF) >> 5) << 5 | (((c >> 8) & 0xFF) >> 5) << 2 | ((c & 0xFF) >> 6));
            }
            lzw(indices, os);
        }
        os.write(0x3B);
    }

    private static void le16(OutputStream os, int v) throws IOException {
        os.write(v & 0xFF);
        os.write((v >> 8) & 0xFF);
    }

    private static void lzw(byte[] pixels, OutputStream os) throws IOException {
        os.write(8);
        final int clear = 256, eoi = 257;
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        Map<Integer, Integer> dict = new HashMap<>();
        int[] state = {9, 258, 0, 0}; // code size, next code, bit buffer, bit count
        emit(clear, state, data);
        int prefix = pixels[0] & 0xFF;
        for (int i = 1; i < pixels.length; i++) {
            int k = pixels[i] & 0xFF, key = prefix << 8 | k;
            Integer code = dict.get(key);
            if (code != null) {
                prefix = code;
                continue;
            }
            emitAndGrow(prefix, state, data);
            if (state[1] < 4096) {
                dict.put(key, state[1]++);
            } else {
                emit(clear, state, data);
                dict.clear();
                state[0] = 9;
                state[1] = 258;
            }
            prefix = k;
        }
        emitAndGrow(prefix, state, data);
        emit(eoi, state, data);
        if (state[3] > 0) data.write(state[2] & 0xFF);
        byte[] bytes = data.toByteArray();
        for (int off = 0; off < bytes.length; off += 255) {
            int n = Math.min(255, bytes.length - off);
            os.write(n);
            os.write(bytes, off, n);
        }
        os.write(0);
    }

    private static void emitAndGrow(int code, int[] state, ByteArrayOutputStream data) {
        emit(code, state, data);
        if (state[1] > (1 << state[0]) - 1 && state[0] < 12) state[0]++;
    }

    private static void emit(int code, int[] state, ByteArrayOutputStream data) {
        state[2] |= code << state[3];
        state[3] += state[0];
        while (state[3] >= 8) {
            data.write(state[2] & 0xFF);
            state[2] >>>= 8;
            state[3] -= 8;
        }
    }
}
