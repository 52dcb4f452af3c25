package com.prisavan.ai.model;

/**
 * Progress of one AI translation: recording starts it, and each step (recording stopped, voice turned
 * into text, result requested, result in) moves it on with next(). failed() ends it with a code
 * and message.
 */
public class AiTranslateState {

    public enum AiTranslateProgressState {
        StartedRecording, StoppedRecording, GotVoiceToText, GettingResult, Completed, Failed
    }

    private AiTranslateProgressState state = AiTranslateProgressState.StartedRecording;
    private int code;
    private String msg;
    private String voiceToTextResult;
    private String result;

    /** The next step; the last step and Failed stay as they are. */
    public void next() {
        if (state != AiTranslateProgressState.Failed && state != AiTranslateProgressState.Completed) {
            state = AiTranslateProgressState.values()[state.ordinal() + 1];
        }
    }

    public void failed(int code, String msg) {
        this.code = code;
        this.msg = msg;
        state = AiTranslateProgressState.Failed;
    }

    public AiTranslateProgressState getState() { return state; }
    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public String getVoiceToTextResult() { return voiceToTextResult; }
    public void setVoiceToTextResult(String voiceToTextResult) { this.voiceToTextResult = voiceToTextResult; }
    public String getResult() { return result; }
    public void setResult(String result) { this.result = result; }
}
