package com.prisavan.ai.handler.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

/** A meeting summary as the AI service returns it: title, summary and the full text. */
public class AiMeeting implements Serializable {

    private String meetingName;
    private String summary;
    private String content;

    public String getMeetingName() { return meetingName; }
    public String getSummary() { return summary; }
    public String getContent() { return content; }

    @NonNull
    @Override
    public String toString() {
        return "AiMeeting{meetingName=" + meetingName + ", summary=" + summary + "}";
    }
}
