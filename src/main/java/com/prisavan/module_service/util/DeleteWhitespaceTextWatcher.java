/*
 * Strips whitespace from the whole field after each change, so pasted and typed spaces are both
 * removed.
 */
package com.prisavan.module_service.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Removes every whitespace character typed or pasted into the field.
 */
public class DeleteWhitespaceTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Deletes from the end so earlier indices stay valid. Editing here re-runs the watchers,
        // and a nested call may shorten the text, which the length check guards against.
        for (int i = s.length() - 1; i >= 0; i--) {
            if (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                s.delete(i, i + 1);
            }
        }
    }
}
