/*
 * Builds a custom watchface from an image and installs it on the connected watch. start posts the
 * work to a private HandlerThread. On that thread DefaultQjsWatchfaceProvider builds the
 * watchface, the Bluetooth connection is checked, and LordanixWatchSDK.setCustomWatchface is
 * called. Each failure and the final SDK result go through generateDone, which stops the worker
 * and, unless canceled, reports on the main looper before clearing the held references.
 */
package com.prisavan.ai.handler.impl;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.prisavan.ai.AiCenter;
import com.prisavan.ai.Error;
import com.prisavan.ai.handler.IImageToWatchfaceHandler;
import com.prisavan.ai.handler.IQjsWatchfaceProvider;
import com.prisavan.ai.handler.model.AiDeviceInfo;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.watchface.Callback;
import com.prisavan.watchface.LordanixWatchSDK;
import com.prisavan.watchface.custom.LordanixCustomWatchface;

public class DefaultImageToWatchfaceHandler implements IImageToWatchfaceHandler {
    private static final String TAG = "DefaultImageToWatchfaceHandler";
    private AiDeviceInfo aiDeviceInfo;
    private boolean isCanceled = false;
    /**
     * Set to the default provider in the constructor and not replaced anywhere here.
     */
    private IQjsWatchfaceProvider watchfaceProvider;
    /**
     * Kept in a field so onSuccess can read its name and generateDone can hand the object to
     * AiCenter.
     */
    private LordanixCustomWatchface watchface;

    private HandlerThread mHanderThread;
    private Handler mHandler;
    private Bitmap bitmap;

    private DefaultImageToWatchfaceHandler() {

    }

    public DefaultImageToWatchfaceHandler(Bitmap bitmap, AiDeviceInfo aiDeviceInfo) {
        watchfaceProvider = new DefaultQjsWatchfaceProvider();

        mHanderThread = new HandlerThread("DefaultImageToWatchfaceHandler_process_thread");
        mHanderThread.start();
        mHandler = new Handler(mHanderThread.getLooper());

        this.bitmap = bitmap;
        this.aiDeviceInfo = aiDeviceInfo;
    }

    @Override
    public void start() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                watchface = watchfaceProvider.generate(bitmap, aiDeviceInfo);
                if (watchface == null) {
                    generateDone("", Error.AiMakeQjsWatchfaceFailed, AiCenter.getInstance().getErrorMessageForCode(Error.AiMakeQjsWatchfaceFailed));
                    return;
                }
                Device device = BluetoothSDK.getConnectedDevice();
                if (!BluetoothSDK.isConnected() || device == null) {
                    generateDone("", 13, AiCenter.getInstance().getErrorMessageForCode(13));
                    return;
                }
                // A cancel at this point returns without calling generateDone, so no report is
                // made and the references stay set.
                if (isCanceled) return;
                String mac = device.getMac() != null ? device.getMac() : "";
                LordanixWatchSDK.getInstance().setCustomWatchface(mac, watchface, new Callback() {
                    @Override
                    public void onError(int code) {
                        AiCenter.e(TAG, "Failed: " + code);
                        generateDone("", code, AiCenter.getInstance().getErrorMessageForCode(code));
                    }

                    @Override
                    public void onProgress(long current, long total) {
                        // Progress is sent as a fraction, e.g. 512 of 2048 gives 0.25; the float
                        // cast avoids integer division, which would give 0 until the end.
                        AiCenter.getInstance().watchfaceSyncProgressUpdated((float) current / total);
                    }

                    @Override
                    public void onSuccess() {
                        AiCenter.i(TAG, "Installed");
                        // Success is reported with code 0 and the installed watchface's name.
                        generateDone(watchface.getName(), 0, null);
                    }
                });
            }
        });
    }

    @Override
    public void generateDone(String name, int code, String message) {
        // quitSafely lets a task already running on the worker finish before the thread ends.
        mHanderThread.quitSafely();
        // AiCenter receives the watchface field, code and message, while the name parameter is not
        // passed on. The fields are cleared inside the posted task, after the report, so the
        // report still sees the watchface.
        if (!isCanceled) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    AiCenter.getInstance().watchfaceSyncToDeviceCompleted(watchface, code, message);
                    watchface = null;
                    bitmap = null;
                    aiDeviceInfo = null;
                }
            });
        } else {
            watchface = null;
            bitmap = null;
            aiDeviceInfo = null;
        }
    }

    @Override
    public void cancel() {
        // Only sets the flag and stops the worker; a push already handed to the SDK is not stopped
        // here, but generateDone drops its report.
        isCanceled = true;
        mHanderThread.quitSafely();
    }
}
