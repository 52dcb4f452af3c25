/*
 * Carries one AI exchange: its kind, which microphone supplied the voice, the question text, the
 * answer, and the generated image with its preview. All fields are mutable and start null unless
 * set through the two-argument constructor.
 */
package com.prisavan.ai.model;

import android.graphics.Bitmap;

/**
 * ai的结果
 */
public class AiResult {
    /**
     * 类型
     */
    public enum AiType {
        Chat, TextToImage
    }

    /**
     * 标识来自 手机的麦克风 还是 设备的麦克风
     */
    public enum VoiceFrom {
        Device, APP
    }

    public AiResult() {
    }

    /**
     * Sets only kind and voice source; text, response and both bitmaps stay null until their
     * setters run.
     */
    public AiResult(AiType type, VoiceFrom from) {
        this.aiType = type;
        this.voiceFrom = from;
    }

    //ai 类型
    private AiType aiType;

    //ai 所需要的声音来自哪里
    private VoiceFrom voiceFrom;

    //问的问题
    private String text;

    //答案
    private String response;

    //根据问答生成的图片
    private Bitmap sourceImage;

    //预览图
    private Bitmap previewImage;

    public AiType getAiType() {
        return aiType;
    }

    public void setAiType(AiType aiType) {
        this.aiType = aiType;
    }

    public VoiceFrom getVoiceFrom() {
        return voiceFrom;
    }

    public void setVoiceFrom(VoiceFrom voiceFrom) {
        this.voiceFrom = voiceFrom;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public Bitmap getSourceImage() {
        return sourceImage;
    }

    /**
     * Stores the caller's Bitmap reference without copying, so recycling that bitmap elsewhere
     * also invalidates this result's image.
     */
    public void setSourceImage(Bitmap sourceImage) {
        this.sourceImage = sourceImage;
    }

    public Bitmap getPreviewImage() {
        return previewImage;
    }

    public void setPreviewImage(Bitmap previewImage) {
        this.previewImage = previewImage;
    }
}
