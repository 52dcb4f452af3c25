/*
 * Lists device and AI progress notifications as default methods that do nothing, so a listener
 * overrides only the ones it needs. Callbacks that carry a result pair the payload with an int
 * error code and a message. meetingResultCompleted instead carries both a String errorCode and an
 * int errorCodeInt, so a listener must decide which of the two to read.
 */
package com.prisavan.ai.event;

import android.graphics.Bitmap;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AiMeetingContent;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.HealthAnalysisResult;
import com.prisavan.watchface.custom.LordanixCustomWatchface;

import java.util.Date;

public interface AiEvent {
    default void deviceRequestWatchface(int style) {}
    default void deviceRequestWathfacePreview(int style) {}
    default void deviceOtaWatchfaceProgressUpdated(float progress) {}
    default void deviceStartedOtaWatchface() {}
    /**
     * The watchface arrives together with the error code and message, so a listener should check
     * the code before using the watchface.
     */
    default void deviceOtaWatchfaceDone(LordanixCustomWatchface watchface, int errorCode, String message) {}

    default void deviceEnteredAiQA(){}
    default void deviceRequestAiAnswer() {}
    default void deviceShowingAiAnswer(String answerText, int errorCode, String errorMessage){}
    default void deviceExitedAiQA(){}

    default void deviceStartRecording(int status){}
    default void deviceStopRecording(int status){}
    default void deviceRequestAiTranslateResult(){}

    default void playingAnswerVoice(String path, int errorCode, String errorMessage) {}

    default void deviceEnteredAiWatchface(){}

    default void devicePerviewImageCallback(Bitmap image, int errorCode, String errorMessage){}

    default void deviceAiImageCallback(Bitmap image, int errorCode, String errorMessage){}

    default void deviceExitedAiWatchface(){}

    default void healthDataAnalysisCompleted(HealthAnalysisResult result, int errorCode, String errorMessage) {}

    default void deviceRequestAiAgentResult(){}

    default void deviceShowingAiAgentResult(String result, int errorCode, String errorMessage){}

    default void meetingResultCompleted(Date startTime, AiMeetingContent aiMeetingContent, String errorCode, int errorCodeInt, String errorMessage){}

    /**
     * The default does nothing, so a listener that keeps state of its own must override this
     * method for that state to be cleared.
     */
    default void cancelAll(){}
}
