/*
 * Reports a result as success, an integer error code, or cancellation.
 */
package com.prisavan.module_interaction.ui.widget.popup_dialog;

public interface ResultCallback {
    void onSuccess();
    void error(int code);

    void onCancel();
}
