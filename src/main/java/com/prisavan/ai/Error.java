/*
 * Names integer result codes as public static int fields, with OK as 0 and every other field a
 * distinct nonzero value. The fields are not final, so they are not compile-time constants and
 * cannot serve as switch case labels; compare against them with if statements instead.
 */
package com.prisavan.ai;

public class Error {
    public static int OK = 0;

    public static int AiAFlashDomainError = 1;
    public static int AiAFlashVersionError = 2;
    public static int AiAFlashConfigError = 3;
    public static int AiAFlashServerError = 50;
    public static int AiAFlashParamsError = 5;
    public static int AiAFlashUserNotAuth = 61;

    /**
     * These three codes form a separate 1101 to 1103 block, apart from the small codes above.
     */
    public static int AiAFlashRequestTimeout = 1101;
    public static int AiCannotConnectToAFlash = 1102;
    public static int AiAFlashUnknownError = 1103;

    /**
     * Small codes and five-digit codes are mixed in this group, so the size of a value says
     * nothing about which group it belongs to.
     */
    public static int AiVoiceToTextEmpty = 4;
    public static int AiDailyInsufficientFreeTimes = 9;
    public static int AiInsufficientFreeTimes = 10;
    public static int AiInsufficientFrequency = 8;
    public static int AiQADailyLimitedAccessTimes = 10416;
    public static int AiWatchfaceDailyLimitedAccessTimes = 10516;
    public static int AiUnsupportedLanguages = 13;
    public static int AiContentRestrictions = 12;
    public static int AiKeyOrScretInvalid = 40002;

    /**
     * Nothing checks for clashes, so a new code must use a value that no field here already holds.
     */
    public static int AiInitRecorderError = 80001;
    public static int AiRecordVoiceIsEmpty = 80002;
    public static int AiAgentNotExists = 80003;
    public static int AiMeetingSummaryEmpty = 80004;
    public static int AiBusy = 80000;
    public static int AiModelError = 80031;

    public static int AiParseJsonError = 80005;

    public static int AiDeviceInfoIsNull = 80051;

    public static int AiAnswerFailed = 80421;

    public static int AiCanNotValidateAuth = 80401;

    public static int AiNoMicrophonePermission = 80041;
    public static int AiRecordAudioPermissionIsNotGrantedYet = 80301;
    public static int AiRecordToTextEmpty = 80321;

    public static int AiHealthDataNull = 80006;
    public static int AiHealthAnalysisResultNull = 80007;

    public static int AiWorkoutDataNull = 80016;
    public static int AiWorkoutAnalysisResultNull = 80017;


    public static int AiDownloadImageFailed = 80021;
    public static int AiScaleAndCropImageFailed = 80023;
    public static int AiImageToBinFailed = 80024;

    public static int AiMakeQjsWatchfaceFailed = 80027;
}
