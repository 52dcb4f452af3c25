/*
 * Sends an AI health analysis, or an error, to the device as framed packets through a
 * MultiVoidTask. On success each non-empty report field becomes its own series of chunked packets.
 * The fields go in a fixed order: steps, heart rate, SpO2, stress, blood pressure, sleep, PAI,
 * weight, summary. They carry type bytes 1 to 8, with 0xFF for the summary. Chunk size follows the
 * link MTU capped at 256, and every packet is ValueUnit tag 13 framed by toOneCmd.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import android.text.TextUtils;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiVoidTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.HealthAnalysisResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SetAiHealthAnalysisResult {
    private HealthAnalysisResult report;
    private int code;
    private String msg;

    public SetAiHealthAnalysisResult(HealthAnalysisResult report, int code, String msg) {
        this.report = report;
        this.code = code;
        this.msg = msg;
    }

    public void start() {
        try {
            List<byte[]> contentBytes = new ArrayList<>();
            // A nonzero code sends only the error packet; report is not read on that path.
            if(code != 0) {
                contentBytes.addAll(errorByteList());
            } else {
                // TextUtils.isEmpty is true for null and "", so a missing field sends no packets
                // at all rather than an empty chunk.
                if(!TextUtils.isEmpty(report.getStep())) {
                    contentBytes.addAll(contentByteList(report.getStep(), 0x01));
                }
                if(!TextUtils.isEmpty(report.getHeartRate())) {
                    contentBytes.addAll(contentByteList(report.getHeartRate(), 0x02));
                }
                if(!TextUtils.isEmpty(report.getSpO2())) {
                    contentBytes.addAll(contentByteList(report.getSpO2(), 0x03));
                }
                if(!TextUtils.isEmpty(report.getStress())) {
                    contentBytes.addAll(contentByteList(report.getStress(), 0x04));
                }
                if(!TextUtils.isEmpty(report.getBp())) {
                    contentBytes.addAll(contentByteList(report.getBp(), 0x05));
                }
                if(!TextUtils.isEmpty(report.getSleep())) {
                    contentBytes.addAll(contentByteList(report.getSleep(), 0x06));
                }
                if(!TextUtils.isEmpty(report.getPAI())) {
                    contentBytes.addAll(contentByteList(report.getPAI(), 0x07));
                }
                if(!TextUtils.isEmpty(report.getWeight())) {
                    contentBytes.addAll(contentByteList(report.getWeight(), 0x08));
                }
                if(!TextUtils.isEmpty(report.getSummary())) {
                    // The (byte) cast in contentByteList writes 0xFF as the byte value -1.
                    contentBytes.addAll(contentByteList(report.getSummary(), 0xFF));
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

        ValueUnit v6 = new ValueUnit(13, content.length, content);

        List<ValueUnit> vs = new ArrayList<>();
        vs.add(v6);
        byte[] contents = ValueUnit.dataFrom(vs); //汇总

        byteList.add(toOneCmd(contents));

        return byteList;
    }

    /**
     * Splits one field's UTF-8 text into packets of at most perLength bytes, each prefixed by
     * code, type, chunk index and chunk count.
     */
    private List<byte[]> contentByteList(String content, int type) {
        List<byte[]> byteList = new ArrayList<>();
        //3要发的内容，4要header
        int mtu = BluetoothSDK.getMTU();
        if(mtu > 256) {
            mtu = 256;
        }
        // At the 256 cap each chunk holds 256 - 3 - 9 = 244 text bytes.
        int perLength = mtu - 3 - 9; //-code -type -i -c 4*2
        byte[] resultBytes = content.getBytes(StandardCharsets.UTF_8);
        //计算包数
        int typeCount = 0;
        // Ceiling division: 500 bytes gives 500 / 244 = 2 with 12 left over, so 3 packets of 244,
        // 244 and 12 bytes; exactly 488 bytes gives 2 full packets.
        if (resultBytes.length % perLength > 0) {
            typeCount = resultBytes.length / perLength + 1;
        } else {
            typeCount = resultBytes.length / perLength;
        }
        for (int i = 0; i < typeCount; i++) {
            int start = i  * perLength; //skip
            int length = Math.min(resultBytes.length - start, perLength);

            // The index and count are cast to one byte each, so only their low 8 bits reach the
            // device.
            byte[] ss = new byte[4 + length];
            ss[0] = (byte)code;
            ss[1] = (byte)type;
            ss[2] = (byte)i;
            ss[3] = (byte)typeCount;

            System.arraycopy(resultBytes, start, ss, 4, length);

            ValueUnit s5 = new ValueUnit(13, ss.length, ss);

            List<ValueUnit> vs2 = new ArrayList<>();
            vs2.add(s5);
            byte[] contents2 = ValueUnit.dataFrom(vs2); //汇总

            byteList.add(toOneCmd(contents2));
        }

        return byteList;
    }

    /**
     * Frame layout: three fixed lead bytes, a two-byte contents length, contents from offset 5,
     * one fixed end byte.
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
