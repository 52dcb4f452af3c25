/*
 * Maps AI error codes to fixed English messages held in a static table that is filled once, when
 * the class loads. messageForCode only reads that table and returns null for any code missing from
 * it. Choosing a fallback for that null is left to the caller.
 */
package com.prisavan.ai.handler;

import android.util.SparseArray;

import com.prisavan.ai.Error;

/**
 * English texts for the AI error codes; unknown codes give null so another provider (or
 * "Failed") is used.
 */
public class DefaultErrorMesssageProvider implements IErrorMessageProvider {

    /**
     * Keyed by the int error code, so SparseArray avoids boxing the keys. It is filled only in the
     * static block below and is not changed afterwards.
     */
    private static final SparseArray<String> MESSAGES = new SparseArray<>();

    static {
        MESSAGES.put(Error.AiAFlashRequestTimeout, "The AI service did not answer in time");
        MESSAGES.put(Error.AiCannotConnectToAFlash, "Cannot reach the AI service");
        // Unknown errors and server errors from the service share one text, so a user cannot tell
        // them apart from the message alone.
        MESSAGES.put(Error.AiAFlashUnknownError, "The AI service failed");
        MESSAGES.put(Error.AiAFlashServerError, "The AI service failed");
        MESSAGES.put(Error.AiAFlashUserNotAuth, "This watch has no AI subscription");
        // AiVoiceToTextEmpty and AiRecordToTextEmpty further down map to the same prompt.
        MESSAGES.put(Error.AiVoiceToTextEmpty, "Nothing was recognised, please speak again");
        MESSAGES.put(Error.AiDailyInsufficientFreeTimes, "No free uses left today");
        MESSAGES.put(Error.AiInsufficientFreeTimes, "No free uses left");
        MESSAGES.put(Error.AiInsufficientFrequency, "Too many requests, please try later");
        MESSAGES.put(Error.AiQADailyLimitedAccessTimes, "Today's questions are used up");
        MESSAGES.put(Error.AiWatchfaceDailyLimitedAccessTimes, "Today's watch faces are used up");
        MESSAGES.put(Error.AiUnsupportedLanguages, "This language is not supported");
        MESSAGES.put(Error.AiContentRestrictions, "This content cannot be answered");
        MESSAGES.put(Error.AiKeyOrScretInvalid, "The AI service key is not valid");
        MESSAGES.put(Error.AiInitRecorderError, "The recorder could not start");
        MESSAGES.put(Error.AiRecordVoiceIsEmpty, "No voice was recorded");
        MESSAGES.put(Error.AiAgentNotExists, "This agent does not exist");
        MESSAGES.put(Error.AiMeetingSummaryEmpty, "The meeting summary is empty");
        MESSAGES.put(Error.AiBusy, "The AI is busy");
        MESSAGES.put(Error.AiModelError, "The AI model failed");
        MESSAGES.put(Error.AiParseJsonError, "The AI answer could not be read");
        MESSAGES.put(Error.AiDeviceInfoIsNull, "No watch is connected");
        MESSAGES.put(Error.AiAnswerFailed, "No answer was found");
        MESSAGES.put(Error.AiCanNotValidateAuth, "The AI login could not be checked");
        MESSAGES.put(Error.AiNoMicrophonePermission, "Microphone permission is needed");
        MESSAGES.put(Error.AiRecordAudioPermissionIsNotGrantedYet, "Microphone permission is not granted yet");
        MESSAGES.put(Error.AiRecordToTextEmpty, "Nothing was recognised, please speak again");
        MESSAGES.put(Error.AiHealthDataNull, "There is no health data to analyse");
        MESSAGES.put(Error.AiHealthAnalysisResultNull, "The health analysis is empty");
        MESSAGES.put(Error.AiWorkoutDataNull, "There is no workout data to analyse");
        MESSAGES.put(Error.AiWorkoutAnalysisResultNull, "The workout analysis is empty");
        MESSAGES.put(Error.AiDownloadImageFailed, "The image could not be downloaded");
        MESSAGES.put(Error.AiScaleAndCropImageFailed, "The image could not be prepared");
        MESSAGES.put(Error.AiImageToBinFailed, "The image could not be converted");
        MESSAGES.put(Error.AiMakeQjsWatchfaceFailed, "The watch face could not be made");
    }

    @Override
    public String messageForCode(int errorCode) {
        // SparseArray.get returns null for a missing key, so an unmapped code yields null rather
        // than an exception. If a code were put twice in the table above, the later put would win.
        return MESSAGES.get(errorCode);
    }
}
