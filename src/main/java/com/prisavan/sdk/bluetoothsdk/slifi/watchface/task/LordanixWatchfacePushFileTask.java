/*
 * Pushes one file to the device in three stages: a start request, then one data request per slice,
 * then an end request. Each is sent through pushFileCallback.sendFileTask, and the task moves on
 * only when handleRspPacket receives the matching response. Progress adds the bytes of earlier
 * files, from pushInfos, to this file's acknowledged bytes. Resends that the device asks for by
 * lose-check messages are posted to pushHandler after 1000 ms. pushGeneration guards them, so
 * clear or a new pushFiles cancels any that are still pending. taskBusy rejects a second pushFiles
 * until an end response succeeds or clear is called.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.watchface.task;

import android.os.Handler;

import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.utils.StringUtils;
import com.prisavan.sdk.bluetoothsdk.slifi.base.LordanixTaskBase;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.files.LordanixFile;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.files.LordanixPushInfosInterface;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.request.LordanixWatchfaceFileDataRequest;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.request.LordanixWatchfaceFileEndRequest;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.request.LordanixWatchfaceFileStartRequest;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response.LordanixWatchfaceFileDataResponse;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response.LordanixWatchfaceFileStartResponse;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response.LordanixWatchfaceLoseCheckReqResponse;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response.LordanixWatchfaceResponsePacket;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class LordanixWatchfacePushFileTask extends LordanixTaskBase {

    private LordanixWatchfacePushFileTaskCallback pushFileCallback;
    private LordanixFile file;
    /**
     * Used here only in log output.
     */
    private int fileIndex;
    private LordanixPushInfosInterface pushInfos;
    private int status; //推送状态：空闲/开始/传输中/已完成
    /**
     * Zero-based. Data requests and getIndex send it one-based, so slice 0 goes out as 1.
     */
    private int sendIndex; //单文件传输的当前进度，最大为文件分包总数
    /**
     * Bytes of this file that the device has acknowledged. pushFiles resets it to 0, and each
     * successful data response adds to it.
     */
    private long competeBytes;

    private long sendFileBeginTIme;
    private long sendFileEndTIme;

    private long makePacketTime;
    /**
     * Set on each successful data response and read only for the interval log.
     */
    private long sendPacketStartTIme;
    private long sendPacketEndTIme;
    private long fileInvervalTime;

    /**
     * Reset only by pushFiles; when it reaches 3, the push fails with code 200.
     */
    private int loseCheckReceiveErrorCount;//本次文件传输过程中收到的loseCheck错误消息次数

    /**
     * Runs the delayed resends. pushFiles sets it and clear nulls it, so a lose check with a
     * resend index must arrive while it is set.
     */
    private Handler pushHandler;
    /**
     * Set by pushFiles and cleared only by a successful end response or by clear. After any
     * failure callback, the owner must call clear before pushing again.
     */
    private boolean taskBusy=false;
    /**
     * Incremented by every pushFiles and clear. A posted resend runs only if the counter still
     * holds the value it captured when it was posted.
     */
    private int pushGeneration;

    public boolean isBusy(){
        return taskBusy;
    }

    public LordanixWatchfacePushFileTask(LordanixWatchfacePushFileTaskCallback fileTaskCallback){
        this.pushFileCallback=fileTaskCallback;
        setStatus(LordanixWatchfacePushFileStatus.NONE);
    }

    public int getIndex(){
        return sendIndex+1;
    }

    /**
     * A busy task only logs and returns, with no callback. Otherwise this resets the per-file
     * state and sends the start request, which carries the file size and name; the file must be
     * non-null.
     */
    public void pushFiles(LordanixFile file,int fileIndex,LordanixPushInfosInterface infosInterface,Handler pushHandler) {
        BleLog.i(String.format(Locale.ENGLISH, "pushFile name=%s,fileIndex=%d", file.getFileName(), fileIndex));

        if(taskBusy){
            BleLog.e("SFWatchfacePushFileTask is busy now.");
            return;
        }
        pushInfos = infosInterface;
        this.pushHandler=pushHandler;
        taskBusy=true;
        // Any resend still queued from an earlier push now sees a different generation and is
        // dropped.
        pushGeneration++;

        this.file = file;
        this.fileIndex = fileIndex;
        this.competeBytes=0;
        this.loseCheckReceiveErrorCount=0;

        BleLog.i(String.format(Locale.ENGLISH,"单文件开始: fileIndex=%d,fileName=%s,file size=%d", fileIndex, file.getFileName(),file.getTotalBytes()));

        boolean isNameTooLong=true;
        String filename=file.getFileName();
        // The flag ends true only when the name is empty or encodes to zero UTF-8 bytes. For
        // example, "a.bin" gives 5 bytes, so the start request is sent.
        isNameTooLong= StringUtils.isEmpty(filename);
        byte[] nameData = file.getFileName().getBytes(StandardCharsets.UTF_8);
        if (nameData == null || nameData.length == 0) {
            isNameTooLong=true;
        }

        // Reports failure code 15 without sending anything. Status stays NONE and taskBusy stays
        // true.
        if (isNameTooLong) {
            if(callback!=null){
                callback.bleTaskOnTaskCompete(this,false,15);
            }
        }else{
            setStatus(LordanixWatchfacePushFileStatus.SEND_START);
            // The size is cast to int, so a file must stay within int range.
            LordanixWatchfaceFileStartRequest startRequest = new LordanixWatchfaceFileStartRequest((int)file.getTotalBytes(), filename);
            byte[] data = startRequest.mashal();
            if(pushFileCallback!=null){
                pushFileCallback.sendFileTask(this,data);
            }
        }
    }

    /**
     * Routes by command type: 3 goes to start, 5 to data, 7 to end and 10 to lose check. Responses
     * that arrive after clear, when file is null, are dropped, and other types are only logged.
     */
    public void handleRspPacket(LordanixWatchfaceResponsePacket packet){
        BleLog.i(String.format(Locale.ENGLISH, "handleRspPacket rsp command type =%d", packet.getCommandType()));

        if(file==null){
            BleLog.e("file task has been clear,ignore");
            return;
        }
        if (packet.getCommandType() == 3) {
            onFileStartRsp(packet);
        } else if (packet.getCommandType() == 5) {
            onFileDataRsp(packet);
        } else if (packet.getCommandType() == 7) {
            onFileEndRsp(packet);
        }else if(packet.getCommandType() == 10){
            onLoseCheckPacketReceived(packet);
        }
        else {
            BleLog.e("handleRspPacket unknown packet type=" + packet.getCommandType());
        }
    }

    /**
     * competeBytes and loseCheckReceiveErrorCount are left as they are; pushFiles resets them.
     */
    public void clear(){
        this.sendIndex=0;
        this.file=null;
        this.fileIndex=0;
        this.taskBusy=false;
        pushGeneration++;
        this.pushInfos=null;
        this.pushHandler=null;
        setStatus(LordanixWatchfacePushFileStatus.NONE);
    }

    private void setStatus(int status) {
        this.status = status;
    }

    /**
     * A non-zero result is forwarded as the failure code. A zero result starts slice 0 only when
     * the packet is exactly a LordanixWatchfaceFileStartResponse and the file has slices;
     * otherwise it fails with code 100.
     */
    private void onFileStartRsp(LordanixWatchfaceResponsePacket packet) {
        BleLog.i("onFileStartRsp");
        if (packet.getResult() == 0) {
            setStatus(LordanixWatchfacePushFileStatus.SENDING);
            // Compares the exact class, so a subclass of the start response falls to the failure
            // branch.
            if (packet.getClass() == LordanixWatchfaceFileStartResponse.class) {
                if (file.hasSlice()) {
                    sendIndex = 0;
                    this.pushStepSendFile(sendIndex); //转向推送文件数据
                } else {
                    if(callback!=null){
                        callback.bleTaskOnTaskCompete(this,false,100);
                    }
                }
            } else {
                if(callback!=null){
                    callback.bleTaskOnTaskCompete(this,false,100);
                }
            }
        } else {
            if(callback!=null){
                callback.bleTaskOnTaskCompete(this,false,packet.getResult());
            }
        }
    }

    private void onFileDataRsp(LordanixWatchfaceResponsePacket packet) {
        BleLog.i("onFileDataRsp");

        // The cast relies on every type-5 response being a LordanixWatchfaceFileDataResponse.
        LordanixWatchfaceFileDataResponse dataRsp = (LordanixWatchfaceFileDataResponse) packet;
        if (dataRsp.getResult() == 0) {
            sendPacketStartTIme=timeNow();
            BleLog.i(String.format(Locale.ENGLISH, "packet invertal time = %df", (sendPacketStartTIme - sendPacketEndTIme)));

            // Counts the slice just acknowledged before the index moves on. With slices of 200,
            // 200 and 50 bytes, competeBytes is 400 after the second ack.
            int sliceLen = file.getSliceLen(sendIndex);
            competeBytes += sliceLen; //累加已完成字节数

            notifyProgress();

            sendIndex++; //完成包数量+1
            resumeCountDown();

            // After the increment, sendIndex equal to the slice count means every slice is
            // acknowledged. With 3 slices, the third ack makes sendIndex 3 and sends the end
            // request.
            if (sendIndex < file.getSliceCount()) {
                this.pushStepSendFile(sendIndex);
            } else {
                this.pushStepFileEnd();
            }
        } else if (dataRsp.getResult() == 4) { //continue发送,说明前面有包丢失,修复这些丢包的数据
            // expectIndex is one-based, and only 1 through the slice count is accepted. For
            // example, expectIndex 2 resends slice 1 and continues from there.
            if (dataRsp.getExpectIndex() > 0 && dataRsp.getExpectIndex() <= file.getSliceCount()) { //期望的发送index不能超过切片总数
                sendIndex = (int) (dataRsp.getExpectIndex() - 1);
                this.pushStepSendFile(sendIndex);
            } else {
                // An expectIndex of 0 or above the slice count ends the push with code 150.
                BleLog.e("发送slice失败,异常的continueIndex:" + dataRsp.getExpectIndex());
                if(callback!=null){
                    callback.bleTaskOnTaskCompete(this,false, 150);
                }
            }
        } else {
            // Any other result is passed on as the failure code.
            if(callback!=null){
                callback.bleTaskOnTaskCompete(this,false,dataRsp.getResult());
            }
        }
    }

    /**
     * Needs pushInfos set by pushFiles. For example, 1000 bytes from earlier files plus 400 of
     * this file, out of 5000, reports 1400 of 5000.
     */
    private void notifyProgress(){
        if(callback!=null){
            long totalBytes = pushInfos.getTotalBytes();
            long current=pushInfos.getCompletedBytes()+competeBytes;
            callback.bleTaskOnProcess(this,current,totalBytes);
        }
    }

    /**
     * On success, the file is recorded in pushInfos and the task is freed before the callback. On
     * failure, the device's result is forwarded and taskBusy stays set.
     */
    private void onFileEndRsp(LordanixWatchfaceResponsePacket packet) {
        BleLog.i("onFileEndRsp");

        if (packet.getResult() == 0) {
            setStatus(LordanixWatchfacePushFileStatus.SEND_DONE);
            taskBusy = false;
            pushInfos.completeFile(file);
            if(callback!=null){
                callback.bleTaskOnTaskCompete(this,true,0);
            }
        }else{
            if(callback!=null){
                callback.bleTaskOnTaskCompete(this,false,packet.getResult());
            }
        }
    }

    /**
     * Wraps slice index as request number index+1. Any exception while reading the slice or
     * building the request is reported as code 100 and is not thrown.
     */
    private void pushStepSendFile(int index){
        BleLog.i(String.format(Locale.ENGLISH, "发送文件数据: fileIndex=%d,sliceIndex=%d",fileIndex,index));
        try {
            byte[] data = file.getSliceData(index);
            LordanixWatchfaceFileDataRequest dataRequest = new LordanixWatchfaceFileDataRequest(index + 1, data);
            if(pushFileCallback!=null){
                pushFileCallback.sendFileTask(this,dataRequest.mashal());
            }
        }catch (Exception e){
            BleLog.e("pushStepSendFile exception.ex="+e);
            if(callback!=null){
                callback.bleTaskOnTaskCompete(this,false, 100);
            }
        }
    }

    /**
     * The end request carries no fields; the device answers it with type 7.
     */
    private void pushStepFileEnd(){
        BleLog.i("pushStepFileEnd");
        LordanixWatchfaceFileEndRequest endRequest = new LordanixWatchfaceFileEndRequest();
        if(pushFileCallback!=null){
            pushFileCallback.sendFileTask(this,endRequest.mashal());
        }
    }

    /**
     * Result 8 fails with that code. Result 7 schedules a resend. Result 2 schedules the same
     * resend until its third occurrence, which fails with code 200. An invalid expectIndex is
     * logged and ignored, with no callback.
     */
    private void onLoseCheckPacketReceived(LordanixWatchfaceResponsePacket packet) {
        LordanixWatchfaceLoseCheckReqResponse loseCheckReqPacket = (LordanixWatchfaceLoseCheckReqResponse) packet;
        if (loseCheckReqPacket.getResult() == 8) {
            BleLog.e("remote user abort!");
            if(callback!=null){
                callback.bleTaskOnTaskCompete(this,false,packet.getResult());
            }
        } else if (loseCheckReqPacket.getResult() == 7) { //重传丢失的数据
            long expectedIndex = loseCheckReqPacket.getExpectIndex();
            if (expectedIndex <= 0) { //expectedIndex 从1开始
                BleLog.w("⚠️设备主动上报的LoseCheck消息expectedOrderNumber为0，忽略");
                return;
            }
            final int expectSendIndex = (int) expectedIndex - 1; //index从0开始
            // With 3 slices, expectIndex 4 gives expectSendIndex 3, which is not below 3, so it is
            // ignored.
            if (file.getSliceCount() <= expectSendIndex) { //expectedIndex 超出了切片范围

                BleLog.w(String.format(Locale.ENGLISH,"⚠️异常的的lose check，返回的expectIndex超出了当前文件的切片范围,忽略.expectSendIndex=%d,file slice count=%d,filename=%s",expectSendIndex,file.getSliceCount(),file.getFileName()));

                return;
            }

            // The resend runs 1000 ms later on the handler passed to pushFiles, unless clear() or a
            // new pushFiles came first.
            final int postedGeneration = pushGeneration;
            pushHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (postedGeneration != pushGeneration) {
                        return;
                    }
                    // Moving sendIndex makes the following data acks continue on from the resent
                    // slice.
                    sendIndex = expectSendIndex;
                    pushStepSendFile(expectSendIndex);
                }
            },1000);
        }
        // This is a separate if and not else-if, but results 7 and 8 never equal 2, so at most one
        // branch runs.
        if(loseCheckReqPacket.getResult() == 2){

            // For example, the first two type-2 messages each trigger a resend and the third ends
            // the push.
            loseCheckReceiveErrorCount++;
            if(loseCheckReceiveErrorCount>=3){//累计收到3次错误,终止传输
                if(callback!=null){
                    callback.bleTaskOnTaskCompete(this,false, 200);
                }
            }else{

                long expectedIndex = loseCheckReqPacket.getExpectIndex();
                if (expectedIndex <= 0) { //expectedIndex 从1开始
                    BleLog.w("⚠️设备主动上报的LoseCheck消息expectedOrderNumber为0，忽略");
                    return;
                }
                final int expectSendIndex = (int) expectedIndex - 1; //index从0开始
                if (file.getSliceCount() <= expectSendIndex) { //expectedIndex 超出了切片范围

                    BleLog.w(String.format(Locale.ENGLISH,"⚠️异常的的lose check，返回的expectIndex超出了当前文件的切片范围,忽略.expectSendIndex=%d,file slice count=%d,filename=%s",expectSendIndex,file.getSliceCount(),file.getFileName()));

                    return;
                }

                final int postedGeneration = pushGeneration;
                pushHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (postedGeneration != pushGeneration) {
                            return;
                        }
                        sendIndex = expectSendIndex;
                        pushStepSendFile(expectSendIndex);
                    }
                },1000);

            }
        }
    }

    /**
     * Wall-clock milliseconds, used only for the timing logs.
     */
    private long timeNow(){
        return System.currentTimeMillis();
    }
}
