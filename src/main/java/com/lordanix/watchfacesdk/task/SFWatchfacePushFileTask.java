/*
 * Drives the transfer of one SFFile to a watch as a request/response exchange. pushFiles sends a
 * start request, then each accepted start or data response triggers the next slice, and the last
 * slice is followed by an end request. Outgoing bytes go through pushFileCallback, while progress
 * and the final result go to the inherited callback. Responses are routed in by handleRspPacket,
 * which drops them once clear() has nulled file. The device can ask for a slice again, either
 * through a retry result on a data response or through a lose-check packet; lose-check resends are
 * delayed on pushHandler and tagged with pushGeneration, so clear() or a new push discards them.
 */
package com.lordanix.watchfacesdk.task;

import android.os.Handler;

import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.error.SFException;
import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.task.SFTaskBase;
import com.lordanix.siflicore.util.StringUtil;
import com.lordanix.watchfacesdk.modules.pushfile.ISFPushInfos;
import com.lordanix.watchfacesdk.modules.pushfile.SFFile;
import com.lordanix.watchfacesdk.packet.request.SFWatchfaceFileDataRequest;
import com.lordanix.watchfacesdk.packet.request.SFWatchfaceFileEndRequest;
import com.lordanix.watchfacesdk.packet.request.SFWatchfaceFileStartRequest;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceFileDataResponse;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceFileStartResponse;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceLoseCheckReqResponse;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceResponsePacket;

import java.nio.charset.StandardCharsets;

/**
 * 推送: 单个文件的推送
 * */
public class SFWatchfacePushFileTask extends SFTaskBase {

    private final String TAG = "SFWatchfacePushFileTask";

    private ISFPushInfos pushInfos;
    private SFFile file;
    private int fileIndex;
    private boolean taskBusy = false;
    private Handler pushHandler;
    /**
     * Bumped by pushFiles and clear(); a delayed resend remembers the value it was posted with and
     * runs only if that value still matches.
     */
    private int pushGeneration;
    /**
     * Counts lose-check reports with result 2 for the current file; it is reset only in pushFiles,
     * and the third report fails the push.
     */
    private int loseCheckReceiveErrorCount;
    private long sendPacketStartTIme;
    private long sendPacketEndTIme;
    private long makePacketTime;
    private long sendFileBeginTIme;
    private long sendFileEndTIme;
    private long fileInvervalTime;
    /**
     * Bytes of this file acknowledged so far, added to the completed bytes from pushInfos when
     * progress is reported.
     */
    private long competeBytes;

    /*
    * 发送状态
    * */
    private int status;

    /**
     * Countdown armed with setCountDown after each accepted data slice; NORMAL_TIME_OUT is armed
     * for the start and end requests instead.
     */
    private static final int PACKET_TIME_OUT = 60;
    private static final int NORMAL_TIME_OUT = 120;

    public boolean isBusy() {
        return taskBusy;
    }
    /**
     * Reports the slice position 1-based, matching the slice number carried in data requests.
     */
    public int getIndex() {
        return sendIndex+1;
    }
    /**
     * Receives the marshalled request bytes to transmit; completion and progress go to the
     * inherited callback instead.
     */
    private SFWatchfacePushFileTaskCallback pushFileCallback;

    public SFWatchfacePushFileTask(SFWatchfacePushFileTaskCallback callback) {
        pushFileCallback = callback;
        setStatus(SFWatchfacePushFileStatus.NONE);
    }

    private void setStatus(int status) {
        this.status = status;
    }


    /*
    * 推送一个单独的文件
    * */
    public void pushFiles(SFFile file, int fileIndex, ISFPushInfos pushInfos, Handler pushHandler) {
        SFLog.i(TAG,"pushFile name=%s,fileIndex=%d" , file.getFileName() ,fileIndex);
        // A second call while a file is in flight is only logged, and the running transfer keeps
        // its state.
        if (taskBusy) {
            SFLog.e(TAG,"SFWatchfacePushFileTask is busy now.");
            return;
        }
        this.pushInfos = pushInfos;
        this.pushHandler = pushHandler;
        taskBusy = true;
        // Invalidates lose-check resends still pending from an earlier file.
        pushGeneration++;
        this.file = file;
        this.fileIndex = fileIndex;
        this.competeBytes = 0;
        loseCheckReceiveErrorCount = 0;
        String filename = file.getFileName();
        SFLog.i(TAG,"单文件开始: fileIndex=%d,fileName=%s,file size=%d" ,fileIndex,file.getFileName(),file.getTotalBytes());
        // A name that encodes to zero bytes is treated like a null or empty one; either case
        // reports error 15 instead of sending a start request.
        boolean filenameNullOrEmpty = StringUtil.isNullOrEmpty(filename);
        byte[] filenameUtf8 = filename == null ? null : filename.getBytes(StandardCharsets.UTF_8);
        boolean filenameToUtf8Error = false;
        if (filenameUtf8== null || filenameUtf8.length  == 0) {
            filenameToUtf8Error = true;
        }
        if (filenameNullOrEmpty || filenameToUtf8Error) {
            SFError error = new SFError(15,"filename =" +filename+"进行utf-8编码失败");
            if (callback!= null) {
                callback.bleTaskOnTaskCompete(this, false, error);
            }
        } else {
            setStatus(SFWatchfacePushFileStatus.SEND_START);
            setCountDown(NORMAL_TIME_OUT);
            // The start request carries the total size narrowed to int, plus the file name; the
            // device's answer arrives as command type 3 in onFileStartRsp.
            SFWatchfaceFileStartRequest start = new SFWatchfaceFileStartRequest((int)file.getTotalBytes(), filename);
            byte[] packet = start.mashal();
            if (pushFileCallback!= null) {
                pushFileCallback.sendFileTask(this,packet);
            }
        }
    }


    public void handleRspPacket(SFWatchfaceResponsePacket packet) {
        SFLog.i(TAG,"handleRspPacket rsp command type =%d",packet.getCommandType());
        // clear() nulls file, so responses arriving after a reset are dropped here.
        if (file == null) {
            SFLog.e(TAG,"file task has been clear,ignore");
            return;
        }
        // Command types 3, 5, 7 and 10 are the start, data, end and lose-check responses handled
        // below.
        if (packet.getCommandType() == 3) {
            onFileStartRsp(packet);
        } else if (packet.getCommandType() == 5) {
            onFileDataRsp(packet);
        } else if (packet.getCommandType() == 7)  {
            onFileEndRsp(packet);
        } else if (packet.getCommandType() == 10)  {
            onLoseCheckPacketReceived(packet);
        }  else {
            SFLog.e(TAG,"handleRspPacket unknown packet type=%d",packet.getCommandType());
        }

    }


    /*
    * 清除
    * */
    public void clear(){
        // Nulling file makes handleRspPacket ignore late responses, and bumping pushGeneration
        // cancels delayed resends already posted on the old handler.
        sendIndex = 0;
        this.file = null;
        this.fileIndex = 0;
        this.taskBusy = false;
        pushGeneration++;
        this.pushInfos = null;
        this.pushHandler = null;
        setStatus(SFWatchfacePushFileStatus.NONE);
    }

    /*
     * 收到传文件开始请求的rsp
     * */
    private int sendIndex;
    /**
     * A start rejected by the device reports its result code as a device error. An accepted start
     * must arrive as an SFWatchfaceFileStartResponse, and the file must hold slices, before slice
     * 0 is sent.
     */
    private void onFileStartRsp(SFWatchfaceResponsePacket packet) {
        SFLog.i(TAG,"onFileStartRsp");
        if (packet.getResult() != 0) {
            SFError error = SFError.makeDevError(packet.getResult());
            if (callback != null) {
                callback.bleTaskOnTaskCompete(this, false, error);
            }
        } else {
            setStatus(SFWatchfacePushFileStatus.SENDING);
            if (packet.getClass() != SFWatchfaceFileStartResponse.class) {
                SFError error = new SFError(100,"file start response data is not SFWatchfaceFileStartResponse");
                if (callback != null) {
                    callback.bleTaskOnTaskCompete(this, false, error);
                }
            } else {
                if (file.hasSlice()) {
                    sendIndex = 0;
                    pushStepSendFile(sendIndex);
                } else {
                    SFError error = new SFError(100,"file has no slice data.");
                    if (callback != null) {
                        callback.bleTaskOnTaskCompete(this, false, error);
                    }
                }
            }
        }
    }
    /*
     * 收到传文件数据的rsp
     * */
    private void onFileDataRsp(SFWatchfaceResponsePacket packet) {
        SFLog.i(TAG,"onFileDataRsp");
        SFWatchfaceFileDataResponse rsp = null;
        rsp = (SFWatchfaceFileDataResponse)packet;
        if (rsp.getResult() == 0) {
            sendPacketStartTIme = timeNow();
            long packetInvertal = sendPacketStartTIme - sendPacketEndTIme;
            SFLog.i(TAG,"packet invertal time = %df",packetInvertal);
            // The acknowledged slice's length counts toward progress before sendIndex moves on, so
            // progress is reported once per accepted slice.
            int sliceLen = file.getSliceLen(sendIndex);
            competeBytes+= sliceLen;
            notifyProgress();
            sendIndex++;
            // Each accepted slice rearms the shorter PACKET_TIME_OUT; after the last slice,
            // pushStepFileEnd rearms NORMAL_TIME_OUT.
            setCountDown(PACKET_TIME_OUT);
            if (sendIndex < file.getSliceCount()) {
                pushStepSendFile(sendIndex);
            } else {
                pushStepFileEnd();
            }
        } else if (rsp.getResult() == 4) {
            //此时应进行重传
            long continueIndex = rsp.getExpectIndex();
            // Result 4 carries the 1-based slice the device wants next, and the accepted values
            // are 1 through the slice count. With 10 slices, an expect index of 4 resends slice
            // index 3, while 0 or 11 fails with error 150.
            if (continueIndex>0 && continueIndex <= file.getSliceCount()) {
                sendIndex = (int)continueIndex-1;
                pushStepSendFile(sendIndex);
            }else {
                SFLog.e(TAG,"发送slice失败,异常的continueIndex:%d",continueIndex);
                SFError error = new SFError(150,"invalid expect index=" + continueIndex);
                if (callback!= null) {
                    callback.bleTaskOnTaskCompete(this,false,error);
                }
            }
        } else {
            SFError error = SFError.makeDevError(rsp.getResult());
            if (callback != null) {
                callback.bleTaskOnTaskCompete(this, false, error);
            }
        }
    }

    private void notifyProgress() {
        if (callback!= null) {
            // Progress spans the whole push: with pushInfos reporting 3000 completed bytes and 500
            // bytes of this file acknowledged, 3500 is reported against the total from pushInfos.
            long totalBytes = pushInfos.getTotalBytes();
            long progress = competeBytes + pushInfos.getCompletedBytes();

            callback.bleTaskOnProcess(this, progress, totalBytes);
        }
    }

    /*
     * 收到结束传输的响应
     * */
    private void onFileEndRsp(SFWatchfaceResponsePacket packet) {
        SFLog.i(TAG,"onFileEndRsp");
        if (packet.getResult() != 0) {
            SFError error = SFError.makeDevError(packet.getResult());
            if (callback != null) {
                callback.bleTaskOnTaskCompete(this, false, error);
            }
        } else {
            // Only a successful end clears taskBusy and records the file with pushInfos, and it
            // does both before the success callback fires.
            setStatus(SFWatchfacePushFileStatus.SEND_DONE);
            this.taskBusy = false;
            this.pushInfos.completeFile(this.file);
            if (callback != null) {
                callback.bleTaskOnTaskCompete(this, true, null);
            }
        }
    }

    private void pushStepSendFile(int sliceIndex) {
        SFLog.i(TAG,"发送文件数据: fileIndex=%d,sliceIndex=%d",fileIndex,sliceIndex);
        try {
            byte[] sliceData = file.getSliceData(sliceIndex);
            // Slice numbers on the wire are 1-based: slice index 0 goes out as number 1, matching
            // the expect indexes the device returns.
            SFWatchfaceFileDataRequest fileData = new SFWatchfaceFileDataRequest(sliceIndex + 1, sliceData);
            if (pushFileCallback!= null) {
                pushFileCallback.sendFileTask(this,fileData.mashal());
            }
        } catch (Exception ex) {
            SFLog.e(TAG,"pushStepSendFile exception.ex=%s" , ex.toString());
            ex.printStackTrace();
            // Only an exception whose class is exactly SFException keeps its own code; subclasses
            // and any other exception are reported as error 100 with the exception message.
            if (ex.getClass() == SFException.class) {
                SFException sfException = (SFException) ex;
                SFError error = new SFError(sfException.getCode(), sfException.getMessage());
                if (this.callback != null) {
                    this.callback.bleTaskOnTaskCompete(this, false, error);
                }
            } else {
                SFError error = new SFError(100, ex.getMessage());
                if (this.callback != null) {
                    this.callback.bleTaskOnTaskCompete(this, false, error);
                }
            }
        }
    }

    /*
     * 文件发送完毕，请求结束
     * */
    private void pushStepFileEnd() {
        SFLog.i(TAG,"pushStepFileEnd");
        // The end request gets the longer NORMAL_TIME_OUT, and the device's answer comes back as
        // command type 7.
        setCountDown(NORMAL_TIME_OUT);
        SFWatchfaceFileEndRequest fileEnd = new SFWatchfaceFileEndRequest();
        if (pushFileCallback!= null) {
            pushFileCallback.sendFileTask(this,fileEnd.mashal());
        }

    }

    private void onLoseCheckPacketReceived(SFWatchfaceResponsePacket packet) {
        SFLog.i(TAG,"onLoseCheckPacketReceived");
        SFWatchfaceLoseCheckReqResponse loseCheck = (SFWatchfaceLoseCheckReqResponse)packet;
        // Result 8 ends the push as a device error.
        if (loseCheck.getResult() == 8) {
            SFLog.e(TAG,"remote user abort!");
            SFError error = SFError.makeDevError(loseCheck.getResult());
            if (callback != null) {
                callback.bleTaskOnTaskCompete(this, false, error);
            }
        } else if (loseCheck.getResult() == 7) {
            //上报错误码是7,重发
            long continueIndex= loseCheck.getExpectIndex();
            SFLog.i(TAG,"DOWNLOAD_NOT_GOING expect index " + continueIndex);
            // An expect index of 0 or below, or one past the last slice, is only logged and
            // ignored without failing the push.
            if (continueIndex <= 0) {
                SFLog.w(TAG,"⚠️设备主动上报的LoseCheck消息expectedOrderNumber为0，忽略");
                return;
            }
            // Converts the device's 1-based expect index to a slice index: 6 means resend slice 5,
            // which must be below the slice count.
            final int expectSendIndex = (int) continueIndex - 1;
            if (file.getSliceCount() <= expectSendIndex) {
                SFLog.w(TAG,"⚠️异常的的lose check，返回的expectIndex超出了当前文件的切片范围,忽略.expectSendIndex=%d,file slice count=%d,filename=%s"
                        ,expectSendIndex,file.getSliceCount(),file.getFileName());
                return;
            }
            // The resend waits 1000 ms on pushHandler and does not rearm the countdown itself. It
            // is dropped if clear() or a new pushFiles came first.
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
        // The first two result-2 reports for this file trigger the same delayed,
        // generation-checked resend as result 7, and the third fails the push with error 200.
        if (loseCheck.getResult() == 2) {
            //上报错误码是2， MTU配置太长
            //让上位机重试，并且减少mtu size
            SFLog.i(TAG,"SERIAL_TRANSPORT_ERROR try_count=" + this.loseCheckReceiveErrorCount);
            this.loseCheckReceiveErrorCount++;
            if (this.loseCheckReceiveErrorCount >= 3) {
                SFError error = new SFError(200,"数据包过长，尝试减小启动推送时的maxFileSliceLength参数值");
                if (callback!= null) {
                    callback.bleTaskOnTaskCompete(this,false,error);
                }
            } else {
                //重新开始发送包
                long continueIndex= loseCheck.getExpectIndex();
                if (continueIndex <= 0) {
                    SFLog.w(TAG,"⚠️设备主动上报的LoseCheck消息expectedOrderNumber为0，忽略");
                    return;
                }
                final int expectSendIndex = (int) continueIndex - 1;
                if (file.getSliceCount() <= expectSendIndex) {
                    SFLog.w(TAG,"⚠️异常的的lose check，返回的expectIndex超出了当前文件的切片范围,忽略.expectSendIndex=%d,file slice count=%d,filename=%s"
                            ,expectSendIndex,file.getSliceCount(),file.getFileName());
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

    private long timeNow() {
        return System.currentTimeMillis();
    }
}
