/*
 * Checks each edit against a byte budget of UTF-8 bytes rather than characters. It takes what the
 * rest of the field already uses and then keeps as much of the inserted text as fits, one code
 * point at a time.
 */
package com.prisavan.module_service.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.nio.charset.StandardCharsets;

/**
 * Limits the text to maxByteSize bytes of UTF-8, cutting the input at a whole character.
 */
public class ByteSizeInputFilter implements InputFilter {
    private final int maxByteSize;

    public ByteSizeInputFilter(int maxByteSize) {
        this.maxByteSize = maxByteSize;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The budget is maxByteSize minus the bytes of the text kept before and after the replaced
        // range [dstart, dend). Returning "" rejects the whole insertion.
        int keepBytes = maxByteSize - bytes(dest.subSequence(0, dstart)) - bytes(dest.subSequence(dend, dest.length()));
        if (keepBytes <= 0) {
            return "";
        }
        int used = 0;
        int i = start;
        while (i < end) {
            int cp = Character.codePointAt(source, i);
            int len = Character.charCount(cp);
            // A surrogate pair is measured as one code point, giving 4 bytes. Measuring its halves
            // apart would not give that.
            int b = bytes(source.subSequence(i, i + len));
            // With 2 bytes left and "éé" typed, the first "é" (2 bytes) fits, the second would
            // make 4, so "é" is returned.
            if (used + b > keepBytes) {
                return source.subSequence(start, i);
            }
            used += b;
            i += len;
        }
        // Null tells the framework to accept the source unchanged.
        return null;
    }

    private static int bytes(CharSequence s) {
        return s.toString().getBytes(StandardCharsets.UTF_8).length;
    }
}
