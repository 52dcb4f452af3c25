package com.prisavan.ai.model;

/**
 * Progress of one AI answer: recording starts it, and each step (recording stopped, voice turned
 * into text, result requested, result in) moves it on with next(). failed() ends it with a code
 * and message.
 */
public class AiAnswerState {

    public enum AiAnswerProgressState {
        StartedRecording, StoppedRecording, GotVoiceToText, GettingAnswer, Completed, Failed
    }

    private AiAnswerProgressState state = AiAnswerProgressState.StartedRecording;
    private int code;
    private String msg;
    private String voiceToTextResult;
    private String answer;

    /** The next step; the last step and Failed stay as they are. */
    public void next() {
        if (state != AiAnswerProgressState.Failed && state != AiAnswerProgressState.Completed) {
            state = AiAnswerProgressState.values()[state.ordinal() + 1];
        }
    }

    public void failed(int code, String msg) {
        this.code = code;
        this.msg = msg;
        state = AiAnswerProgressState.Failed;
    }

    public AiAnswerProgressState getState() { return state; }
    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public String getVoiceToTextResult() { return voiceToTextResult; }
    public void setVoiceToTextResult(String voiceToTextResult) { this.voiceToTextResult = voiceToTextResult; }
    public String getAnswer() { return answer; }
    public void setAnswer(String answer) { this.answer = answer; }
}
