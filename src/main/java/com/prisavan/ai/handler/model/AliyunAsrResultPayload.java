package com.prisavan.ai.handler.model;

import java.io.Serializable;

/** Payload of a speech-recognition event: the recognised text so far. */
public class AliyunAsrResultPayload implements Serializable {

    private String result;
    private int index;
    private int time;

    public String getResult() { return result; }
    public int getIndex() { return index; }
    public int getTime() { return time; }
}
