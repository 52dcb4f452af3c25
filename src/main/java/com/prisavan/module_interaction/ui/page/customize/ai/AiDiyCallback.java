/*
 * Receives the popup's outcome: the prompt text on success, or an error code.
 */
package com.prisavan.module_interaction.ui.page.customize.ai;

public interface AiDiyCallback {
    void onSuccess(String path);

    void error(int errorCode);
}
