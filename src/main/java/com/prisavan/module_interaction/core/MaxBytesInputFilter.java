/*
 * InputFilter that rejects an edit entirely when the text after it would exceed maxBytes in UTF-8,
 * rather than truncating the insertion.
 */
package com.prisavan.module_interaction.core;

import android.text.InputFilter;
import android.text.Spanned;

import java.io.UnsupportedEncodingException;

/**
 * 最大字节长度输入过滤器
 */
public class MaxBytesInputFilter implements InputFilter {
    /**
     * Limit counted in UTF-8 bytes, not characters, so a CJK character uses three of them.
     */
    private int maxBytes;
    private MaxBytesInputFilter() {
        //不允许直接显式调用
    }

    public MaxBytesInputFilter(int maxBytes) {
        this.maxBytes = maxBytes;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        try {
            // The text that remains after the edit: dest without the replaced range dstart..dend.
            String destString = dest.subSequence(0, dstart).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            String sourceString = source.subSequence(start, end).toString();
            int destStringByteLen = destString.getBytes("UTF-8").length;
            int sourceStringByteLen = sourceString.getBytes("UTF-8").length;
            // 超过最大字节数时拒绝本次输入
            if (destStringByteLen+sourceStringByteLen > maxBytes) {
                // Discards the whole insertion, e.g. a limit of 10 with 8 bytes present and one
                // 3-byte character inserted gives 11, so it is rejected.
                return "";
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Returning null accepts the source unchanged.
        return null;
    }

}
