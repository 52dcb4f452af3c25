/*
 * Reads an input stream to its end into a byte array, in chunks of up to 8192 bytes, and can
 * decode those bytes as a string in a given charset.
 */
package com.prisavan.module_service.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Reads a stream to its end (the stream is not closed).
 */
public class StreamUtils {

    public static byte[] copyToByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 only at the end of the stream, so an empty stream gives an empty array.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static String copyToString(InputStream in, Charset charset) throws IOException {
        return new String(copyToByteArray(in), charset);
    }
}
