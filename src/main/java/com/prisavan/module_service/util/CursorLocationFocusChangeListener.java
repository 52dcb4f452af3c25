package com.prisavan.module_service.util;

import android.view.View;
import android.widget.EditText;

/**
 * Puts the cursor at the end of the text when the field gets focus.
 */
public class CursorLocationFocusChangeListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && v instanceof EditText) {
            EditText editText = (EditText) v;
            editText.setSelection(editText.length());
        }
    }
}
