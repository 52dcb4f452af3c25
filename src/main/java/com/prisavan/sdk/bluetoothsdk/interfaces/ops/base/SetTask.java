/*
 * Sends a caller-supplied command and checks the device's eight-byte reply. It turns the reply's
 * status byte into success or failure on an optional BoolCallback. parse stores result and code,
 * and done reads them later, so parse must run before done; failed skips that state and reports
 * the given code directly.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.base;

import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;

public class SetTask extends Task {

    /**
     * Set only by parse or setResult; done treats false as failure, so a task whose reply was
     * never parsed reports failure.
     */
    private boolean result;
    private int code;

    public SetTask() {
    }

    public SetTask(BoolCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] bytes) {

        // Any other length is rejected before a byte is read, which also keeps the later reads at
        // indexes 5 and 6 in range.
        if (bytes.length != 8) {
            // 解析失败，存在错误
            return DataParseState.ERROR;
        }

        byte[] sb = this.sendBytes();

        // Byte 5 of the reply must echo byte 1 of the sent command. A reply to another command is
        // logged with both frames in hex and rejected.
        if (bytes[5] != sb[1]) {
            // 解析失败，存在错误
            BleLog.e("SetTask Parse Error:");
            BleLog.e("Send:" + HexUtil.encodeHexStr(sb));
            BleLog.e("Recv:" + HexUtil.encodeHexStr(bytes));
            return DataParseState.ERROR;
        }

        // Status 0 means success. Any other value, e.g. 0x03, gives result false and code 3;
        // values above 0x7F become negative codes because the byte is not masked.
        this.result = bytes[6] == 0;
        this.code = bytes[6];
        // 设置完成
        return DataParseState.DONE;

    }

    private byte[] bytes;

    @Override
    public byte[] sendBytes() {
        return this.bytes != null ? this.bytes : new byte[0];
    }

    public void setSendBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    protected void done() {

        BoolCallback callback = null;

        // Without a callback there is no one to notify, but the base done still has to run.
        if (this.getCallback() == null) {
            super.done();
            return;
        }

        callback = (BoolCallback) this.getCallback();

        if (!this.result) callback.onFail(this.code);
        else callback.onSuccess();
        super.done();
    }

    @Override
    public void failed(int code) {
        // clear runs whether or not a callback is set.
        if (this.getCallback() != null) this.getCallback().onFail(code);
        this.clear();
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
