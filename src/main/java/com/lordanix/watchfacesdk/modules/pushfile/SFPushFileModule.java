/*
 * Runs a multi-file push to a connected device as a fixed sequence of commands: entire start, a
 * file-space check when the device reports a positive version, one push-file task per file in list
 * order, then entire end. Outgoing bytes leave through callback.sfModuleSendDataRequest. Device
 * replies arrive in onNotifyData, are parsed on a background handler thread and are routed by
 * command type either to currentTask or to the shared pushFileTask. Finished tasks report to
 * bleTaskOnTaskCompete, which starts the next step, while mainStatus records the current step and
 * decides which events are acted on. onNotifyData posts to the handler that entireStart creates
 * and clear removes, so it needs entireStart to have run first.
 */
package com.lordanix.watchfacesdk.modules.pushfile;

import android.os.Handler;
import android.os.HandlerThread;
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
import com.lordanix.watchfacesdk.packet.request.SFWatchfaceFileSpaceRequest;
import com.lordanix.watchfacesdk.packet.request.SFWatchfaceTeminateRequest;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceEntireStartResponse;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceResponsePacket;
import com.lordanix.watchfacesdk.task.SFWatchfaceCommandTask;
import com.lordanix.watchfacesdk.task.SFWatchfacePushFileTask;
import com.lordanix.watchfacesdk.task.SFWatchfacePushFileTaskCallback;

public class SFPushFileModule extends SFModuleBase implements SFTaskCallback, SFWatchfacePushFileTaskCallback {

    private static final String TAG = "SFPushFileModule";

    /**
     * Step marker, set at these points: 0 idle, 1 waiting for a connection, 2 entire start sent, 3
     * sending files, 4 entire end sent, 6 file-space check sent, 8 terminated.
     */
    private int mainStatus;
    /**
     * The single command awaiting a reply. Each new command replaces it, and replies of type 1, 9
     * and 14 are handed to it.
     */
    private SFWatchfaceCommandTask currentTask;
    private SFPushInfos pushInfos;
    /**
     * Created once per module and reused for every file; file-data replies of type 3, 5, 7 and 10
     * go here rather than to currentTask.
     */
    private SFWatchfacePushFileTask pushFileTask;
    /**
     * Kept because its maxDataLen later caps the slice length in readyToPushStepFileStart.
     */
    private SFWatchfaceEntireStartResponse entireStartRsp;
    /**
     * Position in pushInfos' file list of the file now being pushed; it advances only when a
     * push-file task completes while status is 3.
     */
    private int currentFileIndex;

    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;

    public SFPushFileModule() {
        super(TAG);
        // The task receives this module both in its constructor and as its callback, so its
        // completion arrives in bleTaskOnTaskCompete.
        this.pushFileTask = new SFWatchfacePushFileTask(this);
        pushFileTask.setCallback(this);
    }

    private void setMainStatus(int status) {
        mainStatus = status;
        SFLog.i(TAG, TAG + " status =" + status);
    }

    //<editor-fold desc="BLE Events">

    @Override
    public void onBleSearchTimeout() {
        // 1: waiting for connection before start
        if (mainStatus == 1) {
            // Only a search timeout while waiting to connect ends the module, with error 8; at any
            // other step it is only logged.
            SFError e = new SFError(8, "搜索目标外设超时");
            callback.sfModuleCompletion(this, false, e);
        } else {
            SFLog.e(TAG, "[异常]" + TAG + "处于状态" + mainStatus + ",收到了搜索超时消息");
        }
    }

    @Override
    public void onBleFailedToConnect(SFError error) {
        SFLog.i(TAG, "⚠️蓝牙Event:连接失败");
        SFError e = new SFError(3, "蓝牙连接失败");
        callback.sfModuleCompletion(this, false, e);
    }

    @Override
    public void onBleHandShake() {
        // A handshake that finishes while status is 1 resumes the stalled command; handshakes at
        // other steps are only logged.
        if (mainStatus == 1) {
            resume();
        } else {
            SFLog.i(TAG, "⚠️收到连接成功的蓝牙事件," + "当前Module状态为" + mainStatus);
        }
    }

    @Override
    public void onBleDisconnected(SFError error) {
        SFLog.i(TAG, "onBleDisconnected");
        callback.sfModuleCompletion(this, false, error);
    }

    //</editor-fold>

    //<editor-fold desc="BLE Receive">

    @Override
    public void onNotifyData(byte[] data) {
        SFLog.i(TAG, "received ble data =%d %s", data.length, ByteUtil.hexSummary(data));
        // Parsing and routing run on the single background thread, so replies are handled one at a
        // time in arrival order rather than on the caller's thread.
        mBackgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                handleNotifyData(data);
            }
        });
    }

    private void handleNotifyData(byte[] data) {
        SFLog.i(TAG, "handleNotifyData");

        SFWatchfaceResponseResult result = SFWatchfaceResponseFactory.parseResponseWithData(data);
        // A reply that fails to parse ends the whole push with the parser's error.
        if (!result.isSuccess()) {
            if (callback != null) {
                callback.sfModuleCompletion(this, false, result.getError());
            }
            return;
        }

        int command = result.getResponse().getCommandType();
        switch (command) {
            case 1:// 总体开始回复
                SFLog.i(TAG, "SFWatchfaceCommandTypeEntireStartRsp");
                this.currentTask.handleRspPacket(result.getResponse());
                return;

            // push file responses
            case 3:
            case 5:
            case 7:
            case 10:
                SFLog.i(TAG, "Handle push file responses...");
                // 8: terminated
                if (mainStatus == 8) {
                    // After terminate, late file-data replies are dropped so the push task does
                    // not act on them.
                    SFLog.i(TAG, "push file terminate,ignore.");
                } else {
                    pushFileTask.handleRspPacket(result.getResponse());
                }
                return;

            case 9:// 总体结束回复
                SFLog.i(TAG, "SFWatchfaceCommandTypeEntireEndRsp");
                this.currentTask.handleRspPacket(result.getResponse());
                return;

            case 14://空间
                SFLog.i(TAG, "SFWatchfaceCommandTypSPACE_RSP");
                this.currentTask.handleRspPacket(result.getResponse());
                return;

            default:
                SFLog.w(TAG, "unkown reponse command type=%d", command);
                return;
        }
    }

    //</editor-fold>

    //<editor-fold desc="Public Methods">

    @Override
    public void clear() {
        // The timer is stopped before the reference is dropped, so a pending command cannot time
        // out after the reset.
        if (this.currentTask != null) {
            this.currentTask.stopTimer();
            this.currentTask = null;
        }
        this.pushInfos = null;
        this.currentFileIndex = 0;
        this.pushFileTask.clear();
        this.pushFileTask.stopTimer();
        setMainStatus(0);
        // This also discards queued work on the background thread; the next entireStart then
        // creates a fresh thread because both fields are null.
        stopBackgroundThread();

    }

    @Override
    public SFTaskBase getCurrentTask() {
        return this.currentTask;
    }

    //</editor-fold>

    //<editor-fold desc="Callback">

    @Override
    public void bleTaskOnTaskCompete(SFTaskBase task, boolean success, SFError error) {
        if (success) {
            // An exact class comparison, not instanceof, tells command tasks apart from the
            // push-file task.
            if (task.getClass() == SFWatchfaceCommandTask.class) {
                SFWatchfaceCommandTask commandTask = (SFWatchfaceCommandTask) task;
                // The request's command type identifies which step finished: 0 is entire start, 8
                // is entire end and 13 is the file-space check.
                int cmd = commandTask.getRequestPacket().getCommandType();

                if (cmd == 0) {// 总体开始
                    SFLog.i(TAG, "✅push file entire start success.sending...");
                    this.onEntireStartRsp((SFWatchfaceEntireStartResponse)commandTask.getResponsePacket());
                    return;


                } else if (cmd == 8) {// 总体结束
                    SFLog.i(TAG, "✅preview video entire end success.");
                    // A confirmed entire end means the transfer is over, so the push task's timer
                    // is stopped before success is reported.
                    pushFileTask.stopTimer();
                    if (callback != null) {
                        callback.sfModuleCompletion(this, true, null);
                    }
                } else if (cmd == 13) {// 空间检查
                    this.onFileSpaceRsp(commandTask.getResponsePacket());
                }

            } else if (task.getClass() == SFWatchfacePushFileTask.class) {
                // single file push completion
                if (mainStatus == 3) {
                    // With three files, indexes 0 and 1 move on to the next file and index 2 sends
                    // entire end.
                    if (currentFileIndex < pushInfos.getFiles().size() - 1) {
                        SFLog.i(TAG, "文件传输完成,继续下一个...");
                        pushStepFileStart(++currentFileIndex);
                    } else {
                        SFLog.i(TAG, "所有文件传输完成,发送整体结束");
                        entireEnd();
                    }
                } else {
                    SFLog.w(TAG, "单文件传输完成，但mainStatus 不是" + "SFPushFileModuleStatus.SENDING");
                }
            }
        } else {
            // Any task failure ends the whole push with that task's error; no retry is attempted
            // here.
            if (callback != null) {
                callback.sfModuleCompletion(this, success, error);
            }
        }
    }

    @Override
    public void bleTaskOnProcess(SFTaskBase task, long current, long total) {
        if (callback != null) {
            callback.sfModuleFileProgress(this, current, total);
        }
    }

    @Override
    public void sendFileTask(SFWatchfacePushFileTask task, byte[] data) {
        // 3: sending
        if (mainStatus == 3) {
            // Data from the push task is forwarded only while sending; at other steps, such as
            // after terminate, it is dropped.
            if (callback != null) {
                callback.sfModuleSendDataRequest(this, data);
            }
        } else {
            SFLog.w(TAG, "attempt to sendFileTask,but mainStatus is not SFPushFileModuleStatus.SENDING,ignore!");
        }
    }

    //</editor-fold>

    //<editor-fold desc="Push Files">

    public void entireStart(SFPushInfos pushInfos) {
        SFLog.i(TAG, "entireStart type=%d,totalBytes=%d", pushInfos.getType(), pushInfos.getTotalBytes());

        // 0: idle
        if (mainStatus != 0) {
            // A push already in progress is not restarted; the call is only logged.
            SFLog.e(TAG, "priview video module is working, don't entireStart again!");
            return;
        }

        this.pushInfos = pushInfos;
        this.currentFileIndex = 0;
        startBackgroundThread();

        // The total is narrowed from long to int for the request packet.
        int totalBytes = (int)pushInfos.getTotalBytes();
        SFWatchfaceEntireStartRequest request = new SFWatchfaceEntireStartRequest(pushInfos.getType(),
                2, totalBytes);
        SFWatchfaceCommandTask task = new SFWatchfaceCommandTask(request);

        currentTask = task;
        currentTask.setCallback(this);
        setMainStatus(2);

        // Without a handshake the request waits. Status 1 makes onBleHandShake call resume, which
        // resends currentTask.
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
    }

    public void entireEnd() {
        SFLog.i(TAG, "entireEnd");

        SFWatchfaceEntireEndRequest request = new SFWatchfaceEntireEndRequest();
        SFWatchfaceCommandTask task = new SFWatchfaceCommandTask(request);
        currentTask = task;
        currentTask.setCallback(this);

        // Unlike entire start, entire end does not wait for a reconnect; without a handshake the
        // push fails immediately.
        setMainStatus(4);
        if (isShakeHand()) {
            byte[] data = task.getRequestPacket().mashal();
            currentTask.startTimer();
            if (callback != null) {
                callback.sfModuleSendDataRequest(this, data);
            }
        } else {
            SFError e = new SFError(2, "蓝牙断开连接");
            if (callback != null) {
                callback.sfModuleCompletion(this, false, e);
            }
        }
    }

    public void terminate() {
        SFLog.i(TAG, "terminate");
        // 0: idle, before entireStart or after clear; there is no push to terminate.
        if (mainStatus == 0) {
            SFLog.w(TAG, "terminate but no push is running, ignore.");
            return;
        }

        // The old command is stopped before currentTask is replaced, since afterwards it can no
        // longer be reached.
        if (currentTask != null) {
            currentTask.stopTimer();
            currentTask.setCallback(null);
            currentTask = null;
        }
        SFWatchfaceTeminateRequest request = new SFWatchfaceTeminateRequest(10);
        SFWatchfaceCommandTask task = new SFWatchfaceCommandTask(request);
        currentTask = task;
        currentTask.setCallback(this);

        // Status 8 makes handleNotifyData drop file-data replies and makes sendFileTask drop
        // outgoing file data.
        setMainStatus(8);
        if (isShakeHand()) {
            byte[] data = task.getRequestPacket().mashal();
            currentTask.startTimer();
            if (callback != null) {
                // The terminate packet goes out 500 ms later on the background thread. Without a
                // handshake nothing is sent, but status still stays 8.
                mBackgroundHandler.postDelayed(() -> {
                    callback.sfModuleSendDataRequest(this, data);
                }, 500);
            }
        }
    }

    public void changeMaxFileSliceLength(int length) {
        SFLog.i(TAG, "changeMaxFileSliceLength =" + length);
        // This only has an effect before readyToPushStepFileStart reads the value to reslice;
        // slices already cut keep their length.
        if (this.pushInfos != null) {
            this.pushInfos.setMaxFileSliceLength(length);
        }
    }

    //</editor-fold>

    //<editor-fold desc="Private Methods">

    private boolean isShakeHand() {
        if (callback != null) {
            return callback.sfModuleIsHandShake();
        }
        return false;
    }

    /**
     * Checks the entire-start reply in order: pushInfos present, result zero, maxDataLen nonzero
     * and at least one file. It fails the module at the first check that fails, then uses the
     * reported version to choose between a direct push and a space check.
     */
    private void onEntireStartRsp(SFWatchfaceEntireStartResponse rsp) {
        if (this.pushInfos == null) {
            SFLog.w(TAG, "⚠️没有推送任务，忽略EntireStart回调");
            SFError e = new SFError(100, "receive entire start response,but the pushInfos missing");
            if (callback != null) {
                callback.sfModuleCompletion(this, false, e);
            }
            return;
        }

        this.entireStartRsp = rsp;
        SFLog.i(TAG, "✅收到总体开始的响应:%s", rsp.description());

        if (rsp.getResult() != 0) {
            SFError e = SFError.makeDevError(rsp.getResult());
            SFLog.e(TAG, "❌总体开始失败");
            if (callback != null) {
                callback.sfModuleCompletion(this, false, e);
            }
            return;
        }

        // A zero maxDataLen would become the slice length in readyToPushStepFileStart, so it is
        // rejected here.
        if (rsp.getMaxDataLen() == 0) {
            SFLog.e(TAG, "❌总体开始失败, 异常的maxDataLen:%d", rsp.getMaxDataLen());
            SFError e = new SFError(130, "device response invalid MaxDataLen = 0");
            if (callback != null) {
                callback.sfModuleCompletion(this, false, e);
            }
            return;
        }

        if (!this.pushInfos.hasFile()) {
            SFLog.e(TAG, "❌总体开始失败, 文件列表为空");
            SFError e = new SFError(15, "push file list is null or empty");
            if (callback != null) {
                callback.sfModuleCompletion(this, false, e);
            }
            return;
        }

        SFLog.i(TAG, "device version =%d", rsp.getVersion());
        if (rsp.getVersion() <= 0) {
            // no file space check, push files directly
            this.readyToPushStepFileStart();

        } else {
            // check the device file space first
            if (rsp.getBlockLength() == 0) {
                // Zero is refused because calculateFileBlock divides by the block length and takes
                // the remainder.
                SFLog.e(TAG, "❌总体开始失败,异常的blockLength=%d", rsp.getBlockLength());
                SFError e = new SFError(140, "device response invalid BlockLength = 0");
                if (callback != null) {
                    callback.sfModuleCompletion(this, false, e);
                }
                return;
            }

            // Each file is rounded up to whole blocks before summing, so a partial block counts in
            // full.
            int totalBlock = 0;
            for (SFFile pushFile: this.pushInfos.getFiles()) {
                int blockLength = rsp.getBlockLength();
                int byteCount = (int) pushFile.getTotalBytes();
                int fileBlock = calculateFileBlock(blockLength, byteCount);
                totalBlock += fileBlock;
            }
            this.pushFileSpaceRequest(totalBlock);
        }
    }

    /**
     * Asks the device for room for totalBlock blocks. Its reply returns through
     * bleTaskOnTaskCompete as command 13 and then reaches onFileSpaceRsp.
     */
    private void pushFileSpaceRequest(int totalBlock) {
        SFLog.i(TAG, "pushFileSpaceRequest needTotalBlock=%d", totalBlock);

        SFWatchfaceFileSpaceRequest request = new SFWatchfaceFileSpaceRequest(totalBlock);
        SFWatchfaceCommandTask task = new SFWatchfaceCommandTask(request);
        currentTask = task;
        currentTask.setCallback(this);

        setMainStatus(6);
        if (isShakeHand()) {
            byte[] data = task.getRequestPacket().mashal();
            currentTask.startTimer();
            if (callback != null) {
                callback.sfModuleSendDataRequest(this, data);
            }
        } else {
            // The space request stays in currentTask, so resume resends it once the handshake
            // returns.
            setMainStatus(1);
            if (callback != null) {
                callback.sfModuleReconnectRequest(this);
            }
        }
    }

    private void onFileSpaceRsp(SFWatchfaceResponsePacket rsp) {
        SFLog.i(TAG, "onFileSpaceRsp");

        // A non-zero result is a device error code and is turned into the module's failure.
        if (rsp.getResult() != 0) {
            SFError e = SFError.makeDevError(rsp.getResult());
            if (callback != null) {
                callback.sfModuleCompletion(this, false, e);
            }
            return;
        }

        this.readyToPushStepFileStart();
    }

    private void readyToPushStepFileStart() {
        SFLog.i(TAG, "readyToPushStepFileStart");

        // re slice file
        int maxDataLen = this.entireStartRsp.getMaxDataLen();
        SFLog.i(TAG, "readyToPushStepFileStart maxDataLen=%d", maxDataLen);

        // The slice length is the smaller of the configured maximum and the device's maxDataLen.
        // With a maximum of 512 and maxDataLen 244, every file is cut into 244-byte slices.
        int originSliceLen = this.pushInfos.getMaxFileSliceLength();
        int slice_len = originSliceLen;
        if (maxDataLen < originSliceLen) {
            slice_len = maxDataLen;
            SFLog.i(TAG, "⚠️总体开始，重新分割文件: %d ==> %d", this.pushInfos.getMaxFileSliceLength(), slice_len);
        }

        for (SFFile pushFile: this.pushInfos.getFiles()) {
            pushFile.reSliceFile(slice_len);
        }

        if (callback != null) {
            // Progress is reported once before any file data is sent, using the counts pushInfos
            // already holds.
            callback.sfModuleFileProgress(this, this.pushInfos.getCompletedBytes(), this.pushInfos.getTotalBytes());
        }
        this.currentFileIndex = 0;
        // The push task's timer is started once for the whole file sequence and is stopped when
        // entire end succeeds or in clear.
        pushFileTask.startTimer();
        pushStepFileStart(this.currentFileIndex);
    }

    private void pushStepFileStart(int index) {
        SFLog.i(TAG, "pushStepFileStart fileIndex =%d", index);

        // A missing file at this index ends the push instead of skipping ahead.
        final SFFile file = pushInfos.getFileAtIndex(index);
        if (file == null) {
            SFError e = new SFError(100, "pushing file not found at index=" + index);
            if (callback != null) {
                callback.sfModuleCompletion(this, false, e);
            }
            return;
        }

        setMainStatus(3);
        final int deferredIndex = index;

        // Pushing runs on the background thread, the same one that handles replies, and the task
        // is given that handler.
        mBackgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                pushFileTask.pushFiles(file, deferredIndex, pushInfos, mBackgroundHandler);
            }
        });
    }

    /**
     * This is ceiling division: blockLen 4096 and byteCount 10000 give 2 whole blocks plus 1 for
     * the 1808-byte remainder, so 3.
     */
    private int calculateFileBlock(int blockLen, int byteCount) {
        int addBit = 0;
        if (byteCount % blockLen > 0) {
            addBit = 1;
        }
        return (byteCount / blockLen) + addBit;
    }

    //</editor-fold>

    //<editor-fold desc="Reconnect">

    private void resume() {
        // Resends whichever command was pending when the link dropped; with no pending command it
        // does nothing.
        if (this.currentTask != null) {
            if (this.callback.sfModuleIsHandShake()) {
                setMainStatus(2);
                byte[] data = this.currentTask.getRequestPacket().mashal();
                this.currentTask.startTimer();
                this.callback.sfModuleSendDataRequest(this, data);
            } else {
                this.callback.sfModuleReconnectRequest(this);
            }
        }
    }

    private void startBackgroundThread() {
        // An already running thread is reused, so repeated starts do not create extra threads.
        if (mBackgroundThread != null && mBackgroundHandler != null) {
            return;
        }
        Log.v(TAG, "startBackgroundThread");
        this.mBackgroundThread = new HandlerThread("CameraBackground");
        this.mBackgroundThread.start();
        this.mBackgroundHandler = new Handler(this.mBackgroundThread.getLooper());
    }

    private void stopBackgroundThread() {
        Log.v(TAG, "stopBackgroundThread");

        try {
            if (mBackgroundHandler != null) {
                mBackgroundHandler.removeCallbacksAndMessages(null);
                mBackgroundHandler = null;
            }
            if (mBackgroundThread != null) {
                // removeCallbacksAndMessages above has already cleared pending work, so quitSafely
                // only lets the looper finish what is running and then stop.
                mBackgroundThread.quitSafely();
                mBackgroundThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SFLog.e(TAG, e.toString());
        }

    }
    //</editor-fold>
}
