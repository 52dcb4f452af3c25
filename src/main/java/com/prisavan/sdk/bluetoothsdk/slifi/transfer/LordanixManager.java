/*
 * Base for a BLE transfer that subclasses drive through notifications and finish by calling
 * success or failed. addBluetoothListeners registers SDK listeners. A disconnect becomes
 * failed(DISCONNECTED), and non-empty values from the read characteristic go to onNotifyData.
 * success and failed clear the callback, remove the listeners, stop the background thread and
 * reset isBusy, all on the main thread. startBackgroundThread provides one worker handler that
 * stays in place until it is stopped.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.transfer;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.callback.LordanixDfuCallback;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.utils.StringUtils;
import com.prisavan.sdk.bluetoothsdk.error.ErrorCode;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.CharacteristicChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ConnectionStateCallback;

/**
 * Base for Lordanix transfers. Subclasses handle incoming notifications. Progress and the final
 * result are posted to the main thread.
 */
public abstract class LordanixManager {

    protected String cacheFileDir = "";

    /**
     * These UUIDs are static and not final, so assigning one changes it for every instance.
     */
    protected static String TARGET_SERVICE_UUID = "00000000-0000-0000-6473-5F696C666973";

    protected static String TARGET_CHARICTER_READ_UUID = "00000000-0000-0200-6473-5F696C666973";

    protected static String TARGET_CHARICTER_WRITE_UUID = "00000000-0000-0200-6473-5F696C666973";

    protected LordanixDfuCallback callback;

    protected int mtu;

    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    protected HandlerThread mBackgroundThread;
    protected Handler mBackgroundHandler;

    private ConnectionStateCallback connectionStateCallback;

    private CharacteristicChangedCallback characteristicChangedCallback;

    /**
     * This base only resets it to false, inside the result runnables; it never sets it to true.
     */
    protected boolean isBusy = false;

    public boolean isBusy(){
        return isBusy;
    }

    /**
     * Call once per transfer: a second call overwrites the stored references, so
     * removeBluetoothListeners would then remove only the newest pair.
     */
    protected void addBluetoothListeners(){
        connectionStateCallback = new ConnectionStateCallback() {
            @Override
            public void onConnectionStateChange(boolean connected) {
                if (!connected) {
                    bleDisconnection();
                }
            }
        };
        characteristicChangedCallback = new CharacteristicChangedCallback() {
            @Override
            public void onCharacteristicChanged(String serviceUUID, String characteristicUUID, byte[] value) {
                // Empty UUIDs and null or empty values are dropped, so onNotifyData always gets at
                // least one byte.
                if(StringUtils.isEmpty(characteristicUUID))
                    return;

                if(value == null || value.length == 0)
                    return;

                // Only the characteristic UUID is compared, case-insensitively; the service UUID
                // is ignored.
                if(characteristicUUID.equalsIgnoreCase(TARGET_CHARICTER_READ_UUID)) {
                    onNotifyData(value);
                }
            }
        };
        BluetoothSDK.addConnectionStateListener(connectionStateCallback);
        BluetoothSDK.addCharacteristicValueUpdatedListener(characteristicChangedCallback);
    }

    protected void removeBluetoothListeners(){
        if(connectionStateCallback != null)
            BluetoothSDK.removeConnectionStateListener(connectionStateCallback);

        if(characteristicChangedCallback != null)
            BluetoothSDK.removeCharacteristicValueUpdatedListener(characteristicChangedCallback);
    }

    /**
     * Subclasses can override this to react to a dropped link in another way.
     */
    protected void bleDisconnection() {
        failed(ErrorCode.DISCONNECTED);
    }


    abstract protected  void onNotifyData(byte[] value);

    /**
     * The callback is read when the runnable runs. Posts on the main looper run in order, so
     * progress posted after a result finds a null callback and is dropped.
     */
    protected void progressUpdated(long current, long total){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(callback != null)
                    callback.onProgress(current, total);
            }
        });
    }

    /**
     * The callback is cleared after the first result, so a later success or failed call notifies
     * no one but still repeats the cleanup.
     */
    protected void success() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
                callback = null;
                cleanUp();
                isBusy = false;
            }
        });
    }


    /**
     * Same teardown as success, reporting code instead.
     */
    protected void failed(int code) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailed(code);
                }
                callback = null;
                cleanUp();
                isBusy = false;
            }
        });
    }

    /**
     * Runs on the main thread when a result finishes, or on the caller's thread through destroy.
     */
    protected void cleanUp() {
        removeBluetoothListeners();
        stopBackgroundThread();
    }

    protected void startBackgroundThread() {
        // Reuses the existing thread only when both the thread and its handler exist.
        if(mBackgroundThread != null && mBackgroundHandler != null)
            return;

        BleLog.i("startBackgroundThread");
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    protected void stopBackgroundThread() {
        BleLog.i("stopBackgroundThread");
        try {
            if (mBackgroundHandler != null) {
                // Pending posts are discarded first; quitSafely then ends the looper, letting a
                // message already running finish.
                mBackgroundHandler.removeCallbacksAndMessages(null);
                mBackgroundHandler = null;
            }

            if (mBackgroundThread != null) {
                mBackgroundThread.quitSafely();
                mBackgroundThread = null;
            }

        } catch (Exception e) {
            BleLog.e(e.toString());
        }
    }

    /**
     * Tears down without calling the callback or resetting isBusy.
     */
    public void destroy() {
        cleanUp();
    }

}
