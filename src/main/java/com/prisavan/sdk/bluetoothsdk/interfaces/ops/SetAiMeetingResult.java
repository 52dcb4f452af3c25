/*
 * Sends AI meeting output, or an error, to the device as framed packets through a MultiVoidTask.
 * The type field is a bit mask. Each of the Title, Summary and Content bits that is set adds that
 * section's text, in that order, as chunked packets of ValueUnit tag 9 framed by toOneCmd. A
 * nonzero code instead sends a single tag 9 packet with the code byte and the message.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiVoidTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AiMeetingContent;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AiMeetingContentType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SetAiMeetingResult {
    private int type;
    private AiMeetingContent content;
    private int code;
    private String msg;

    public SetAiMeetingResult(int type, AiMeetingContent content, int code, String msg) {
        this.content = content;
        this.code = code;
        this.msg = msg;
        this.type = type;
    }

    public void start() {
        try {
            List<byte[]> contentBytes = new ArrayList<>();
            if(code != 0) {
                contentBytes.addAll(errorByteList());
            } else {
                // Each bit is tested with &, so several sections can go in one call; a type with
                // none of these bits set hands an empty packet list to MultiVoidTask.
                if((type & AiMeetingContentType.Title.getValue()) > 0) {
                    contentBytes.addAll(contentByteList(AiMeetingContentType.Title.getValue()));//标题
                }
                if((type & AiMeetingContentType.Summary.getValue()) > 0) {
                    contentBytes.addAll(contentByteList(AiMeetingContentType.Summary.getValue()));//总结
                }
                if((type & AiMeetingContentType.Content.getValue()) > 0) {
                    contentBytes.addAll(contentByteList(AiMeetingContentType.Content.getValue()));//内容
                }
            }
            MultiVoidTask task = new MultiVoidTask(contentBytes);
            task.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the single error packet: code byte then UTF-8 msg, with a null msg replaced by "" and
     * left that way in the field.
     */
    private List<byte[]> errorByteList() {
        List<byte[]> byteList = new ArrayList<>();

        if(msg == null) {
            msg = "";
        }

        byte[] bytes = msg.getBytes(StandardCharsets.UTF_8);
        byte[] content = new byte[bytes.length + 1];
        content[0] = (byte) code;
        System.arraycopy(bytes, 0, content, 1, bytes.length);

        ValueUnit v6 = new ValueUnit(9, content.length, content);

        List<ValueUnit> vs = new ArrayList<>();
        vs.add(v6);
        byte[] contents = ValueUnit.dataFrom(vs); //汇总

        byteList.add(toOneCmd(contents));

        return byteList;
    }

    /**
     * Takes a single section flag, not the whole mask, and reads the matching text from content; a
     * flag that matches none leaves the text empty.
     */
    private List<byte[]> contentByteList(int type) {
        List<byte[]> byteList = new ArrayList<>();
        // header: code(1) type(4) index(2) count(2)
        String cc = "";
        if(type == AiMeetingContentType.Title.getValue()) {
            cc = content.getTitle();
        } else if(type == AiMeetingContentType.Summary.getValue()) {
            cc = content.getSummary();
        } else if(type == AiMeetingContentType.Content.getValue()) {
            cc = content.getContent();
        }

        // An empty text gives a count of 0 and so no packets for that section.
        if(cc == null) {
            cc = "";
        }

        int mtu = BluetoothSDK.getMTU();
        if(mtu > 256) {
            mtu = 256;
        }
        // At the 256 cap each chunk carries 256 - 3 - 14 = 239 text bytes.
        int perLength = mtu - 3 - 14; //-code -type -i -c 4*3+2
        byte[] resultBytes = cc.getBytes(StandardCharsets.UTF_8);
        //计算包数
        int typeCount = 0;
        // Ceiling division: 600 bytes gives 600 / 239 = 2 with 122 left over, so 3 packets of 239,
        // 239 and 122 bytes.
        if (resultBytes.length % perLength > 0) {
            typeCount = resultBytes.length / perLength + 1;
        } else {
            typeCount = resultBytes.length / perLength;
        }

        // The count and type are encoded once and reused for every chunk; only the index changes
        // per packet.
        byte[] typeCountByte = BytesUtils.intToBytes(typeCount, 2);
        byte[] typeByte = BytesUtils.intToBytes(type, 4);

        for (int i = 0; i < typeCount; i++) {
            int start = i  * perLength; //skip
            int length = Math.min(resultBytes.length - start, perLength);

            byte[] typeIndex = BytesUtils.intToBytes(i, 2);
            // Payload offsets: code at 0, type at 1 to 4, index at 5 to 6, count at 7 to 8, text
            // from 9.
            byte[] ss = new byte[9 + length];
            ss[0] = (byte)code;

            ss[1] = typeByte[0];ss[2] = typeByte[1];ss[3] = typeByte[2];ss[4] = typeByte[3];
            ss[5] = typeIndex[0];ss[6] = typeIndex[1];
            ss[7] = typeCountByte[0];ss[8] = typeCountByte[1];

            System.arraycopy(resultBytes, start, ss, 9, length);

            ValueUnit s5 = new ValueUnit(9, ss.length, ss);

            List<ValueUnit> vs2 = new ArrayList<>();
            vs2.add(s5);
            byte[] contents2 = ValueUnit.dataFrom(vs2); //汇总

            byteList.add(toOneCmd(contents2));
        }

        return byteList;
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
     * Returns false for bytes that are not well-formed UTF-8, since a new decoder reports
     * malformed input by default.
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
