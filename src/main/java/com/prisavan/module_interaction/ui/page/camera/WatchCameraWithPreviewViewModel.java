/*
 * Holds the state behind the watch-controlled camera page and links it to the device layer.
 * notifyDeviceEnter and notifyDeviceExit keep CameraManager.watchCameraActivated in step with
 * DeviceSDKProxy camera-control calls, and they start or stop the shared WatchCameraFrameSender.
 * Preview frames from the activity are throttled to one per MIN_FRAME_INTERVAL_MS, converted to
 * Bitmaps, and handed to the nested FrameProcessor on short-lived threads. The activity also uses
 * cameraState for capture requests and starts and stops the background HandlerThread.
 */
package com.prisavan.module_interaction.ui.page.camera;

import android.app.Application;
import android.graphics.Bitmap;
import android.media.Image;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_manager.CameraManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ImageUtils;
import com.prisavan.watchface.qjs.utils.FileUtils;
import com.otaliastudios.cameraview.frame.Frame;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class WatchCameraWithPreviewViewModel extends MyBaseViewModel {
    private final String TAG = "WCWPVM";
    /**
     * Frames that arrive sooner than this after the last accepted one are dropped: with frames at
     * 0, 33, 66 and 100 ms, the ones at 33 and 66 are skipped and the one at 100 is accepted.
     */
    private static final long MIN_FRAME_INTERVAL_MS = 100;
    // 后台线程和处理器
    private HandlerThread mBackgroundThread;
    /**
     * Created in startBackgroundThread and cleared in stopBackgroundThread; the activity calls
     * start from both initializeCamera and onResume.
     */
    private Handler mBackgroundHandler;

    // 相册缩略图URI
    public final ObservableField<Uri> galleryThumbnail = new ObservableField<>();
    /**
     * 1 asks the activity's observer to take a picture, after which the observer resets it to
     * null; null means no request is pending.
     */
    public final MutableLiveData<Integer> cameraState = new MutableLiveData<>();

    // 帧处理相关
    private final AtomicBoolean isProcessingFrame = new AtomicBoolean(false);
    /**
     * Holds the nested FrameProcessor below, not CameraView's interface of the same name; it is
     * set in the constructor and nulled in onCleared.
     */
    private FrameProcessor frameProcessor;
    // 添加UI状态
    public final MutableLiveData<ProcessUiState<?>> state = new MutableLiveData<>();

    public WatchCameraWithPreviewViewModel(@NonNull Application application) {
        super(application);
        // 初始化帧处理器
        initializeFrameProcessor();
    }

    @Override
    protected void onCleared() {
        if (frameProcessor != null) {
            frameProcessor.release();
        }
        frameProcessor = null;
        // The background thread stops before the WatchCameraFrameSender singleton is destroyed, so
        // preview sending ends along with this view model.
        stopBackgroundThread();
        // 销毁 WatchCameraFrameSender 单例
        WatchCameraFrameSender.getInstance().destroy();
        super.onCleared();
    }



    public void notifyDeviceEnter(){
        startSendingPreview();
        // Only a null or false flag triggers the device call, so repeated onStart calls restart
        // the sender but enter camera control once.
        if (CameraManager.watchCameraActivated.getValue() != Boolean.TRUE) {
            // Set before the asynchronous call so that a second call made in the meantime does not
            // enter twice.
            CameraManager.watchCameraActivated.setValue(true);
            DeviceSDKProxy.enterCameraControl().subscribe(
                    () -> {},
                    throwable -> {
                        // postValue is used because the error may arrive off the main thread; the
                        // false value closes the activity through its observer.
                        CameraManager.watchCameraActivated.postValue(false);
                        Logger.Companion.error(null, throwable);
                    }
            );
        }
    }

    public void notifyDeviceExit(){
        stopSendingPreview();
        // Only a TRUE flag is cleared and reported, so exits from onStop, the back press and the
        // permission error reach the device once.
        if (CameraManager.watchCameraActivated.getValue() == Boolean.TRUE) {
            CameraManager.watchCameraActivated.setValue(false);
            DeviceSDKProxy.exitCameraControl().subscribe(
                    () -> {},
                    throwable -> {
                        // An exit failure is only logged; the flag stays false.
                        Logger.Companion.error(null, throwable);
                    }
            );
        }
    }

    /**
     * 定时拍摄倒计时图标
     */
    public int takeDelayImageRes(int leftTime){
        // Maps the remaining time to an icon: below 3 gives delay_0, 3 to 9 gives delay_3, and 10
        // and up gives delay_10; for example, 5 selects delay_3.
        if(leftTime < 3){
            return R.drawable.device_ui_module_camera_delay_0;
        } else if (leftTime < 10) {
            return R.drawable.device_ui_module_camera_delay_3;
        } else {
            return R.drawable.device_ui_module_camera_delay_10;
        }
    }

    /**
     * 连拍次数图标
     */
    public int takeRepeatImageRes(int leftTime){
        // Uses the same banding with limits 3 and 5: below 3 gives repeat0, 3 and 4 give repeat3,
        // and 5 and up give repeat5.
        if(leftTime < 3){
            return R.drawable.device_ui_module_camera_repeat0;
        } else if (leftTime < 5) {
            return R.drawable.device_ui_module_camera_repeat3;
        } else {
            return R.drawable.device_ui_module_camera_repeat5;
        }
    }


    /**
     * 开始发送预览帧到手表端
     */
    public void startSendingPreview() {
        // 启动 WatchCameraFrameSender
        WatchCameraFrameSender.getInstance().start();
    }

    /**
     * 停止发送预览
     */
    public void stopSendingPreview() {
        // 停止 WatchCameraFrameSender
        WatchCameraFrameSender.getInstance().stop();
    }

    /**
     * 初始化帧处理器
     */
    private void initializeFrameProcessor() {
        frameProcessor = new FrameProcessor();
    }

    // 上次处理时间戳
    private long lastFrameTime = 0;

    /**
     * 安全处理预览帧（限制处理频率，避免重复处理）
     */
    public void processPreviewFrameSafely(@NonNull Frame frame) {
        long currentTime = System.currentTimeMillis();
        // 1. 检查时间间隔
        if (currentTime - lastFrameTime < MIN_FRAME_INTERVAL_MS) {
            return;
        }
        // The busy check comes after the time check and before lastFrameTime is updated, so a
        // frame dropped for being busy does not restart the 100 ms window.
        if (isProcessingFrame.get()) {
            return;
        }
        // Recorded before the data type is checked, so a frame with null or unrecognised data
        // still uses up the interval.
        lastFrameTime = currentTime;
        // 根据数据类型处理帧
        if (frame.getDataClass() == byte[].class) {
            byte[] frameData = frame.getData();
            if (frameData != null) {
                try {
                    // The flag covers only this synchronous call; the byte[] overload returns as
                    // soon as its thread is started.
                    isProcessingFrame.set(true);
                    // Cloned because CameraView reuses the frame's buffer once process returns,
                    // while processPreviewFrame reads it on a new thread.
                    processPreviewFrame(frameData.clone());
                } catch (Exception e) {
                    Log.e("VM", "处理预览帧错误", e);
                } finally {
                    isProcessingFrame.set(false);
                }
            }
        } else if (frame.getDataClass() == Image.class) {
            Image frameData = frame.getData();
            if (frameData != null) {
                try {
                    isProcessingFrame.set(true);
                    // The Image path converts to a Bitmap inside this call, while the Image is
                    // still valid, before any thread is started.
                    processPreviewFrame(frameData);
                } catch (Exception e) {
                    Log.e("VM", "处理预览帧错误", e);
                } finally {
                    isProcessingFrame.set(false);
                }
            }
        }
    }

    /**
     * 处理预览帧（核心方法）
     */
    private void processPreviewFrame(byte[] frameData) {
        // 在后台线程中处理帧
        new Thread(() -> {
            try {
                // 将原始数据转换为Bitmap
                Bitmap bitmap = ImageUtils.byteArrayToBitmap(frameData);
                // Runs on its own thread for each accepted frame, which is about ten per second at
                // most given the interval.
                frameProcessor.processFrame(bitmap);
            } catch (Exception e) {
                // Exceptions are logged so that the short-lived thread ends without an uncaught
                // exception.
                Log.e("VM", "帧处理异常", e);
            }
        }).start();
    }

    /**
     * 处理预览帧（核心方法）
     */
    private void processPreviewFrame(Image frameData) {
        // 将原始数据转换为Bitmap
        Bitmap bitmap = ImageUtils.imageToBitmap(frameData);
        // 在后台线程中处理帧
        new Thread(() -> {
            try {
                frameProcessor.processFrame(bitmap);
            } catch (Exception e) {
                Log.e("VM", "帧处理异常", e);
            }
        }).start();
    }

    /**
     * 开始后台线程
     */
    public void startBackgroundThread() {
        mBackgroundThread = new HandlerThread("Camera Background");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    /**
     * 停止后台线程
     */
    public void stopBackgroundThread() {
        if (mBackgroundThread != null) {
            // quitSafely lets messages that are already due run, then join blocks the caller until
            // the thread ends.
            mBackgroundThread.quitSafely();
            try {
                mBackgroundThread.join();
                // The fields are cleared only after a successful join; if the join is interrupted,
                // they keep the old thread.
                mBackgroundThread = null;
                mBackgroundHandler = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 帧处理器实现
     */
    private static class FrameProcessor {
        /**
         * Starts enabled; after setProcessingEnabled(false), processFrame returns at once.
         */
        private boolean isProcessingEnabled = true;

        public void setProcessingEnabled(boolean enabled) {
            this.isProcessingEnabled = enabled;
        }

        public void processFrame(Bitmap bitmap) {
            // A null Bitmap from the conversion is skipped here.
            if (!isProcessingEnabled || bitmap == null) return;
            try {
                // Failures inside FileUtils.toBinBytes are logged and never reach the frame
                // thread.
                FileUtils.toBinBytes(bitmap, 1);
            } catch (Exception e) {
                DeviceLogger.error("帧处理错误", e);
            }
        }

        /**
         * 释放资源
         */
        public void release() {
        }
    }
}
