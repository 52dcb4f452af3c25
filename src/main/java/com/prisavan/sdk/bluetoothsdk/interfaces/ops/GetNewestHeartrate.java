/*
 * Fetches the most recent heart-rate reading. parse reads a fixed layout from the reply's business
 * bytes: a four-byte timestamp at indexes 2-5 and the bpm at index 6. It stores both in a
 * Heartrate created in the constructor. done passes that object to the callback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.NewestHeartrateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Heartrate;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

/**
 * @description: 获取最近的一条心率
 */
public class GetNewestHeartrate extends GetTask {
    /**
     * Created up front, so the callback gets an object even if the reply is too short; its fields
     * then keep their defaults.
     */
    private Heartrate heartrate;

    public GetNewestHeartrate(NewestHeartrateCallback callback) {
        super(callback);
        heartrate = new Heartrate();
    }

    @Override
    public DataParseState parse(byte[] buffer) {
        DataParseState state = super.parse(buffer);
        if (state == DataParseState.DONE) {
            byte[] pureData = getBusinessBytes();
            // 平均心率 1字节     位置 6
            // 时间戳  4个字节    位置 2~5
            if (pureData!=null && pureData.length >= 7){
                // The & 0xff reads the bpm as unsigned, so 0xC8 gives 200 rather than -56.
                heartrate.setBpm(pureData[6] & 0xff);
                // The timestamp is stored as read, with no scaling from seconds to milliseconds.
                heartrate.setTime(BytesUtils.bytesToLong(pureData, 2, 6));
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

        ((NewestHeartrateCallback) getCallback()).onSuccess(heartrate);
        super.done();
    }



    @Override
    public byte[] sendBytes() {
        // The payload is the single byte 1, with length 1.
        return new byte[]{'o', 'b', 'p', (byte) 1, (byte) 0, (byte) 1, (byte) 143};
    }

}
