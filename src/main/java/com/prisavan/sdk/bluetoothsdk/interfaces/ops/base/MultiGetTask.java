/*
 * Collects a fixed number of reply frames for one request. parse builds each frame in recvBytes,
 * stores its payload in recvBytesList and starts the next frame with an empty buffer. It returns
 * DONE once count payloads are held, and getRecvBytesList hands them out in arrival order.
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

public class MultiGetTask extends Task
{
    private byte[] recvBytes;
    private List<Object> recvBytesList = new ArrayList<>();
    private int count;

    public MultiGetTask(BaseInterfaceCallback callback, int count)
    {
        super(callback);
        this.count = count;
    }

    @Override
    public DataParseState parse(byte[] bytes)
    {
        // Unlike GetTask, a null fragment or a reply with another command byte is an ERROR here,
        // not a reason to wait.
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
        // The first fragment of each frame must hold at least 6 bytes, or parse fails.
        if (recvBytes.length < 6)
        {
            BleLog.e("recvBytes length less than 6");
            return DataParseState.ERROR;
        }

        byte[] sendBytes = this.sendBytes();

        if (recvBytes[0] == (byte) 0x6F && recvBytes[1] == sendBytes[1])
        {
            int length = BytesUtils.bytesToInt(recvBytes, 3, 5);
            // A complete frame (length + 6 bytes) calls refresh() from Task, saves the payload and
            // clears the buffer. With count 3, the first two frames return UNDONE and the third
            // returns DONE.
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

    /**
     * Must run before recvBytes is cleared, because it reads the frame that was just completed.
     */
    private byte[] getBusinessBytes() {
        byte[] bytes = new byte[recvBytes.length - 6];
        System.arraycopy(recvBytes, 5, bytes, 0, recvBytes.length - 6);
        return bytes;
    }

    /**
     * Returns a new list, so payloads added later do not appear in the caller's list.
     */
    public List<Object> getRecvBytesList() {
        if(recvBytesList == null) return new ArrayList<>();
        return new ArrayList<>(recvBytesList);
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
