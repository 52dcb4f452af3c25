/*
 * Drives one BLE link to a peripheral from connection through a handshake to chunked writes and
 * notification delivery, reporting each outcome to a single SFBLEManagerCallback. connectToMAC
 * builds a GBDevice and BtLEQueue, starts a countdown and asks the queue to connect, retrying
 * every 2 s. As GattCallback, the manager handles service discovery by looking up the target
 * characteristic, then queues a transaction that enables notifications and requests a larger MTU;
 * the first MTU change after that marks the handshake done. writeListData is accepted only once
 * that flag is set, and a timer expiry before then reports a handshake failure. init must run
 * first, since it sets the adapter, main-thread handler and context the other calls use.
 */
package com.lordanix.siflicore.blecore;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lordanix.siflicore.blecore.actions.PlainAction;
import com.lordanix.siflicore.blecore.actions.RequestMtuAction;
import com.lordanix.siflicore.blecore.actions.WriteAction;
import com.lordanix.siflicore.blecore.queue.BtLEQueue;
import com.lordanix.siflicore.blecore.queue.GBDevice;
import com.lordanix.siflicore.blecore.queue.GattCallback;
import com.lordanix.siflicore.blecore.queue.TransactionBuilder;
import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.log.SFLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class SFBLEManager implements SFCountDownTimer.SFCountDownTimerCallback, GattCallback {
    /**
     * The service searched in onServicesDiscovered; every other service is only logged.
     */
    private static String TARGET_SERVICE_UUID="00000000-0000-0000-6473-5F696C666973";
    /**
     * The read and write UUIDs hold the same string, so the single map entry stored under the read
     * key is also found by a get with the write key in startListen and writeListData.
     */
    private static String TARGET_CHARICTER_READ_UUID="00000000-0000-0200-6473-5F696C666973";//should notify
    private static String TARGET_CHARICTER_WRITE_UUID="00000000-0000-0200-6473-5F696C666973";//write
    /**
     * Requested ATT MTU; the peer may settle on less, and the agreed value arrives in
     * onMtuChanged.
     */
    public static final int MAX_MTU = 247;
    private static  String TAG = "BLEManager";
    private static SFBLEManager mInstance = null;
    private Context mContext;
    private BluetoothAdapter bluetoothAdapter;
    private SFBLEManagerCallback managerCallback;
    private Handler mHandler;
    private BtLEQueue mQueue;
    private GBDevice mGBDevice;
    /**
     * Set only by the first onMtuChanged after a characteristic is stored; cleared on each
     * disconnect path and at each connect attempt. writeListData checks it.
     */
    private boolean isHandShake = false;
    /**
     * Monitor used only by waitFor; no code here notifies it, so waits normally run their full
     * time.
     */
    private final Object mLock = new Object();
    private boolean useHighSpeedMode = false;

    private Set<BluetoothGattService> supportService =  new HashSet<BluetoothGattService>() {};

    //available BluetoothGattCharacteristics
    private final HashMap<UUID, BluetoothGattCharacteristic> mAvailableCharacteristics = new HashMap<>();


    /**
     * Watches adapter power state. On STATE_OFF it stops the countdown, marks the device
     * NOT_CONNECTED and reports code 2, but keeps mGBDevice and mQueue, so the next connectToMAC
     * goes through disconnect and its 1 s wait first.
     */
    private final BroadcastReceiver mBluetoothConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_OFF) {
                    countDownTimer.stopTimer();
                    if(mGBDevice != null) {
                        mGBDevice.setState(GBDevice.State.NOT_CONNECTED);
                    }
                    isHandShake = false;
                    SFLog.w(TAG,"广播监听 蓝牙关闭");
                    if(managerCallback!=null){
                        SFError e = new SFError(2,"广播监听 蓝牙关闭");
                        managerCallback.onDeviceDisconnected(e);
                    }


                }
            }
        }
    };

    /**
     * Handshake watchdog: started in connectToMAC, stopped on MTU change, disconnection or a
     * failed setup; if it runs out, onTimeOut is called.
     */
    private SFCountDownTimer countDownTimer = new SFCountDownTimer(this,TAG);
    private BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * Lazily creates one shared instance on the first call; later calls return it.
     */
    public static SFBLEManager getInstance() {
        if (mInstance == null) {
            mInstance = new SFBLEManager();
        }
        return mInstance;
    }

    public void setManagerCallback(SFBLEManagerCallback callback){
        this.managerCallback = callback;
    }

    public boolean getIsHandShake(){
        return isHandShake;
    }

    //need application context
    public void init(Application context){
        // Must run before any other call: the adapter, context and Handler set here are used
        // without null checks by isBleEnable, connectToMAC and connect.
        this.mContext = context;
        this.mHandler = new Handler(Looper.getMainLooper());
        bluetoothAdapter = context.getSystemService(BluetoothManager.class).getAdapter();
        //registerBleReceiver
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(mBluetoothConnectionReceiver, filter);
    }

    public boolean isBleEnable(){
        return bluetoothAdapter.isEnabled();
    }
    /**
     * Drops the device, disposes the queue, cancels every pending retry posted on mHandler,
     * forgets the characteristics and stops the watchdog. No callback is sent.
     */
    public void disconnect(){
        Log.i(TAG,"disconnect");
        if(mGBDevice!=null) {
            mGBDevice = null;
        }
        if(mQueue!=null){
            mQueue.dispose();
            mQueue = null;
        }
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
        mAvailableCharacteristics.clear();
        isHandShake = false;
        if(countDownTimer!=null) countDownTimer.stopTimer();

    }

    /**
     * Any previous device is torn down and given 1 s before the new queue is built. The watchdog
     * is started with 25 before connecting; if GBDevice or BtLEQueue creation throws, it is
     * stopped again and onDeviceConnectFail gets code 3.
     */
    public void connectToMAC(String address,boolean useHighSpeedMode){
        SFLog.i(TAG,"connectToMAC:%s,useHighSpeedMode=%b",address,useHighSpeedMode);
        this.useHighSpeedMode = useHighSpeedMode;
        // Stale characteristics from an earlier link would let onMtuChanged count a handshake
        // before this link's discovery.
        mAvailableCharacteristics.clear();
        countDownTimer.stopTimer();
        if(mGBDevice!=null){
            SFLog.e(TAG,"exist old BleDevice,disconnect it");
            disconnect();
            waitFor(1000);
        }
        try {
            mGBDevice = new GBDevice(address);   //throw ex
            mQueue = new BtLEQueue(bluetoothAdapter, mGBDevice,this,mContext,supportService);
            countDownTimer.startTimer(25);
            connect(mGBDevice);
        }catch (Exception e) {
            e.printStackTrace();
            SFLog.e(TAG,"connectToMAC error.ex="+e.toString());
            SFError error = new SFError(3,"连接失败,请检查蓝牙权限和错误信息",e.toString());
            countDownTimer.stopTimer();
            if(managerCallback!=null) managerCallback.onDeviceConnectFail(error);
        }
    }

    public  TransactionBuilder createTransactionBuilder(String taskName) {
        return new TransactionBuilder(taskName);
    }

    /**
     * Retries every 2 s while the queue refuses to connect. onTimeOut and disconnect clear these
     * pending retries from the handler.
     */
    private void connect(GBDevice gbDevice){
        SFLog.i(TAG,"connect..."+gbDevice.getAddress());
        // Each attempt clears the flag, so it only turns true after this attempt's MTU change.
        isHandShake = false;
        if(!mQueue.connect()) {
            SFLog.w(TAG,"连接失败 2s 重新尝试 "+gbDevice.getAddress());
            mHandler.postDelayed(() -> SFBLEManager.this.connect(gbDevice),2000);
        }
        SFLog.i(TAG,"connect success");

    }

    /**
     * Blocks the calling thread on mLock for up to millis ms; an interrupt ends the wait early and
     * is only logged. It is called from onServicesDiscovered, onMtuChanged and a queued
     * PlainAction, so it delays whatever thread runs those.
     */
    protected  void waitFor(long millis) {
        synchronized (mLock) {
            try {
                SFLog.i(TAG,"wait("+millis+")");
                mLock.wait(millis);
                SFLog.i(TAG,"wait end");
            } catch (InterruptedException e) {
                SFLog.e(TAG,"Sleeping interrupted");
            }
        }
    }

    /**
     * Queues a lone MTU request; startListen queues the same request at the end of its setup.
     */
    private void setMtu(){
        TransactionBuilder builder = createTransactionBuilder("setup mtu");
        builder.add(new RequestMtuAction(MAX_MTU));
        builder.queue(mQueue);
    }


    /**
     * Queued in order: enable notifications on the target characteristic, pause 200 ms, then
     * request MAX_MTU. The MTU reply reaches onMtuChanged, which completes the handshake.
     */
    private void startListen(){
        SFLog.i(TAG,"startListen...");
        TransactionBuilder builder = createTransactionBuilder("init device");
        builder.notify(mAvailableCharacteristics.get(UUID.fromString(TARGET_CHARICTER_WRITE_UUID)),true);
        builder.add(new PlainAction() {
            @Override
            public boolean run(BluetoothGatt gatt) {
                SFLog.i(TAG,"wait 200 before request mtu");
                SFBLEManager.this.waitFor(200);
                return true;
            }
        });
        builder.add(new RequestMtuAction(MAX_MTU));
        builder.queue(mQueue);
    }

    /**
     * Each byte array becomes one WriteAction to the target characteristic, in list order,
     * followed by a PlainAction that fires onWriteListDataDone; for three arrays the transaction
     * has four actions. An empty list queues just the completion action. A null list or no
     * handshake gives onWriteFail with code 6 and nothing is queued.
     */
    public void writeListData(ArrayList<byte[]> datas){
        if(datas == null){
            SFError e = new SFError(6,"data list is null");
            if(managerCallback!=null) managerCallback.onWriteFail(e);
            return;
        }
        SFLog.i(TAG,"writeListData " + datas.size());
        if(isHandShake) {
            String taskName = "send data ";
            TransactionBuilder builder = createTransactionBuilder(taskName);
            for (byte[] data : datas) {
                builder.add(new WriteAction(mAvailableCharacteristics.get(UUID.fromString(TARGET_CHARICTER_WRITE_UUID)), data));
            }
            builder.add(new PlainAction() {
                @Override
                public boolean run(BluetoothGatt gatt) {
                    SFBLEManager.this.onWriteListDone();
                    return true;
                }
            });
            builder.queue(mQueue);
        }else{
            SFError e = new SFError(6,"设备未进入握手状态");
            if(managerCallback!=null) managerCallback.onWriteFail(e);
        }

    }

    private void onWriteListDone(){

        if(managerCallback!=null) managerCallback.onWriteListDataDone();
    }

    @Override
    public void onTimeOut() {
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
            if (managerCallback != null) {
                if(!isHandShake) {
                    SFError e = new SFError(9, "蓝牙握手超时");
                    managerCallback.onHandShakeFail(e);
                }
            }
    }


    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        SFLog.i(TAG,"蓝牙连接状态 status="+status+", newState="+newState);
        switch (newState){
            case BluetoothProfile.STATE_CONNECTED:
                mGBDevice.setState(GBDevice.State.CONNECTED);
                break;
            case BluetoothProfile.STATE_CONNECTING:
                mGBDevice.setState(GBDevice.State.CONNECTING);
                break;
            case BluetoothProfile.STATE_DISCONNECTED:
                SFLog.w(TAG,"蓝牙连接断开");
                countDownTimer.stopTimer();
                if(mGBDevice !=null) {
                    mGBDevice.setState(GBDevice.State.NOT_CONNECTED);
                    mGBDevice = null;
                }
                isHandShake = false;
                if(managerCallback!=null) {
                    SFError e = new SFError(2,"蓝牙断开了,status="+status);
                    managerCallback.onDeviceDisconnected(e);
                }
                break;
        }

    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt) {
        SFLog.i(TAG,"onServicesDiscovered");
        // High-speed mode asks for high connection priority, waits 1 s, then prefers the 2M PHY
        // for both directions.
        if(useHighSpeedMode){
            SFLog.i(TAG,"useHighSpeedMode = true");
            gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
            waitFor(1000);
            gatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK,BluetoothDevice.PHY_LE_2M_MASK,BluetoothDevice.PHY_OPTION_NO_PREFERRED);
        }
        //getAvailableCharacteristics
        List<BluetoothGattService> list = gatt.getServices();
        // Only the target service is searched, and only its read characteristic is stored.
        for (BluetoothGattService service :
                list) {
            Log.i(TAG, "BluetoothGattService===>" + service.getUuid() +" supported="+ service.getUuid().equals(UUID.fromString(TARGET_SERVICE_UUID)));
            if(service.getUuid().equals(UUID.fromString(TARGET_SERVICE_UUID))){
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(TARGET_CHARICTER_READ_UUID));
                if(characteristic!=null) {
                    mAvailableCharacteristics.put(UUID.fromString(TARGET_CHARICTER_READ_UUID),characteristic);
                }

            }
        }
        // onDeviceConnected fires here, after discovery and before the handshake; writes are still
        // refused until onMtuChanged sets the flag.
        if(managerCallback!=null) managerCallback.onDeviceConnected(mGBDevice.getAddress());
        // A 1 s pause precedes startListen. With nothing found, onHandShakeFail gets code 22 and
        // the watchdog keeps running, so code 9 may follow.
        if(!mAvailableCharacteristics.isEmpty()) {
            waitFor(1000);
            startListen();
        }else {
            SFLog.e(TAG,"availableCharacteristics not found");
            if(managerCallback!=null) {
                SFError e = new SFError(22,"read/write characteristic not found");
                managerCallback.onHandShakeFail(e);
            }


        }

    }

    @Override
    public boolean onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        return false;
    }

    @Override
    public boolean onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Only a non-success status is reported, as code 6; success is silent.
        if(status!=BluetoothGatt.GATT_SUCCESS) {
            SFLog.e(TAG,"onCharacteristicWrite fail");
            if(managerCallback!=null) {
                SFError e = new SFError(6,"onCharacteristicWrite fail.status="+status);
                managerCallback.onWriteFail(e);
            }
        }
        return false;
    }

    @Override
    public boolean onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Forwards the raw value of any changed characteristic, without checking its UUID.
        byte[] value = characteristic.getValue();
        if(managerCallback!=null) managerCallback.onNotifyData(value);
        return true;
    }

    @Override
    public boolean onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        return false;
    }

    @Override
    public boolean onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        return false;
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        SFLog.i(TAG,"onMtuChanged "+mtu);
        if(mAvailableCharacteristics.isEmpty()){
            SFLog.w(TAG,"onMtuChanged before isHandShake = true");
        }else {
            countDownTimer.stopTimer();
            if (!isHandShake) {
                isHandShake = true;
                waitFor(1000);
                if (managerCallback != null) managerCallback.onHandShake(mtu);
            }else{
                SFLog.w(TAG,"onMtuChanged when isHandShake = true!!!");
                if(managerCallback!=null) managerCallback.onMtuChanged(mtu);
            }
        }


    }

    @Override
    public void onWriteFail() {
        SFLog.e(TAG,"onWriteFail");
        if(managerCallback!=null) {
            SFError e = new SFError(6, "write characteristic fail.may be WriteAction return false");
            managerCallback.onWriteFail(e);
        }
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {

    }
}
