/*
 * Like MultiGetTask, this gathers several reply frames for one request. The difference is that it
 * learns how many to expect from the replies themselves. A two-byte total read from each reply
 * replaces count, and parse returns DONE when the number of stored payloads reaches it.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.base;

import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BaseInterfaceCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiGetTask2 extends Task
{
    private byte[] recvBytes;
    private List<Object> recvBytesList = new ArrayList<>();
    /**
     * Starts at 0 and is set only from replies of at least 12 bytes.
     */
    private int count;

    public MultiGetTask2(BaseInterfaceCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] bytes)
    {
        if (bytes == null)
        {
            return DataParseState.ERROR;
        }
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
        if (recvBytes.length < 6)
        {
            BleLog.e("recvBytes length less than 6");
            return DataParseState.ERROR;
        }

        byte[] sendBytes = this.sendBytes();

        if (recvBytes[0] == (byte) 0x6F && recvBytes[1] == sendBytes[1])
        {
            int length = BytesUtils.bytesToInt(recvBytes, 3, 5);
            // Bytes 8-9 hold the frame's index and bytes 10-11 the total, which are payload
            // offsets 3 to 6; the index is only logged. Each frame long enough rewrites count, so
            // the most recent one decides the target.
            if (recvBytes.length >= 12)
            {
                // 赋值
                int index = BytesUtils.bytesToInt(recvBytes, 8, 10);
                this.count = BytesUtils.bytesToInt(recvBytes, 10, 12);
                BleLog.i("count: " + count + ", index: " + index);
            }

            // For example, if the device reports a total of 3, the first two complete frames
            // return UNDONE. After the third, recvBytesList.size() is 3 and parse returns DONE.
            if (recvBytes.length == length + 6)
            {
                this.refresh();
                recvBytesList.add(getBusinessBytes());
                recvBytes = null;
                if (recvBytesList.size() == count)
                {
                    return DataParseState.DONE;
                }
                return DataParseState.UNDONE;
            }
            return DataParseState.UNDONE;
        }
        BleLog.e("recvBytes error:" + HexUtil.encodeHexStr(recvBytes));
        return DataParseState.ERROR;
    }

    private byte[] getBusinessBytes() {
        byte[] bytes = new byte[recvBytes.length - 6];
        System.arraycopy(recvBytes, 5, bytes, 0, recvBytes.length - 6);
        return bytes;
    }

    /**
     * Returns the live list rather than a copy as MultiGetTask does, so callers see it grow and
     * their changes affect it.
     */
    public List<Object> getRecvBytesList() {
        return recvBytesList;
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
