/*
 * Queues each frame as a VoidTask through BluetoothSDK.addVoidDataTask, with no callback and no
 * waiting for replies.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.base;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;

import java.util.List;

public class MultiVoidTask
{
    private List<byte[]> sendBytes;

    public MultiVoidTask(List<byte[]> sendBytes)
    {
        this.sendBytes = sendBytes;
    }

    public void start()
    {
        if (sendBytes != null)
        {
            for (int i = 0; i < sendBytes.size(); i++)
            {
                VoidTask task = new VoidTask();
                task.setSendBytes(sendBytes.get(i));
                BluetoothSDK.addVoidDataTask(task);
                // Pauses 10 ms between frames on the calling thread, so n frames block it for
                // about n × 10 ms. An interrupt is printed and the loop carries on.
                try
                {
                    Thread.sleep(10);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
