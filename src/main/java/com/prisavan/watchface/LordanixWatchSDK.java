/*
 * Singleton that sends files to a watch through SFWatchfaceFilePushManager, one request at a time.
 * Every set method rejects a new request with 190 while working is true, otherwise stores the
 * caller's Callback, prepares a file where needed (a watchface zip, a music zip, picture bins,
 * repacked map data) and hands its path to syncZipFile. The manager reports through sifiCallback,
 * which forwards progress, translates failures and ends with cleanUp, clearing the flag, the
 * registration and the stored callback. init must run first, since context and pushManager are set
 * only there.
 */
package com.prisavan.watchface;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.prisavan.watchface.album.Picture;
import com.prisavan.watchface.custom.LordanixCustomWatchface;
import com.prisavan.watchface.qjs.utils.FileUtils;
import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.util.ByteUtil;
import com.lordanix.watchfacesdk.manager.SFWatchfaceFilePushManager;
import com.lordanix.watchfacesdk.manager.SFWatchfaceFilePushManagerCallback;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class LordanixWatchSDK {
    /**
     * Created eagerly; getInstance always returns this one object.
     */
    private static LordanixWatchSDK mInstance = new LordanixWatchSDK();
    private SFWatchfaceFilePushManager pushManager;
    private Context context;
    private boolean hadInit = false;
    private Callback myCallback;
    /**
     * True from the moment a request is accepted until completion, an error path or stop.
     */
    private boolean working = false;
    private SFWatchfaceFilePushManagerCallback sifiCallback = new SFWatchfaceFilePushManagerCallback() {

        @Override
        public void onManagerStatusChanged(int status) {
            if (myCallback != null) {
                myCallback.onManagerStatusChanged(status);
            }
        }

        @Override
        public void onProgress(long progress, long total) {
            if (myCallback != null) {
                myCallback.onProgress(progress, total);
            }
        }

        @Override
        public void onComplete(boolean result, SFError error) {
            // Success needs result true and a null error; anything else takes the error path. When
            // the SDK code is 16, the device's own code is translated instead, and cleanUp runs
            // after either branch.
            working = false;
            if (result && error == null) {
                if (myCallback != null) {
                    myCallback.onSuccess();
                    myCallback = null;
                }
            } else {
                int deviceErrorCode = error.getDeviceErrorCode();
                int errorCode = error.getCode();
                int translateCode;
                if (errorCode == 16) {
                    translateCode = translateCode(deviceErrorCode);
                } else {
                    translateCode = translateCode(errorCode);
                }
                callbackError(translateCode);
            }
            cleanUp();
        }
    };

    public static LordanixWatchSDK getInstance() {
        return mInstance;
    }

    /**
     * 初始化SDK
     *
     * @param context 上下文
     */
    public void init(Application context) {
        // Later calls return at once, so the first Application context and manager setup stay in
        // use.
        if (hadInit) {
            return;
        }
        hadInit = true;
        this.context = context;
        pushManager = SFWatchfaceFilePushManager.getInstance();
        pushManager.init(context);
    }

    /**
     * 设置自定义表盘
     *
     * @param deviceMacAddress 设备MAC地址
     * @param sifiliWatchface  自定义表盘
     * @param myCallback       回调
     */
    public void setCustomWatchface(String deviceMacAddress, LordanixCustomWatchface sifiliWatchface, Callback myCallback) {
        // The busy code goes only to the new caller; the running transfer and its stored callback
        // are untouched.
        if (working) {
            if (myCallback != null) {
                myCallback.onError(190);
            }
            return;
        }
        working = true;
        this.myCallback = myCallback;
        // onSuccess of makeZip is ignored; the push starts only from onZipCompleted, once the zip
        // file exists.
        sifiliWatchface.makeZip(context, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code) {
                working = false;
                callbackError(code);
            }

            @Override
            public void onQjsSaved() {
                if (LordanixWatchSDK.this.myCallback != null) {
                    LordanixWatchSDK.this.myCallback.onQjsSaved();
                }
            }

            @Override
            public void onZipCompleted(File file) {
                if (LordanixWatchSDK.this.myCallback != null) {
                    LordanixWatchSDK.this.myCallback.onZipCompleted(file);
                }
                syncZipFile(true, deviceMacAddress, file.getAbsolutePath(), 5);
            }
        });
    }

    public void setOnlineWatchface(String deviceMacAddress, String localWatchfaceFilePath, Callback myCallback) {
        if (working) {
            if (myCallback != null) {
                myCallback.onError(190);
            }
            return;
        }
        working = true;
        this.myCallback = myCallback;
        // The file is pushed as is, with isZipFile false.
        syncZipFile(false, deviceMacAddress, localWatchfaceFilePath, 5);
    }

    /**
     * Reports a failure once and drops the callback, so a later completion cannot reach it again.
     */
    private void callbackError(int code) {
        if (myCallback != null) {
            myCallback.onError(code);
            myCallback = null;
        }
        cleanUp();
    }

    /**
     * 同步 ZIP 文件
     *
     * @param isZipFile       是否为 ZIP 文件
     * @param address         设备 MAC 地址
     * @param zipFilePath     ZIP 文件路径
     * @param transferFileType 传输文件类型
     */
    public void syncZipFile(boolean isZipFile, String address, String zipFilePath, int transferFileType) {
        // This overload has no busy check and stores no callback; it relies on the caller having
        // done both. sifiCallback is registered again before every push because cleanUp
        // unregisters it.
        pushManager.setCallback(sifiCallback);
        pushManager.pushWatchfaceFile(address, transferFileType, zipFilePath, isZipFile);
    }

    /**
     * Same busy check and callback storage as the set methods, for callers that already have a
     * file.
     */
    public void syncZipFile(boolean isZipFile, String address, String zipFilePath, int transferFileType, Callback myCallbck) {
        if (working) {
            if (myCallbck != null) {
                myCallbck.onError(190);
            }
            return;
        }
        working = true;
        this.myCallback = myCallbck;
        pushManager.setCallback(sifiCallback);
        pushManager.pushWatchfaceFile(address, transferFileType, zipFilePath, isZipFile);
    }

    private void cleanUp() {
        working = false;
        if (pushManager != null) {
            pushManager.setCallback(null);
        }
        myCallback = null;
    }

    /**
     * The current caller gets onCancel, then cleanUp unregisters sifiCallback and drops that
     * callback.
     */
    public void stop() {
        working = false;
        if (pushManager != null) {
            pushManager.stop();
        }
        if (myCallback != null) {
            myCallback.onCancel();
        }
        cleanUp();
    }

    /*
     *
     * 设置本地音乐文件列表给手表
     *
     * */
    public void setMusicFiles(String address, List<String> musicFileList, Callback myCallback) {
        if (working) {
            if (myCallback != null) {
                myCallback.onError(190);
            }
            return;
        }
        working = true;
        this.myCallback = myCallback;
        // Compression runs on a new worker thread, but future.get() blocks the calling thread
        // until it ends; shutdown right after submit lets the thread exit once the task is done.
        try {
            ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
            Future<String> future = singleThreadExecutor.submit(() -> FileUtils.compressMusicFilesToZip(context, musicFileList));
            singleThreadExecutor.shutdown();
            String result = future.get();
            syncZipFile(true, address, result, 4);
        } catch (Exception e) {
            // A failure in compression or in starting the push is reported as ZIP_ERROR and the
            // stored callback is dropped.
            e.printStackTrace();
            working = false;
            if (this.myCallback != null) {
                this.myCallback.onError(Error.ZIP_ERROR.getValue());
            }
            this.myCallback = null;
        }
    }

    // 将图片转换成BIN文件后同步给手表
    public void setPictures(String address, List<Picture> albumBeans, int width, int height, Callback myCallback) {
        if (working) {
            if (myCallback != null) {
                myCallback.onError(190);
            }
            return;
        }
        this.myCallback = myCallback;
        working = true;
        try {
            ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
            // Pictures are converted to bin files at the given width and height and zipped, with
            // the same blocking pattern; the zip is pushed with type 3.
            Future<String> future = singleThreadExecutor.submit(() -> FileUtils.allChangeToBin(LordanixWatchSDK.this.context, albumBeans, width, height));
            singleThreadExecutor.shutdown();
            String binZip = future.get();
            syncZipFile(true, address, binZip, 3);
        } catch (Exception e) {
            e.printStackTrace();
            working = false;
            if (this.myCallback != null) {
                this.myCallback.onError(Error.ZIP_ERROR.getValue());
            }
            this.myCallback = null;
        }
    }

    public void setPictureZip(String address, String zipPath, Callback myCallback) {
        if (working) {
            if (myCallback != null) {
                myCallback.onError(190);
            }
            return;
        }
        this.myCallback = myCallback;
        working = true;
        try {
            // The given zip is pushed without preparation; the catch covers a push that throws
            // while starting.
            syncZipFile(true, address, zipPath, 3);
        } catch (Exception e) {
            e.printStackTrace();
            working = false;
            if (this.myCallback != null) {
                this.myCallback.onError(Error.ZIP_ERROR.getValue());
            }
            this.myCallback = null;
        }
    }

    public void setAgpsData(String address, String agpsFilePath, Callback myCallback) {
        if (working) {
            if (myCallback != null) {
                myCallback.onError(190);
            }
            return;
        }
        this.myCallback = myCallback;
        working = true;
        // The AGPS file is pushed as is, with isZipFile false.
        syncZipFile(false, address, agpsFilePath, 3);
    }

    public void setMapData(String address, String mapFilePath, Callback myCallback) {
        if (working) {
            if (myCallback != null) {
                myCallback.onError(190);
            }
            return;
        }
        working = true;
        try {
            // Runs on the caller's thread: the archive is unpacked and repacked by makeMapDataZip.
            // A null or empty result fails with ZIP_ERROR. The callback is stored only after the
            // zip exists, so earlier failures go straight to the given callback.
            List<String> files = FileUtils.unzipFile(context, new File(mapFilePath));
            String dataZip = FileUtils.makeMapDataZip(context, 1, files);
            if (TextUtils.isEmpty(dataZip)) {
                if (myCallback != null) {
                    myCallback.onError(Error.ZIP_ERROR.getValue());
                }
                working = false;
                return;
            }
            this.myCallback = myCallback;
            syncZipFile(false, address, dataZip, 3);
        } catch (Exception e) {
            e.printStackTrace();
            if (myCallback != null) {
                myCallback.onError(Error.ZIP_ERROR.getValue());
            }
            working = false;
        }
    }

    /**
     * 设置GPS固件
     *
     * @param address  设备MAC地址
     * @param gpsPath  GPS固件文件路径
     * @param callback 回调
     */
    public void setGpsFirmware(String address, String gpsPath, Callback callback) {
        if (working) {
            if (callback != null) {
                callback.onError(190);
            }
            return;
        }
        myCallback = callback;
        working = true;
        // The firmware file is pushed as is, with type 3.
        syncZipFile(false, address, gpsPath, 3);
    }

    private int translateCode(int code) {
        // When the second byte from ByteUtil.intTo2Bytes has its top bit set, only the low 15 bits
        // are kept, so 0x8005 becomes 0x0005; otherwise the code is returned unchanged.
        byte[] bytes = ByteUtil.intTo2Bytes(code);
        if ((bytes[1] & 0x80) > 0) {
            return code & 0x7FFF;
        }
        return code;
    }


    /**
     * 當前SDK是正在工作中
     *
     * @return 結果
     */
    public boolean isWorking() {
        // Lets callers check before starting a request instead of getting 190.
        return working;
    }
}
