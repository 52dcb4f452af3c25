/*
 * Wraps one watchface request packet and waits for its reply. Replies reach handleRspPacket, which
 * uses isCmdPairWithReqCmd to compare the reply's command type with the request's. A paired reply
 * is stored, the inherited timer is stopped and success is reported through the inherited
 * callback. A reply that does not pair is only logged, and the task keeps waiting.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.watchface.task;

import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.slifi.base.LordanixTaskBase;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.request.LordanixWatchfaceRequestPacket;
import com.prisavan.sdk.bluetoothsdk.slifi.watchface.packet.response.LordanixWatchfaceResponsePacket;

import java.util.Locale;

public class LordanixWatchfaceCommandTask extends LordanixTaskBase {

    /**
     * Stays null until a paired response arrives, so getResponsePacket returns null before then.
     */
    private LordanixWatchfaceResponsePacket responsePacket;
    private LordanixWatchfaceRequestPacket requestPacket;

    public LordanixWatchfaceCommandTask(LordanixWatchfaceRequestPacket request){
        this.requestPacket = request;
    }

    public void handleRspPacket(LordanixWatchfaceResponsePacket packet){
        BleLog.i("handleRspPacket");
        // For example, request type 2 pairs with response type 3 but not with 5.
        Boolean pair = isCmdPairWithReqCmd(requestPacket.getCommandType(),packet.getCommandType());
        if(pair){
            responsePacket = packet;
            stopTimer();
            if(callback!=null){
                callback.bleTaskOnTaskCompete(this,true,0);
            }
        }else{
            // An unpaired response changes no state and sends no callback, so the task still waits
            // on its timer.
            BleLog.w(String.format(Locale.ENGLISH,"cmd not unpair req=%d,rsp=%d",requestPacket.getCommandType(),packet.getCommandType()));

        }
    }

    public LordanixWatchfaceRequestPacket getRequestPacket(){
        return requestPacket;
    }

    public LordanixWatchfaceResponsePacket getResponsePacket(){
        return responsePacket;
    }

    // 判断响应指令是否与请求指令配对
    public static boolean isCmdPairWithReqCmd(int reqCmd, int cmd) {
        // Only these fixed ordered pairs match: 0→1, 2→3, 4→5, 6→7, 8→9, 13→14 and 15→16. Any
        // other combination returns false, including a reversed pair such as request 3 with
        // response 2.
        if (reqCmd == 0 && cmd == 1) {
            return true;
        } else if (reqCmd == 2 && cmd == 3) {
            return true;
        } else if (reqCmd == 4 && cmd == 5) {
            return true;
        } else if (reqCmd == 6 && cmd == 7) {
            return true;
        } else if (reqCmd == 8 && cmd == 9) {
            return true;
        } else if (reqCmd == 15 && cmd == 16) {
            return true;
        }else if(reqCmd == 13 && cmd == 14){
            return true;
        }

        return false;
    }
}
