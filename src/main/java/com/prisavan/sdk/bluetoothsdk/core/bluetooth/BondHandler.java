/*
 * Drives bonding and unbonding for one target Bluetooth device at a time, and links the device's
 * HFP and A2DP profiles after pairing. startBond makes sure the SDK is connected to that same
 * device; doStartBond then arms an 18-second timeout, runs a short discovery and calls the hidden
 * createBond by reflection. The bond-state broadcast receiver or the main-looper TimeoutHandler
 * reports the outcome to the CreateBondCallback. removeBond disconnects the profiles, then polls
 * the bond state and retries removeBond by reflection until the device is unbonded or the attempts
 * run out. The fields bluetoothDevice, bondingObserver and currentEvent are shared by these
 * methods, the receiver and TimeoutHandler, and init registers the receiver that lets a bond
 * finish before the timeout.
 */
package com.prisavan.sdk.bluetoothsdk.core.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.callback.ConnectCallback;
import com.prisavan.sdk.bluetoothsdk.core.BleManager;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.error.ErrorCode;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.CreateBondCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RemoveBondCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BondHandler {
    /**
     * Each code is used twice: as the Message.what for TimeoutHandler, and as the value of
     * currentEvent, which marks the operation in progress (0 means none).
     */
    private static final int mRemoveBondTimeoutEvent = 10012;  //解除绑定超时
    private static final int mCreateBondTimeoutEvent = 10011;  //创建绑定超时

    /**
     * Target of the current bond or unbond. Each startBond, doStartBond and removeBond call
     * overwrites it, the receiver ignores broadcasts for other addresses, and profile connection
     * uses whatever device is stored when a proxy arrives.
     */
    private BluetoothDevice bluetoothDevice;  //蓝牙设备
    private CreateBondCallback bondingObserver;  //创建绑定的回调

    /**
     * The receiver acts only while currentEvent matches the operation and resets it to 0 when it
     * does, so a repeated BOND_BONDED broadcast does not call onSuccess again.
     */
    private int currentEvent = 0;
    /**
     * Bound to the main looper, so timeout messages and every delayed runnable posted through it
     * run on the main thread.
     */
    private TimeoutHandler timeoutHandler = new TimeoutHandler(Looper.getMainLooper(), this);

    /**
     * Obtained asynchronously in connectProfileIfNecessary; null until that service connects, and
     * null again after it disconnects or destroy closes it.
     */
    private BluetoothHeadset mBluetoothHeadset;  //HFP 代理
    private BluetoothA2dp mBluetoothA2dp;   //A2DP 代理

    //解除绑定的尝试次数
    private int mRemoveBondCount = 0;

    //监听 android.bluetooth.device.action.BOND_STATE_CHANGED 广播
    private final BroadcastReceiver mBondingBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);  //广播中的设备
            final int bondstate = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);   //绑定的状态
            final int previousBondstate = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);  //之前绑定的状态

            BleLog.i("previous state:"+previousBondstate);
            BleLog.i("bond state:"+bondstate);

            //仅处理当前正在绑定或解除绑定的设备
            if (bluetoothDevice != null && device != null && device.getAddress().equals(bluetoothDevice.getAddress())) {
                // Only BOND_NONE and BOND_BONDED have effect; BOND_BONDING and other states pass
                // through. The address match above is case-sensitive, unlike the check in
                // startBond.
                switch (bondstate) {

                    case BluetoothDevice.BOND_NONE:     //未绑定

                        // Unbonding is only noted here; the RemoveBondCallback learns the result
                        // from the polling in doRemoveBond, not from this broadcast.
                        if (previousBondstate == BluetoothDevice.BOND_BONDED && currentEvent == mRemoveBondTimeoutEvent) {  //由已绑定变为未绑定，解除绑定完成
                            currentEvent = 0;
                            removeRemoveBondTimeout();
                        }
                        break;

                    case BluetoothDevice.BOND_BONDED:  //绑定成功

                        // The create timeout is removed before reporting, so TimeoutHandler does
                        // not report a second result for the same attempt.
                        if (currentEvent == mCreateBondTimeoutEvent) {
                            currentEvent = 0;
                            removeCreateBondTimeout();  //移除创建绑定超时

                            // 已配对，则直接连接profile
                            bondingObserver.onSuccess();
                            connectProfileIfNecessary();   // 连接HFP  A2DP相关的服务
                        }
                        break;

                }
            }
        }
    };

    //接收 ACTION_FOUND 广播，暂不处理
    private BroadcastReceiver mDiscoveryBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    //初始化 BondHandler
    public void init(Context context) {
        // With this registration, a BOND_STATE_CHANGED broadcast can finish a create bond early
        // instead of leaving the result to the 18-second timeout.
        context.registerReceiver(mBondingBroadcastReceiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
        context.registerReceiver(mDiscoveryBroadcastReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
    }

    //开始绑定
    public void startBond(final BluetoothDevice bluetoothDevice, final CreateBondCallback callback) {  //开始绑定蓝牙 传入的是callback和device

        // Stored before the connection check, so the receiver already filters on this device while
        // the connect attempt is running.
        this.bluetoothDevice = bluetoothDevice;
        Device connectedDevice = BluetoothSDK.getConnectedDevice();  //获取到已经连接上的设备
        //判断是否已有连接的设备
        if (connectedDevice == null || connectedDevice.getDevice() == null) {
            BleLog.e("startBond but disconnected");
            //尝试连接这台设备
            BluetoothSDK.connect(bluetoothDevice.getAddress(), 10000L, new ConnectCallback() {
                @Override
                public void onSuccess(Device device) {
                    doStartBond(bluetoothDevice, callback);
                }

                @Override
                public void onFail(int failType) {
                    callback.onFail(failType);
                }
            });
        } else 
        {
             //已有连接的设备
            if (!connectedDevice.getDevice().getAddress().equalsIgnoreCase(bluetoothDevice.getAddress())) {  //已连接的不是要绑定的设备
                // Addresses are compared case-insensitively; a connection to any other device
                // fails at once without bonding.
                callback.onFail(ErrorCode.DEVICE_MISSED);
                BleLog.e("startBond but DEVICE_MISSED");
            } else {
                //开始绑定
                doStartBond(bluetoothDevice, callback);
            }
        }
    }

    //同时连接到 Hfp  A2DP
    public void connectProfiles() {
        connectProfileIfNecessary();
    }


    /**
     * Calls the adapter's connectAllEnabledProfiles through reflection. Returns false for a null
     * device, or when the method is missing, inaccessible or throws; otherwise it returns whatever
     * the call returns.
     */
    public boolean connectAllEnabledProfiles(final BluetoothDevice bluetoothDevice) {
        if(bluetoothDevice == null){
            return false;
        }
        Method connectAllEnabledProfilesmethod;
        try {
            connectAllEnabledProfilesmethod = BleManager.getInstance().getBluetoothAdapter().getClass().getMethod
                    ("connectAllEnabledProfiles", BluetoothDevice.class);
            return (Boolean) connectAllEnabledProfilesmethod.invoke(BleManager.getInstance().getBluetoothAdapter(),
                    bluetoothDevice);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }



    //断开所有连接
    public boolean disconnectAllEnabledProfiles(final BluetoothDevice bluetoothDevice) {
        if(bluetoothDevice == null){
            return false;
        }
        Method disconnectAllEnabledProfilesmethod;
        try {
            // Same reflective pattern as connectAllEnabledProfiles, so any failure, including the
            // method not existing on this adapter, yields false.
            disconnectAllEnabledProfilesmethod = BleManager.getInstance().getBluetoothAdapter().getClass().getMethod
                    ("disconnectAllEnabledProfiles", BluetoothDevice.class);
            return (Boolean) disconnectAllEnabledProfilesmethod.invoke(BleManager.getInstance().getBluetoothAdapter(),
                    bluetoothDevice);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uses the proxies held from an earlier connectProfileIfNecessary. If either proxy was never
     * obtained, that profile's disconnect only logs and returns false.
     */
    public void disconnectProfiles() {
        disconnectHfp(mBluetoothHeadset, bluetoothDevice);
        disconnectA2dp(mBluetoothA2dp, bluetoothDevice);
    }

    /**
     * Timeline: at t=0 the 18000 ms timeout is armed and discovery starts. At t=2500 ms discovery
     * is cancelled and createBond is sent, leaving about 15.5 s for the bond to complete before
     * TimeoutHandler decides.
     */
    public void doStartBond(final BluetoothDevice bluetoothDevice, final CreateBondCallback bondingObserver) {
        this.bluetoothDevice = bluetoothDevice;
        this.bondingObserver = bondingObserver;
        addCreateBondTimeout(18);  //创建超时时间为18秒
        // Without this mark the receiver would ignore the BOND_BONDED broadcast, and the result
        // would come only from the timeout.
        currentEvent = mCreateBondTimeoutEvent;    //标记当前为创建绑定事件
        // Exceptions from starting discovery are swallowed, so bonding still proceeds when
        // discovery cannot start.
        try {
            BleManager.getInstance().getBluetoothAdapter().startDiscovery();   //开始搜索
        } catch (Exception ignore) {
        }
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    BleManager.getInstance().getBluetoothAdapter().cancelDiscovery();  //取消搜索
                } catch (Exception ignore) {
                }
                internalStartBond();  //发起绑定
            }
        }, 2500L);  //延迟2.5秒
    }

    //解除绑定
    public void removeBond(final BluetoothDevice bluetoothDevice, final RemoveBondCallback callback) {
        // Unlike startBond, there is no connection check and bondingObserver is left unchanged;
        // the callback is captured for the delayed runnable, which runs 2000 ms after the profile
        // disconnect calls.
        final RemoveBondCallback removeBondCallback = callback;
        this.bluetoothDevice = bluetoothDevice;  //传入蓝牙设备
        currentEvent = mRemoveBondTimeoutEvent;  //标记当前为解除绑定事件
        // Resetting the counter gives each removeBond call its own three attempts.
        mRemoveBondCount = 0;   //将mRemoveBondCount指定为0；

        disconnectHfp(mBluetoothHeadset, bluetoothDevice);  //同时断开Hfp
        disconnectA2dp(mBluetoothA2dp, bluetoothDevice);    //断开 A2dp

        timeoutHandler.postDelayed(new Runnable() { //延迟两秒之后
            @Override
            public void run() {
                doRemoveBond(removeBondCallback);
            }
        }, 2000);
    }

    public void doRemoveBond(final RemoveBondCallback removeBondCallback) {
        // Trace: the count becomes 1, 2 and 3 on the first three bonded checks, each followed by
        // internalRemoveBond and a recheck 3000 ms later. If the fourth check still finds the
        // device bonded, the count reaches 4 and CAN_NOT_REMOVE_BOND is reported about 11000 ms
        // after removeBond was called. Any check that finds the device not bonded reports
        // onSuccess instead. bluetoothDevice must be non-null here.
        if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {  //需要删除的蓝牙 处于已经绑定的状态中
            //查看删除次数是否大于3
            if (++mRemoveBondCount > 3) {
                removeBondCallback.onFail(ErrorCode.CAN_NOT_REMOVE_BOND);  //回调并且提示 绑定删除失败
                return;  
            }
            // The boolean result is not used; success is judged only by the bond state on the next
            // check.
            internalRemoveBond();  //内层删除绑定
            timeoutHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doRemoveBond(removeBondCallback);  //循环删除 tryAgain
                }
            }, 3000);
        } else {  //如果现在已经处于非绑定状态
            removeBondCallback.onSuccess();  //删除绑定成功
        }
    }

    //通过反射调用 createBond 发起绑定
    private synchronized void internalStartBond() {
        // createBond is called through reflection with the int argument 1. A false return is only
        // logged and the timeout still decides the outcome, while any exception ends the attempt
        // at once with CAN_NOT_CREATE_BOND.
        Method _method;  //获取方法
        try {
            _method = bluetoothDevice.getClass().getMethod("createBond", int.class);
            if(!(Boolean)_method.invoke(bluetoothDevice , 1)){   //createBond 返回 false
                    BleLog.i("createBond return false");
            }
        } catch (Exception e) {
            BleLog.i("createBond exception:"+e);
            currentEvent = 0;
            removeCreateBondTimeout();
            bondingObserver.onFail(ErrorCode.CAN_NOT_CREATE_BOND);  //绑定异常
        }
    }

    //通过反射调用 removeBond 解除绑定
    private synchronized boolean internalRemoveBond() {
        // Returns true when the device is already unbonded, without calling removeBond. Otherwise
        // it returns true only when the reflective call returns Boolean.TRUE, and false on a null
        // device or any exception.
        Method _method;
        if (bluetoothDevice == null ) {
            BleLog.i("removeBond bluetoothDevice is null, callback error.");     
            return false;
        }
        if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_NONE) {  //未绑定则无需解除
            return true;
        }
        try {
            _method = bluetoothDevice.getClass().getMethod("removeBond");
            Object returnValue = _method.invoke(bluetoothDevice);
            BleLog.i("removeBond return : " + returnValue);
            return returnValue == Boolean.TRUE ? true : false;
        } catch (Exception e) {
            BleLog.i("removeBond exception:"+e);
            return false;
        }
    }


    //释放资源并注销广播
    public synchronized void destroy() {
        // Pending timeout messages are removed first, so no timeout result is reported after
        // destroy.
        try {
            removeCreateBondTimeout();
            removeRemoveBondTimeout();

            BluetoothAdapter adapter = BleManager.getInstance().getBluetoothAdapter();
            if (mBluetoothHeadset != null) {
                adapter.closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothHeadset);
                mBluetoothHeadset = null;
            }
            if (mBluetoothA2dp != null) {
                adapter.closeProfileProxy(BluetoothProfile.A2DP, mBluetoothA2dp);
                mBluetoothA2dp = null;
            }

            Context context = BleManager.getInstance().getContext();
            // If unregistering throws, the catch below skips the remaining steps, so
            // bluetoothDevice and bondingObserver keep their values.
            context.unregisterReceiver(mBondingBroadcastReceiver);
            context.unregisterReceiver(mDiscoveryBroadcastReceiver);
            bluetoothDevice = null;
            bondingObserver = null;
        } catch (Exception ignore) {
            //java.lang.IllegalArgumentException: Receiver not registered
        }
    }


    /**
     * seconds is converted to milliseconds, so 18 becomes 18000. Any pending create timeout is
     * dropped first, so only one is queued.
     */
    private void addCreateBondTimeout(int seconds) {
        timeoutHandler.removeMessages(mCreateBondTimeoutEvent);
        timeoutHandler.sendEmptyMessageDelayed(mCreateBondTimeoutEvent, seconds * 1000);
    }

    private void removeCreateBondTimeout() {
        timeoutHandler.removeMessages(mCreateBondTimeoutEvent);
    }

    private void addRemoveBondTimeout(int seconds) {
        timeoutHandler.sendEmptyMessageDelayed(mRemoveBondTimeoutEvent, seconds * 1000);
    }

    private void removeRemoveBondTimeout() {
        timeoutHandler.removeMessages(mRemoveBondTimeoutEvent);  //删除绑定的时间设置
    }

    /**
     * Static nested class holding an explicit reference to its BondHandler rather than an implicit
     * outer one; it reads and writes the outer fields directly.
     */
    private static final class TimeoutHandler extends Handler {
        private BondHandler bondHandler;

        TimeoutHandler(Looper looper, BondHandler handler) {
            super(looper);
            bondHandler = handler;
        }

        @Override
        public void handleMessage(Message msg) {
            // If a device is still set when the timeout fires, the result is onSuccess with its
            // profiles connected when it is bonded, and BOND_FAILED when it is not (a pairing
            // that was rejected or failed). 403 is reported only when the device has been cleared.
            if (msg.what == mCreateBondTimeoutEvent) {
                // Resetting currentEvent here stops a BOND_BONDED broadcast that arrives after the
                // timeout from reporting a second time.
                if (bondHandler.currentEvent == mCreateBondTimeoutEvent) {
                    bondHandler.currentEvent = 0;
                }
                if (bondHandler.bluetoothDevice != null) {
                    if (bondHandler.bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                        bondHandler.connectProfileIfNecessary();
                        bondHandler.bondingObserver.onSuccess();
                    } else {
                        bondHandler.bondingObserver.onFail(ErrorCode.BOND_FAILED);
                    }
                } else {
                    bondHandler.bondingObserver.onFail(403);
                }
                return;
            }

            if (msg.what == mRemoveBondTimeoutEvent) {
                bondHandler.bondingObserver.onFail(403);
                return;
            }

            // Any other message code falls through to the default Handler behaviour.
            super.handleMessage(msg);
        }
    }


    //获取 HFP 与 A2DP 代理并连接设备
    private void connectProfileIfNecessary() {
        // Both proxy requests are asynchronous. Each listener keeps at most one proxy per profile
        // by closing a previous, different proxy before storing the new one. It then connects the
        // device stored at callback time, not at request time.
        Context context = BluetoothSDK.getContext();
        final BluetoothAdapter bluetoothAdapter = BluetoothSDK.getManager().getBluetoothAdapter();
        bluetoothAdapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                BleLog.i("HFP service connect successfully");
                if (mBluetoothHeadset != null && mBluetoothHeadset != proxy) {
                    bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothHeadset);
                }
                mBluetoothHeadset = (BluetoothHeadset) proxy;
                connectHfp(mBluetoothHeadset, bluetoothDevice);
            }

            @Override
            public void onServiceDisconnected(int profile) {
                BleLog.i("HFP service connect failed");
                // With the field cleared, later disconnect calls log and return false for this
                // profile until a new proxy arrives.
                mBluetoothHeadset = null;
            }
        }, BluetoothProfile.HEADSET);

        bluetoothAdapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {

            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                BleLog.i("A2DP service connect successfully");
                if (mBluetoothA2dp != null && mBluetoothA2dp != proxy) {
                    bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, mBluetoothA2dp);
                }
                mBluetoothA2dp = (BluetoothA2dp) proxy;
                connectA2dp(mBluetoothA2dp, bluetoothDevice);
            }

            @Override
            public void onServiceDisconnected(int profile) {
                BleLog.i("A2DP service connect failed");
                mBluetoothA2dp = null;
            }
        }, BluetoothProfile.A2DP);
    }


    //A2DP高级音频分发协议
    private boolean connectA2dp(BluetoothA2dp a2dp, BluetoothDevice device) {
        // Reflective connect on BluetoothA2dp. Only NoSuchMethodException, IllegalAccessException
        // and InvocationTargetException are caught and turned into false; other exceptions are not
        // caught here.
        if (a2dp != null && device != null) {
            try {
                Method connect = BluetoothA2dp.class.getDeclaredMethod("connect", BluetoothDevice.class);
                connect.setAccessible(true);
                return (Boolean) connect.invoke(a2dp, device);

            } catch (NoSuchMethodException | IllegalAccessException
                    | InvocationTargetException e) {
                e.printStackTrace();
                //连接a2dp异常
                BleLog.e("connect a2dp exception:"+e);
            }
            return false;
        }
        BleLog.e("connectA2dp error: hfp == null? :" + (a2dp == null));
        BleLog.e("connectA2dp error: device == null? :" + (device == null));
        return false;
    }

    /**
     * Same as connectA2dp, but invokes disconnect; removeBond and disconnectProfiles ignore its
     * result.
     */
    private boolean disconnectA2dp(BluetoothA2dp a2dp, BluetoothDevice device) {
        if (a2dp != null && device != null) {
            try {
                Method connect = BluetoothA2dp.class.getDeclaredMethod("disconnect", BluetoothDevice.class);
                connect.setAccessible(true);
                return (Boolean) connect.invoke(a2dp, device);

            } catch (NoSuchMethodException | IllegalAccessException
                    | InvocationTargetException e) {
                e.printStackTrace();
            }
            return false;
        }
        BleLog.e("disconnectA2dp error: hfp == null? :" + (a2dp == null));
        BleLog.e("disconnectA2dp error: device == null? :" + (device == null));
        return false;
    }

    /**
     * Same reflective pattern as connectA2dp, applied to the headset proxy's connect method; it is
     * called when the HFP proxy arrives.
     */
    private boolean connectHfp(BluetoothHeadset hfp, BluetoothDevice device) {

        //HFP 免提协议，代理与设备都不为空时才连接
        if (hfp != null && device != null) {
            try {
                Method connect = BluetoothHeadset.class.getDeclaredMethod("connect", BluetoothDevice.class);
                connect.setAccessible(true);
                return (Boolean) connect.invoke(hfp, device);

            } catch (NoSuchMethodException | IllegalAccessException
                    | InvocationTargetException e) {
                e.printStackTrace();
                //连接headset异常
                BleLog.e("connect headset exception:"+e);
            }
            return false;
        }
        BleLog.e("connectHfp error: hfp == null? :" + (hfp == null));
        BleLog.e("connectHfp error: device == null? :" + (device == null));
        return false;
    }

    /**
     * Invokes the headset proxy's disconnect; removeBond and disconnectProfiles call it before the
     * A2DP disconnect and ignore its result.
     */
    private boolean disconnectHfp(BluetoothHeadset hfp, BluetoothDevice device) {
        if (hfp != null && device != null) {
            try {
                Method connect = BluetoothHeadset.class.getDeclaredMethod("disconnect", BluetoothDevice.class);
                connect.setAccessible(true);
                return (Boolean) connect.invoke(hfp, device);

            } catch (NoSuchMethodException | IllegalAccessException
                    | InvocationTargetException e) {
                e.printStackTrace();
            }
            return false;
        }
        BleLog.e("disconnectHfp error: hfp == null? :" + (hfp == null));
        BleLog.e("disconnectHfp error: device == null? :" + (device == null));
        return false;
    }

}
