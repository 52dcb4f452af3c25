/*
 * Converts a quick-reply entry between its fields and a byte record made of one id byte, two CRC
 * bytes and UTF-8 text. The constructor reads all three parts, while toBytes rebuilds the record
 * from id and text alone and computes a fresh CRC instead of using the crc field.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class QuickReply {
    private int id;
    private int crc;
    private String text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public QuickReply() {
    }

    /**
     * Needs at least three bytes. The id is byte 0 read unsigned, and the CRC is little-endian in
     * bytes 1 and 2, so 0x34 followed by 0x12 gives 0x1234.
     */
    public QuickReply(byte[] data) {
        this.id = data[0] & 0xFF;
        this.crc = (data[1] & 0xFF) | ((data[2] & 0xFF) << 8);
        byte[] textData = Arrays.copyOfRange(data, 3, data.length);
        this.text = new String(textData, StandardCharsets.UTF_8);
    }



    public byte[] toBytes() {
        // Replaces a null text in the field itself, so getText returns "" afterwards.
        if (text==null){
            text = "";
        }
        byte[] crcData = BytesUtils.crc16(text);
        byte[] textData = text.getBytes(StandardCharsets.UTF_8);

        // Text longer than 100 UTF-8 bytes is cut down, and the text field is replaced with the
        // shortened string. The CRC is then recomputed so that it matches the bytes that are sent.
        if (textData.length > 100) {
            textData = BytesUtils.subBytesOfMaxLength(textData, 100);
            this.text = new String(textData, StandardCharsets.UTF_8);
            crcData = BytesUtils.crc16(text);
        }

        byte[] result = new byte[textData.length + 1 + 2];
        result[0] = (byte) this.id;
        result[1] = crcData[0];
        result[2] = crcData[1];
        System.arraycopy(textData, 0, result, 3, textData.length);
        return result;
    }

    public int getCrc() {
        return crc;
    }

    public void setCrc(int crc) {
        this.crc = crc;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "QuickReply{" +
                "id=" + id +
                ", crc=" + crc +
                ", text='" + text + '\'' +
                '}';
    }
}
