/*
 * Connects events from the shared SFBLEManager to whichever IModule is current, and carries module
 * requests back to the manager. Outgoing module data is split by
 * SFSerialTransportPack.parsePackets at the negotiated MTU, marshalled and written as one list.
 * Each incoming notification is parsed as one pack, and its payload goes to the module. Write
 * failures, parse failures and stop all end in sfModuleCompletion, which reports to the shell
 * callback and then calls clearCaches to reset the module, the target address and the status.
 */
package com.lordanix.siflicore.shell;

import com.lordanix.siflicore.blecore.SFBLEManager;
import com.lordanix.siflicore.blecore.SFBLEManagerCallback;
import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.module.IModule;
import com.lordanix.siflicore.module.SFModuleCallback;
import com.lordanix.siflicore.serialtransport.SFSerialTransportPack;
import com.lordanix.siflicore.util.ByteUtil;

import java.util.ArrayList;

/**
 * 负责 使用ble 实现 多个模块 消息传输 的蓝牙层接口
 * 实现 1. 蓝牙 连接，写入， 监听 等底层功能
 * 2. 提供功能给 module 调用
 * 3. 提供 状态和结果 回调
 */
public class SFBleShell implements SFBLEManagerCallback, SFModuleCallback, ISFTransmissionShell {

   private static final String TAG = "SFBleShell";
    /**
     * Updated by onHandShake and onMtuChanged; each send clamps it to 247 before splitting.
     */
    private int mtu = 247;//蓝牙最大传输单元
    private boolean useHighSpeedMode = false;//是否使用高速模式
    protected String targetMac;//需要连接的目标设备mac地址
    protected IModule currentModule;//当前需要做事情的模块
    protected SFBleShellCallback callback;//回调
    /**
     * Set to 0 by clearCaches, 1 when a reconnect starts, and 2 when a send starts.
     */
    protected int shellStatus = 0;
    private byte cateID = 0; //cateId 默认 0

    /**
     * Registers with the shared SFBLEManager instance so that connection, notify and write events
     * arrive here.
     */
    public SFBleShell() {
        SFLog.i(TAG,"LordanixCoreVersion =%s","1.2.7");
        SFBLEManager.getInstance().setManagerCallback(this);
    }

    @Override
    public void setCallback(SFBleShellCallback callback) {
        this.callback = callback;
    }


    /**
     * The value is stored on every call, but the callback fires only when it changes, so setting 2
     * twice reports once.
     */
    protected void setShellStatus(int bleShellStatus) {
        SFLog.i(TAG,"setShellStatus = %d",bleShellStatus);
        if(shellStatus!=bleShellStatus){
            if (callback != null) {
                callback.bleShellOnStatusChanged(bleShellStatus);
            }
        }
        shellStatus = bleShellStatus;
    }


    public byte getCateID() {
        return cateID;
    }

    public void setCateID(byte cateID) {
        this.cateID = cateID;
    }

    public boolean isUseHighSpeedMode() {
        return useHighSpeedMode;
    }

    @Override
    public void onDeviceConnectFail(SFError e) {
        if (currentModule != null) {
            currentModule.onBleFailedToConnect(e);
        }
    }

    public void onDeviceConnected(String deviceAddress) {
        //此时 连接成功但没 握手 不设置目标mac地址
        SFLog.i(TAG,"连接成功:" +  deviceAddress);
    }

    /**
     * Stores the negotiated MTU for later sends, then lets the module begin its work.
     */
    public void onHandShake(int mtu) {
        SFLog.i(TAG,"✅握手成功:" + targetMac + ",mtu=" + mtu);
        this.mtu = mtu;
        if (currentModule != null) {
            currentModule.onBleHandShake();
        }
    }

    /**
     * Unlike onHandShake, this only updates the MTU and does not notify the module.
     */
    public void onMtuChanged(int mtu) {
        SFLog.i(TAG,"⚠️握手成功后收到mtu修改:" + targetMac + ",mtu=" + mtu);
        this.mtu = mtu;
    }


    @Override
    public void onHandShakeFail( SFError e) {
        SFLog.e(TAG,"onHandShakeFail,err=" + e.toString());
        if (currentModule != null) {
            currentModule.onBleFailedToConnect(e);
        }


    }

    /**
     * Notifications shorter than 4 bytes are dropped. Each accepted notification is unwrapped, and
     * its payload goes to the module on its own, with no joining of multi-packet messages here.
     */
    public void onNotifyData(byte[] data) {
        if (data.length < 4) {
            SFLog.e(TAG,"⚠️收到的ble数据长度小于4，忽略");
            return;
        }
        if (currentModule != null) {

            SFSerialTransportPack serialTransportPack = SFSerialTransportPack.parseSingleResponse(data);
            if (serialTransportPack != null) {
                currentModule.onNotifyData(serialTransportPack.getPayloadData());
                return;
            } else {
                // A failed parse ends the module's job with error 13 and clears state.
                SFError e = new SFError(13, "SerialTransport 解析失败");
                sfModuleCompletion(currentModule,false,e);
            }

        } else {
            SFLog.i(TAG,"⚠️当前没有工作模块，放弃对SerialPack的处理 " + ByteUtil.hexSummary(data));
        }


    }


    @Override
    public void onWriteFail( SFError e) {
        if( currentModule != null){
            //Writer一批数据 出错， 认为这次数据传输完全失败
            sfModuleCompletion(currentModule,false,e);
        }else{
            SFLog.e(TAG,"onWriteFail but currentModule is null,err=" + e.toString());
        }

    }

    public void onWriteListDataDone() {
        SFLog.i(TAG,"onWriteListDataDone");
        if(currentModule!=null){
            currentModule.onBleWriteDone();
        }

    }

    public void onDeviceDisconnected(SFError error) {
        if (currentModule != null) {
            currentModule.onBleDisconnected(error);
        }else{
            SFLog.e(TAG,"onDeviceDisconnected but currentModule is null,err=" + error.toString());
        }

    }



    /**
     * Clears the module and forgets the target address. Setting status 0 notifies the callback if
     * the status was non-zero.
     */
    protected void clearCaches() {
        SFLog.i(TAG,"clearCaches");
        if (currentModule !=null) {
            currentModule.clear();
            currentModule = null;
           }
        targetMac = null;
        setShellStatus(0);
    }

    public void resetBLEManagerCallbackToSelf() {
        SFLog.i(TAG,"LordanixCoreVersion =%s","1.2.7");
        //让 SFBLEManager 的 callback 重新指向自己
        SFBLEManager.getInstance().setManagerCallback(this);
    }

    @Override
    public void stop() {
        // With a module active, completion reports error 14 and clears state before the
        // disconnect. A disconnect event handled after that finds no module and only logs.
        SFLog.i(TAG,"stop...");
        if (currentModule !=null) {
            SFError e = new SFError(14,"用户主动停止");
            sfModuleCompletion(currentModule,false,e);
        }else{
            clearCaches();
        }
        SFBLEManager.getInstance().disconnect();

    }

    @Override
    public boolean isBusy() {
        return currentModule != null;
    }

    @Override
    public int getShellStatus() {
        return shellStatus;
    }


    @Override
    public void setUseHighSpeedMode(boolean useHighSpeedMode) {
        this.useHighSpeedMode = useHighSpeedMode;
    }






    @Override
    public void sfModuleDisconnectRequest(IModule module) {
        SFLog.i(TAG,"⚠️模块[" + module.getName() + "]发起断连请求");
        SFBLEManager.getInstance().disconnect();
    }

    @Override
    public void sfModuleReconnectRequest(IModule module) {
        // Needs a remembered address. Without one, error 11 goes straight to the callback and no
        // state is cleared.
        if(targetMac!=null && !targetMac.isEmpty()){
            SFLog.i(TAG,"sfModuleReconnectRequest,mac=" + targetMac);
            setShellStatus(1);
            SFBLEManager.getInstance().connectToMAC(targetMac,useHighSpeedMode);
        }else{
            SFError e = new SFError(11, "发起重连时缺少mac地址");
            if(callback!=null){
                callback.bleShellComplete(false,e);
            }
        }

    }

    @Override
    public void sfModuleSendDataRequest(IModule module,byte[] data) {
        if (data.length < 100) {
            SFLog.i(TAG,"sfModuleSendDataRequest.len=%d,data=%s", data.length, ByteUtil.hexSummary(data));
        } else {
            SFLog.i(TAG,"sfModuleSendDataRequest.len=%d", data.length);
        }

        // Without a handshake the request is dropped silently, with no callback.
        boolean shake = SFBLEManager.getInstance().getIsHandShake();
        if (!shake) {
            SFLog.e(TAG,"sfModuleSendDataRequest ⚠️蓝牙未握手，忽略");
            return;
        }

        int mtu_len = mtu;
        if(mtu<=0){
            SFLog.e(TAG,"sfModuleSendDataRequest mtu 无效");
            return;
        }
        //mtu 上限 247
        if (mtu_len > 247) {
            mtu_len = 247;
        }

        setShellStatus(2);
        // 拆成数据 发送
        SFLog.i(TAG,"SFSerialTransportPack...");
        // For example, an MTU of 512 is clamped to 247, so 500 bytes go out as writes of 244, 244
        // and 20 bytes. The result comes back through onWriteListDataDone or onWriteFail.
        final ArrayList<SFSerialTransportPack> serialPacks = SFSerialTransportPack.parsePackets(mtu_len, cateID, data);
        ArrayList<byte[]> datas = new ArrayList<>();
        for (SFSerialTransportPack pack : serialPacks) {
            byte[] singlePack = pack.marshal();
            datas.add(singlePack);
        }
        SFLog.i(TAG,"send...serialTransport count =" + serialPacks.size());
        SFBLEManager.getInstance().writeListData(datas);



    }





    @Override
    public void sfModuleFileProgress(IModule module, long index, long total) {
        if (callback != null) {
            callback.bleShellOnProgress(index, total);
        }
    }


    //传输结束的 回调通知
    @Override
    public void sfModuleCompletion(IModule module,boolean success,SFError e) {
        // Reports only while a module is active, and checks currentModule rather than the module
        // argument. State is cleared in either case.
        if (currentModule != null) {
            if (callback != null) {
                callback.bleShellComplete(success, e);
            }
        } else {
            SFLog.i(TAG,"bleShellComplete success=%s,error=%s,but currentModule is null", success, e);
        }
        //clear ...
        clearCaches();


    }

    public boolean sfModuleIsHandShake(){
        return SFBLEManager.getInstance().getIsHandShake();
    }


    public boolean isBleEnable() {
        return SFBLEManager.getInstance().isBleEnable();
    }




}
