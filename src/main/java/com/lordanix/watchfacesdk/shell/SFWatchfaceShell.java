/*
 * Single shared BLE shell that runs one watchface job at a time: either a preview-video stream or
 * a file push. Each start method checks that no module is active and Bluetooth is on, then sets
 * the target address and starts a new module that reports back to this shell. Later calls such as
 * sending video data or terminating are forwarded only when the current module is exactly the
 * matching class. The handshake also adjusts the MTU and, for file pushes, the slice length.
 */
package com.lordanix.watchfacesdk.shell;

import android.os.Build;

import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.shell.SFBleShell;
import com.lordanix.watchfacesdk.modules.previewvideo.SFPreviewVideoModule;
import com.lordanix.watchfacesdk.modules.pushfile.SFPushFileModule;
import com.lordanix.watchfacesdk.modules.pushfile.SFPushInfos;

import java.util.ArrayList;

public class SFWatchfaceShell  extends SFBleShell {

    private static final String TAG = "SFWatchfaceShell";

    /**
     * Slice length used for file pushes when the negotiated MTU is at or below the minimum.
     */
    private static final int MAX_PART_LEN_LESS = 1024;

    private static final int MTU_MIN = 23;

    private static SFWatchfaceShell mInstance = null;

    private ArrayList<String> MTUIssueArrayList;

    public static SFWatchfaceShell getInstance(){
        if(mInstance == null){
            mInstance = new SFWatchfaceShell();
        }
        return mInstance;
    }

    private SFWatchfaceShell(){
        super();
        setCateID((byte)04);
        MTUIssueArrayList = new ArrayList<String>();
        MTUIssueArrayList.clear();
        // Holds three-character model prefixes whose handshake is forced to MTU 23.
        MTUIssueArrayList.add("V23");
    }

    @Override
    public void onHandShake(int mtu){
        String board = Build.MODEL;
        // Matching uses only the first three characters of the model name.
        if(board.length() > 3)board = board.substring(0,3);
        int tempMTU;
        if(MTUIssueArrayList.contains(board)){
            SFLog.w(TAG,"mtu issue phone "+board+",will use MTU=23");
            tempMTU = 23;
        }else{
            tempMTU = mtu;
        }
        // 如果协商出来的mtu太低，则这里设置成特定的分包大小
        if(tempMTU <= MTU_MIN){
            if(currentModule != null && currentModule.getClass() == SFPushFileModule.class){
                SFLog.w(TAG,"协商mtu失败=%d,将会使用最低的切片长度=%d",mtu,MAX_PART_LEN_LESS);
                ((SFPushFileModule)currentModule).changeMaxFileSliceLength(MAX_PART_LEN_LESS);
            }
        }
        // The parent receives the adjusted MTU, not the negotiated one.
        super.onHandShake(tempMTU);
    }

    // 开始一个预览视频任务
    public void startPreviewVideoTaskWithMac(String mac){
        SFLog.i(TAG,"startTask.version=%s","2.1.4");
        // The callback is reset before the busy check, so this runs even when the call is
        // rejected.
        resetBLEManagerCallbackToSelf();
        // While another module is active, the call is dropped with only a log entry, and no
        // callback is made.
        if(currentModule != null){
            SFLog.e(TAG,"Manager正忙: (%s) is Working !!!",currentModule.getName());
            return;
        }
        // Error code 10 is reported through the callback if one is set, and currentModule stays
        // null, so a later start can still proceed.
        if(!isBleEnable()){
            SFError serr = new SFError(10,"蓝牙不可用");
            if(callback != null){
                callback.bleShellComplete(false,serr);
            }
            return;
        }
        clearCaches();
        // 现在开始任务开始啦
        targetMac = mac;
        SFPreviewVideoModule module = new SFPreviewVideoModule();
        module.setCallback(this);
        currentModule = module;
        module.entireStart();
    }


    public void sendVideoData(byte[] data){
        if(currentModule == null){
            SFLog.w(TAG,"sendVideoData but currentModule is null");
            return;
        }
        // An exact class match is required, so data sent while another module is running is
        // silently dropped.
        if(currentModule.getClass() == SFPreviewVideoModule.class){
            ((SFPreviewVideoModule)currentModule).sendVideoData(data);
        }
    }

    public void previewVideoEntireEnd(){
        if(currentModule == null){
            SFLog.w(TAG,"previewVideoEntireEnd but currentModule is null");
            return;
        }
        if(currentModule.getClass() == SFPreviewVideoModule.class){
            ((SFPreviewVideoModule)currentModule).entireEnd();
        }else{
            SFLog.w(TAG,"currentModule is not SFPreviewVideoModule, but priviewVideoEntireEnd was called");
        }
    }

    public boolean canSendVideoData(){
        // Reports false when idle or when a different module is running.
        if(currentModule == null)return false;
        if(currentModule.getClass() == SFPreviewVideoModule.class){
            return ((SFPreviewVideoModule)currentModule).canSendVideoData();
        }
        return false;
    }

    // 开始一个推送文件任务
    public void pushFile(SFPushInfos info,String mac){
        SFLog.i(TAG,"pushFile.version=%s","2.1.4");
        resetBLEManagerCallbackToSelf();
        // Applies the same busy and Bluetooth checks as the preview start, so only one job can
        // run.
        if(currentModule != null){
            SFLog.e(TAG,"Manager正忙: (%s) is Working !!!",currentModule.getName());
            return;
        }
        if(!isBleEnable()){
            SFError serr = new SFError(10,"蓝牙不可用");
            if(callback != null){
                callback.bleShellComplete(false,serr);
            }
            return;
        }
        clearCaches();
        // 现在开始任务开始啦
        targetMac = mac;
        SFPushFileModule module = new SFPushFileModule();
        module.setCallback(this);
        currentModule = module;
        module.entireStart(info);
    }

    public void terminatePushFile(){
        if(currentModule == null){
            SFLog.w(TAG,"terminatePushFile but currentModule is null");
            return;
        }
        // Calling this during a preview job only logs a warning and does not stop that job.
        if(currentModule.getClass() == SFPushFileModule.class){
            ((SFPushFileModule)currentModule).terminate();
        }else{
            SFLog.w(TAG,"currentModule is not SFPushFileModule, but terminatePushFile was called");
        }
    }
}
