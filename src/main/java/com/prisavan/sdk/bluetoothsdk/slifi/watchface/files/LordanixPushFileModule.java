/*
 * Runs a multi-file push to a connected device as a state machine kept in mainStatus. entireStart
 * sends an entire-start command. Replies reach the module through onNotifyData and the command
 * task, then return in bleTaskOnTaskCompete, which chains the next step: an optional file-space
 * request, re-slicing, one pushFileTask run per file on a background HandlerThread, then
 * entireEnd. All outgoing bytes, progress, reconnect requests and the final result go through the
 * inherited callback. entireStart only proceeds from status 0, so clear must run between sessions.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.watchface.files;

import android.os.Handler;
import android.os.HandlerThread;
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
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.request.LordanixWatchfaceFileSpaceRequest;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.request.LordanixWatchfaceTeminateRequest;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response.LordanixWatchfaceEntireStartResponse;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response.LordanixWatchfaceResponsePacket;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.task.LordanixWatchfaceCommandTask;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.task.LordanixWatchfacePushFileTask;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.task.LordanixWatchfacePushFileTaskCallback;

import java.util.Locale;

public class LordanixPushFileModule extends LordanixModuleBase implements LordanixTaskCallback, LordanixWatchfacePushFileTaskCallback {

    private final static String TAG="SFPushFileModule";
    /**
     * Session data set by entireStart and reset to null by clear; holds the file list, the slice
     * length and the byte counters used for progress.
     */
    private LordanixPushInfos pushInfos;
    /**
     * 总体状态
     */
    private int mainStatus;
    /**
     * Position in pushInfos' file list of the file being pushed; reset to 0 at each start and
     * advanced only when a file task completes.
     */
    private int currentFileIndex;
    /**
     * push files module used task
     */
    private LordanixWatchfaceCommandTask currentTask;

    /**
     * Created once and reused for every file and every session; it sends bytes back through
     * sendFileTask and reports completion through bleTaskOnTaskCompete.
     */
    private LordanixWatchfacePushFileTask pushFileTask;
    /**
     * entire start response
     */
    private LordanixWatchfaceEntireStartResponse entireStartRsp;
    /**
     * 后台工作线程
     */
    private HandlerThread mBackgroundThread;
    /**
     * Null until startBackgroundThread runs; pushStepFileStart and terminate post to it, so
     * entireStart must have started the thread before files are pushed.
     */
    private Handler mBackgroundHandler;

    public LordanixPushFileModule() {
        super("LordanixPushFileModule");
        // The module is both the task's owner and its callback, so task output and completion both
        // come back here.
        pushFileTask=new LordanixWatchfacePushFileTask(this);
        pushFileTask.setCallback(this);
    }

    private void setMainStatus(int status) {
        mainStatus = status;
        BleLog.i("SFPushFileModule status ="+mainStatus);
    }

    /**
     * 搜索超时
     */
    @Override
    public void onBleSearchTimeout() {
        // Status 1 is set only while waiting for a reconnect, so a search timeout counts as a
        // failure (code 20) only in that state.
        if (mainStatus == 1) {
            callback.sfModuleCompletion(this,false,20);
        }else{
            BleLog.e("[异常]SFPushFileModule处于状态"+mainStatus+",收到了搜索超时消息");
        }

    }

    /**
     * 连接失败
     * @param errorCode
     */
    @Override
    public void onBleFailedToConnect(int errorCode) {
        BleLog.i("⚠️蓝牙Event:连接失败");
        // A connect failure ends the session at any status with the generic connect error.
        callback.sfModuleCompletion(this,false,ErrorCode.CONNECT_UNKOWN_ERROR);
    }

    /**
     * 握手成功
     */
    @Override
    public void onBleHandShake() {
        // After a reconnect requested from status 1, resume re-sends the pending command task's
        // request; a handshake in any other status is only logged.
        if (mainStatus == 1){
            //重连第一次收到握手事件
            //resume entire start
            resume();
        }else{
            BleLog.i("⚠️收到连接成功的蓝牙事件,当前Module状态为"+mainStatus);
        }
    }

    /**
     * 断开连接
     * @param errorCode
     */
    @Override
    public void onBleDisconnected(int errorCode) {
        BleLog.i("onBleDisconnected");
        // A disconnect ends the session at any status with the link's error code; there is no
        // automatic resume.
        callback.sfModuleCompletion(this,false,errorCode);
    }

    /**
     * 收到ble返回的数据
     *
     * @param data
     */
    @Override
    public void onNotifyData(byte[] data) {
        BleLog.i(String.format(Locale.ENGLISH,"received ble data =%d %s",data.length, HexUtil.formatHexString(data)));
        LordanixWatchfaceResponseResult result= LordanixWatchfaceResponseFactory.parseResponseWithData(data);
        if (result.isSuccess()){
            //通知currentTaskhandlePacket
            int commandType=result.getResponse().getCommandType();

            // Entire-start (1), entire-end (9) and space (14) responses go to currentTask, the
            // command awaiting a reply; types 3, 5, 7 and 10 belong to the file transfer and go to
            // pushFileTask.
            if (commandType==1){
                BleLog.i("LordanixWatchfaceCommandTypeEntireStartRsp");
                currentTask.handleRspPacket(result.getResponse());
            }else if (commandType==3 ||
                      commandType==5 ||
                      commandType==7 ||
                      commandType==10){
                BleLog.i("Handle push file responses...");
                // Status 8 is set by terminate; file responses arriving after it are dropped so
                // the file task is not driven further.
                if (mainStatus != 8){
                    //pushtask 要处理responese push filet 日志
                    pushFileTask.handleRspPacket(result.getResponse());
                }else{
                    BleLog.i("push file terminate,ignore.");
                }
            }else if (commandType==9){
                //1 session 结束成功 session summary
                BleLog.i("LordanixWatchfaceCommandTypeEntireEndRsp");
                currentTask.handleRspPacket(result.getResponse());

            }else if (commandType==14){
                BleLog.i("LordanixWatchfaceCommandTypSPACE_RSP");
                currentTask.handleRspPacket(result.getResponse());

            }else{
                BleLog.w("unkown reponse command type="+commandType);
            }
        }else{
            // A packet the factory cannot parse ends the session with the parser's code.
            if (callback !=null){
                callback.sfModuleCompletion(this,false,result.getCode());
            }
        }
    }

    @Override
    public void clear() {
        // Stops both timers, drops the session, returns to status 0 and shuts down the background
        // thread, which also discards any queued file pushes.
        if (currentTask!=null){
            currentTask.stopTimer();
            currentTask=null;
        }
        pushInfos=null;
        currentFileIndex=0;
        pushFileTask.clear();
        pushFileTask.stopTimer();

        setMainStatus(0);
        stopBackgroundThread();

    }

    @Override
    public LordanixTaskBase getCurrentTask() {
        return currentTask;
    }

    /**
     * task 完成回调
     * @param task
     */
    @Override
    public void bleTaskOnTaskCompete(LordanixTaskBase task, boolean success, int errorCode) {

        if (success){
            //判断完成的task, pushFileTask 一定是最后状态
            if (task.getClass()==LordanixWatchfaceCommandTask.class) {
                LordanixWatchfaceCommandTask cmdTask=(LordanixWatchfaceCommandTask)task;
                int commandType=cmdTask.getRequestPacket().getCommandType();
                // Request type 0 is the entire start, 8 the entire end and 13 the file-space
                // request, as the log lines and handlers show.
                if (commandType==0){
                    BleLog.i("✅push file entire start success.sending...");
                    onEntireStartRsp((LordanixWatchfaceEntireStartResponse) cmdTask.getResponsePacket());
                }else if (commandType==8){
                    BleLog.i("✅preview video entire end success.");

                    // Entire end is the last step: the file task's session-wide timer is stopped
                    // and success is reported with code 0.
                    pushFileTask.stopTimer();
                    if (callback!=null){
                        callback.sfModuleCompletion(this,true,0);
                    }
                }else if (commandType==13){
                    onFileSpaceRsp(cmdTask.getResponsePacket());
                }
            }else if (task.getClass()==LordanixWatchfacePushFileTask.class){
                // A finished file only advances the session while status is 3; after terminate or
                // another state change it is logged and ignored.
                if (mainStatus ==3){
                    // With 3 files, finishing index 0 starts 1, finishing 1 starts 2, and
                    // finishing 2 (= size-1) sends entireEnd.
                    if (currentFileIndex < pushInfos.getFiles().size()-1){
                        BleLog.i("文件传输完成,继续下一个...");
                        pushStepFileStart(++currentFileIndex);

                    }else{
                        BleLog.i("所有文件传输完成,发送整体结束");
                        entireEnd();
                    }
                } else{
                    BleLog.w("单文件传输完成，但mainStatus 不是SifliPushFileModuleStatus.SENDING");
                }
            }
        }else{
            // Any task failure, command or file, ends the session with that task's error code.
            if (callback!=null){
                callback.sfModuleCompletion(this,success,errorCode);
            }
        }
    }

    /**
     * task 执行进度
     * @param task
     * @param completed
     * @param total
     */
    @Override
    public void bleTaskOnProcess(LordanixTaskBase task, long completed, long total) {
        if (callback !=null){
            callback.sfModuleFileProgress(this,completed,total);
        }
    }

    @Override
    public void sendFileTask(LordanixWatchfacePushFileTask task,byte[] data) {
        //描述发送的是file
        if (mainStatus == 3){
            if (callback !=null){
                callback.sfModuleSendDataRequest(this,data);
            }
        }else{
            BleLog.w("attempt to sendFileTask,but mainStatus is not LordanixPushFileModuleStatus.SENDING,ignore!");
        }
    }

    public void entireStart(LordanixPushInfos info){
        BleLog.i(String.format(Locale.ENGLISH,"entireStart type=%d,totalBytes=%d",info.getType(),info.getTotalBytes()));
        // The thread is started before the status check, even when the call is then rejected.

        //后台工作线程
        startBackgroundThread();
        // Only an idle module (status 0) accepts a session; otherwise the call is logged and
        // ignored with no callback.
        if (this.mainStatus==0){
            this.pushInfos =info;
            this.currentFileIndex=0;
            int totalLength=(int)info.getTotalBytes();
            // The request carries the push type, a fixed value 2 and the total byte count of all
            // files as an int.
            LordanixWatchfaceEntireStartRequest endStartReq=new LordanixWatchfaceEntireStartRequest(info.getType(),2,totalLength);
            LordanixWatchfaceCommandTask cmdTask=new LordanixWatchfaceCommandTask(endStartReq);
            currentTask =cmdTask;
            cmdTask.setCallback(this);
            // Status 2 is set first; without a handshake it drops to 1 and a reconnect is
            // requested, and the later handshake makes resume send this same request.
            setMainStatus(2);
            if (isShakeHand()){
                byte[] data=cmdTask.getRequestPacket().mashal();
                // The timer is armed before sending so that a missing response ends in a timeout
                // failure.
                currentTask.startTimer();
                if (callback!=null){
                    callback.sfModuleSendDataRequest(this,data);
                }
            }else{
                setMainStatus(1);
                if (callback!=null){
                    callback.sfModuleReconnectRequest(this);
                }
            }
        }else{
            BleLog.e("priview video module is working, don't entireStart again!");
        }
    }

    /**
     * Unlike entireStart, entireEnd does not ask for a reconnect when there is no handshake; it
     * fails the session with code 13.
     */
    public void entireEnd(){
        BleLog.i("entireEnd");
        LordanixWatchfaceEntireEndRequest endReq=new LordanixWatchfaceEntireEndRequest();
        LordanixWatchfaceCommandTask cmdTask=new LordanixWatchfaceCommandTask(endReq);
        currentTask =cmdTask;
        cmdTask.setCallback(this);
        setMainStatus(4);
        if (isShakeHand()){
            byte[] data=cmdTask.getRequestPacket().mashal();
            currentTask.startTimer();
            if (callback!=null){
                callback.sfModuleSendDataRequest(this,data);
            }
        }else{
            if (callback != null){
                callback.sfModuleCompletion(this,false,13);
            }
        }
    }

    public void terminate(){
        BleLog.i("terminate");
        // The old task's callback is removed so its late timeout or completion can't reach
        // bleTaskOnTaskCompete after termination.
        if (currentTask!=null){
            currentTask.stopTimer();
            currentTask.setCallback(null);
            currentTask=null;
        }
        //send terminate
        LordanixWatchfaceTeminateRequest terminateReq=new LordanixWatchfaceTeminateRequest(10);

        LordanixWatchfaceCommandTask cmdTask=new LordanixWatchfaceCommandTask(terminateReq);

        currentTask =cmdTask;

        cmdTask.setCallback(this);

        // Status 8 blocks both file responses in onNotifyData and outgoing file bytes in
        // sendFileTask.
        setMainStatus(8);

        // Without a handshake nothing is sent, but the status stays 8 and the old task is already
        // discarded.
        if (isShakeHand()){
            byte[] data=cmdTask.getRequestPacket().mashal();

            currentTask.startTimer();

            if (callback!=null){
                // Posts to the background handler, starting the thread if it is not running. The
                // request goes out 500 ms later, not immediately.
                startBackgroundThread();
                // Because the send is queued on the background handler, a clear within those 500
                // ms removes it and the terminate request never goes out.
                mBackgroundHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callback.sfModuleSendDataRequest(LordanixPushFileModule.this,data);
                    }
                },500);

            }
        }
    }

    /**
     * Only stored while a session exists; it takes effect when readyToPushStepFileStart re-slices
     * the files, and is still capped by the device's maxDataLen.
     */
    public void changeMaxFileSliceLength(int maxLen){
        BleLog.i("changeMaxFileSliceLength ="+maxLen);
        if (pushInfos!=null){
            pushInfos.setMaxFileSliceLength(maxLen);
        }
    }

    //Private methods
    private boolean isShakeHand(){
        // With no callback there is nothing to ask, so the module treats the link as not
        // handshaken.
        if (callback !=null){
            return callback.sfModuleIsHandShake();
        }
        return false;
    }

    /**
     * Checks run in order: a session exists, result is 0, maxDataLen is non-zero, the file list is
     * non-empty, and finally the device version chooses the next step.
     */
    private void onEntireStartRsp(LordanixWatchfaceEntireStartResponse cmd) {
        if (pushInfos ==null){
            BleLog.w("⚠️没有推送任务，忽略EntireStart回调");
            if (callback !=null){
                callback.sfModuleCompletion(this,false,100);
            }
        }else{
            entireStartRsp =cmd;
            BleLog.i("✅收到总体开始的响应: "+ cmd.description());

            if (cmd.getResult() != 0){
                //return
                BleLog.e("❌总体开始失败");

                if (callback!=null){
                    callback.sfModuleCompletion(this,false,cmd.getResult());
                }
            }else{
                //检查maxdatalen
                if (cmd.getMaxDataLen()==0){
                    BleLog.e("❌总体开始失败, 异常的maxDataLen: "+cmd.getMaxDataLen());
                    if (callback!=null){
                        callback.sfModuleCompletion(this,false,ErrorCode.LORDANIX_PUSH_FILE_RSP_INVALID_MAX_DATA_LEN);
                    }
                }else if (!pushInfos.hasFile()){
                    BleLog.e("❌总体开始失败, 文件列表为空");
                    //error
                    if (callback!=null){
                        callback.sfModuleCompletion(this,false,15);
                    }
                }else{
                    BleLog.i("device version = "+cmd.getVersion());
                    // Devices reporting version 0 or below skip the space request and go straight
                    // to re-slicing and sending.
                    if (cmd.getVersion() <= 0){
                        readyToPushStepFileStart();
                    }else{
                        //检查blocklength 是否可用
                        if (cmd.getBlockLength() != 0){
                            //计算需要的空Block
                            int needTotalBlock=0;
                            // Space is requested in device blocks: each file's size is rounded up
                            // to whole blocks and the results are summed, so two 1000-byte files
                            // with 512-byte blocks need 2+2=4.
                            for (LordanixFile file:pushInfos.getFiles()){

                                int fileBlock=calculateFileBlock(cmd.getBlockLength(),(int)file.getTotalBytes());

                                needTotalBlock += fileBlock;
                            }
                            pushFileSpaceRequest(needTotalBlock);
                        }else{
                            //error
                            BleLog.e("❌总体开始失败,异常的blockLength="+cmd.getBlockLength());

                            if (callback!=null){
                                callback.sfModuleCompletion(this,false,ErrorCode.LORDANIX_PUSH_FILE_RSP_INVALID_BLOCK_LENGTH);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same send-or-reconnect pattern as entireStart; on reconnect resume re-sends this space
     * request, since it is then currentTask.
     */
    private void pushFileSpaceRequest(int needTotalBlock){
        BleLog.i("pushFileSpaceRequest needTotalBlock="+needTotalBlock);
        LordanixWatchfaceFileSpaceRequest spaceReq=new LordanixWatchfaceFileSpaceRequest(needTotalBlock);
        LordanixWatchfaceCommandTask cmdTask=new LordanixWatchfaceCommandTask(spaceReq);
        currentTask =cmdTask;
        cmdTask.setCallback(this);
        setMainStatus(6);
        if (isShakeHand()){
            byte[] data=cmdTask.getRequestPacket().mashal();
            currentTask.startTimer();
            if (callback!=null){
                callback.sfModuleSendDataRequest(this,data);
            }
        }else{
            setMainStatus(1);
            if (callback!=null){
                callback.sfModuleReconnectRequest(this);
            }
        }
    }

    private void onFileSpaceRsp(LordanixWatchfaceResponsePacket packet) {
        //if error
        BleLog.i("onFileSpaceRsp");
        // A non-zero result from the device ends the session with that result as the error code.
        if (packet.getResult()!=0){
            if (callback !=null){
                callback.sfModuleCompletion(this,false,packet.getResult());
            }
        }else{
            //ready to push file start
            readyToPushStepFileStart();
        }
    }

    private void readyToPushStepFileStart(){
        BleLog.i("readyToPushStepFileStart");
        // Depends on entireStartRsp having been stored by onEntireStartRsp, which always runs
        // before this method.
        int safeDataLength=entireStartRsp.getMaxDataLen();
        BleLog.i("readyToPushStepFileStart maxDataLen="+safeDataLength);
        int newMaxSliceLength=pushInfos.getMaxFileSliceLength();
        // The slice length is the smaller of the configured length and the device's maxDataLen:
        // configured 1000 with maxDataLen 512 gives 512, while configured 256 stays 256.
        if (safeDataLength < pushInfos.getMaxFileSliceLength()){
            BleLog.i(String.format(Locale.ENGLISH,"⚠️总体开始，重新分割文件: %d ==> %d",pushInfos.getMaxFileSliceLength(),safeDataLength));
            newMaxSliceLength=safeDataLength;
        }
        for (LordanixFile file:pushInfos.getFiles()) {
            file.reSliceFile(newMaxSliceLength);
        }
        if (callback!=null){
            // Reports the starting progress from the counters in pushInfos before any file is
            // sent.
            callback.sfModuleFileProgress(this, pushInfos.getCompletedBytes(), pushInfos.getTotalBytes());
        }
        currentFileIndex=0;
        // One pushFileTask timer is started here for the whole file sequence and stopped only when
        // the entire end succeeds or the module is cleared.
        pushFileTask.startTimer();
        pushStepFileStart(currentFileIndex);
    }

    private void pushStepFileStart(int fileIndex) {
        BleLog.i("pushStepFileStart fileIndex = "+fileIndex);
        // An out-of-range index gives null, which ends the session with code 100.
        LordanixFile file = pushInfos.getFileAtIndex(fileIndex);
        if (file == null){
            if (callback!=null){
                callback.sfModuleCompletion(this,false,100);
            }
        }else{
            setMainStatus(3);
            // The push runs on the background thread, so the file task's work happens off the
            // caller's thread, and clear can cancel it if it has not started yet.
            mBackgroundHandler.post(new Runnable() {
                @Override
                public void run() {
                    pushFileTask.pushFiles(file,fileIndex,pushInfos,mBackgroundHandler);
                }
            });
        }
    }

    private int calculateFileBlock(int blockLength, int totalFileLength){
        // Ceiling division: 1000 bytes with 256-byte blocks gives 3 + 1 = 4, and 1024 gives
        // exactly 4; a zero-length file needs 0 blocks.
        return totalFileLength / blockLength + (totalFileLength % blockLength>0?1:0);
    }

    /**
     * 重连后重新发送当前任务的请求
     */
    private void resume(){
        // Re-sends whichever command is pending (entire start or space request) and sets status 2
        // whichever it is; with no pending task a handshake does nothing.
        if (currentTask!=null){
            if (this.callback.sfModuleIsHandShake()){
                //connected, resume entire start
                setMainStatus(2);
                byte[] data=currentTask.getRequestPacket().mashal();
                currentTask.startTimer();
                this.callback.sfModuleSendDataRequest(this,data);
            }else{
                this.callback.sfModuleReconnectRequest(this);
            }
        }
    }

    /**
     * Starts a background thread and its {@link Handler}.
     */
    private void startBackgroundThread() {
        // Does nothing if both thread and handler already exist, so repeated starts reuse one
        // thread.
        if (mBackgroundThread!=null && mBackgroundHandler!=null) return;
        Log.v(TAG,"startBackgroundThread");
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    /**
     * Stops the background thread and its {@link Handler}.
     */
    private void stopBackgroundThread() {
        Log.v(TAG,"stopBackgroundThread");
        try {
            if (mBackgroundHandler!=null){
                // Removing every pending callback first discards queued file pushes and a delayed
                // terminate send before the thread quits.
                mBackgroundHandler.removeCallbacksAndMessages(null);
                mBackgroundHandler = null;
            }
            if (mBackgroundThread!=null){
                // quitSafely lets messages already due finish, but later ones are dropped; both
                // fields are nulled so the next start creates a fresh thread.
                mBackgroundThread.quitSafely();
                mBackgroundThread = null;
            }
        } catch (Exception e) {
            BleLog.e(e.toString());
        }
    }

}
