/*
 * A mutable, Serializable record of one received SMS: sender number, resolved contact name, body,
 * receive time and whether it reached the watch. Fields start as null, 0 or false and are filled
 * only through setters.
 */
package com.prisavan.module_service.device_social.model;

import java.io.Serializable;

/**
 * A received SMS kept until it was forwarded to the watch.
 */
public class SmsMessage implements Serializable {
    private String id;
    private String number;
    private String name;
    private String content;
    private long time;
    private boolean sent;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public boolean isSent() { return sent; }
    public void setSent(boolean sent) { this.sent = sent; }

    @Override
    public String toString() {
        // The body is left out, so logging a message does not print its text.
        return "SmsMessage{id='" + id + "', number='" + number + "', name='" + name + "', time=" + time + ", sent=" + sent + '}';
    }
}
