/*
 * Sends one status packet for a voice answer: the status code byte followed by the UTF-8 message,
 * wrapped as ValueUnit tag 8, framed by toOneCmd and handed to a MultiVoidTask. A null message is
 * sent as an empty one, and any exception is only printed.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiVoidTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SetAiAnswerToVoiceResult {
    private int code;
    private String msg;

    public SetAiAnswerToVoiceResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public void start() {
        try {
            List<byte[]> contentBytes = new ArrayList<>();
            if(msg == null) {
                msg = "";
            }

            byte[] bytes = msg.getBytes(StandardCharsets.UTF_8);
            byte[] content = new byte[bytes.length + 1];
            // Only the low 8 bits of code are sent; e.g. 256 arrives as 0.
            content[0] = (byte) code;
            System.arraycopy(bytes, 0, content, 1, bytes.length);

            ValueUnit v6 = new ValueUnit(8, content.length, content);

            List<ValueUnit> vs = new ArrayList<>();
            vs.add(v6);
            byte[] contents = ValueUnit.dataFrom(vs); //汇总

            contentBytes.add(toOneCmd(contents));

            MultiVoidTask task = new MultiVoidTask(contentBytes);
            task.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The frame is 6 bytes longer than contents: three fixed lead bytes, a two-byte length, the
     * contents from offset 5, and one fixed end byte.
     */
    private byte[] toOneCmd(byte[] contents) {
        byte[] lenBytes = BytesUtils.intToBytes(contents.length, 2);
        byte[] subData = new byte[6 + contents.length];
        subData[0] = 111;
        subData[1] = -42;
        subData[2] = -128;
        subData[3] = lenBytes[0];
        subData[4] = lenBytes[1];
        subData[subData.length - 1] = -113;

        System.arraycopy(contents, 0, subData, 5, contents.length);

        return subData;
    }

    /**
     * Returns false when the bytes are not well-formed UTF-8, including a multi-byte character cut
     * short at the end, because a new decoder reports malformed input by default.
     */
    public static boolean isValidUTF8(byte[] bytes) {
        CharsetDecoder decoder = Charset.forName("UTF-8").newDecoder();
        try {
            decoder.decode(ByteBuffer.wrap(bytes));
        } catch (CharacterCodingException e) {
            return false; // 解码失败，不是有效的 UTF-8 字节序列
        }
        return true; // 解码成功，是有效的 UTF-8 字节序列
    }
}
