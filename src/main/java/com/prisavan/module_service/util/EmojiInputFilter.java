/*
 * Filters symbol and surrogate characters out of each inserted span, judged one char at a time by
 * its Unicode general category.
 */
package com.prisavan.module_service.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji (surrogate pairs and symbol characters) from the input.
 */
public class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            int type = Character.getType(c);
            boolean emoji = type == Character.SURROGATE || type == Character.OTHER_SYMBOL;
            // The builder starts at the first dropped char and is seeded with the kept chars
            // before it. For example "ab☺c" gives "ab", then "c" is appended, so "abc". Null means
            // nothing was dropped and the source is kept as is.
            if (emoji && sb == null) {
                sb = new StringBuilder(source.subSequence(start, i));
            } else if (!emoji && sb != null) {
                sb.append(c);
            }
        }
        return sb == null ? null : sb.toString();
    }
}
