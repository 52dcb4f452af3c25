/*
 * Keeps the remote camera page's thumbnail, countdown and camera state, and switches the watch in
 * and out of camera control. The shared CameraManager.watchCameraActivated flag guards both calls:
 * enter is sent only when the flag is not already true, and exit only when it is true.
 */
package com.prisavan.module_interaction.ui.page.camera;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.device_manager.CameraManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.cydetro.android.scaffold.support.logger.Logger;

/**
 * State of the remote camera page: the last photo, the countdown before a shot, and the number of
 * shots requested (cameraState). Tells the watch when the page enters or leaves camera control.
 */
public class WatchCameraViewModel extends MyBaseViewModel {

    public final ObservableField<Uri> galleryThumbnail = new ObservableField<>();
    public final ObservableInt takeCountDown = new ObservableInt();
    public final MutableLiveData<Integer> cameraState = new MutableLiveData<>();

    public WatchCameraViewModel(@NonNull Application application) {
        super(application);
    }

    public void notifyDeviceEnter() {
        // A null flag counts as not active. The flag is set before the request, so a second call
        // does not send it twice; if the request fails, the error callback posts the flag back to
        // false.
        if (CameraManager.watchCameraActivated.getValue() != Boolean.TRUE) {
            CameraManager.watchCameraActivated.setValue(true);
            DeviceSDKProxy.enterCameraControl().subscribe(() -> {}, throwable -> {
                CameraManager.watchCameraActivated.postValue(false);
                Logger.Companion.error(null, throwable);
            });
        }
    }

    public void notifyDeviceExit() {
        if (CameraManager.watchCameraActivated.getValue() == Boolean.TRUE) {
            CameraManager.watchCameraActivated.setValue(false);
            DeviceSDKProxy.exitCameraControl().subscribe(() -> {}, throwable -> Logger.Companion.error(null, throwable));
        }
    }
}
