package com.lordanix.siflidfu;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaDataType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Bound service that runs a firmware DFU: the images are read and sent through the watch SDK's OTA
 * upload; progress (percent), the end state (100, result 0 or an error code) and log lines are sent
 * as local broadcasts.
 */
public class LordanixDFUService extends Service implements ILordanixDFUService {
    public static final String BROADCAST_DFU_LOG = "com.lordanix.siflidfu.BROADCAST_DFU_LOG";
    public static final String BROADCAST_DFU_STATE = "com.lordanix.siflidfu.BROADCAST_DFU_STATE";
    public static final String BROADCAST_PROGRESS = "com.lordanix.siflidfu.EXTRA_BROADCAST_PROGRESS";
    public static final String EXTRA_LOG_MESSAGE = "com.lordanix.siflidfu.EXTRA_LOG_MESSAGE";
    public static final String EXTRA_DFU_STATE = "com.lordanix.siflidfu.EXTRA_DFU_STATE";
    public static final String EXTRA_DFU_STATE_RESULT = "com.lordanix.siflidfu.EXTRA_DFU_STATE_RESULT";
    public static final String EXTRA_DFU_PROGRESS = "com.lordanix.siflidfu.EXTRA_DFU_PROGRESS";
    public static final String EXTRA_DFU_PROGRESS_TYPE = "com.lordanix.siflidfu.EXTRA_DFU_PROGRESS_TYPE";
    public static final int DFU_STATE_END = 100;
    /** Result for an image that cannot be read. */
    public static final int ERROR_IMAGE_READ = 1;

    private static volatile boolean dfuBusy;

    public static boolean isDfuBusy() {
        return dfuBusy;
    }

    public class LordanixDFUBinder extends Binder {
        public ILordanixDFUService getDfuService() {
            return LordanixDFUService.this;
        }
    }

    private final LordanixDFUBinder binder = new LordanixDFUBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void startActionDFUNand(Context context, String mac, ArrayList<DFUImagePath> images, int mode, int type) {
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
        List<OtaData> datas = new ArrayList<>();
        for (DFUImagePath image : images) {
            try (InputStream in = image.getImageUri() != null
                    ? context.getContentResolver().openInputStream(image.getImageUri())
                    : Files.newInputStream(new File(image.getImagePath()).toPath())) {
                datas.add(new OtaData(OtaDataType.Firmware, in.readAllBytes()));
            } catch (IOException | NullPointerException e) {
                log(broadcasts, "cannot read image " + image.getImagePath() + ": " + e);
                end(broadcasts, ERROR_IMAGE_READ);
                return;
            }
        }
        dfuBusy = true;
        log(broadcasts, "DFU of " + datas.size() + " images to " + mac);
        BluetoothSDK.ota(datas, new OtaCallback() {
            @Override
            public void onReady() {
                log(broadcasts, "ready");
            }

            @Override
            public void onUpload(float progress) {
                Intent intent = new Intent(BROADCAST_PROGRESS)
                        .putExtra(EXTRA_DFU_PROGRESS, Math.round(progress * 100))
                        .putExtra(EXTRA_DFU_PROGRESS_TYPE, type);
                broadcasts.sendBroadcast(intent);
            }

            @Override
            public void onSuccess() {
                end(broadcasts, 0);
            }

            @Override
            public void onFail(int code) {
                end(broadcasts, code == 0 ? -1 : code);
            }
        });
    }

    private static void end(LocalBroadcastManager broadcasts, int result) {
        dfuBusy = false;
        broadcasts.sendBroadcast(new Intent(BROADCAST_DFU_STATE)
                .putExtra(EXTRA_DFU_STATE, DFU_STATE_END)
                .putExtra(EXTRA_DFU_STATE_RESULT, result));
    }

    private static void log(LocalBroadcastManager broadcasts, String message) {
        broadcasts.sendBroadcast(new Intent(BROADCAST_DFU_LOG).putExtra(EXTRA_LOG_MESSAGE, message));
    }
}
