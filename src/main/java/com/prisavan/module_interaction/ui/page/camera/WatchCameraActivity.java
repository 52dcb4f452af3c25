/*
 * Shows a CameraX preview and saves photos to MediaStore, triggered either by the on-screen
 * shutter button or by remote take-picture events from CameraManager. A remote event starts a
 * one-second countdown held in takeDelayDisposable. When it completes it writes the shot count
 * into vm.cameraState. The cameraState observer then calls takePicture, which chains one capture
 * after another until the count runs out. The taking flag and the countdown disposable together
 * gate every button through isLock. The camera is bound only after the camera permission is
 * granted, and onStart/onStop report enter and exit to the device.
 */
package com.prisavan.module_interaction.ui.page.camera;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.MutableInt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWatchCameraBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.util.NewPermissionUtils;
import com.prisavan.module_service.device_manager.CameraManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.media.CameraXWrapper;
import com.cydetro.android.scaffold.support.media.MediaActionSoundPlayer;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;

public class WatchCameraActivity extends MyBaseActivity<
        BMAC<ActivityWatchCameraBinding, WatchCameraViewModel>>
{
    /****************************************************************************************************
     * 变量
     *
     ****************************************************************************************************/

    private CameraXWrapper cameraXWrapper;

    // 1后置  0前置
    private int currentLensFacing = CameraSelector.LENS_FACING_BACK;

    // 拍照开关
    private boolean taking = false;
    /**
     * Holds the countdown subscription of the latest remote event; isLock treats it as busy while
     * it is not disposed.
     */
    private Disposable takeDelayDisposable;

    /****************************************************************************************************
     * 构造函数
     *
     ****************************************************************************************************/

    public static Intent newIntent(Context context)
    {
        // No extras are put in, so the page needs nothing from the caller.
        Intent intent = new Intent(context, WatchCameraActivity.class);

        return intent;
    }

    @Override
    protected BMAC<ActivityWatchCameraBinding, WatchCameraViewModel> newAC()
    {
        return new BMAC<>(
                this,
                R.layout.activity_watch_camera,
                null,
                this,
                () -> new WatchCameraViewModel(getApplication()),
                BR.vm
        );
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        // Raised first and cleared only at the very end of onDestroy, so the flag covers the whole
        // life of this activity.
        CameraManager.isCameraActivated.set(true);

        super.onCreate(savedInstanceState);

        WatchCameraViewModel vm = getAc()
                .getViewModel();
        ActivityWatchCameraBinding binding = getAc()
                .getBinding();

        cameraXWrapper = new CameraXWrapper(this, this);

        DeviceConnectManager.getConnectDeviceLiveData()
                .observe(this, device -> {
                    // A null connected device means the watch is gone, so the page closes.
                    if (device == null)
                    {
                        finish();
                    }
                });

        CameraManager.watchCameraActivated
                .observe(this, open -> {
                    // Only an explicit false closes the page; null values are ignored.
                    if (open != null && !open)
                    {
                        DeviceLogger.info("【照相机】 CameraOpListener -> onExit WatchCameraActivity 关闭当前页面");

                        finish();
                    }
                });

        CameraManager.takePictureEvent
                .observe(this, event -> {
                    if (event == null)
                    {
                        return;
                    }

                    try
                    {
                        // The event is cleared at once, so a LiveData redelivery of the latest
                        // value on re-activation does not start the same countdown again.
                        CameraManager.takePictureEvent
                                .setValue(null);

                        // A new event cancels a running countdown. A reference that is already
                        // disposed is left in place, and isLock treats it as not busy.
                        if (takeDelayDisposable != null)
                        {
                            if (!takeDelayDisposable.isDisposed())
                            {
                                takeDelayDisposable.dispose();
                                takeDelayDisposable = null;
                            }
                        }
                        DeviceLogger.info("【照相机】 CameraOpListener -> onTakePictureEvent " + event.delay + " " + event.count);

                        // With delay 3000 the range emits 3000/1000+1 = 4 ticks, at 0, 1, 2 and 3
                        // s, with values 0..3. Any delay under 1000 gives a single immediate tick,
                        // so the picture follows without waiting.
                        takeDelayDisposable = Observable.intervalRange(0, event.delay / 1000 + 1, 0, 1, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    // Shows 3, 2, 1, 0 for the example above, counting down as
                                    // aLong rises.
                                    vm.takeCountDown.set((int) (event.delay / 1000 - aLong));
                                }, throwable -> {
                                    Logger.Companion.error(null, throwable);
                                }, () -> {
                                    DeviceLogger.info("【照相机】 CameraOpListener -> onTakePictureEvent -> takePicture " + event.count);

                                    // Goes through cameraState instead of calling takePicture
                                    // directly, so remote shots take the same path as the shutter
                                    // button.
                                    vm.cameraState
                                            .setValue(event.count);
                                });
                    } catch (Exception e)
                    {
                        Logger.Companion.error(null, e);
                    }
                });

        vm.cameraState
                .observe(this, state -> {
                    if (state == null)
                    {
                        return;
                    }

                    // A single MutableInt is shared by the whole chain of captures, and the save
                    // and error callbacks decrement it. cameraState is then cleared, so a
                    // redelivered value does not shoot again.
                    takePicture(new MutableInt(state));
                    vm.cameraState
                            .setValue(null);
                });

        // Camera use cases and button listeners are set up only on a granted permission. A refusal
        // reports device exit instead.
        NewPermissionUtils.requestForCamera(this)
                .subscribe(() -> {
                    initCamera(binding);
                }, throwable -> {
                    Logger.Companion.error(null, throwable);

                    getAc().getViewModel()
                            .notifyDeviceExit();
                });
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // Paired with notifyDeviceExit in onStop, so every visible period is reported as one enter
        // and one exit.
        getAc().getViewModel()
                .notifyDeviceEnter();
    }

    @Override
    protected void onStop()
    {
        getAc().getViewModel()
                .notifyDeviceExit();

        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        // Disposing here stops a pending countdown from completing and posting cameraState after
        // the activity is destroyed.
        if (takeDelayDisposable != null)
        {
            takeDelayDisposable.dispose();
        }

        super.onDestroy();

        CameraManager.isCameraActivated
                .set(false);
    }

    private void initCamera(ActivityWatchCameraBinding binding)
    {
        binding.appBar.setOnBackClickListener(view -> {
            // The app-bar back only reports exit and does not call finish itself.
            getAc().getViewModel()
                    .notifyDeviceExit();
        });

        binding.appBar.setOnAction1ClickListener(view -> {
            // Switching lenses is refused while a countdown or a capture is in progress.
            if (isLock())
            {
                return;
            }

            rotateCamera();
        });

        binding.tackPictureButton.setOnClickListener(new ThrottledClickListener(view -> {
            if (isLock())
            {
                return;
            }

            // A manual shot is a burst of exactly one picture.
            getAc().getViewModel()
                    .cameraState
                    .setValue(1);
        }));

        binding.galleryThumbnailButton.setOnClickListener(new ThrottledClickListener(view -> {
            if (isLock())
            {
                return;
            }

            Intent intent = new Intent();

            try
            {
                intent.setAction(Intent.ACTION_MAIN);

                intent.addCategory(Intent.CATEGORY_APP_GALLERY);

                if (intent.resolveActivity(getPackageManager()) != null)
                {
                    startActivity(intent);
                } else
                {
                    Intent action = new Intent(Intent.ACTION_VIEW);

                    action.setType("vnd.android.cursor.dir/image");

                    startActivity(action);
                }

                return;
            } catch (Exception e)
            {
                Logger.Companion.error(e);
            }

            try
            {
                Intent action = new Intent(Intent.ACTION_VIEW);

                action.setType("image/*");

                startActivity(action);

                return;
            } catch (Exception e)
            {
                Logger.Companion.error(e);
            }

            openWatchImageActivity();
        }));

        // Both use cases are registered on the wrapper before bind. The continuation passed to
        // bind only logs whatever result it is resumed with.
        cameraXWrapper.enablePreview(binding.previewView, new Preview.Builder());

        cameraXWrapper.enableImageCapture(new ImageCapture.Builder());

        cameraXWrapper.bind(new Continuation<Unit>()
        {
            @NonNull
            @Override
            public CoroutineContext getContext()
            {
                return Dispatchers.getMain();
            }

            @Override
            public void resumeWith(@NonNull Object o)
            {
                Logger.Companion.info(o);
            }
        });

        // Shown once during setup, and only on devices whose camera supports shaking.
        if (DeviceDifferenceManager.Camera
                .isShakeSupported())
        {
            defaultTipDialog.resetMetadata()
                    .setMessageResource(R.string.device_ui_module_camera_tip)
                    .show();
        }
    }


    /****************************************************************************************************
     * 方法
     *
     ****************************************************************************************************/

    private void rotateCamera()
    {
        // Anything other than front counts as back, so the first call always switches to the front
        // lens.
        if (currentLensFacing == CameraSelector.LENS_FACING_FRONT)
        {
            this.cameraXWrapper.setCameraSelectorBuilder(new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK));
            currentLensFacing = CameraSelector.LENS_FACING_BACK;
        } else
        {
            this.cameraXWrapper.setCameraSelectorBuilder(new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT));
            currentLensFacing = CameraSelector.LENS_FACING_FRONT;
        }

        MediaActionSoundPlayer.INSTANCE.playFocusComplete();
    }

    private void takePicture(MutableInt count)
    {
        cameraXWrapper.useImageCapture(imageCapture -> {
            // With no capture use case available nothing is taken, and taking is left unchanged.
            if (imageCapture == null)
            {
                return Unit.INSTANCE;
            }

            try
            {
                taking = true;

                ContentValues contentValues = new ContentValues();
                // The display name ends in the current time in milliseconds, so each shot in a
                // burst gets its own name unless two land in the same millisecond.
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "NEW_IMAGE" + System.currentTimeMillis());
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

                ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(
                        getContentResolver(),
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues
                ).build();

                // Callbacks run on the main executor, so taking, the view model and the lifecycle
                // check are touched on the main thread.
                imageCapture.takePicture(
                        outputFileOptions,
                        ContextCompat.getMainExecutor(WatchCameraActivity.this),
                        new ImageCapture.OnImageSavedCallback()
                        {
                            @Override
                            public void onImageSaved(ImageCapture.OutputFileResults outputFileResults)
                            {
                                Logger.Companion.info(outputFileResults.getSavedUri());

                                MediaActionSoundPlayer.INSTANCE.playShutterClick();

                                getAc().getViewModel()
                                        .galleryThumbnail
                                        .set(outputFileResults.getSavedUri());

                                taking = false;

                                // For a count of 3, the first save sees 3, lowers it to 2 and
                                // shoots again. The next sees 2, lowers it to 1 and shoots again.
                                // The third sees 1 and stops, giving 3 shots. The chain stops
                                // early if the activity is no longer at least STARTED.
                                if (count.value > 1)
                                {
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
                                    {
                                        count.value--;
                                        takePicture(count);
                                    }
                                }
                            }

                            @Override
                            public void onError(@NonNull ImageCaptureException exception)
                            {
                                Logger.Companion.error(null, exception);

                                taking = false;

                                // A failed capture still uses up one shot of the burst, so a burst
                                // does not retry an image.
                                if (count.value > 1)
                                {
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
                                    {
                                        count.value--;
                                        takePicture(count);
                                    }
                                }
                            }
                        }
                );
            } catch (Exception e)
            {
                // A synchronous failure resets taking but does not continue the burst.
                Logger.Companion.error("【拍照】catch error", e);

                taking = false;
            }

            return Unit.INSTANCE;
        });
    }

    private void openWatchImageActivity()
    {
        Uri uri = getAc()
                .getViewModel()
                .galleryThumbnail
                .get();
        // Until some picture uri is stored in galleryThumbnail this fallback does nothing.
        if (uri == null)
        {
            return;
        }

        Intent intent = WatchImageActivity.newIntent(this, uri);

        startActivity(intent);
    }

    private boolean isLock()
    {
        // Busy while a countdown subscription is live or a capture is outstanding. A disposed or
        // null countdown alone does not lock.
        return (takeDelayDisposable != null && !takeDelayDisposable.isDisposed()) || taking;
    }

    /****************************************************************************************************
     * 事件
     *
     ****************************************************************************************************/

    @Override
    public void onBackPressed()
    {
        // super is not called, so the system back key does not finish the activity directly; it
        // only reports device exit.
        getAc().getViewModel()
                .notifyDeviceExit();
    }

    @Override
    protected boolean listenCameraState()
    {
        return false;
    }
}
