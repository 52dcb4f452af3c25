/*
 * Shows a bottom popup that downloads an offline map archive, checks its MD5 against the expected
 * value, and then pushes it to the connected watch while showing progress. onCreate drives the
 * flow: after a one-second loading animation, it downloads on an IO thread and writes the bytes to
 * the cache. Back on the main thread, it hands the path to startCheckMapFileMD5, which calls
 * startPushingFile. That method picks SPP, which sends the extracted files through
 * SppFilesTransferTask, or BLE, which sends the zip through LordanixWatchSDK. An SPP failure sets
 * sppFailed, and later pushes then skip SPP; all results and error codes reach the
 * FilePushingCallback given to the constructor.
 */
package com.prisavan.module_interaction.ui.widget.popup_dialog;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.offlinemap.PiMapInfo;
import com.prisavan.module_interaction.ui.page.offlinemap.PushingDataCallback;
import com.prisavan.module_interaction.ui.widget.MyProgressBar1;
import com.prisavan.module_service.device_gps.FilePushingCallback;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FileUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.UploadFileUtils;
import com.prisavan.qjs.utils.SFSDK;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaCallback;
import com.prisavan.sdk.bluetoothsdk.spp.SppFilesTransferTask;
import com.prisavan.watchface.Callback;
import com.prisavan.watchface.LordanixWatchSDK;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.lxj.xpopup.animator.PopupAnimator;
import com.cydetro.android.scaffold.app.Scaffold;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.io.FilesKt;

public class OfflineMapBottomPopup extends BottomEdgePopupView {
    private Context context;

    private PiMapInfo piMapInfo = null;
    private ImageView iv_cancel;
    /**
     * Receives the downloaded path, the final success and each error code of the flow; only the
     * four-argument constructor sets it.
     */
    private FilePushingCallback callback = null;
    /**
     * Current SPP transfer, kept so the cancel button can stop it and so a second SPP push is
     * refused while this one is still working.
     */
    private SppFilesTransferTask filesTransferTask;
    /**
     * Last whole-number download percentage drawn; starting at -1 makes the first update, even 0%,
     * redraw the bar.
     */
    long finalprogress = -1;
    /**
     * Once true, startPushingFile skips SPP and uses BLE; it is set when an SPP transfer fails,
     * and isSppFailed exposes it so a caller can pass it into a new popup.
     */
    private boolean sppFailed = false;

    public OfflineMapBottomPopup(Context context) {
        super(context);
    }

    public OfflineMapBottomPopup(Context context, PiMapInfo piMapInfo, boolean sppFailed, FilePushingCallback callback) {
        super(context);
        this.context = context;
        this.piMapInfo = piMapInfo;
        this.callback = callback;
        this.sppFailed = sppFailed;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_offlinemap_ota;
    }


    private MyProgressBar1 dialogProgress;
    private TextView tvPrgressValue;
    private TextView tvPrgressTextName;

    @Override
    protected void onCreate() {
        super.onCreate();
        iv_cancel = findViewById(R.id.iv_cancel);
        // The cancel button stays hidden through the download and MD5 check, and appears only once
        // pushing reports progress above 0.
        iv_cancel.setVisibility(View.INVISIBLE);

        tvPrgressTextName = findViewById(R.id.tv_prgress_text_name);
        dialogProgress = findViewById(R.id.dialog_progress);
        tvPrgressValue = findViewById(R.id.tv_prgress_value);

        LinearLayout loadingLayout = findViewById(R.id.ll_loading); // 显示
        LinearLayout ll_install_doing = findViewById(R.id.ll_install_doing); //隐藏

        ImageView view = findViewById(R.id.img_gif);
        Glide.with(context)
                .asGif()
                .load(R.drawable.loading3)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);

        loadingLayout.setVisibility(View.VISIBLE);
        // Cancelling dismisses the popup and reports 665; if a device is connected, it also stops
        // the SDK and any SPP transfer.
        iv_cancel.setOnClickListener(v -> {
            dismiss();
            callback.error(665);
            if (DeviceConnectManager.getConnectDevice() != null) {
                SFSDK.getInstance().stop();
                if (filesTransferTask != null) {
                    filesTransferTask.stopSending();
                }
            }
        });

        DeviceLogger.info("piMapInfo: " + piMapInfo);
        // The one-second timer keeps the loading animation visible before the main thread switches
        // to the progress layout.
        Observable.timer(1000, TimeUnit.MILLISECONDS) // 1秒以后
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    loadingLayout.setVisibility(View.GONE);
                    ll_install_doing.setVisibility(View.VISIBLE);
                })
                .flatMap(aLong ->
                        Observable.fromCallable(() -> {
                                    UploadFileUtils.ProgressListener progressListener = new UploadFileUtils.ProgressListener() {
                                        @Override
                                        public void onProgress(long progress, long total, float percentage) {
                                            PictureThreadUtils.runOnUiThread(() -> updateDownloadProgress(percentage));
                                        }

                                        @Override
                                        public void onError() {
                                            PictureThreadUtils.runOnUiThread(() -> {
                                                callback.error(10004);
                                            });
                                        }
                                    };
                                    // blockingGet waits for the whole download on this IO thread,
                                    // while the listener's progress and error callbacks are posted
                                    // back to the UI thread.
                                    ByteBuffer byteBuffer = UploadFileUtils.downloadFile(UploadFileUtils.parsePath(piMapInfo.getDownloadUrl()), progressListener).blockingGet();
                                    return byteBuffer.array();
                                }
                        ).subscribeOn(Schedulers.io())
                                .map(new Function<byte[], String>() {
                                    @Override
                                    public String apply(byte[] file) throws Exception {
                                        // The archive always lands at
                                        // cache/device/offlinemap/map.zip, so each download
                                        // overwrites the previous one; the directory is created
                                        // first if it is missing.
                                        File filesDir = new File(Scaffold.getContext().getCacheDir(), "device/offlinemap");
                                        File mapZip = new File(filesDir, "map.zip");
                                        mapZip.deleteOnExit();
                                        if (!filesDir.exists())
                                            filesDir.mkdirs();
                                        FilesKt.writeBytes(mapZip, file);
                                        return mapZip.getPath();
                                    }
                                }))
                .observeOn(AndroidSchedulers.mainThread()) // 切换到主线程更新UI
                .subscribe(
                        filePath -> {
                            // Runs on the main thread: it reports the path here, so the inner
                            // callback's onDownloaded has nothing left to do, and then it verifies
                            // and pushes.
                            callback.downloaded(filePath);
                            startCheckMapFileMD5(piMapInfo, filePath, new PushingDataCallback() {
                                @Override
                                public void onSuccess() {
                                    callback.onSuccess();
                                }

                                @Override
                                public void onDownloaded(String path) {
                                }

                                @Override
                                public void onProgress(int progress) {
                                    // Any positive push progress switches the label from
                                    // downloading to installing and reveals the cancel button.
                                    if (progress > 0) {
                                        iv_cancel.setVisibility(View.VISIBLE);
                                        tvPrgressTextName.setText(ResourceUtils.getString(R.string.device_ui_module_watch_face_installing));
                                    }
                                    dialogProgress.setProgress(progress);
                                    tvPrgressValue.setText(progress + "%");
                                }

                                @Override
                                public void onError(int errorCode, String message) {
                                    callback.error(errorCode);
                                }
                            });

                        },
                        throwable -> {
                            // Any failure in the timer, the download or the file write ends here
                            // as 10004.
                            callback.error(10004);
                        }
                );

    }

    /**
     * Treats percentage as a fraction, so 0.4567 gives 45; repeated values that truncate to the
     * same whole number skip the redraw.
     */
    private void updateDownloadProgress(float percentage) {
        if (percentage > 0) {
            tvPrgressTextName.setText(ResourceUtils.getString(R.string.device_ui_module_watch_face_downloading));
        }
        if (finalprogress != (long) (percentage * 100)) {
            finalprogress = (long) (percentage * 100);
            dialogProgress.setProgress((long) (percentage * 100));
            tvPrgressValue.setText(finalprogress + "%");
        }
    }


    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }


    /**
     * Checks in order that the MD5 is computed, matches the expected one ignoring case, the file
     * still exists, and a device is connected. The first failing check reports its code (998, 997,
     * 803 or 13) and stops, and any exception becomes 999.
     */
    private void startCheckMapFileMD5(PiMapInfo piMapInfo, String cacheFilePath, PushingDataCallback callback) {
        try {
            String md5 = getMD5Checksum(cacheFilePath);
            if ("".equals(md5)) {
                callback.onError(998, "Can not get file's md5");
            } else if (!md5.equalsIgnoreCase(piMapInfo.getMd5())) {
                callback.onError(997, "Files's md5 not match");
            } else {
                callback.onDownloaded(cacheFilePath);
                File file = new File(cacheFilePath);
                if (!file.exists()) {
                    callback.onError(803, "Cached file is gone...");
                } else {
                    Device device = BluetoothSDK.getConnectedDevice();
                    if (device == null) {
                        callback.onError(13, "Disconnected");
                    } else {
                        // The MD5 also serves as the name of the folder the SPP path unzips into.
                        startPushingFile(md5, cacheFilePath, callback);
                    }
                }
            }
        } catch (Exception e) {
            callback.onError(999, "Can not get file's md5");
        }

    }

    /**
     * Uses SPP only if product configs exist, report SPP support, and no SPP transfer of this
     * popup has failed; otherwise it uses BLE. With SPP allowed, it still queries the classic
     * Bluetooth connection state and falls back to BLE when that is not connected or the query
     * fails.
     */
    private void startPushingFile(String cacheName, String cacheFilePath, PushingDataCallback callback) {
        Device device = BluetoothSDK.getConnectedDevice();
        if (device == null) {
            callback.onError(13, "Disconnected");
            return;
        }
        boolean isUseSpp = false;
        if (DeviceConfigManager.getProductConfigs() != null) {
            isUseSpp = DeviceConfigManager.getProductConfigs().getHasSPP();
            DeviceLogger.info("OLM isUseSpp:" + isUseSpp);
        }
        try {
            if (isUseSpp && !sppFailed) {
                BluetoothSDK.getBTConnectionState(new BoolValueCallback() {
                    @Override
                    public void onSuccess(boolean CONNECTED) {
                        if (CONNECTED) {
                            startSppPushingFile(cacheName, cacheFilePath, callback);
                        } else {
                            startBlePushingFile(cacheFilePath, callback);
                        }
                    }

                    @Override
                    public void onFail(int i) {
                        DeviceLogger.info("获取BT连接状态失败：" + i);
                        startBlePushingFile(cacheFilePath, callback);
                    }
                });
            } else {
                startBlePushingFile(cacheFilePath, callback);
            }
        } catch (Exception e) {
            callback.onError(999, "Can not get file's md5");
        }


    }

    /**
     * Last whole percentage sent for SPP. It is reset for each transfer, and the posted runnable
     * reads it when it runs, so the UI shows the latest value at that moment.
     */
    int previousProgress = 0;

    private void startSppPushingFile(String cacheName, String cacheFilePath, PushingDataCallback callback) {
        // Only one SPP transfer runs at a time; a request while one is working reports 70 and
        // leaves the running task alone.
        if (filesTransferTask != null && filesTransferTask.isWorking()) {
            callback.onError(70, "Pushing file...");
            DeviceLogger.error("Pushing file...: " + 70);
        } else {
            filesTransferTask = new SppFilesTransferTask();
            previousProgress = 0;
            DeviceLogger.info("【离线地图】开始SPP传输");

            // Extracts the zip into cacheDir/<md5> and sends the extracted files; an unzip
            // exception reports 71 and an empty result reports 72.
            File rootPath = context.getCacheDir();
            File pipath = new File(rootPath, cacheName);
            List<String> sourceList = new ArrayList<>();
            try {
                sourceList.addAll(FileUtils.unzip(cacheFilePath, pipath.getAbsolutePath()));
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(71, "Unzip file failed");
                DeviceLogger.error("Unzip file failed: " + 71);
                return;
            }
            if (sourceList.isEmpty()) {
                callback.onError(72, "Files empty");
                DeviceLogger.error("Files empty: " + 72);
                return;
            }
            List<File> fileList = new ArrayList<>();
            for (String s : sourceList) {
                fileList.add(new File(s));
            }
            filesTransferTask.sendOfflineMap(fileList, new OtaCallback() {
                @Override
                public void onReady() {
                    DeviceLogger.info("OLM SPP onReady isMain==" + (Looper.getMainLooper() == Looper.myLooper()));
                }

                @Override
                public void onUpload(float v) {
                    // Converts the fraction to a percent, posting only on change and clamping
                    // above 100: 0.456 gives 45, and 1.02 gives 100.
                    int result = (int) (v * 100);
                    if (result != previousProgress) {
                        if (result > 100) {
                            result = 100;
                        }
                        previousProgress = result;
                        PictureThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(previousProgress);
                            }
                        });
                    }
                }

                @Override
                public void onSuccess() {
                    PictureThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess();
                        }
                    });
                }

                @Override
                public void onFail(int i) {
                    // Set before the UI post, so later pushes from this popup go straight to BLE.
                    // Code 100000 retries at once over BLE with the original zip, and every other
                    // code is reported as it is.
                    sppFailed = true;
                    PictureThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (i == 100000) { // 协议版本低，不支持SPP
                                DeviceLogger.info("【离线地图】不支持SPP传输，协议版本低，走BLE传输");
                                startBlePushingFile(cacheFilePath, callback);
                            } else {
                                DeviceLogger.error("【离线地图】SPP传输失败：" + i);
                                callback.onError(i, "Failed");
                            }
                        }
                    });
                }
            });
        }
    }

    private void startBlePushingFile(String cacheFilePath, PushingDataCallback callback) {
        // Sends the zip itself rather than the extracted files, and reports 13 if no device is
        // connected.
        Device device = BluetoothSDK.getConnectedDevice();
        if (device == null) {
            callback.onError(13, "Disconnected");
        } else {
            LordanixWatchSDK.getInstance().setMapData(device.getMac(), cacheFilePath, new Callback() {
                @Override
                public void onError(int errorCode) {
                    callback.onError(errorCode, "Failed");
                }

                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onProgress(long progress, long total) {
                    // Whole percent of bytes sent, so 512 of 2048 gives 25.
                    callback.onProgress((int) (progress * 1.0 / total * 100));
                }
            });
        }
    }


    /**
     * Streams the file through MD5 in 1024-byte chunks and returns 32 lowercase hex digits; a
     * missing file or a read error throws.
     */
    public static String getMD5Checksum(String cacheFilePath) throws Exception {
        InputStream fis = new FileInputStream(cacheFilePath);
        byte[] buffer = new byte[1024];
        MessageDigest complete = MessageDigest.getInstance("MD5");
        int numRead;
        do {
            numRead = fis.read(buffer);
            if (numRead > 0) {
                complete.update(buffer, 0, numRead);
            }
        } while (numRead != -1);
        fis.close();
        //convert the bytes to hex format
        byte[] b = complete.digest();
        String result = "";
        for (int i = 0; i < b.length; i++) {
            // Adding 0x100 forces three hex digits, so dropping the first one keeps a leading
            // zero: byte 0x0a becomes 10a, then 0a.
            result += Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1);
        }

        return result;
    }

    public boolean isSppFailed() {
        return sppFailed;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }
}
