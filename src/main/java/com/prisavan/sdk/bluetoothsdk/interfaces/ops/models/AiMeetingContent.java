/*
 * Holds three strings for a meeting result, each nullable and set independently.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class AiMeetingContent {
    /**
     * OpCodec numbers fields by name, so content, summary and title become types 1, 2 and 3, not
     * declaration order.
     */
    private String title;
    private String summary;
    private String content;

    public AiMeetingContent() {
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
