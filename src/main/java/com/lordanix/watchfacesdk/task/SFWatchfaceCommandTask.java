/*
 * Runs one request/response command. It keeps the request and accepts only a response whose
 * command code pairs with it. A result of 0 means success, and any other result becomes a device
 * error. Once a paired response arrives, the timer stops and the task reports completion to its
 * callback.
 */
package com.lordanix.watchfacesdk.task;

import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.task.SFTaskBase;
import com.lordanix.watchfacesdk.packet.request.SFWatchfaceRequestPacket;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceResponsePacket;

// 通用命令执行任务
public class SFWatchfaceCommandTask extends SFTaskBase {

    private final String TAG = "SFWatchfaceCommandTask";

    private SFWatchfaceRequestPacket requestPacket;
    private SFWatchfaceResponsePacket responsePacket;

    public SFWatchfaceCommandTask(SFWatchfaceRequestPacket req){
        requestPacket = req;
    }

    public void handleRspPacket(SFWatchfaceResponsePacket rsp){
        SFLog.i(TAG,"handleRspPacket");
        // An unpaired response is ignored and the timer keeps running, so the task can still time
        // out or get the correct reply.
        if(!isCmdPairWithReqCmd(requestPacket.getCommandType(),rsp.getCommandType())){
            SFLog.w(TAG,"cmd not unpair req=%d,rsp=%d",requestPacket.getCommandType(),rsp.getCommandType());
            return;
        }
        boolean success = (rsp.getResult() == 0);
        // The response is stored even on failure, so the caller can inspect it.
        responsePacket = rsp;
        SFError error = null;
        if(!success){
            error = SFError.makeDevError(rsp.getResult());
        }
        // The timer is stopped before the callback so that completion is not followed by a
        // timeout.
        stopTimer();
        if(callback != null){
            callback.bleTaskOnTaskCompete(this,success,error);
        }
    }

    public SFWatchfaceRequestPacket getRequestPacket(){
        return requestPacket;
    }

    public SFWatchfaceResponsePacket getResponsePacket(){
        return responsePacket;
    }

    // 判断响应命令是否与请求命令配对
    public static boolean isCmdPairWithReqCmd(int reqCmd,int rspCmd){
        if(reqCmd == 0){
            if(rspCmd == 1){
                return true;
            }
        }else if(reqCmd == 2){
            if(rspCmd == 3){
                return true;
            }
        }else if(reqCmd == 4){
            if(rspCmd == 5){
                return true;
            }
        }else if(reqCmd == 6){
            if(rspCmd == 7){
                return true;
            }
        }else if(reqCmd == 8){
            if(rspCmd == 9){
                return true;
            }
        }else if(reqCmd == 15){
            if(rspCmd == 16){
                return true;
            }
        }else if(reqCmd == 13){
            if(rspCmd == 14){
                return true;
            }
        }
        return false;
    }
}
