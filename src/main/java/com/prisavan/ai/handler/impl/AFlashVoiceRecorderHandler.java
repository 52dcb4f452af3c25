package com.prisavan.ai.handler.impl;

import com.prisavan.ai.AiCenter;
import com.prisavan.ai.service.AFlashVoiceRecorderService;
import com.prisavan.sdk.bluetoothsdk.core.utils.StringUtils;

/**
 * The AFlash recorder as AiCenter's voice handler: a finished conversion is reported to
 * AiCenter on the main handler, and empty text counts as AiRecordToTextEmpty.
 */
public class AFlashVoiceRecorderHandler extends AFlashVoiceRecorderService {

    public AFlashVoiceRecorderHandler(boolean speakOnWatch) {
        super(speakOnWatch);
    }

    @Override
    public void convertComplete(String text, int code, String errorMsg) {
        super.convertComplete(text, code, errorMsg);
        mainHandler.post(() -> {
            if (code == com.prisavan.ai.Error.OK) {
                if (StringUtils.isEmpty(text)) {
                    AiCenter.getInstance().voiceToTextCompleted(null, com.prisavan.ai.Error.AiRecordToTextEmpty,
                            AiCenter.getInstance().getErrorMessageForCode(com.prisavan.ai.Error.AiRecordToTextEmpty));
                } else {
                    AiCenter.getInstance().voiceToTextCompleted(text, 0, null);
                }
            } else {
                AiCenter.getInstance().voiceToTextCompleted(text, code, errorMsg);
            }
        });
    }
}
