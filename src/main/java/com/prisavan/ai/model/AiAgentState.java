package com.prisavan.ai.model;

/**
 * Progress of one AI agent request: recording starts it, and each step (recording stopped, voice turned
 * into text, result requested, result in) moves it on with next(). failed() ends it with a code
 * and message.
 */
public class AiAgentState {

    public enum AiAgentProgressState {
        StartedRecording, StoppedRecording, GotVoiceToText, GettingResult, Completed, Failed
    }

    private AiAgentProgressState state = AiAgentProgressState.StartedRecording;
    private int code;
    private String msg;
    private String voiceToTextResult;
    private String result;
    private int type;

    /** The next step; the last step and Failed stay as they are. */
    public void next() {
        if (state != AiAgentProgressState.Failed && state != AiAgentProgressState.Completed) {
            state = AiAgentProgressState.values()[state.ordinal() + 1];
        }
    }

    public void failed(int code, String msg) {
        this.code = code;
        this.msg = msg;
        state = AiAgentProgressState.Failed;
    }

    public AiAgentProgressState getState() { return state; }
    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public String getVoiceToTextResult() { return voiceToTextResult; }
    public void setVoiceToTextResult(String voiceToTextResult) { this.voiceToTextResult = voiceToTextResult; }
    public String getResult() { return result; }
    public void setResult(String result) { this.result = result; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
