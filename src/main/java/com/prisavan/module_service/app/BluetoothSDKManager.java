/*
 * Brings the watch SDK up and down for the application. initialize calls BluetoothSDK.init with
 * the MTU and then adds each handler, and destroy removes the same handlers before
 * BluetoothSDK.destroy. Every handler is a static final instance made once when the class loads,
 * so the remove calls pass the very objects the add calls passed. The handlers do little
 * themselves: they log, or forward to GlobalTaskManager, DeviceConnectManager, DeviceSDKProxy,
 * PhoneUtil or CameraManager, which do the work.
 */
package com.prisavan.module_service.app;

import android.app.Application;

import com.prisavan.module_service.device_manager.CameraManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_sdk.AiAnswerEnterOrExitRequestListener;
import com.prisavan.module_service.device_sdk.AiWatchfaceEnterOrExitRequestListener;
import com.prisavan.module_service.device_sdk.AppStatusRequestListener;
import com.prisavan.module_service.device_sdk.DeviceEventListener;
import com.prisavan.module_service.device_sdk.EndRecordingRequestListener;
import com.prisavan.module_service.device_sdk.GenerateAiAnswerRequestListener;
import com.prisavan.module_service.device_sdk.GenerateAiWatchfacePreviewRequestListener;
import com.prisavan.module_service.device_sdk.GenerateAiWatchfaceRequestListener;
import com.prisavan.module_service.device_sdk.StartRecordingRequestListener;
import com.prisavan.module_service.device_sdk.WorkoutRealtimeDataUpdatedListener;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.PhoneUtil;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.CameraOpCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ConnectionStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.LookingForPhoneCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RingOffCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.models.ImageInfo;

/**
 * Starts the watch SDK and registers the handlers of what the watch asks on its own: device
 * events, app status, realtime workout data, recording and AI requests, finding the phone, a call
 * rejected on the watch, the remote camera and the watch dropping the link.
 */
public class BluetoothSDKManager {

    /** The MTU asked for on connect; the SDK halves it until the watch accepts. */
    private static final int MTU = 512;

    /**
     * The request listeners live for the whole process, which lets destroy hand the SDK the same
     * references that initialize added.
     */
    private static final DeviceEventListener deviceEventListener = new DeviceEventListener();
    private static final AppStatusRequestListener appStatusRequestListener = new AppStatusRequestListener();
    private static final WorkoutRealtimeDataUpdatedListener workoutRealtimeDataUpdatedListener = new WorkoutRealtimeDataUpdatedListener();
    private static final StartRecordingRequestListener startRecordingRequestListener = new StartRecordingRequestListener();
    private static final EndRecordingRequestListener endRecordingRequestListener = new EndRecordingRequestListener();
    private static final AiAnswerEnterOrExitRequestListener aiAnswerEnterOrExitRequestListener = new AiAnswerEnterOrExitRequestListener();
    private static final AiWatchfaceEnterOrExitRequestListener aiWatchfaceEnterOrExitRequestListener = new AiWatchfaceEnterOrExitRequestListener();
    private static final GenerateAiAnswerRequestListener generateAiAnswerRequestListener = new GenerateAiAnswerRequestListener();
    private static final GenerateAiWatchfaceRequestListener generateAiWatchfaceRequestListener = new GenerateAiWatchfaceRequestListener();
    private static final GenerateAiWatchfacePreviewRequestListener generateAiWatchfacePreviewRequestListener = new GenerateAiWatchfacePreviewRequestListener();

    /**
     * Find-phone start and stop are logged and passed to GlobalTaskManager, whose app-module
     * instance rings and shows the find-phone dialog, or stops it.
     */
    private static final LookingForPhoneCallback lookingForPhoneCallback = new LookingForPhoneCallback() {
        @Override
        public void onLookingFor() {
            DeviceLogger.info("【查找手机】手表开始查找手机");
            GlobalTaskManager.startFindPhone();
        }

        @Override
        public void onStopLookingFor() {
            DeviceLogger.info("【查找手机】手表停止查找手机");
            GlobalTaskManager.stopFindPhone();
        }

        // A failed find-phone operation only logs its code; nothing is retried or shown to the
        // user.
        public void onFail(int code) {
            DeviceLogger.warn("【查找手机】失败：" + code);
        }
    };

    /**
     * The watch drops the link on its own (out of reach): a device still recorded as connected is
     * cleared and the link dropped without device cleanup, as when Bluetooth goes off.
     */
    private static final ConnectionStateCallback connectionStateCallback = isConnected -> {
        // A report that the watch is connected, or a drop after the app has already cleared its
        // device, passes through with no effect.
        if (!isConnected && DeviceConnectManager.getConnectDevice() != null) {
            DeviceLogger.warn("【连接状态校正】手表已断开，但应用还处于连接状态 -> 更新应用状态为未连接");
            // The device record is cleared before the link is dropped, so a further drop report
            // reaching this callback finds no device and does nothing.
            DeviceConnectManager.setConnectDevice(null);
            DeviceSDKProxy.disconnectWithoutClean();
        }
    };

    /** The watch rejects the incoming call: the phone ends it. */
    private static final RingOffCallback ringOffCallback = PhoneUtil::endCall;

    /**
     * Camera operations started on the watch map onto CameraManager's enter, exit and take-picture
     * calls.
     */
    private static final CameraOpCallback cameraOpCallback = new CameraOpCallback() {
        @Override
        public void onEnter() {
            CameraManager.onWatchCameraEnter();
        }

        @Override
        public void onEnterWithPreview(ImageInfo imageInfo, int previewImgLen) {
            // The preview image and its length go unused here, so entry with a preview acts the
            // same as plain entry.
            CameraManager.onWatchCameraEnter();
        }

        @Override
        public void onExit() {
            CameraManager.onWatchCameraExit();
        }

        @Override
        public void onShot() {
            // A single shot is passed as a duration of 0 and a count of 1, the same form
            // continuous shooting uses.
            CameraManager.onWatchTakePicture(0, 1);
        }

        @Override
        public void onContinuousShooting(long duration, int count) {
            // The duration is narrowed from long to int, so a value above Integer.MAX_VALUE would
            // wrap around.
            CameraManager.onWatchTakePicture((int) duration, count);
        }

        // A camera failure only logs its code.
        public void onFail(int code) {
            DeviceLogger.warn("【照相机】失败：" + code);
        }
    };

    public static void initialize(Application application) {
        // Initialization runs ahead of every add call, passing the requested MTU to the SDK.
        BluetoothSDK.init(application, MTU);
        BluetoothSDK.addDeviceEventListener(deviceEventListener);
        BluetoothSDK.addAppStatusRequestListener(appStatusRequestListener);
        BluetoothSDK.addWorkoutRealtimeDataUpdatedListener(workoutRealtimeDataUpdatedListener);
        BluetoothSDK.addStartRecordingRequestListener(startRecordingRequestListener);
        BluetoothSDK.addEndRecordingRequestListener(endRecordingRequestListener);
        BluetoothSDK.addAiAnswerEnterOrExitListener(aiAnswerEnterOrExitRequestListener);
        BluetoothSDK.addAiWatchfaceEnterOrExitListener(aiWatchfaceEnterOrExitRequestListener);
        BluetoothSDK.addGenerateAiAnswerRequestListener(generateAiAnswerRequestListener);
        BluetoothSDK.addGenerateAiWatchfaceRequestListener(generateAiWatchfaceRequestListener);
        BluetoothSDK.addGenerateAiWatchfacePreviewRequestListener(generateAiWatchfacePreviewRequestListener);
        BluetoothSDK.addLookingForPhoneListener(lookingForPhoneCallback);
        BluetoothSDK.addRingOffListener(ringOffCallback);
        BluetoothSDK.addCameraOpListener(cameraOpCallback);
        // The link-state handler is added last, after all the handlers for requests from the
        // watch.
        BluetoothSDK.addConnectionStateListener(connectionStateCallback);
    }

    /**
     * Removes each handler initialize added, in the same order, and only then calls
     * BluetoothSDK.destroy.
     */
    public static void destroy(Application application) {
        BluetoothSDK.removeDeviceEventListener(deviceEventListener);
        BluetoothSDK.removeAppStatusRequestListener(appStatusRequestListener);
        BluetoothSDK.removeWorkoutRealtimeDataUpdatedListener(workoutRealtimeDataUpdatedListener);
        BluetoothSDK.removeStartRecordingRequestListener(startRecordingRequestListener);
        BluetoothSDK.removeEndRecordingRequestListener(endRecordingRequestListener);
        BluetoothSDK.removeAiAnswerEnterOrExitListener(aiAnswerEnterOrExitRequestListener);
        BluetoothSDK.removeAiWatchfaceEnterOrExitListener(aiWatchfaceEnterOrExitRequestListener);
        BluetoothSDK.removeGenerateAiAnswerRequestListener(generateAiAnswerRequestListener);
        BluetoothSDK.removeGenerateAiWatchfaceRequestListener(generateAiWatchfaceRequestListener);
        BluetoothSDK.removeGenerateAiWatchfacePreviewRequestListener(generateAiWatchfacePreviewRequestListener);
        BluetoothSDK.removeLookingForPhoneListener(lookingForPhoneCallback);
        BluetoothSDK.removeRingOffListener(ringOffCallback);
        BluetoothSDK.removeCameraOpListener(cameraOpCallback);
        BluetoothSDK.removeConnectionStateListener(connectionStateCallback);
        BluetoothSDK.destroy();
    }
}
