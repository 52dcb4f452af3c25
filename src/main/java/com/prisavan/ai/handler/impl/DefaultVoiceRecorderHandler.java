/*
 * Relays speech-to-text results from the recorder service to AiCenter, turning an OK code with
 * empty text into the AiRecordToTextEmpty error and forwarding every other code and message
 * unchanged.
 */
package com.prisavan.ai.handler.impl;

import com.prisavan.ai.AiCenter;
import com.prisavan.ai.service.VoiceRecorderService;
import com.prisavan.sdk.bluetoothsdk.core.utils.StringUtils;

/**
 * 默认语音记录回调
 */
public class DefaultVoiceRecorderHandler extends VoiceRecorderService {
    public DefaultVoiceRecorderHandler(boolean fromDevice) {
        super(fromDevice);
    }

    public DefaultVoiceRecorderHandler(boolean fromDevice, Callback callback) {
        super(fromDevice, callback);
    }

    @Override
    public void convertComplete(String text, int code, String errorMsg) {
        // Runs the mapping on mainHandler's thread instead of the thread that finished conversion,
        // so AiCenter is always called there.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (code == com.prisavan.ai.Error.OK) {
                    if (StringUtils.isEmpty(text)) {
                        AiCenter.getInstance().voiceToTextCompleted(null, com.prisavan.ai.Error.AiRecordToTextEmpty,
                                AiCenter.getInstance().getErrorMessageForCode(com.prisavan.ai.Error.AiRecordToTextEmpty));
                    } else {
                        AiCenter.getInstance().voiceToTextCompleted(text, 0, null);
                    }
                } else {
                    // The converter's text is forwarded even on failure, so AiCenter can receive
                    // text, possibly null, alongside a non-OK code.
                    AiCenter.getInstance().voiceToTextCompleted(text, code, errorMsg);
                }
            }
        });
    }
}
