/*
 * Shows a phone camera preview while a connected watch acts as the camera's remote control.
 * Starting the page tells the device that camera control has begun, through the view model, and
 * stopping it tells the device that control has ended. The page finishes when the device
 * disconnects or when CameraManager.watchCameraActivated turns false, so back presses and
 * permission failures leave by notifying exit rather than by calling finish. Capture requests from
 * the shutter button and from CameraManager.takePictureEvent both go through the view model's
 * cameraState LiveData into capturePhoto. Each decoded picture is saved to the gallery and shown
 * as the thumbnail, and preview frames are passed to the view model for throttled processing.
 */
package com.prisavan.module_interaction.ui.page.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchCameraWithPreviewBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.device_manager.CameraManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ImageUtils;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class WatchCameraWithPreviewActivity extends MyBaseActivity<BMAC<ActivityWatchCameraWithPreviewBinding, WatchCameraWithPreviewViewModel>> {
    private static final String TAG = "CameraPreview";
    /**
     * Upper bound in pixels for both width and height when onPictureTaken converts a capture to a
     * Bitmap, so large sensor images are scaled down to fit within 2048 x 2048 before saving.
     */
    private static final int MAX_IMAGE_DIMENSION = 2048; // 最大图片尺寸

    // 摄像头相关
    private CameraView camera;
    /**
     * Read by isOperationLocked together with the pending-delay check.
     */
    private boolean isTakingPicture = false;
    /**
     * Tracks which lens switchCamera last selected; false means the back camera, so the first
     * toggle moves to the front one.
     */
    private boolean isFrontCamera = false;
    /**
     * Pending one-shot timer from handleTakePictureEvent; while it is not disposed,
     * isOperationLocked blocks the camera switch, shutter and gallery buttons.
     */
    private Disposable takeDelayDisposable;

    public static Intent newIntent(Context context) {
        return new Intent(context, WatchCameraWithPreviewActivity.class);
    }

    @Override
    protected BMAC<ActivityWatchCameraWithPreviewBinding, WatchCameraWithPreviewViewModel> newAC() {
        return new BMAC<>(
                this,
                R.layout.activity_watch_camera_with_preview,
                null,
                this,
                () -> new WatchCameraWithPreviewViewModel(getApplication()),
                BR.vm
        );
    }

    @Override
    protected boolean listenCameraState() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeViews();
        setupObservers();
        requestCameraPermission();
        // CameraView follows this activity's lifecycle from here on, in addition to the explicit
        // open and close in onResume and onPause.
        camera = getAc().getBinding().camera;
        camera.setLifecycleOwner(this);
    }



    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the gallery; the view model contacts the
        // device only when the activated flag is not already TRUE.
        getAc().getViewModel().notifyDeviceEnter();

    }
    @Override
    protected void onStop() {
        // Stopping the page, including when another activity covers it, ends device camera
        // control.
        getAc().getViewModel().notifyDeviceExit();
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        // The capture timer is cancelled first so that its completion cannot set cameraState after
        // the camera is destroyed.
        disposeTakeDelay();
        // 销毁预览
        if (camera != null) {
            camera.destroy();
        }

        getAc().getViewModel().stopBackgroundThread();

        super.onDestroy();
    }

    /**
     * 初始化视图和事件监听
     */
    private void initializeViews() {
        ActivityWatchCameraWithPreviewBinding binding = getAc().getBinding();
        WatchCameraWithPreviewViewModel viewModel = getAc().getViewModel();

        // The back arrow only notifies exit; the page closes when the observer in setupObservers
        // sees watchCameraActivated become false.
        binding.appBar.setOnBackClickListener(view -> {
            getAc().getViewModel().notifyDeviceExit();
        });
        binding.appBar.setOnAction1ClickListener(view -> {
            // Ignored while a delayed capture is pending.
            if (isOperationLocked()) return;
            // 切换摄像头
            switchCamera();
        });
        // 拍照按钮
        binding.tackPictureButton.setOnClickListener(new ThrottledClickListener(view -> {
            if (isOperationLocked()) return;
            // Value 1 is a capture request; the cameraState observer performs it and then resets
            // the value.
            viewModel.cameraState.setValue(1);
        }));

        // 相册缩略图按钮
        binding.galleryThumbnailButton.setOnClickListener(new ThrottledClickListener(v -> {
            if (isOperationLocked()) return;
            openGallery();
        }));
    }

    /**
     * 设置观察者
     */
    private void setupObservers() {
        WatchCameraWithPreviewViewModel viewModel = getAc().getViewModel();

        // A null connected device means the watch disconnected, so the page closes.
        DeviceConnectManager.getConnectDeviceLiveData().observe(this, deviceEntity -> {
            if (deviceEntity == null) {
                finish();
            }
        });

        CameraManager.watchCameraActivated.observe(this, activated -> {
            // Null is the initial or cleared state and is ignored; only an explicit false closes
            // the page.
            if (activated == null) return;
            if (!activated) {
                DeviceLogger.info("【照相机】 CameraOpListener -> onExit WatchCameraActivity 关闭当前页面");
                finish();
            }
        });

        CameraManager.takePictureEvent.observe(this, takePictureEvent -> {
            // Null is what handleTakePictureEvent writes after consuming an event, so a redelivery
            // to this observer on restart does nothing.
            if (takePictureEvent == null) return;
            handleTakePictureEvent(takePictureEvent);
        });

        viewModel.cameraState.observe(this, state -> {
            if (state == null) return;
            // 进行拍照
            capturePhoto();
            // Consumes the request: LiveData redelivers its last value when the activity becomes
            // active again, so a stale 1 left here would trigger a second capture.
            viewModel.cameraState.setValue(null);
        });
    }
    private void handleTakePictureEvent(CameraManager.TakePictureEvent takePictureEvent) {
        // 立即清除事件（防止重复处理）
        CameraManager.takePictureEvent.setValue(null);
        // 有延迟，就延迟拍摄
        disposeTakeDelay();
        // intervalRange(0, 1, 0, 1, SECONDS) emits the single value 0 after zero delay and then
        // completes, so the capture is requested in onComplete on the main thread. Until then the
        // disposable is live and isOperationLocked rejects taps. Any earlier timer is disposed
        // first so only one capture fires.
        takeDelayDisposable = Observable.intervalRange(0, 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        tick -> {},
                        throwable -> Logger.Companion.error(null, throwable),
                        () -> getAc().getViewModel().cameraState.setValue(1)
                );
    }

    /**
     * 请求相机权限
     */
    private void requestCameraPermission() {
        // Camera setup happens only after permission is granted; a denial or error is logged and
        // exits camera control, which closes the page through the activation observer.
        NewPermissionUtils.requestForCamera(this)
                .subscribe(
                        () -> {
                            initializeCamera();
                        },
                        error -> {
                            Logger.Companion.error(null, error);
                            getAc().getViewModel().notifyDeviceExit();
                        }
                );
    }

    /**
     * 初始化摄像头
     */
    private void initializeCamera() {
        getAc().getViewModel().startBackgroundThread();
        setupCamera();
    }

    /**
     * 初始化摄像头
     */
    private void setupCamera() {
        // 设置摄像头监听器
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // 将图片转换为Bitmap并预览
                result.toBitmap(MAX_IMAGE_DIMENSION, MAX_IMAGE_DIMENSION, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable Bitmap bitmap) {
                        // The bitmap is null when decoding fails; processCapturedImage then does
                        // nothing.
                        processCapturedImage(bitmap);
                    }
                });
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult video) {
                // 处理视频录制结果（如果需要）
            }
        });
        // 设置帧处理格式（使用YUV_420_888格式）
        camera.setFrameProcessingFormat(ImageFormat.YUV_420_888);
        // CameraView keeps frames for processing within 660 x 660, which keeps the per-frame
        // Bitmap conversion in the view model small.
        camera.setFrameProcessingMaxWidth(660);
        camera.setFrameProcessingMaxHeight(660);
        // 启用实时预览帧处理
        camera.addFrameProcessor(new FrameProcessor() {
            // Called for each preview frame; processPreviewFrameSafely must finish reading the
            // frame before returning because CameraView reuses it afterwards.
            @Override
            public void process(@NonNull Frame frame) {
                // 在后台线程处理帧，传递给ViewModel
                getAc().getViewModel().processPreviewFrameSafely(frame);
            }
        });
    }

    /**
     * 切换摄像头
     */
    private void switchCamera() {
        if (camera == null) return;
        isFrontCamera = !isFrontCamera;
        if (isFrontCamera) {
            camera.setFacing(Facing.FRONT);
        } else {
            camera.setFacing(Facing.BACK);
        }
    }

    /**
     * 拍照
     */
    private void capturePhoto() {
        // CameraView自动处理拍照并通过CameraListener回调
        camera.takePicture();
    }

    /**
     * 处理拍照后的图片
     */
    private void processCapturedImage(Bitmap bitmap) {
        // Nothing is saved or shown when decoding produced no bitmap.
        if (bitmap == null) {
            return;
        }
        // 保存图片到相册
        ImageUtils.saveImageLegacy(this, bitmap, "Image_" + System.currentTimeMillis());
        // 更新相册缩略图
        runOnUiThread(() -> {
            // 设置相册缩略图
            getAc().getBinding().galleryThumbnailButton.setImageBitmap(bitmap);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (camera != null) {
            // Each resume starts a background thread and reopens the camera; onPause stops that
            // thread and closes the camera.
            getAc().getViewModel().startBackgroundThread();
            camera.open();
        }
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            getAc().getViewModel().stopBackgroundThread();
            camera.close();
        }
        super.onPause();
    }
    /**
     * 打开图片
     */
    private void openWatchImageActivity() {
        // This last fallback depends on galleryThumbnail holding a Uri; when it is null nothing
        // opens.
        Uri imageUri = getAc().getViewModel().galleryThumbnail.get();
        if (imageUri == null) return;
        Intent intent = WatchImageActivity.newIntent(this, imageUri);
        startActivity(intent);
    }

    /**
     * 打开系统相册
     */
    private void openGallery() {
        try {
            Intent intent = new Intent();
            // ACTION_MAIN with CATEGORY_APP_GALLERY asks for the device's gallery app;
            // resolveActivity returns null when none is installed, so the fallback runs instead of
            // startActivity throwing.
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_APP_GALLERY);
            // 检查是否有应用可以处理这个Intent
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                openFallbackGallery();
            }
        } catch (Exception e) {
            // 记录错误日志
            Logger.Companion.error(e);
            // 调用备用方案
            openFallbackGallery();
        }
    }

    /**
     * 备用方案：通过VIEW打开图片目录，失败则打开应用内图片页
     */
    private void openFallbackGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Views the image collection by MIME type; if no activity handles it, startActivity
            // throws ActivityNotFoundException and the catch opens the in-app image page.
            intent.setType("vnd.android.cursor.dir/image");
            startActivity(intent);
        } catch (Exception e) {
            // 记录错误日志
            Logger.Companion.error(e);
            openWatchImageActivity();
        }
    }

    /**
     * 操作锁定
     */
    private boolean isOperationLocked() {
        // A capture timer that has neither completed nor been disposed locks the buttons; a
        // completed timer reports itself as disposed and no longer counts.
        if (takeDelayDisposable != null && !takeDelayDisposable.isDisposed()) {
            return true;
        }
        return isTakingPicture;
    }

    private void disposeTakeDelay() {
        // Only a still-running timer is disposed and cleared; a finished one keeps its reference,
        // which isOperationLocked treats as unlocked.
        if (takeDelayDisposable != null && !takeDelayDisposable.isDisposed()) {
            takeDelayDisposable.dispose();
            takeDelayDisposable = null;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system back action does not finish the page directly; the
        // page leaves only if notifyDeviceExit flips watchCameraActivated from TRUE to false.
        getAc().getViewModel().notifyDeviceExit();
    }
}
