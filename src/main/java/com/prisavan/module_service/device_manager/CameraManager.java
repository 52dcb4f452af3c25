package com.prisavan.module_service.device_manager;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Remote-camera state driven by the watch: the watch opens or closes the camera
 * (watchCameraActivated) and asks for pictures (takePictureEvent). Observers consume an event by
 * setting it back to null. isCameraActivated tells whether the camera page is showing.
 */
public class CameraManager {

    public static final AtomicBoolean isCameraActivated = new AtomicBoolean(false);

    public static final MutableLiveData<Boolean> watchCameraActivated = new MutableLiveData<>();

    public static final MutableLiveData<TakePictureEvent> takePictureEvent = new MutableLiveData<>();

    /** Take count pictures after delay milliseconds. */
    public static class TakePictureEvent {
        public final int delay;
        public final int count;

        public TakePictureEvent(int delay, int count) {
            this.delay = delay;
            this.count = count;
        }
    }

    public static void onWatchCameraEnter() {
        watchCameraActivated.postValue(true);
    }

    public static void onWatchCameraExit() {
        watchCameraActivated.postValue(false);
    }

    public static void onWatchTakePicture(int delay, int count) {
        takePictureEvent.postValue(new TakePictureEvent(delay, count));
    }
}
