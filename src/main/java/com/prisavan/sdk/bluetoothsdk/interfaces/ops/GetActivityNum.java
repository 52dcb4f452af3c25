/*
 * Requests a fixed summary of how many records the device holds per kind. The request frame is
 * constant. parse reads the business bytes as consecutive two-byte counts: sport and sleep come
 * first and are required. Heart rate, hrv, pai, vo2max and training load follow only as far as the
 * payload is long. done passes the result to the ActivityNumCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ActivityNumCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ActivityNum;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

public class GetActivityNum extends GetTask {

    public GetActivityNum(ActivityNumCallback callback) {
        super(callback);
    }

    private ActivityNum activityNum;

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState parseState = super.parse(data);
        if (parseState == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // With no business bytes, activityNum stays null and that null is what done hands to
            // the callback.
            if (bytes == null) {
                return DataParseState.DONE;
            }
            // Sport and sleep need 4 bytes. A shorter payload is reported as ERROR instead of
            // being partly filled.
            if (bytes.length < 4) {
                return DataParseState.ERROR;
            }
            activityNum = new ActivityNum();
            int sportNum = BytesUtils.bytesToInt(bytes, 0, 2);
            int sleepNum = BytesUtils.bytesToInt(bytes, 2, 4);
            activityNum.setSportNum(sportNum);
            activityNum.setSleepNum(sleepNum);
            // Each optional count is read only when its two bytes are present. A 10-byte payload,
            // for example, fills sport through pai and leaves vo2max and training load unset.
            if (bytes.length >= 6) {
                int heartrateNum = BytesUtils.bytesToInt(bytes, 4, 6);
                activityNum.setHeartrateNum(heartrateNum);
            }
            if (bytes.length >= 8) {
                int hrvNum = BytesUtils.bytesToInt(bytes, 6, 8);
                activityNum.setHrvNum(hrvNum);
            }
            if (bytes.length >= 10) {
                int paiNum = BytesUtils.bytesToInt(bytes, 8, 10);
                activityNum.setPaiNum(paiNum);
            }
            if (bytes.length >= 12) {
                int vo2maxNum = BytesUtils.bytesToInt(bytes, 10, 12);
                activityNum.setVo2maxNum(vo2maxNum);
            }
            if (bytes.length >= 14) {
                int trainLoadNum = BytesUtils.bytesToInt(bytes, 12, 14);
                activityNum.setTrainLoadNum(trainLoadNum);
            }
        }
        return parseState;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }
        ((ActivityNumCallback) getCallback()).onSuccess(activityNum);
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // The length field 0x01 0x00 covers the single 0x00 body byte between the header and the
        // 0x8F trailer.
        return new byte[] { 0x6F, 0x52, 0x70, 0x01, 0x00, 0x00, (byte)0x8F };
    }

}
