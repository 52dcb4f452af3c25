/*
 * Declares a single callback, onCancel, which takes no arguments and returns nothing.
 */
package com.prisavan.module_interaction.ui.widget.android_picker;

public interface OnPickerCancelListener {
    void onCancel();
}
