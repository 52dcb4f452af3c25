/*
 * Turns an AI answer, or an error, into framed Bluetooth packets and sends them through a
 * MultiVoidTask. A nonzero code sends one packet holding the code byte and the UTF-8 message. A
 * zero code sends the result text plus its CRC tail in chunks sized from the link MTU. Text
 * shorter than three chunks is sent as is. Longer text is cut to three chunks ending on a UTF-8
 * boundary and followed by a fourth packet of dots. Every packet is a ValueUnit tag 5 framed by
 * toOneCmd.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiVoidTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.spp.utils.CRC32Calculator;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SetAiAnswerResult {
    private String result;
    private int code;
    private String msg;

    public SetAiAnswerResult(String result, int code, String msg) {
        this.result = result;
        this.code = code;
        this.msg = msg;
    }

    /**
     * All packets are built before any sending begins; any exception is caught and only printed,
     * so the caller gets no failure signal.
     */
    public void start() {
        try {
            List<byte[]> contentBytes = new ArrayList<>();
            // A nonzero code means an error reply: msg is sent and result is never read.
            if(code != 0) {
                if(msg == null) {
                    msg = "";
                }

                byte[] bytes = msg.getBytes(StandardCharsets.UTF_8);
                byte[] content = new byte[bytes.length + 1];
                // Only the low 8 bits of code are sent; e.g. 300 arrives as 44.
                content[0] = (byte) code;
                System.arraycopy(bytes, 0, content, 1, bytes.length);

                ValueUnit v6 = new ValueUnit(5, content.length, content);

                List<ValueUnit> vs = new ArrayList<>();
                vs.add(v6);
                byte[] contents = ValueUnit.dataFrom(vs); //汇总

                contentBytes.add(toOneCmd(contents));
            } else {
                //s5 应该按4个来发
                long crc = CRC32Calculator.calculateCRC32(result);
                int mtu = BluetoothSDK.getMTU();
                if(mtu > 256) {
                    mtu = 256;
                }
                // At the 256 cap this leaves 256 - 3 - 8 = 245 bytes of text per chunk.
                int perLength = mtu - 3 - 8; //-crc 4个 -code -i -c
                if(result == null) {
                    result = "";
                }
                // All lengths below are measured on this array, the UTF-8 text after
                // BytesUtils.addCrcTails with its CRC-32, not on the raw text.
                byte[] resultBytes = BytesUtils.addCrcTails(result.getBytes(StandardCharsets.UTF_8), crc);
                //用四个字节的crc比较
                if(resultBytes.length >= perLength * 3) {
                    int maxLength = perLength * 3;
                    //测试utf8长度
                    byte[] temp;
                    // Tries cuts of maxLength down to maxLength - 3 bytes, keeping the
                    // first that decodes as UTF-8 (735 down to 732 at MTU 256). If none
                    // decodes, no packets are added for the result.
                    int trimLength = 0;
                    // trim at most 3 bytes so the cut does not split a UTF-8 character
                    while (trimLength < 4) {
                        temp = new byte[maxLength - trimLength];
                        System.arraycopy(resultBytes, 0, temp, 0, temp.length);

                        if(isValidUTF8(temp)) {
                            //计算包数
                            int typeCount = resultBytes.length / perLength + 1;
                            if(typeCount > 3) {
                                typeCount = 4;
                            }
                            for (int i = 0; i < typeCount; i++) {
                                if(i == 3) {
                                    //最后添加...
                                    byte[] lastBytes = new byte[]{46, 46, 46, 46, 46, 46};

                                    // Marker packet, index 3 of 4, whose payload is six '.' bytes
                                    // (46) instead of text.
                                    byte[] content = new byte[3 + lastBytes.length];
                                    content[0] = (byte) code;

                                    content[1] = (byte)3;
                                    content[2] = (byte)typeCount;

                                    System.arraycopy(lastBytes, 0, content, 3, lastBytes.length);

                                    //将老结构转为s5
                                    ValueUnit s5 = new ValueUnit(5, content.length, content);

                                    List<ValueUnit> vs = new ArrayList<>();
                                    vs.add(s5);
                                    byte[] contents = ValueUnit.dataFrom(vs); //汇总

                                    contentBytes.add(toOneCmd(contents));
                                    break;
                                } else if(i < 3) {
                                    // Chunks come from temp, so the last one ends on the trimmed
                                    // UTF-8 boundary; e.g. with a 733-byte temp the third chunk
                                    // starts at 490 and holds 243 bytes.
                                    int start = i * perLength; //skip
                                    int length = Math.min(temp.length - start, perLength);

                                    byte[] content = new byte[3 + length];
                                    content[0] = (byte) code; //code

                                    content[1] = (byte)i; //subscript
                                    content[2] = (byte)typeCount;

                                    System.arraycopy(temp, start, content, 3, length);

                                    //将老结构转为s5
                                    ValueUnit s5 = new ValueUnit(5, content.length, content);

                                    List<ValueUnit> vs = new ArrayList<>();
                                    vs.add(s5);
                                    byte[] contents = ValueUnit.dataFrom(vs); //汇总

                                    contentBytes.add(toOneCmd(contents));
                                }
                            }
                            break;
                        }
                        trimLength  = trimLength + 1;
                    }
                } else {
                    // Always adds one to the quotient; e.g. 500 bytes at 245 gives 3 packets of
                    // 245, 245 and 10 bytes, while exactly 245 bytes gives 2, the second carrying
                    // only its 3 header bytes.
                    int typeCount = resultBytes.length / perLength + 1;
                    if(typeCount > 3) {
                        typeCount = 3;
                    }
                    for (int i = 0; i < typeCount; i++) {
                        int start = i * perLength; //skip
                        int length = Math.min(resultBytes.length - start, perLength);

                        byte[] content = new byte[3 + length];
                        content[0] = (byte) code; //code

                        content[1] = (byte)i; //subscript
                        content[2] = (byte)typeCount;

                        System.arraycopy(resultBytes, start, content, 3, length);

                        //将老结构转为s5
                        ValueUnit s5 = new ValueUnit(5, content.length, content);

                        List<ValueUnit> vs = new ArrayList<>();
                        vs.add(s5);
                        byte[] contents = ValueUnit.dataFrom(vs); //汇总

                        contentBytes.add(toOneCmd(contents));
                    }
                }
            }
            MultiVoidTask task = new MultiVoidTask(contentBytes);
            task.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Frames serialised ValueUnit data: three fixed lead bytes, a two-byte contents length from
     * BytesUtils.intToBytes, the contents from offset 5, and one fixed end byte; e.g. 20 bytes of
     * contents give a 26-byte frame.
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
     * A decoder from newDecoder reports malformed input by default, so bytes that end inside a
     * multi-byte character make decode throw and this return false; the trim loop in start relies
     * on that.
     */
    public static boolean isValidUTF8(byte[] bytes) {
        CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder();
        try {
            decoder.decode(ByteBuffer.wrap(bytes));
        } catch (CharacterCodingException e) {
            return false; // 解码失败，不是有效的 UTF-8 字节序列
        }
        return true; // 解码成功，是有效的 UTF-8 字节序列
    }
}
