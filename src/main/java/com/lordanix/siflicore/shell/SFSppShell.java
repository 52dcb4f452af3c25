/*
 * Connects the shared SFSppManager to whichever IModule is active. Incoming SPP bytes go to an
 * SFSocketPacketResolver only while a module is set, and the resolver hands whole payloads back
 * through onSocketPacketReceived to that module. Outgoing module data is checked for handshake,
 * wrapped with SFSocketPacket.pack using cateID, sliced to SPP_MTU and written as a list. Manager
 * events and module requests share currentModule, targetMac and shellStatus. Every completion,
 * including write failures and stop, goes through sfModuleCompletion, which reports to the
 * callback and then resets that state to idle.
 */
package com.lordanix.siflicore.shell;

import com.lordanix.siflicore.btbr.SFSppManager;
import com.lordanix.siflicore.btbr.SFSppManagerCallback;
import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.module.IModule;
import com.lordanix.siflicore.module.SFModuleCallback;
import com.lordanix.siflicore.serialtransport.ISFSocketPacketResolverCallback;
import com.lordanix.siflicore.serialtransport.SFSocketPacket;
import com.lordanix.siflicore.serialtransport.SFSocketPacketResolver;
import com.lordanix.siflicore.serialtransport.SFSppDataSplitor;
import com.lordanix.siflicore.util.ByteUtil;

import java.util.ArrayList;

/** SPP 经典蓝牙传输外壳。
 *
 * 实现 {@link ISFTransmissionShell}（统一传输外壳接口）和 {@link ISFSocketPacketResolverCallback}
 * （Socket 包解析回调），串联 SFSppManager 与当前运行的子功能。 */
public class SFSppShell implements SFSppManagerCallback, SFModuleCallback, ISFTransmissionShell, ISFSocketPacketResolverCallback {

    private final static String TAG = "SFSppShell";
    /**
     * Largest slice size, in bytes, passed to SFSppDataSplitor for each send.
     */
    private static final int SPP_MTU = 1024;

    //-------------------------------------------------外部接口-------------------------------------------------

    // 外壳的回调
    protected SFBleShellCallback callback;

    private SFSocketPacketResolver socketPacketResolver;

    public SFSppShell() {
        SFLog.i(TAG, "LordanixCoreVersion =%s", "1.2.7");
        // The constructor registers this shell on the manager singleton, so the most recently
        // registered callback receives all manager events.
        SFSppManager.getInstance().setManagerCallback(this);

        // 初始化Socket包解析器
        socketPacketResolver = new SFSocketPacketResolver();
        // The resolver calls back into onSocketPacketReceived, so it must be wired before any
        // notify data arrives.
        socketPacketResolver.setCallback(this);
    }

    /**
     * 重新将 SFSppManager 的回调设置为自身。
     */
    public void resetSppManagerCallbackToSelf() {
        SFLog.i(TAG, "LordanixCoreVersion =%s", "1.2.7");
        // Points the singleton's callback back at this shell after something else has replaced it.
        SFSppManager.getInstance().setManagerCallback(this);
    }

    //--------------------------------------内部实现 -------------------------------------

    // 目标子功能
    protected IModule currentModule;
    // 连接的目标MAC地址
    protected String targetMac;
    // 当前状态（0 为空闲）
    protected int shellStatus = 0;

    /**
     * Status values used here are 0 for idle (clearCaches), 1 for reconnecting and 2 for sending.
     * The callback fires only on a real change. For example, calling with 2 while already at 2
     * only logs, but calling with 0 from 2 notifies the callback with 0.
     */
    protected void setShellStatus(int status) {
        SFLog.i(TAG, "setShellStatus = %d", status);
        if (shellStatus != status) {
            if (callback != null) {
                callback.bleShellOnStatusChanged(status);
            }
        }
        shellStatus = status;
    }

    //-------------------------------------------------工具-----------------------------------

    public boolean isBleEnable() {
        return SFSppManager.getInstance().isBtEnable();
    }

    //-------------------------------------------------SFSppManagerCallback-----------------------------------
    @Override
    public void onDeviceConnectFail(SFError err) {
        // The reference is copied to a local so that the null check and the call use the same
        // module.
        IModule mod = currentModule;
        if (mod!= null) {
            mod.onBleFailedToConnect(err);
        }
    }

    @Override
    public void onDeviceConnected(String mac) {
        SFLog.i(TAG, "连接成功:" + mac);
        IModule mod = currentModule;
        if (mod!= null) {
            mod.onBleHandShake();
        }
    }

    @Override
    public void onNotifyData(byte[] data) {
        // Empty frames are dropped before the resolver sees them.
        if (data.length == 0) {
            SFLog.e(TAG, "⚠️收到的ble数据长度为0，忽略");
            return;
        }
        // Bytes are passed to the resolver only while a module is active. Without one, they are
        // dropped rather than fed in.
        IModule mod = currentModule;
        if (mod != null) {
            socketPacketResolver.putData(data);
        } else {
            SFLog.i(TAG, "⚠️当前没有工作模块，放弃对SerialPack的处理");
        }
    }

    @Override
    public void onWriteFail(SFError err) {
        IModule mod = currentModule;
        if (mod!= null) {
            // A write failure ends the active module as unsuccessful, which also clears the
            // module, MAC and status.
            sfModuleCompletion(mod, false, err);
        } else {
            SFLog.e(TAG, "onWriteFail but currentModule is null,err=" + err.toString());
        }
    }

    @Override
    public void onWriteListDataDone() {
        SFLog.i(TAG, "onWriteListDataDone");
        IModule mod = currentModule;
        if (mod!= null) {
            mod.onBleWriteDone();
        }
    }

    @Override
    public void onDeviceDisconnected(SFError err) {
        IModule mod = currentModule;
        if (mod!= null) {
            mod.onBleDisconnected(err);
        } else {
            SFLog.e(TAG, "onDeviceDisconnected but currentModule is null,err=" + err.toString());
        }
    }

    @Override
    public void setUseHighSpeedMode(boolean useIt) {
        // SPP服务不支持设置速度
    }

    //-------------------------------------------------SFModuleCallback------------------------------------

    protected void clearCaches() {
        SFLog.i(TAG, "clearCaches");
        // The module is cleared before the reference is dropped. The final status reset to 0
        // notifies the callback only if the status was non-zero.
        if (currentModule!= null) {
            currentModule.clear();
            currentModule = null;
        }
        targetMac = null;
        setShellStatus(0);
    }

    @Override
    public void sfModuleDisconnectRequest(IModule mod) {
        SFLog.i(TAG, "⚠️模块[" + mod.getName() + "]发起断连请求");
        SFSppManager.getInstance().disconnect();
    }

    @Override
    public void sfModuleReconnectRequest(IModule mod) {
        // Reconnecting relies on targetMac already being set. If it is null or empty, error 11 is
        // reported to the callback and the status is left unchanged.
        if (targetMac != null && !targetMac.isEmpty()) {
            SFLog.i(TAG, "sfModuleReconnectRequest,mac=" + targetMac);
            setShellStatus(1);
            SFSppManager.getInstance().connectToMAC(targetMac);
        } else {
            // 给外界显示错误结果
            SFError err = new SFError(11, "发起重连时缺少mac地址");
            if (callback != null) {
                callback.bleShellComplete(false, err);
            }
        }
    }

    @Override
    public void sfModuleSendDataRequest(IModule mod, byte[] dat) {
        // Payloads under 100 bytes are logged in full hex. Larger ones log only their length.
        if (dat.length < 100) {
            SFLog.i(TAG, "sfModuleSendDataRequest.len=%d,data=%s",
                dat.length,
                ByteUtil.hexSummary(dat));
        } else {
            SFLog.i(TAG, "sfModuleSendDataRequest.len=%d", dat.length);
        }

        // 未握手时忽略本次发送
        if (!SFSppManager.getInstance().getIsHandShake()) {
            SFLog.e(TAG, "sfModuleSendDataRequest ⚠️蓝牙未握手，忽略");
            return;
        }

        setShellStatus(2);

        // Each send is wrapped with the cateID value current at call time. Changing cateID
        // therefore affects only later sends.
        byte [] packData =
            SFSocketPacket.pack(dat, cateID);
        SFLog.d(TAG, "SFSppPack:%s",
            ByteUtil.hexSummary(packData));
        ArrayList<byte[]> dataList =
            SFSppDataSplitor.split(packData, SPP_MTU);
        SFLog.i(TAG, "send...spp slice count ="+dataList.size());
        // SPP传输
        SFSppManager.getInstance().writeListData(dataList);
    }

    @Override
    public void sfModuleFileProgress(IModule mod, long count, long fullCount) {
        if (callback != null) {
            callback.bleShellOnProgress(count,fullCount);
        }
    }

    @Override
    public void sfModuleCompletion(IModule mod, boolean suc, SFError err) {
        // The outer callback hears about completion only while a module is set. clearCaches still
        // runs in both branches, so the shell always returns to idle.
        if (currentModule != null) {
            if (callback != null) {
                callback.bleShellComplete(suc, err);
            }
        } else {
            SFLog.i(TAG, "bleShellComplete success=%s,error=%s,but currentModule is null", suc, err);
        }
        // 每次模块完成后清空当前的模块
        clearCaches();
    }

    @Override
    public boolean sfModuleIsHandShake() {
        return SFSppManager.getInstance().getIsHandShake();
    }

    //-------------------------------------------------ISFTransmissionShell 接口实现-------------------------------------

    @Override
    public void setCallback(SFBleShellCallback cb) {
        callback = cb;
    }

    @Override
    public void stop() {
        SFLog.i(TAG, "stop...");
        IModule mod = currentModule;
        if (mod != null) {
            // 用户主动停止
            SFError err = new SFError(14, "用户主动停止");
            // Stopping during work reports failure code 14 through sfModuleCompletion. Either way,
            // state is cleared and the manager is told to disconnect.
            sfModuleCompletion(mod, false,  err);
        } else {
            clearCaches();
        }
        SFSppManager.getInstance().disconnect();
    }

    @Override
    public boolean isBusy() {
        // Busy means only that a module reference is held. It does not depend on shellStatus or
        // the connection.
        return currentModule != null;
    }

    @Override
    public int getShellStatus() {
        return shellStatus;
    }

    public byte getCateID() {
        return cateID;
    }

    public void setCateID(byte cateID) {
        this.cateID = cateID;
    }

    /**
     * Defaults to 0 until setCateID is called.
     */
    private byte cateID = 0;

    @Override
    public void onSocketPacketReceived(byte[] payload) {
        // A null payload is ignored without logging.
        if (payload != null) {
            SFLog.i(TAG, "onSocketPacketReceived payload len=%d,summary=%s",
                payload.length,
                ByteUtil.hexSummary(payload));

            // 分发
            IModule mod = currentModule;
            if (mod != null) {
                mod.onNotifyData(payload);
            } else {
                SFLog.i(TAG, "⚠️当前没有工作模块，放弃对SerialPack的处理");
            }
        }
    }
}
