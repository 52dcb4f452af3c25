/*
 * Delivers an agent result or an error to the device as one or more framed commands, sent in order
 * by a MultiVoidTask. A nonzero code yields a single command carrying the code and message. Code
 * zero splits the result text into MTU-sized chunks, each tagged with its index and the chunk
 * count. Every payload is a single value unit with code 0x0b, and errors raised while building or
 * sending are printed and swallowed.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiVoidTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SetAiAgentResult {
    private String result;
    private int code;
    private String msg;

    public SetAiAgentResult(String result, int code, String msg) {
        this.result = result;
        this.code = code;
        this.msg = msg;
    }

    public void start () {
        try {
            List<byte[]> data = new ArrayList<>();

            // Error path: one unit whose first byte is the code cast to byte, followed by the
            // UTF-8 message; code 2 with "no" gives three bytes.
            if (code != 0) {
                if (msg == null) {
                    msg = "";
                }
                byte[] msgBytes = msg.getBytes(StandardCharsets.UTF_8);
                byte[] mergeBytes = new byte[1 + msgBytes.length];
                mergeBytes[0] = (byte) code;
                System.arraycopy(msgBytes, 0, mergeBytes, 1, msgBytes.length);


                ValueUnit vu = new ValueUnit(0x0b, mergeBytes.length, mergeBytes);
                List<ValueUnit> vusData = new ArrayList<>();
                vusData.add(vu);

                byte[] vusDataBytes = ValueUnit.dataFrom(vusData);
                byte[] oneCmd = toOneCmd(vusDataBytes);
                data.add(oneCmd);
            } else {
                // Chunk size is the MTU capped at 256, minus 11 bytes of overhead; an MTU of 256
                // gives 245.
                int mtu = BluetoothSDK.getMTU();
                mtu = Math.min(mtu, 256);
                mtu -= 11;

                if (result == null) {
                    result = "";
                }
                byte[] oriBytes = result.getBytes(StandardCharsets.UTF_8);

                // Ceiling division with a minimum of one chunk. 600 bytes give 2 full chunks plus
                // a remainder, so 3 chunks of 245, 245 and 110. An empty result still sends one
                // empty chunk.
                int chunk = oriBytes.length / mtu;
                if (oriBytes.length % mtu > 0 || chunk == 0) {
                    chunk += 1;
                }

                // At most three data chunks are sent, followed by an ellipsis chunk
                if (chunk > 3) {
                    // For example, 1000 bytes compute to 5 chunks, so the text is cut to 735 bytes
                    // for chunks 0 to 2, chunk 3 carries the fixed six bytes, and the count
                    // becomes 4.
                    oriBytes = BytesUtils.subBytesOfMaxLength(oriBytes, mtu * 3);
                    chunk = 4;
                }

                for (int i = 0; i < chunk; i++) {
                    byte[] sData;
                    if (i == 3) {
                        sData = new byte[]{0x2e,0x2e,0x2e,0x2e,0x2e,0x2e};
                    } else {
                        // Chunks split on raw byte offsets, so a multi-byte UTF-8 character can
                        // straddle two chunks.
                        sData = Arrays.copyOfRange(oriBytes, i * mtu, i * mtu + Math.min(oriBytes.length - i * mtu, mtu));
                    }
                    // Each chunk gets three header bytes: the code, the zero-based index and the
                    // total count.
                    byte[] mergeBytes = new byte[3 + sData.length];
                    mergeBytes[0] = (byte) this.code;
                    mergeBytes[1] = (byte) i;
                    mergeBytes[2] = (byte) chunk;
                    System.arraycopy(sData, 0, mergeBytes, 3, sData.length);

                    ValueUnit vu = new ValueUnit(0x0b, mergeBytes.length, mergeBytes);
                    List<ValueUnit> vusData = new ArrayList<>();
                    vusData.add(vu);

                    byte[] vusDataBytes = ValueUnit.dataFrom(vusData);
                    byte[] oneCmd = toOneCmd(vusDataBytes);
                    data.add(oneCmd);
                }
            }

            MultiVoidTask task = new MultiVoidTask(data);
            task.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private byte[] toOneCmd(byte[] data) {
        // Unlike NotifyAiMeetingHandling, this frames the data directly, without an extra 0xff
        // wrapper unit.
        int businessVersionCode = data.length;
        byte[] vcBytes = BytesUtils.intToBytes(businessVersionCode, 2);

        byte[] bytes = new byte[businessVersionCode + 6];
        bytes[0] = 0x6f;
        bytes[1] = (byte) 0xd6;
        bytes[2] = (byte) 0x80;
        bytes[3] = vcBytes[0];
        bytes[4] = vcBytes[1];

        bytes[bytes.length-1] = (byte) 0x8f;
        System.arraycopy(data, 0, bytes, 5, data.length);

        return bytes;
    }

    public static boolean isValidUTF8(byte[] bytes) {
        // A new decoder reports malformed input by throwing, so any invalid sequence makes this
        // return false.
        CharsetDecoder charsetDecoder = Charset.forName("UTF-8").newDecoder();
        try {
            charsetDecoder.decode(ByteBuffer.wrap(bytes));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }
}
