/*
 * Sends one preview video frame at a time. sendVideoFrame appends a CRC to the frame, splits it
 * into request packets of at most maxDataLen bytes, and sends them one by one through
 * videoTaskCallback. handleRspPacket moves to the next packet on each successful type-16 response
 * and resends or skips on result 4. Moving past the last packet reports success through the
 * inherited callback and frees the task, while abort and error results free it with a failure.
 * setVideoTaskCallback must be called first; without it, packets are built but nothing is sent.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.watchface.task;

import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.slifi.base.LordanixTaskBase;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.request.LordanixWatchfaceVideoDataRequest;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response.LordanixWatchfaceResponsePacket;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response.LordanixWatchfaceVideoDataResponse;

import java.util.ArrayList;
import java.util.Locale;

//预览模式下的视频数据发送
public class LordanixWatchfaceSendVideoTask extends LordanixTaskBase {

    /**
     * A value of 0 or less is replaced by 5000 when packets are built, and the replacement is
     * kept.
     */
    private int maxDataLen;
    /**
     * Rebuilt for each frame; entry i holds the packet numbered i+1.
     */
    private ArrayList<LordanixWatchfaceVideoDataRequest> sendPackets;
    private String fileName;
    private int sendIndex;
    /**
     * Number of packets for the current frame, and the upper bound for a result-4 expectIndex.
     */
    private int total;
    /**
     * Set by sendVideoFrame. Cleared on completion, on a result-100 abort and on any other error
     * result; clear does not change it.
     */
    private boolean taskBusy;
    private LordanixWatchfaceSendVideoTaskCallback videoTaskCallback;
    private long sendFileBeginTIme;
    private long sendFileEndTIme;
    private long makePacketTime;
    private long sendPacketStartTIme;
    private long sendPacketEndTIme;
    private long fileInvervalTime;

    public LordanixWatchfaceSendVideoTask(int maxDataLen){
        this.maxDataLen=maxDataLen;
        fileName = "preview_video.jpg";
        taskBusy = false;
        sendPackets = new ArrayList<LordanixWatchfaceVideoDataRequest>();
    }

    public boolean isBusy(){
        return taskBusy;
    }

    public int getIndex(){
        return sendIndex +1;
    }

    /**
     * frameData must be non-null. While a frame is still in flight, a new one is dropped with a
     * warning.
     */
    public void sendVideoFrame(byte[] frameData){
        //视频帧,只需要添加crc校验即可发送.
        if(taskBusy){
            BleLog.w("sendVideoFrame,taskBusy = true,ignore.");
            return;
        }
        this.fileName=createFileName();
        BleLog.i(String.format("sendVideoFrame len=%d,filename=%s",frameData.length,fileName));
        taskBusy=true;
        sendFileBeginTIme=timeNow();
        // The CRC is appended before splitting, so the packet count and the total length include
        // the CRC bytes.
        frameData= BytesUtils.appendCRCWithData(frameData, (byte) 0);
        makeSendPackets(frameData);
        sendPacketStartTIme=timeNow();

        long l = sendPacketStartTIme - sendFileBeginTIme;
        BleLog.i("make packets time= "+l);
        makePacketTime =l;
        this.sendIndex =0;
        sendPacetWithIndex(sendIndex);
    }

    public void handleRspPacket(LordanixWatchfaceResponsePacket packet) {
        BleLog.i("handleRspPacket");

        // This check comes before the type check, so any packet with result 100 aborts with code
        // 120.
        if(packet.getResult()==100){
            BleLog.w("received remote user abort,result = 8");
            taskBusy = false;
            if(callback!=null){
                callback.bleTaskOnTaskCompete(this,false, 120);
            }
            return;
        }

        // Other command types change no state.
        if (packet.getCommandType() != 16) {
            //略过其它异常指令.
            BleLog.w("received unexpected packet:"+packet.getClass().getSimpleName());
            return;
        }

        // The cast relies on every type-16 response being a LordanixWatchfaceVideoDataResponse.
        LordanixWatchfaceVideoDataResponse videoDataResp = (LordanixWatchfaceVideoDataResponse) packet;
        if (videoDataResp.getResult() == 0) { //发送成功,继续发送下一块数据
            sendPacketStartTIme=timeNow();
            BleLog.i("packet invertal time = "+(sendPacketStartTIme-sendPacketEndTIme));

            // When this passes the last packet, sendPacetWithIndex reports success.
            sendIndex++; //完成包数量+1
            resumeCountDown();
            this.sendPacetWithIndex(sendIndex);
        } else if (videoDataResp.getResult() == 4) { //continue发送,说明前面有包丢失,修复这些丢包的数据
            // An expectIndex from 1 to total resends packet expectIndex-1; for example, 3 resends
            // index 2. An index out of that range skips ahead by one packet instead.
            if (videoDataResp.getExpectIndex() > 0 && videoDataResp.getExpectIndex() <= total) {
                sendIndex = (int) (videoDataResp.getExpectIndex() - 1);
                sendPacetWithIndex(sendIndex);
            } else { //期望的发送ID如果没有找到.
                //忽略无效的expect index,继续发送下一包.

                this.sendPacetWithIndex(++sendIndex);
            }
        } else {
            //其它错误都停止传输
            taskBusy = false;
            // Any other result is forwarded as the failure code.
            if(callback!=null){
                callback.bleTaskOnTaskCompete(this,false,videoDataResp.getResult());
            }
        }
    }

    /**
     * Empties the packet list and index only; taskBusy and total keep their values.
     */
    public void clear(){
        this.sendIndex =0;
        sendPackets.clear();
    }

    private void sendPacetWithIndex(int index) {
        BleLog.i("sendPacetWithIndex="+index);
        if (index < 0) {
            BleLog.i("sendPacetWithIndex index out of range.index = " + index);
        }
        // An index at or past the end means every packet was acknowledged, so success is reported
        // and the task is freed.
        if (index >= sendPackets.size()) {
            if(callback!=null){
                callback.bleTaskOnTaskCompete(this,true,0);
            }

            sendFileEndTIme = timeNow();
            BleLog.i("send file cost time="+(sendFileEndTIme - sendFileBeginTIme));

            taskBusy = false;
            return;
        }
        //调试性能的代码

        long temp1 = timeNow();
        // Marshalled at send time, so a resend marshals the same request again.
        byte[] data = sendPackets.get(index).mashal();
        long temp2 = timeNow();
        BleLog.i("mashal time = "+(temp2-temp1));
        if(videoTaskCallback!=null){
                videoTaskCallback.sendVideoTask(this,data);
            sendPacketEndTIme = timeNow();
            BleLog.i(String.format(Locale.ENGLISH, "video packet send time=%d,readyTime=%d", (sendPacketEndTIme - sendPacketStartTIme), (temp2 - sendPacketStartTIme)));
            }

    }

    /**
     * Takes effect with the next frame, because packets are built only in sendVideoFrame.
     */
    public void updateMaxDataLen(int maxDataLen){
        this.maxDataLen=maxDataLen;
        BleLog.i("updateMaxDataLen = "+maxDataLen);
    }

    /**
     * A frame that fits in one chunk becomes a single flag-0 packet. A larger frame is split into
     * a flag-1 first packet carrying the name and full length, flag-2 middle packets and a flag-3
     * last packet, each numbered from 1.
     */
    private void makeSendPackets(byte[] frameData) {
        BleLog.i("makeSendPackets maxDataLen="+this.maxDataLen);
        //创建要发送的数据包数组
        if (maxDataLen <=0) { //无效长度时使用默认值
            maxDataLen =5000;
            BleLog.w("maxDataLen=0,reset with 5000 instead");
        }
        sendPackets.clear();

        if (frameData.length <= this.maxDataLen) { //一次性就发完整了
            total = 1;
            LordanixWatchfaceVideoDataRequest videoDataRequest = new LordanixWatchfaceVideoDataRequest((byte) 0, fileName, frameData.length, frameData);
            this.sendPackets.add(videoDataRequest);
        } else { //分包
            // Rounds up. For example, 12001 bytes with a maximum of 5000 gives 2 + 1 = 3 packets.
            total = (frameData.length / maxDataLen) + (frameData.length % maxDataLen > 0 ? 1 : 0);//总共需要分包的数量
            //开始分包发送
            byte[] sendData;
            int index = 1;
            for (int i = 0; i < frameData.length; i = i + maxDataLen) {
                // With 12001 bytes, chunks of 5000, 5000 and 2001 start at offsets 0, 5000 and
                // 10000. An exact multiple ends with a full last chunk.
                if (i + maxDataLen < frameData.length) { //后面还有足够的数据
                    sendData = BytesUtils.copy(frameData, i, maxDataLen);
                } else { //最后一包了,发送剩余的
                    sendData = BytesUtils.copy(frameData, i, frameData.length - i);
                }
                //区分第一个包、最后一个包和中间包
                if (index == 1) { //第一个包
                    //组装协议数据包
                    LordanixWatchfaceVideoDataRequest videoDataRequest = new LordanixWatchfaceVideoDataRequest((byte) 1, fileName, frameData.length, sendData);
                    sendPackets.add(videoDataRequest);
                } else if (index == total) { //最后一个包
                    LordanixWatchfaceVideoDataRequest videoDataRequest = new LordanixWatchfaceVideoDataRequest((byte) 3, index, sendData);
                    sendPackets.add(videoDataRequest);
                } else { //中间包
                    LordanixWatchfaceVideoDataRequest videoDataRequest = new LordanixWatchfaceVideoDataRequest((byte) 2, index, sendData);
                    sendPackets.add(videoDataRequest);
                }
                index++;
            }
        }

        BleLog.i("makeSendPackets done count = "+total);
    }

    /**
     * Names differ only by millisecond, so two frames in the same millisecond share a name.
     */
    private String createFileName() {
        return String.format("priview_video_%d.jpg", System.currentTimeMillis());
    }

    private long timeNow() {
        return System.currentTimeMillis();
    }

    public void setVideoTaskCallback(LordanixWatchfaceSendVideoTaskCallback videoTaskCallback) {
        this.videoTaskCallback = videoTaskCallback;
    }
}
