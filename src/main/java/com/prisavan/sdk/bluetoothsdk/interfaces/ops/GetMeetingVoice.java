/*
 * Pulls voice audio from the device at urgent priority and returns it as one byte array. The
 * MultiGetTask2 base collects the reply packets. When parse sees DONE, it drops the first seven
 * bytes of each packet and keeps the non-empty remainders in order. It then joins them into
 * voices, which done hands to the callback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BytesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiGetTask2;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GetMeetingVoice extends MultiGetTask2 {

    /**
     * Null until a DONE parse yields at least one audio byte, so the callback can receive null.
     */
    private byte[] voices;

    public GetMeetingVoice(BytesCallback callback) {
        super(callback);
        setPriority(Task.Priority.Urgent);
    }

    @Override
    public DataParseState parse(byte[] buffer) {
        DataParseState state = super.parse(buffer);
        if (state == DataParseState.DONE) {
            List<Object> recvBytesList = getRecvBytesList();

            List<byte[]> valueTempList = new ArrayList<>();
            int needCopyLength = 0;

            for (int i = 0; i < recvBytesList.size(); i++) {
                byte[] recv = (byte[]) recvBytesList.get(i);
                //1. 唤醒包分析时, 去除掉头尾的0x6f 0xbf 0x70
                //2. 去除m_len是总长度, ms_len是每一包voice的长度
                //3. 去除voice_total_len 语音数据总长度
                //4. 去除voice_valid_len 每一包有效的语音数据长度
                byte[] voice = Arrays.copyOfRange(recv, 7, recv.length);

                // Empty remainders are skipped so they neither add a chunk nor count toward the
                // total length.
                if (voice != null && voice.length > 0) {
                    valueTempList.add(voice);
                    needCopyLength += voice.length;
                }

            }

            // The first pass sums the lengths and this pass copies each chunk at its running
            // offset. Example: chunks of 20 and 12 bytes give a 32-byte array with the second
            // chunk starting at offset 20.
            if (needCopyLength > 0) {
                voices = new byte[needCopyLength];
                int copyIndex = 0;
                for (int i = 0; i < valueTempList.size(); i++) {
                    byte[] temp = valueTempList.get(i);
                    System.arraycopy(temp, 0, voices, copyIndex, temp.length);
                    copyIndex += temp.length;
                }
            }

        }
        return state;
    }


    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }

        ((BytesCallback) getCallback()).onSuccess(voices);
        super.done();
    }


    @Override
    public byte[] sendBytes() {
        // Fixed request: length 1 covering the single payload byte 2.
        return new byte[]{
                'o',  //starter
                (byte) 191,
                'p',
                0x01, //data_len
                0x00, //data_len
                0x02,
                (byte) 0x8f, //ender

        };
    }
}
