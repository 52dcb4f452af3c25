/*
 * Holds a parsed speech-recognition reply as a header and payload, with getResultText reading the
 * recognized text from the payload.
 */
package com.prisavan.ai.handler.model;

import java.io.Serializable;

public class AliyunAsrResult implements Serializable {

    private AliyunAsrResultHeader header;

    private AliyunAsrResultPayload payload;

    public String getResultText() {
        // A reply without a payload gives "" rather than null, so callers can test emptiness
        // without a null check.
        if (payload == null) {
            return "";
        }
        return payload.getResult();
    }

    public AliyunAsrResultHeader getHeader() {
        return header;
    }

    public void setHeader(AliyunAsrResultHeader header) {
        this.header = header;
    }

    public AliyunAsrResultPayload getPayload() {
        return payload;
    }

    public void setPayload(AliyunAsrResultPayload payload) {
        this.payload = payload;
    }
}
