/*
 * Sends a list of frames one after another, each as its own SetTask, and starts the next only
 * after the previous one succeeds. The caller's BoolCallback gets a single success at the end or
 * the first failure.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;

import java.util.List;

public class MultiSetTask
{
    private List<byte[]> sendBytes;
    private BoolCallback callback;
    private MultiSetTask.SendHandler sendHandler = new MultiSetTask.SendHandler(Looper.getMainLooper());
    private int current = 0;

    public MultiSetTask(BoolCallback callback, List<byte[]> sendBytes) {
        this.sendBytes = sendBytes;
        this.callback = callback;
    }

    /**
     * current indexes the next frame, and once it equals the list size every frame has gone out,
     * so an empty list succeeds at once. current is never reset, so calling start on a finished
     * instance reports success again without sending anything.
     */
    public void start() {
        if (current == sendBytes.size())
        {
            callback.onSuccess();
            return;
        }
        SetTask task = new SetTask(new BoolCallback() {
            @Override
            public void onSuccess() {
                // Advancing goes through the main-looper handler, so current is changed and the
                // next frame queued on the main thread rather than on the thread that reported
                // success.
                sendHandler.sendEmptyMessage(1);
            }

            @Override
            public void onFail(int errCode) {
                // A failure stops the chain, because nothing posts message 1 and the remaining
                // frames are never sent.
                callback.onFail(errCode);
            }
        });
        task.setSendBytes(sendBytes.get(current));
        BluetoothSDK.addDataTask(task);
    }

    private class SendHandler extends Handler
    {
        public SendHandler(Looper looper)
        {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 1)
            {
                current++;
                start();
                return;
            }
            super.handleMessage(msg);
        }
    }
}
