/*
 * Base class for tasks that send one request and read back one reply. Subclasses supply the
 * request through sendBytes, and parse collects reply fragments until a frame with the same
 * command byte at index 1 is complete. After that, getBusinessBytes returns the frame's payload.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.base;

import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BaseInterfaceCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

public class GetTask extends Task
{
    private byte[] recvBytes;

    public GetTask(BaseInterfaceCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] bytes)
    {
        if (bytes == null)
            return DataParseState.UNDONE;
        // recvBytes keeps the bytes gathered so far across calls and is cleared only when a reply
        // carries another command byte.
        if (recvBytes == null)
        {
            recvBytes = new byte[bytes.length];
            System.arraycopy(bytes, 0, recvBytes, 0, bytes.length);
        }
        else
        {
            byte[] newBytes = new byte[recvBytes.length + bytes.length];
            System.arraycopy(recvBytes, 0, newBytes, 0, recvBytes.length);
            System.arraycopy(bytes, 0, newBytes, recvBytes.length, bytes.length);
            recvBytes = newBytes;
        }

        // Fewer than 6 bytes is treated as an error rather than a reason to wait, so the first
        // fragment must already hold at least 6 bytes.
        if (recvBytes.length < 6)
        {
            BleLog.e("GetTask Parse Length Error:");
            BleLog.e("Send:" + HexUtil.encodeHexStr(this.sendBytes()));
            BleLog.e("Recv:" + HexUtil.encodeHexStr(recvBytes));
            return DataParseState.ERROR;
        }

        byte[] sendBytes = this.sendBytes();
        if (sendBytes == null)
        {
            return DataParseState.ERROR;
        }
        // A reply for a different command is dropped and the buffer reset. parse then waits for
        // the matching reply instead of failing.
        if(recvBytes[1] != sendBytes[1])
        {
            BleLog.e("GetTask Parse Error UNDONE:");
            BleLog.e("Send:" + HexUtil.encodeHexStr(sendBytes));
            BleLog.e("Recv:" + HexUtil.encodeHexStr(recvBytes));
            recvBytes = null;
            return DataParseState.UNDONE;
        }
        if (recvBytes[0] == (byte) 0x6F)
        {
            // The length field counts only the payload, so the frame is done when the 5 header
            // bytes, the payload and 1 trailing byte have all arrived. For example, a length of 4
            // needs exactly 10 bytes.
            int length = BytesUtils.bytesToInt(recvBytes, 3, 5);
            if (recvBytes.length == length + 6)
            {
                return DataParseState.DONE;
            }
            return DataParseState.UNDONE;
        }
        BleLog.e("GetTask Parse Recv Error:");
        BleLog.e("Send:" + HexUtil.encodeHexStr(sendBytes));
        BleLog.e("Recv:" + HexUtil.encodeHexStr(recvBytes));
        return DataParseState.ERROR;
    }

    /**
     * Valid only after parse has returned DONE. It copies from offset 5 up to the trailing byte,
     * so a 10-byte frame yields 4 bytes.
     */
    public byte[] getBusinessBytes() {
        byte[] bytes = new byte[recvBytes.length - 6];
        System.arraycopy(recvBytes, 5, bytes, 0, recvBytes.length - 6);
        return bytes;
    }

    @Override
    public byte[] sendBytes() {
        return new byte[0];
    }

    @Override
    protected void done() {
        super.done();
    }

    @Override
    public void failed(int code)
    {
        if (getCallback() != null)
            getCallback().onFail(code);
        this.clear();
    }
}
