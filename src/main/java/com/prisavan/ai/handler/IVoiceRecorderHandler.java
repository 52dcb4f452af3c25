/*
 * Records voice and converts a recording file to text for a session, reporting the content or an
 * error through convertComplete.
 */
package com.prisavan.ai.handler;

import com.prisavan.ai.AiCenter;

import java.io.File;

public interface IVoiceRecorderHandler {
    /**
     * init, release, prepare and setParams only log through AiCenter.d by default, so an
     * implementation that needs setup or teardown must override them.
     */
    default void init(boolean useOfflineNlu) {
        AiCenter.d("IVoiceToText", "init");
    }

    default void release() {
        AiCenter.d("IVoiceToText", "Release");
    }

    default void prepare(int mode) {
        AiCenter.d("IVoiceToText", "prepare");
    }

    default void setParams(String key, String value) {
        AiCenter.d("IVoiceToText", "setParams: " + key + ", " + value);
    }

    void startRecording(boolean isLong, int autoStopSeconds);
    void stopRecording();
    void convert(File file, String session);
    void convertComplete(String content, int errorCode, String errorMessage);
    void cancel();
}
