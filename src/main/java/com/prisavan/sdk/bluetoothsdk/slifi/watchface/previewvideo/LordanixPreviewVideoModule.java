/*
 * Runs one preview-video session with the watch through the callback supplied by the module base.
 * entireStart sends a command-type 0 request, or asks for a reconnect first when there is no
 * handshake. Its response arrives through onNotifyData, and bleTaskOnTaskCompete then sizes
 * sendVideoTask from the reported maxDataLen and moves mainStatus to 3. In state 3, sendVideoData
 * hands frames to sendVideoTask on a background HandlerThread and keeps at most three waiting,
 * drained one per finished send. entireEnd sends a command-type 8 request, and clear returns
 * everything to state 0.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.watchface.previewvideo;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.error.ErrorCode;
import com.prisavan.sdk.bluetoothsdk.slifi.base.LordanixModuleBase;
import com.prisavan.sdk.bluetoothsdk.slifi.base.LordanixTaskBase;
import com.prisavan.sdk.bluetoothsdk.slifi.base.LordanixTaskCallback;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.factory.LordanixWatchfaceResponseFactory;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.factory.LordanixWatchfaceResponseResult;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.request.LordanixWatchfaceEntireEndRequest;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.request.LordanixWatchfaceEntireStartRequest;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response.LordanixWatchfaceEntireStartResponse;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.task.LordanixWatchfaceCommandTask;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.task.LordanixWatchfaceSendVideoTask;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.task.LordanixWatchfaceSendVideoTaskCallback;

import java.util.ArrayList;
import java.util.Locale;

public class LordanixPreviewVideoModule extends LordanixModuleBase implements LordanixTaskCallback, LordanixWatchfaceSendVideoTaskCallback {

    private static final String TAG = "LordanixPreviewVideoModule";
    // 0 free, 1 connecting, 2 entire start, 3 sending, 4 entire end, 5 completed
    private int mainStatus;
    /**
     * Holds the single pending command exchange, first the entire start request and later the
     * entire end request; responses of type 1 and 9 are routed to it.
     */
    private LordanixWatchfaceCommandTask currentTask;
    private LordanixWatchfaceSendVideoTask sendVideoTask;
    /**
     * Chunk size the video task uses until an entire-start response supplies maxDataLen.
     */
    private int defaultMaxDataLen = 5000;
    /**
     * Main-looper handler used only for the delayed entire-end send, so clear can cancel that
     * send.
     */
    private Handler handler;
    private HandlerThread mBackgroundThread;
    /**
     * Runs frame sends off the main thread; entireStart creates it and clear sets it to null.
     */
    private Handler mBackgroundHandler;
    /**
     * Frames waiting while sendVideoTask is busy, oldest first, capped at maxBuffer.
     */
    private ArrayList<byte[]> jpgBuffer;
    private final int maxBuffer = 3;

    public LordanixPreviewVideoModule() {
        super("LordanixPreviewVideoModule");
        // Created once and reused for every session; clear resets it rather than replacing it.
        sendVideoTask = new LordanixWatchfaceSendVideoTask(defaultMaxDataLen);
        sendVideoTask.setCallback(this);
        sendVideoTask.setVideoTaskCallback(this);

        handler = new Handler(Looper.getMainLooper());
        jpgBuffer = new ArrayList<>();
    }

    private void setMainStatus(int status) {
        this.mainStatus = status;
        BleLog.i("设置SifliPreviewVideoModule status ="+status);
    }

    @Override
    public void onBleSearchTimeout() {
        // A search timeout matters only while waiting for a reconnect (state 1), and it then ends
        // the module with code 20.
        if (mainStatus == 1) {
            callback.sfModuleCompletion(this,false,20);
        } else {
            BleLog.e("[异常]LordanixCommandModule处于状态" + mainStatus + ",收到了搜索超时消息");
        }
    }

    @Override
    public void onBleFailedToConnect(int errType) {
        BleLog.i("⚠️蓝牙Event:连接失败");
        callback.sfModuleCompletion(this,false,ErrorCode.CONNECT_UNKOWN_ERROR);
    }

    @Override
    public void onBleHandShake() {
        // Only state 1 has a request waiting on the link; resume then sends currentTask's packet.
        if (mainStatus == 1){
            resume();
        } else {
            BleLog.i("⚠️收到连接成功的蓝牙事件,当前Module状态为"+mainStatus);
        }
    }

    @Override
    public void onBleDisconnected(int errType) {
        BleLog.i("onBleDisconnected");
        // Any disconnect ends the module with the link's error type, whatever the status is.
        callback.sfModuleCompletion(this,false,errType);
    }

    @Override
    public void onNotifyData(byte[] data) {
        BleLog.i(String.format(Locale.ENGLISH,"received ble data =%d %s", data.length, HexUtil.formatHexString(data)));

        // A parse failure ends the module with the parser's code; a successful parse of any type
        // other than 1, 16, 10 or 9 is only logged.
        LordanixWatchfaceResponseResult rsp = LordanixWatchfaceResponseFactory.parseResponseWithData(data);
        if (rsp.isSuccess()) {
            int commandType = rsp.getResponse().getCommandType();
            switch (commandType) {
                case 1: {
                    BleLog.i("LordanixWatchfaceCommandTypeEntireStartRsp");
                    currentTask.handleRspPacket(rsp.getResponse());
                    return;
                }
                // Video data responses (16) and lost-check requests (10) both belong to the frame
                // transfer, so the video task handles both.
                case 16:
                case 10: {
                    BleLog.i("LordanixWatchfaceCommandTypeVideoDataRsp");
                    sendVideoTask.handleRspPacket(rsp.getResponse());
                    return;
                }
                case 9: {
                    BleLog.i("LordanixWatchfaceCommandTypeEntireEndRsp");
                    currentTask.handleRspPacket(rsp.getResponse());
                    return;
                }
            }
            BleLog.w("unkown reponse command type=" + commandType);
        } else {
            if (callback != null) {
                callback.sfModuleCompletion(this, false, rsp.getCode());
            }
        }
    }

    @Override
    public void clear() {
        // The order here is: stop the pending command's timer, drop buffered frames, cancel any
        // delayed entire-end send, reset the video task, go back to state 0 so entireStart is
        // accepted again, and last stop the background thread, which discards queued frame sends.
        if (currentTask != null) {
            currentTask.stopTimer();
            currentTask = null;
        }
        jpgBuffer.clear();
        handler.removeCallbacksAndMessages(null);
        sendVideoTask.clear();
        sendVideoTask.stopTimer();
        setMainStatus(0);
        stopBackgroundThread();
    }

    @Override
    public LordanixTaskBase getCurrentTask() {
        return currentTask;
    }

    @Override
    public void bleTaskOnTaskCompete(LordanixTaskBase task, boolean success, int code) {
        if (success) {
            //task success
            if (task.getClass() == LordanixWatchfaceCommandTask.class) {
                LordanixWatchfaceCommandTask commonTask = (LordanixWatchfaceCommandTask) task;
                int commandType = commonTask.getRequestPacket().getCommandType();

                if (commandType == 0) {
                    BleLog.i("✅preview video entire start success.sending...");
                    LordanixWatchfaceEntireStartResponse rsp = (LordanixWatchfaceEntireStartResponse) commonTask.getResponsePacket();
                    // maxDataLen comes from response bytes 4–5 and is 0 when the response ended
                    // before them.
                    sendVideoTask.updateMaxDataLen(rsp.getMaxDataLen());
                    sendVideoTask.startTimer();

                    // State 3 is the status that sendVideoData, canSendVideoData and entireEnd
                    // check before they act.
                    setMainStatus(3);
                } else if (commandType == 8) {

                    BleLog.i("✅preview video entire end success.");

                    sendVideoTask.stopTimer();
                    if (callback != null) {
                        callback.sfModuleCompletion(this,true,0);
                    }
                }
            } else if (task.getClass() == LordanixWatchfaceSendVideoTask.class){
                // Each finished frame pulls the oldest buffered frame. That frame is removed even
                // when the status is no longer 3, in which case it is dropped instead of sent.
                if (jpgBuffer.size()>0) {
                    BleLog.i("send frame complete,will auto send next frame in buffer.buffer count = "+jpgBuffer.size());
                    byte[] jpgData = jpgBuffer.get(0);
                    jpgBuffer.remove(0);
                    if (mainStatus == 3) {
                        mBackgroundHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sendVideoTask.sendVideoFrame(jpgData);
                            }
                        },5);
                    }
                }
            }
        } else {
            // Any failed task, whether a command or a frame, ends the whole module with that
            // task's code.
            if (callback != null) {
                callback.sfModuleCompletion(this, success, code);
            }
        }
    }

    @Override
    public void bleTaskOnProcess(LordanixTaskBase task, long total, long process) {
        if (callback != null) {
            callback.sfModuleFileProgress(this, total, process);
        }
    }

    @Override
    public void sendVideoTask(LordanixWatchfaceSendVideoTask task, byte[] data) {
        BleLog.i("sendVideoTask sendBleData: "+data.length);
        if (callback != null) {
            // The video task builds each chunk to write, and the module only forwards it to the
            // callback for sending.
            callback.sfModuleSendDataRequest(this, data);
        }
    }

    public void entireStart() {
        // Runs before the status check and returns early when the thread already exists, so a
        // rejected repeat call keeps the current thread.
        startBackgroundThread();
        if (mainStatus == 0) {
            // Encodes type 7, phone type 2 and a total length of 0 into a 7-byte payload, giving
            // an 11-byte packet.
            LordanixWatchfaceEntireStartRequest req = new LordanixWatchfaceEntireStartRequest(7, 2, 0);

            LordanixWatchfaceCommandTask task = new LordanixWatchfaceCommandTask(req);
            currentTask = task;
            task.setCallback(this);
            // Status 2 is set first. Without a handshake it becomes 1, and the same currentTask is
            // later sent by resume from onBleHandShake.
            setMainStatus(2);
            if (isShakeHand()) {
                byte[] data = task.getRequestPacket().mashal();
                currentTask.startTimer();

                if (callback != null) {
                    callback.sfModuleSendDataRequest(this, data);
                }
            } else {
                setMainStatus(1);
                if (callback != null) {
                    callback.sfModuleReconnectRequest(this);
                }
            }

        } else {
            BleLog.e("priview video module is working, don't entireStart again!");
        }
    }

    public void sendVideoData(byte[] data) {
        if (mainStatus != 3) {
            BleLog.w(String.format(Locale.ENGLISH,"sendVideoData len=%d,module status is not LordanixPreviewVideoModuleStatusSending,ignore.",data.length));
            return;
        }

        // With an empty buffer and an idle task the frame is posted at once, and with an empty
        // buffer and a busy task it is buffered. With one or two frames buffered it is appended,
        // which keeps the order, and with three buffered it is silently dropped. Example: with two
        // buffered, a new frame becomes the third and canSendVideoData turns false.
        if (jpgBuffer.size() == 0) {
            if (!sendVideoTask.isBusy()) {
                mBackgroundHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        sendVideoTask.sendVideoFrame(data);
                    }
                });
            } else {
                jpgBuffer.add(data);
            }
        } else if (jpgBuffer.size() < maxBuffer) {
            jpgBuffer.add(data);
        }

    }

    public boolean canSendVideoData() {
        // Lets a producer check for room before calling sendVideoData, which drops frames once
        // three are waiting.
        return mainStatus == 3 && jpgBuffer.size() < maxBuffer;
    }

    public void entireEnd() {
        // Only a session that reached state 3 gets a real end request. Any other state, including
        // 4 while an end is under way, is marked 5 and reported as success at once.
        if (mainStatus == 3) {
            BleLog.i("entireEnd status = LordanixPreviewVideoModuleStatusSending,will send LordanixPreviewVideoModuleStatusEntireEnd...");
            setMainStatus(4);
            if (currentTask != null) {
                // Stops the entire-start task's timer before currentTask is replaced.
                currentTask.stopTimer();
            }
            LordanixWatchfaceEntireEndRequest request = new LordanixWatchfaceEntireEndRequest();
            LordanixWatchfaceCommandTask task = new LordanixWatchfaceCommandTask(request);
            currentTask = task;
            currentTask.setCallback(this);
            setMainStatus(4);

            // Without a handshake nothing is sent and, unlike entireStart, no reconnect is
            // requested.
            if (isShakeHand()) {
                byte[] data = task.getRequestPacket().mashal();
                currentTask.startTimer();
                currentTask.setCountDown(5);

                if (callback != null) {
                    // The packet goes out after 500 ms on the main looper, and clear cancels it if
                    // clear runs first.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callback.sfModuleSendDataRequest(LordanixPreviewVideoModule.this, data);
                        }
                    },500);
                }
            }
        } else  {
            BleLog.i("entireEnd status = %d, complete success now..."+mainStatus);
            setMainStatus(5);
            if (callback != null) {
                callback.sfModuleCompletion(this,true,0);
            }
        }
    }

    private boolean isShakeHand() {
        // With no callback there is no link to ask, so the module counts as not handshaken.
        if (callback != null) {
            return callback.sfModuleIsHandShake();
        }
        return false;
    }

    private void resume(){
        // Resends the pending command from the start with a fresh timer, or asks for another
        // reconnect if the link is still not handshaken.
        if (currentTask != null) {
            if (callback.sfModuleIsHandShake()) {
                byte[] data = currentTask.getRequestPacket().mashal();
                currentTask.startTimer();

                callback.sfModuleSendDataRequest(this,data);
            } else {
                callback.sfModuleReconnectRequest(this);
            }
        }
    }

    private void startBackgroundThread() {
        // Both must exist to skip creation, so a half-set pair gets a new thread and a new
        // handler.
        if (mBackgroundThread != null && mBackgroundHandler != null) {
            return;
        }

        Log.v(TAG, "startBackgroundThread");

        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    private void stopBackgroundThread() {
        Log.v(TAG, "stopBackgroundThread");
        try {
            if (mBackgroundHandler != null) {
                // Queued frame sends are removed before quitSafely, so only a message already
                // running can finish, and nulling both fields lets entireStart create a new pair.
                mBackgroundHandler.removeCallbacksAndMessages(null);
                mBackgroundHandler = null;
            }
            if (mBackgroundThread != null) {
                mBackgroundThread.quitSafely();
                mBackgroundThread = null;
            }
        } catch (Exception e) {
            // Errors while stopping are logged and swallowed, so clear does not throw from here.
            e.printStackTrace();
            BleLog.e(e.toString());
        }
    }

}
