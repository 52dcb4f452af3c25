/*
 * Holds one meeting record, with its owner, device, title, summary, content, time, voice file path
 * and an uploaded marker, as plain public fields.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

public class AiMeeting implements Serializable {
    public boolean uploaded = false;
    public long id;
    public Long userId;
    public String deviceId;
    public String title;
    public String summary;
    public String content;
    public Long time;
    public String voiceFilePath;

    /**
     * Requires the exact same class and matching id, uploaded, userId, deviceId, title, summary,
     * content and time; hashCode hashes that same set, so equal meetings share a hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AiMeeting aiMeeting = (AiMeeting) o;
        return id == aiMeeting.id && uploaded == aiMeeting.uploaded && Objects.equals(userId, aiMeeting.userId) && Objects.equals(deviceId, aiMeeting.deviceId) && Objects.equals(title, aiMeeting.title) && Objects.equals(summary, aiMeeting.summary) && Objects.equals(content, aiMeeting.content) && Objects.equals(time, aiMeeting.time);
    }

    /**
     * Since uploaded feeds the hash, flipping it on a meeting stored in a hashed collection makes
     * that entry unreachable by lookup.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, userId, deviceId, title, summary, content, time, uploaded);
    }

    @Override
    public String toString() {
        return "AiMeeting{" +
                "id=" + id +
                ", userId=" + userId +
                ", deviceId='" + deviceId + '\'' +
                ", title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                ", content='" + content + '\'' +
                ", time=" + time +
                ", uploaded=" + uploaded +
                '}';
    }
}
