/*
 * Singleton that pushes watchface, music and picture files to a watch through
 * SFWatchfaceFilePushManager, with no busy flag: each request replaces myCallback, so a request
 * made during another takes over its callback. Failures reach the callback as SDK code * 10000 +
 * device code, and success or failure clears the callback. Unregistering from the manager is left
 * to the caller through cleanUp. stop only stops the manager, and status changes are not
 * forwarded.
 */
package com.prisavan.watchface;

import android.app.Application;
import android.content.Context;

import com.prisavan.watchface.album.Picture;
import com.prisavan.watchface.custom.LordanixCustomWatchface;
import com.prisavan.watchface.qjs.utils.FileUtils;
import com.lordanix.siflicore.error.SFError;
import com.lordanix.watchfacesdk.manager.SFWatchfaceFilePushManager;
import com.lordanix.watchfacesdk.manager.SFWatchfaceFilePushManagerCallback;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 歇里表盘同步SDK
 */
public class WatchfaceSDK {
    /**
     * Created eagerly; getInstance always returns this one object.
     */
    private static WatchfaceSDK mInstance = new WatchfaceSDK();
    private SFWatchfaceFilePushManager pushManager;
    private Context context;
    private Callback myCallback;
    /**
     * Only reported through isHadInit; init runs in full on every call.
     */
    private boolean hadInit = false;
    private SFWatchfaceFilePushManagerCallback sifiCallback = new SFWatchfaceFilePushManagerCallback() {

        @Override
        public void onManagerStatusChanged(int status) {
            // 不作回调
        }

        @Override
        public void onProgress(long progress, long total) {
            if (myCallback != null) {
                myCallback.onProgress(progress, total);
            }
        }

        @Override
        public void onComplete(boolean result, SFError error) {
            // Only result is checked here. Failure codes combine both numbers: SDK code 16 and
            // device code 3 give 160003. Neither path unregisters sifiCallback from the manager.
            if (!result) {
                int errorCode = error.getCode();
                int deviceErrorCode = error.getDeviceErrorCode();
                callbackError(errorCode * 10000 + deviceErrorCode);
            } else {
                if (myCallback != null) {
                    myCallback.onSuccess();
                    myCallback = null;
                }
            }
        }
    };

    public static WatchfaceSDK getInstance() {
        return mInstance;
    }

    /**
     * 初始化SDK
     *
     * @param context 上下文
     */
    public void init(Application context) {
        // There is no guard, so each call re-reads the manager instance and initialises it again.
        hadInit = true;
        this.context = context;
        pushManager = SFWatchfaceFilePushManager.getInstance();
        pushManager.init(context);
    }

    /**
     * 是否已初始化
     *
     * @return 結果
     */
    public boolean isHadInit() {
        return hadInit;
    }

    /**
     * 设置自定义表盘
     *
     * @param deviceMac  设备MAC地址
     * @param watchface  自定义表盘
     * @param myCallback 回调
     */
    public void setCustomWatchface(String deviceMac, LordanixCustomWatchface watchface, Callback myCallback) {
        this.myCallback = myCallback;
        // onSuccess of makeZip is ignored; the push starts from onZipCompleted as a zip with type
        // 5.
        watchface.makeZip(context, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code) {
                callbackError(code);
            }

            @Override
            public void onQjsSaved() {
                if (WatchfaceSDK.this.myCallback != null) {
                    WatchfaceSDK.this.myCallback.onQjsSaved();
                }
            }

            @Override
            public void onZipCompleted(File file) {
                if (WatchfaceSDK.this.myCallback != null) {
                    WatchfaceSDK.this.myCallback.onZipCompleted(file);
                }
                syncZipFile(true, deviceMac, file.getAbsolutePath(), 5);
            }
        });
    }

    /**
     * 设置在线表盘
     *
     * @param deviceMac      设备MAC地址
     * @param watchfacePath  表盘文件路径
     * @param myCallback 回调
     */
    public void setOnlineWatchface(String deviceMac, String watchfacePath, Callback myCallback) {
        this.myCallback = myCallback;
        // The file is pushed as is, with isZipFile false and type 5.
        syncZipFile(false, deviceMac, watchfacePath, 5);
    }

    /**
     * Reports once and clears the callback; the manager registration stays until cleanUp.
     */
    private void callbackError(int code) {
        if (myCallback != null) {
            myCallback.onError(code);
            myCallback = null;
        }
    }

    private void syncZipFile(boolean isZipFile, String deviceMac, String zipPath, int transferFileType) {
        pushManager.setCallback(sifiCallback);
        // Unlike LordanixWatchSDK, this passes a fifth argument, 8192, to pushWatchfaceFile.
        pushManager.pushWatchfaceFile(deviceMac, transferFileType, zipPath, isZipFile, 8192);
    }

    /**
     * 收尾工作
     */
    public void cleanUp() {
        // pushManager is used without a null check, so this must follow init.
        pushManager.setCallback(null);
        myCallback = null;
    }

    /**
     * 停止工作
     */
    public void stop() {
        // The stored callback is neither notified nor cleared here; call cleanUp afterwards to
        // drop it.
        if (pushManager != null) {
            pushManager.stop();
        }
    }

    /*
     * 设置本地音乐文件列表给手表
     *
     * */
    public void setMusicFiles(String deviceMac, List<String> files, Callback callback) {
        // get() blocks the caller until compression ends. A failure, from compression or from
        // starting the push, reaches the callback as ZIP_ERROR.
        this.myCallback = callback;
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        try {
            String result = singleThreadExecutor.submit(() -> FileUtils.compressMusicFilesToZip(context, files)).get();
            syncZipFile(true, deviceMac, result, 4);
        } catch (Exception e) {
            e.printStackTrace();
            callbackError(Error.ZIP_ERROR.getValue());
        } finally {
            // Shutting down in finally lets the worker thread end whether the task succeeded or
            // threw.
            singleThreadExecutor.shutdown();
        }
    }


    /**
     * 图片设置
     *
     * @param deviceMac  设备MAC地址
     * @param albums     图片列表
     * @param width      图片宽度
     * @param height     图片高度
     * @param myCallback 回调
     */
    public void setPictures(String deviceMac, List<Picture> albums, int width, int height, Callback myCallback) {
        // Blocks while the pictures are converted. A conversion that gives no zip fails in the
        // push; one that throws, or a push that cannot start, reaches the callback as ZIP_ERROR.
        this.myCallback = myCallback;
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        try {
            String result = singleThreadExecutor.submit(() -> FileUtils.allChangeToBin(context, albums, width, height)).get();
            // Pictures go with type 3, the same type LordanixWatchSDK uses for picture zips.
            syncZipFile(true, deviceMac, result, 3);
        } catch (Exception e) {
            e.printStackTrace();
            callbackError(Error.ZIP_ERROR.getValue());
        } finally {
            // Shutting down in finally lets the worker thread end on success and on failure.
            singleThreadExecutor.shutdown();
        }
    }
}
