/*
 * Sends one preview frame to the watch. sendVideoFrame appends a CRC, splits the bytes into
 * SFWatchfaceVideoDataRequest packets no longer than maxDataLen, and sends packet 0. Each response
 * fed to handleRspPacket either advances to the next packet, resends the one the device expects,
 * or ends the task with an error, and running past the last packet reports success. taskBusy
 * rejects new frames until the current one finishes or fails, and the prepared packet list is
 * rebuilt for every frame.
 */
package com.lordanix.watchfacesdk.task;

import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.task.SFTaskBase;
import com.lordanix.siflicore.util.ByteUtil;
import com.lordanix.watchfacesdk.packet.request.SFWatchfaceVideoDataRequest;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceResponsePacket;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceVideoDataResponse;

import java.util.ArrayList;

/*
* 视频预览帧的发送
* */
public class SFWatchfaceSendVideoTask extends SFTaskBase {

    private final String TAG = "SFWatchfaceSendVideoTask";
    
    /**
     * Timestamps used only for timing logs; sendPacketEndTIme is set after each handoff to
     * videoTaskCallback.
     */
    private long sendPacketStartTIme;
    private long sendPacketEndTIme;
    private long makePacketTime;
    private long sendFileBeginTIme;
    private long sendFileEndTIme;
    private long fileInvervalTime;
    
    /**
     * Index into sendPackets of the packet in flight; handleRspPacket moves it forward or back.
     */
    private int sendIndex;
    
    private ArrayList<SFWatchfaceVideoDataRequest> sendPackets;
    
    /**
     * Number of packets built for the current frame, used to bound the expect indexes accepted on
     * retry.
     */
    private int total;
    /**
     * Upper bound on bytes per packet; a value of 0 or below is replaced with 5000 when packets
     * are built.
     */
    private int maxDataLen;
    
    private SFWatchfaceSendVideoTaskCallback videoTaskCallback;
    private String fileName;
    
    private boolean taskBusy;

    public boolean isBusy() {
        return taskBusy;
    }
    /**
     * 1-based position of the packet being sent.
     */
    public int getIndex() {
        return sendIndex+1;
    }
    public SFWatchfaceSendVideoTask(int maxDataLen) {
        this.maxDataLen   = maxDataLen;
        // Placeholder name; each sendVideoFrame replaces it with a timestamped one before packets
        // are built.
        this.fileName     = "preview_video.jpg";
        this.taskBusy     = false;
        sendPackets = new ArrayList<>();
    }

    public void sendVideoFrame(byte[] data) {
        // A frame that arrives while another is still in flight is dropped, not queued.
        if (taskBusy) {
            SFLog.w(TAG,"sendVideoFrame,taskBusy = true,ignore.");
            return;
        }
        this.fileName = createFileName();
        SFLog.i(TAG,String.format("sendVideoFrame len=%d,filename=%s",data.length,this.fileName));
        this.taskBusy = true;
        this.sendFileBeginTIme = timeNow();
        // The CRC is appended before splitting, so it travels in the final packet and is counted
        // in the total length that the first packet announces.
        byte[] newData = ByteUtil.appendCRCWithData(data, (byte) 0);
        makeSendPackets(newData);
        this.sendPacketStartTIme = timeNow();
        long makePacketTime = sendPacketStartTIme - sendFileBeginTIme;
        SFLog.i(TAG,"make packets time= %df",makePacketTime);
        this.makePacketTime = makePacketTime;
        sendIndex = 0;
        sendPacetWithIndex(sendIndex);
    }

    public void handleRspPacket(SFWatchfaceResponsePacket packet) {
        SFLog.i(TAG,"handleRspPacket");
        // Result 8 is checked before the command type, so an abort carried by any response packet
        // ends the preview.
        if (packet.getResult() == 8) {
            SFLog.w(TAG,"received remote user abort,result = 8");
            this.taskBusy = false;
            SFError error = new SFError(120,"用户终止视频预览");
            if (callback != null) {
                callback.bleTaskOnTaskCompete(this, false, error);
            }
        } else if (packet.getCommandType()!= 16) {
            SFLog.w(TAG,"received unexpected packet:%s",packet.getClass().getSimpleName());
        } else {
            SFWatchfaceVideoDataResponse rsp = (SFWatchfaceVideoDataResponse)packet;
            if (rsp.getResult() == 0) {
                sendPacketStartTIme = timeNow();
                long packetInvertal = sendPacketStartTIme - sendPacketEndTIme;
                SFLog.i(TAG,"packet invertal time = %df",packetInvertal);
                sendIndex++;
                // Each accepted packet resumes the inherited countdown before the next send;
                // stepping past the last packet reports success from sendPacetWithIndex.
                resumeCountDown();
                sendPacetWithIndex(sendIndex);
            } else if (rsp.getResult() == 4) {
                //此时应进行重传
                long continueIndex= rsp.getExpectIndex();
                // A valid 1-based expect index rewinds to that packet, so 2 resends
                // sendPackets[1]. An index outside 1..total skips ahead to the next packet instead
                // of failing.
                if (continueIndex >0 && continueIndex <= total) {
                    sendIndex = (int)continueIndex-1;
                    sendPacetWithIndex(sendIndex);
                } else {
                    sendIndex++;
                    sendPacetWithIndex(sendIndex);
                }
            } else {
                this.taskBusy = false;
                SFError error = SFError.makeDevError(rsp.getResult());
                if (callback != null) {
                    callback.bleTaskOnTaskCompete(this, false, error);
                }
            }
        }
    }


    /**
     * Drops the prepared packets and rewinds the index but leaves taskBusy as it is.
     */
    public void clear() {
        sendIndex = 0;
        sendPackets.clear();
    }
    private void sendPacetWithIndex(int index) {
        SFLog.i(TAG,"sendPacetWithIndex=%d",index);
        if (index < 0) {
            SFLog.i(TAG,"sendPacetWithIndex index out of range.index=%d",index);
        }
        // Passing the last packet is the completion signal: busy is cleared and success is
        // reported before the total send time is logged.
        if (index >= sendPackets.size()) {
            this.taskBusy = false;
            if (callback != null) {
                callback.bleTaskOnTaskCompete(this,true,null);
            }
            this.sendFileEndTIme = timeNow();
            long sendFileCostTime = sendFileEndTIme - this.sendFileBeginTIme;
            SFLog.i(TAG,"send file cost time=%d",sendFileCostTime);
            return;
        }
        long mashalBeginTime = timeNow();
        SFWatchfaceVideoDataRequest request = sendPackets.get(index);
        byte[] requestData = request.mashal();
        long mashalEndTime = timeNow();
        SFLog.i(TAG,"mashal time=%d",mashalEndTime - mashalBeginTime);
        if (videoTaskCallback!= null) {
            videoTaskCallback.sendVideoTask(this,requestData);
            this.sendPacketEndTIme = timeNow();
            // readyTime runs from the last accepted response, or for the first packet from the end
            // of packet building, to the end of marshalling.
            long sendReadyTime = mashalEndTime - sendPacketStartTIme;
            SFLog.i(TAG,"video packet send time=%d,readyTime=%d",this.sendPacketEndTIme - this.sendPacketStartTIme,sendReadyTime);
        }
    }

    /**
     * The new length applies when the next frame's packets are built; packets already prepared
     * keep their size.
     */
    public void updateMaxDataLen(int maxDataLen) {
        this.maxDataLen = maxDataLen;
        SFLog.i(TAG,"updateMaxDataLen =%d",maxDataLen);
    }
    private void makeSendPackets(byte[] fileData) {
        SFLog.i(TAG,"makeSendPackets maxDataLen=%d",this.maxDataLen);
        // The 5000 fallback is stored back into maxDataLen and kept for later frames.
        if (maxDataLen<=0) {
            maxDataLen = 5000;
            SFLog.w(TAG,"maxDataLen=0,reset with 5000 instead");
        }
        sendPackets.clear();
        // Data that fits in one packet is sent as kind 0, carrying the file name and the full
        // length.
        if (fileData.length <= maxDataLen) {
            this.total = 1;
            byte[] partData = fileData;
            // 单包
            SFWatchfaceVideoDataRequest request = new SFWatchfaceVideoDataRequest(0,fileName,fileData.length,partData);
            sendPackets.add(request);
        } else {
            // The count rounds up: 12000 bytes with maxDataLen 5000 gives 3 packets of 5000, 5000
            // and 2000 bytes. The first carries the name and total length, and the others carry
            // their 1-based index.
            int count = fileData.length / maxDataLen +((fileData.length % maxDataLen)>0 ? 1 : 0);
            this.total = count;
            int offset = 0;
            int index = 1;
            while (offset < fileData.length) {
                byte[] partData;
                // The final chunk takes whatever remains, so a length that is an exact multiple
                // still ends with a full-size last packet.
                if (offset + maxDataLen < fileData.length) {
                    partData = ByteUtil.copyFrom(fileData, offset, maxDataLen);
                } else {
                    partData = ByteUtil.copyFrom(fileData, offset, fileData.length - offset);
                }
                // 1: 首包, 3: 末包, 2: 中间包
                if (index == 1) {
                    SFWatchfaceVideoDataRequest request = new SFWatchfaceVideoDataRequest(1,fileName,fileData.length,partData);
                    sendPackets.add(request);
                } else if (index == count) {
                    SFWatchfaceVideoDataRequest request = new SFWatchfaceVideoDataRequest(3,index,partData);
                    sendPackets.add(request);
                } else {
                    SFWatchfaceVideoDataRequest request = new SFWatchfaceVideoDataRequest(2,index,partData);
                    sendPackets.add(request);
                }
                offset+=maxDataLen;
                index++;

            }
            
            
        }
        SFLog.i(TAG,"makeSendPackets done count=%d",this.total);
    }

    private String createFileName() {
        // Names each frame with the current millisecond time.
        return String.format("priview_video_%d.jpg", System.currentTimeMillis());
    }

    public void setVideoTaskCallback(SFWatchfaceSendVideoTaskCallback videoTaskCallback) {
        this.videoTaskCallback = videoTaskCallback;
    }
    
    private long timeNow() {
        return System.currentTimeMillis();
    }

}
