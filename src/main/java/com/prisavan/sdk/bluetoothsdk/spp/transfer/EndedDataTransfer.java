/*
 * Sends the empty-payload done command and parses the device's final reply, posting onSuccess or
 * onFail to the main thread. A return of 0 means success, a cancelled transfer or a reply still
 * too short to judge; a nonzero return is the error code already reported.
 */
package com.prisavan.sdk.bluetoothsdk.spp.transfer;

import com.prisavan.sdk.bluetoothsdk.error.ErrorCode;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.spp.callback.EndedTransferCallback;
import com.prisavan.sdk.bluetoothsdk.spp.log.SppLog;
import com.prisavan.sdk.bluetoothsdk.spp.utils.SppUtils;

import java.util.Arrays;

public class EndedDataTransfer extends DataTransfer {

    private final byte[] cmd = SppUtils.Done;
    /**
     * Held as EndedTransferCallback so onSuccess() can be called; it shadows the inherited field,
     * so the base setCallback does not change what done() and error() call.
     */
    private EndedTransferCallback callback;

    public EndedDataTransfer(EndedTransferCallback callback) {
        super(callback);
        this.callback = callback;
    }

    public byte[] CMD() {
        return cmd;
    }

    @Override
    public int dataUpdatedFromDevice(byte[] data) {

        // 判断是否取消了
        if (canceled) {
            return 0;
        }

        // 长度至少4个字节
        if (data.length < 4) {
            return 0;
        }

        // Unlike CancelledDataTransfer, a header mismatch is reported as an error instead of being
        // skipped.
        if (data[0] != cmd[0] || data[1] != cmd[1]) {
            error(ErrorCode.SPP_RECV_DATA_CMD_NOT_MATCH);
            return ErrorCode.SPP_RECV_DATA_CMD_NOT_MATCH;
        }

        // 取前两个字节判断剩下的内容的长度
        int length = BytesUtils.bytesToInt(data, 2, 4);

        // 如果超过接收到的内容的长度
        if (data.length < length + 4) {
            error(ErrorCode.SPP_PROTOCOL_LENGTH_NOT_MATCH);
            return ErrorCode.SPP_PROTOCOL_LENGTH_NOT_MATCH;
        }

        // 长度不足 3
        if (length < 3) {
            error(ErrorCode.SPP_PROTOCOL_DATA_NOT_ENOUGH);
            return ErrorCode.SPP_PROTOCOL_DATA_NOT_ENOUGH;
        }

        // 取剩余内容
        byte[] leavedData = Arrays.copyOfRange(data, 4, length + 4);

        // 判断状态
        if (leavedData[0] == 0) {
            int code = BytesUtils.bytesToInt(Arrays.copyOfRange(leavedData, 1, 3));
            error(code);
            return code;
        } else {
            done();
            return 0;
        }
    }

    @Override
    public byte[] sendData() {
        // 剩余长度占2个字节，这里是0
        return new byte[]{cmd[0], cmd[1], 0x00, 0x00};
    }

    /**
     * clear() runs on the main thread after onSuccess, whereas error() calls it right away on the
     * receiving thread.
     */
    private void done() {
        SppLog.i("传输完成，回调成功");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
                clear();
            }
        });
    }

    private void error(final int code) {
        // Marking the transfer cancelled makes any further reply ignored.
        canceled = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFail(code);
                }
            }
        });
        clear();
    }
}
