/*
 * Streams preview video frames to a watch over BLE in three phases: an entire-start command, a run
 * of frames handed to a send-video task, and an entire-end command. entireStart builds the start
 * command task, then either sends its packet or asks the host to reconnect. onNotifyData parses
 * each notification and routes it by command type to either the current command task or the video
 * task. bleTaskOnTaskCompete advances mainStatus and reports results to the module callback.
 * Frames that arrive while the video task is busy wait in a short list and go out one at a time on
 * a background handler thread, which clear stops.
 */
package com.lordanix.watchfacesdk.modules.previewvideo;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.module.SFModuleBase;
import com.lordanix.siflicore.task.SFTaskBase;
import com.lordanix.siflicore.task.SFTaskCallback;
import com.lordanix.siflicore.util.ByteUtil;
import com.lordanix.watchfacesdk.packet.factory.SFWatchfaceResponseFactory;
import com.lordanix.watchfacesdk.packet.factory.SFWatchfaceResponseResult;
import com.lordanix.watchfacesdk.packet.request.SFWatchfaceEntireEndRequest;
import com.lordanix.watchfacesdk.packet.request.SFWatchfaceEntireStartRequest;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceEntireStartResponse;
import com.lordanix.watchfacesdk.task.SFWatchfaceCommandTask;
import com.lordanix.watchfacesdk.task.SFWatchfaceSendVideoTask;
import com.lordanix.watchfacesdk.task.SFWatchfaceSendVideoTaskCallback;

import java.util.ArrayList;

public class SFPreviewVideoModule extends SFModuleBase implements SFTaskCallback, SFWatchfaceSendVideoTaskCallback {

    private static final String TAG = "SFPreviewVideoModule";
    // 0:none 1:waiting 2:initOk 3:sending 4:entireEnd 5:end 7:entireEndSuccess
    private int mainStatus;
    /**
     * Holds the start or end command task that is in flight. Start and end responses are routed to
     * it, entireEnd replaces it, and clear or the non-sending entireEnd path sets it to null.
     */
    private SFWatchfaceCommandTask currentTask;


    /**
     * Chunk size used only until a successful start response supplies the device's own maximum
     * through updateMaxDataLen.
     */
    private int defaultMaxDataLen = 5000;
    private SFWatchfaceSendVideoTask sendVideoTask;
    /**
     * Frames waiting while the video task is busy, oldest first at index 0. sendVideoData caps it
     * at maxBuffer, and frames past the cap are dropped without notice.
     */
    private ArrayList<byte[]> jpgBuffer;
    private final int maxBuffer = 3;
    /**
     * Main-looper handler used only for the delayed end-request send. clear removes anything it
     * still has pending.
     */
    private Handler handler;

    /**
     * Registers this module as both the task callback and the video-task callback, so task
     * completions and outgoing chunks come back here.
     */
    public SFPreviewVideoModule() {
        super(TAG);
        sendVideoTask = new SFWatchfaceSendVideoTask(defaultMaxDataLen);
        sendVideoTask.setCallback(this);
        sendVideoTask.setVideoTaskCallback(this);
        handler = new Handler(Looper.getMainLooper());


        jpgBuffer = new ArrayList<>();
    }

    private void setMainStatus(int status) {
        mainStatus = status;
        SFLog.i(TAG, "设置SFPreviewVideoModule status =" + status);
    }


    @Override
    public void onBleSearchTimeout() {
        // Status 1 is set by entireStart while it waits for a reconnect, so a timeout in any other
        // status is only logged.
        if (mainStatus == 1) {
            SFError error = new SFError(8, "搜索目标外设超时");
            callback.sfModuleCompletion(this, false, error);
        } else {
            SFLog.e(TAG, "[异常]SFCommandModule处于状态" + mainStatus + ",收到了搜索超时消息");
        }
    }


    @Override
    public void onBleFailedToConnect(SFError error) {
        SFLog.i(TAG, "⚠️蓝牙Event:连接失败");

        // The incoming error is replaced by a fixed code 3, so the caller never sees the original
        // error.
        error = new SFError(3, "蓝牙连接失败");
        callback.sfModuleCompletion(this, false, error);
    }

    @Override
    public void onBleHandShake() {
        // Only the waiting state resumes, which resends the pending command packet once the
        // handshake finishes.
        if (this.mainStatus == 1) {
            this.resume();
        } else {
            SFLog.i(TAG, "⚠️收到连接成功的蓝牙事件,当前Module状态为" + this.mainStatus);
        }
    }

    @Override
    public void onBleDisconnected(SFError error) {
        SFLog.i(TAG, "onBleDisconnected");

        // The incoming error is replaced by a fixed code 2, and the module reports failure
        // whatever its status.
        error = new SFError(2, "蓝牙断开");
        callback.sfModuleCompletion(this, false, error);

    }

    @Override
    public void onNotifyData(byte[] data) {
        SFLog.i(TAG, "received ble data =%d %s", data.length, ByteUtil.hexSummary(data));

        int commandType;
        // A packet that fails to parse is reported as a module failure rather than being ignored.
        SFWatchfaceResponseResult parseResult = SFWatchfaceResponseFactory.parseResponseWithData(data);
        if (parseResult.isSuccess()) {
            commandType = parseResult.getResponse().getCommandType();
            if (commandType == 1) {
                // 开始
                SFLog.i(TAG, "SFWatchfaceCommandTypeEntireStartRsp");

                // A start or end response that arrives with no command task in flight is dropped.
                if (this.currentTask == null) {
                    return;
                }
                this.currentTask.handleRspPacket(parseResult.getResponse());
            } else if (commandType == 9) {
                //结束
                SFLog.i(TAG, "SFWatchfaceCommandTypeEntireEndRsp");
                if (this.currentTask == null) {
                    return;
                }
                this.currentTask.handleRspPacket(parseResult.getResponse());
            } else if (commandType == 16 || commandType == 10) {
                //视频数据包
                SFLog.i(TAG, "SFWatchfaceCommandTypeVideoDataRsp");
                if (this.sendVideoTask == null) {
                    return;
                }

                this.sendVideoTask.handleRspPacket(parseResult.getResponse());
            } else {
                SFLog.w(TAG, "unkown reponse command type=%d", commandType);
                return;
            }
        } else {
            if (callback != null) {
                callback.sfModuleCompletion(this, false, parseResult.getError());
            }
        }
    }

    @Override
    public void clear() {
        SFLog.i(TAG, "clear");
        // Timers are stopped before the tasks are discarded, so no timeout fires after clearing.
        if (this.currentTask != null) {
            this.currentTask.stopTimer();
            this.currentTask = null;
        }

        this.jpgBuffer.clear();
        this.sendVideoTask.clear();
        this.sendVideoTask.stopTimer();
        // Removes any end-request send still pending on the main looper.
        handler.removeCallbacksAndMessages(null);
        // Resetting to 0 is what lets entireStart run again.
        this.setMainStatus(0);

        // Stopping the thread last also discards any queued frame sends.
        stopBackgroundThread();
    }

    @Override
    public SFTaskBase getCurrentTask() {
        return currentTask;
    }

    @Override
    public void bleTaskOnTaskCompete(SFTaskBase task, boolean success, SFError error) {
        SFLog.i(TAG, "bleTaskOnTaskCompete success=%s,error=%s", success, error);
        if (success) {
            if (task.getClass() == SFWatchfaceCommandTask.class) {
                SFWatchfaceCommandTask commandTask = (SFWatchfaceCommandTask) task;
                int commandType = commandTask.getRequestPacket().getCommandType();
                // When the start command succeeds, the maximum data length from the device
                // response sizes later video chunks. Status 3 is what allows sendVideoData to send
                // frames.
                if (commandType == 0) {
                    SFLog.i(TAG, "✅preview video entire start success.sending...");
                    SFWatchfaceEntireStartResponse response = (SFWatchfaceEntireStartResponse) commandTask.getResponsePacket();
                    this.sendVideoTask.updateMaxDataLen(response.getMaxDataLen());
                    this.sendVideoTask.startTimer();
                    this.setMainStatus(3);
                } else if (commandType == 8) {
                    SFLog.i(TAG, "✅preview video entire end success.");
                    this.setMainStatus(7);
                    this.sendVideoTask.stopTimer();
                    if (callback != null) {
                        callback.sfModuleCompletion(this, true, null);
                    }
                }
            } else if (task.getClass() == SFWatchfaceSendVideoTask.class) {
                // After each frame finishes, the oldest buffered frame is posted to the background
                // thread 5 ms later. This happens only while status is 3, so in status 4 buffered
                // frames stay unsent.
                if (jpgBuffer.size() > 0) {
                    SFLog.i(TAG, "send frame complete,will auto send next frame in buffer.buffer count =%d", jpgBuffer.size());
                    if (mainStatus == 3) {
                        byte[] jpgData = jpgBuffer.get(0);
                        jpgBuffer.remove(0);
                        mBackgroundHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sendVideoTask.sendVideoFrame(jpgData);
                            }
                        }, 5);

                    }
                }
            }
        } else {
            // While the end command is running, failures from the video task are ignored. Any
            // other failure is forwarded to the callback.
            if (mainStatus == 4 && task.getClass() == SFWatchfaceSendVideoTask.class) {
                SFLog.w(TAG, "it is ENTIRE_END state,ignore SFWatchfaceSendVideoTask error.");
            } else if (callback != null) {
                callback.sfModuleCompletion(this, success, error);
            }
        }
    }

    @Override
    public void bleTaskOnProcess(SFTaskBase task, long completedLength, long totalLength) {
        //SFTaskCallback回调函数,如果要进行UI更新,回调到ui线程去更新
        if (callback != null) {
            // Progress values from either task are passed through unchanged.
            callback.sfModuleFileProgress(this, completedLength, totalLength);
        }
    }

    @Override
    public void sendVideoTask(SFWatchfaceSendVideoTask task, byte[] data) {
        SFLog.i(TAG, "sendVideoTask sendBleData:%d", data.length);
        if (callback != null) {
            callback.sfModuleSendDataRequest(this, data);
        }
    }

    /**
     * 开始预览
     */
    public void entireStart() {
        SFLog.i(TAG, "entireStart");

        //启动后台handler
        this.startBackgroundThread();

        // This local copy shadows the field. Only the state that held at entry is checked.
        int mainStatus = this.mainStatus;
        SFWatchfaceCommandTask task;
        // Only status 0 starts a session. A second call while a session is running only logs an
        // error.
        if (mainStatus == 0) {
            SFWatchfaceEntireStartRequest request = new SFWatchfaceEntireStartRequest(7, 2, 0);
            task = new SFWatchfaceCommandTask(request);
            this.currentTask = task;
            this.currentTask.setCallback(this);
            this.setMainStatus(2);
            // When connected, the timer starts and the packet goes out at once. Otherwise status 1
            // is set, and after the host reconnects, onBleHandShake calls resume to send the
            // packet.
            if (this.isShakeHand()) {
                byte[] data = task.getRequestPacket().mashal();
                this.currentTask.startTimer();
                if (callback != null) {
                    callback.sfModuleSendDataRequest(this, data);
                }
            } else {
                this.setMainStatus(1);
                if (callback != null) {
                    callback.sfModuleReconnectRequest(this);
                }
            }
        } else {
            SFLog.e(TAG, "priview video module is working, don't entireStart again!");
        }
    }

    /**
     * 发送1帧视频数据
     */
    public void sendVideoData(byte[] data) {
        // Frames that arrive outside status 3 are discarded.
        if (this.mainStatus != 3) {
            SFLog.w(TAG, "sendVideoData len=%d,module status is not SFPreviewVideoModuleStatusSending,ignore.", data.length);
            return;
        }
        // Example: with an empty buffer and an idle task, the frame is posted straight to the
        // background thread. With a busy task, it is queued. With one or two frames queued, it is
        // appended. With three queued, it is dropped.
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

    // 仅在sending状态且缓冲未满时可以发送
    public boolean canSendVideoData() {
        // Callers can check this first to avoid frames being silently dropped.
        return this.mainStatus == 3 && jpgBuffer.size() < maxBuffer;
    }

    /**
     * 结束预览
     */
    public void entireEnd() {
        SFLog.i(TAG, "entireEnd");
        // From status 3, the start task's timer is stopped and the task is replaced by an end task
        // with countdown 5. The end packet goes out 500 ms later on the main looper, and only if
        // the handshake is up.
        if (this.mainStatus == 3) {
            SFLog.i(TAG, "entireEnd status = SFPreviewVideoModuleStatusSending,will send SFPreviewVideoModuleStatusEntireEnd...");
            this.setMainStatus(4);
            if (this.currentTask != null) {
                this.currentTask.stopTimer();
            }
            SFWatchfaceEntireEndRequest request = new SFWatchfaceEntireEndRequest();
            SFWatchfaceCommandTask task = new SFWatchfaceCommandTask(request);
            this.currentTask = task;
            this.currentTask.setCallback(this);
            this.setMainStatus(4);
            this.currentTask.startTimer();
            this.currentTask.setCountDown(5);
            if (this.isShakeHand()) {
                byte[] data = task.getRequestPacket().mashal();

                if (callback != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callback.sfModuleSendDataRequest(SFPreviewVideoModule.this, data);
                        }
                    }, 500);
                }
            }
        } else if (this.mainStatus == 4) {
            SFLog.i(TAG, "it has been ENTIRE_END state,waite it done...");
        } else {
            // In any other status, success is reported at once with status 5 and no packet is
            // sent.
            SFLog.i(TAG, "entireEnd status = %d, complete success now...", this.mainStatus);
            if (this.currentTask != null) {
                this.currentTask.stopTimer();
                this.currentTask = null;
            }
            this.setMainStatus(5);
            if (callback != null) {
                callback.sfModuleCompletion(this, true, null);
            }
        }
    }


    //private method
    private boolean isShakeHand() {

        // Without a callback, the module is treated as not connected.
        if (callback != null) {
            return callback.sfModuleIsHandShake();
        } else {
            return false;
        }
    }

    /**
     * Resends the request of whichever command task is current. If the handshake is still missing,
     * it requests another reconnect.
     */
    private void resume() {

        if (currentTask != null) {

            if (callback.sfModuleIsHandShake()) {
                this.setMainStatus(2);

                //连接蓝牙成功且有外设信息，重新发送当前packet进行数据传输
                byte[] data = currentTask.getRequestPacket().mashal();
                currentTask.startTimer();
                callback.sfModuleSendDataRequest(this, data);
            } else {
                // 断线重连
                callback.sfModuleReconnectRequest(this);
            }
        }
    }


    private Handler mBackgroundHandler;
    private HandlerThread mBackgroundThread;


    /**
     * Does nothing when a thread and handler already exist, so repeated entireStart calls reuse
     * one thread.
     */
    private void startBackgroundThread() {
        if (mBackgroundThread != null && mBackgroundHandler != null)
            return;
        Log.v(TAG, "startBackgroundThread");
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());


    }

    private void stopBackgroundThread() {
        Log.v(TAG, "stopBackgroundThread");
        try {
            if (mBackgroundHandler != null) {
                // Queued frame sends are removed before quitting, and quitSafely then stops the
                // looper. Setting both fields to null lets the next entireStart create a fresh
                // thread.
                mBackgroundHandler.removeCallbacksAndMessages(null);
                mBackgroundHandler = null;
            }
            if (mBackgroundThread != null) {
                mBackgroundThread.quitSafely();
                mBackgroundThread = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            SFLog.e(TAG, e.toString());
        }
    }


}
