package com.prisavan.ai.model;

/**
 * Progress of one AI watch face: recording, the voice turned into text, the image generated,
 * then the watch face made. Each step moves on with next(); failed() ends it with a code and
 * message.
 */
public class AiWatchfaceState {

    public enum AiWatchfaceProgressState {
        StartedRecording, StoppedRecording, GotVoiceToText, GeneratingImage, GotImage, MakingWatchface, Completed, Failed
    }

    private AiWatchfaceProgressState state = AiWatchfaceProgressState.StartedRecording;
    private int code;
    private String msg;
    private String voiceToTextResult;
    private Image resultImage;

    /** The next step; the last step and Failed stay as they are. */
    public void next() {
        if (state != AiWatchfaceProgressState.Failed && state != AiWatchfaceProgressState.Completed) {
            state = AiWatchfaceProgressState.values()[state.ordinal() + 1];
        }
    }

    public void failed(int code, String msg) {
        this.code = code;
        this.msg = msg;
        state = AiWatchfaceProgressState.Failed;
    }

    public AiWatchfaceProgressState getState() { return state; }
    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public String getVoiceToTextResult() { return voiceToTextResult; }
    public void setVoiceToTextResult(String voiceToTextResult) { this.voiceToTextResult = voiceToTextResult; }
    public Image getResultImage() { return resultImage; }
    public void setResultImage(Image resultImage) { this.resultImage = resultImage; }
}
