/*
 * Records speech either through the local VoiceRecorder or, when the user speaks on the watch,
 * through VoiceRecorderService over a Bluetooth SCO audio route, then sends the PCM file to AFlash
 * for speech-to-text. startRecording checks the microphone permission, arms an optional timeout
 * and starts the chosen source. In watch mode a stop reads the finished file after a short delay;
 * in local mode the file arrives through voiceCallback. Either way voiceToText validates the file,
 * picks a locale and calls AFlash, whose onSuccess or onFailure pass through convertComplete and
 * are posted to the main thread for the Callback. The working flag blocks overlapping sessions and
 * isCanceled suppresses late results.
 */
package com.prisavan.ai.service;

import static com.prisavan.ai.Error.AiInitRecorderError;
import static com.prisavan.ai.Error.AiRecordAudioPermissionIsNotGrantedYet;
import static com.prisavan.ai.Error.AiRecordVoiceIsEmpty;
import static com.prisavan.ai.Error.OK;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.prisavan.ai.AiCenter;
import com.prisavan.ai.handler.IVoiceRecorderHandler;
import com.prisavan.ai.handler.model.AiDeviceInfo;
import com.prisavan.ai.recorder.VoiceRecorder;
import com.prisavan.ai.recorder.VoiceRecorderService;
import com.prisavan.ai.utils.LocaleUtils;
import com.prisavan.sdk.bluetoothsdk.core.utils.Permissions;
import com.prisavan.sdk.bluetoothsdk.core.utils.StringUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AiType;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.LanguageUtils;
import com.ralvomex.lib.AFlash;
import com.qw.lib.data.ErrorCode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 录音并通过 AFlash 进行语音转文本
 *
 */
public class AFlashVoiceRecorderService extends TimeoutService implements IVoiceRecorderHandler {

    private static final String TAG = "AFlashVoiceRecorderService";
    private VoiceRecorder mVoiceRecorder;

    /**
     * Message id handed to the TimeoutService timer and matched in timeout(), so only the
     * recording timer triggers an automatic stop.
     */
    private static final int RecordTimeoutMsg = 0xc9;
    /**
     * Receiver of results; when null, callbackResult drops them. It is read inside the posted
     * runnable, so setCallback also affects results already queued for delivery.
     */
    private Callback callback;
    /**
     * Set by cancel and reset by each startRecording that gets past the working guard;
     * voiceToText, onSuccess and onFailure check it so a cancelled session neither starts nor
     * reports a transcription.
     */
    private boolean isCanceled = false;

    /**
     * 在手表端讲话
     */
    private boolean speakOnWatch = true;

    /**
     * 最近录音文件路径
     */
    private String lastPcmPath = "";

    /**
     * Type stored by prepare or setType and returned by getType; only prepare derives behaviour
     * from it, enabling auto stop when it equals AiType.Command.
     */
    private int type = 0;

    /**
     * Language index from the last startRecording; a negative value, such as the initial -1, makes
     * voiceToText use the device's current locale instead.
     */
    private int language = -1;

    /**
     * 是否在录音
     */
    private boolean working = false;

    /**
     * Variant used with a callback: it asks for RECORD_AUDIO up front but creates no
     * BluetoothScoManager, so startScoVoiceSource and stopScoVoiceSource do nothing for instances
     * built this way.
     */
    public AFlashVoiceRecorderService(boolean speakOnWatch, Callback callback) {
        this.callback = callback;
        this.speakOnWatch = speakOnWatch;

        if (ContextCompat.checkSelfPermission(AiCenter.getInstance().getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // requestPermissions needs an Activity, so the AiCenter context is cast to one; the
            // request is asynchronous and the constructor does not wait for the answer.
            ActivityCompat.requestPermissions((Activity) AiCenter.getInstance().getContext(), new String[]{Manifest.permission.RECORD_AUDIO}, 900606);
            AiCenter.i(TAG, "Request record audio permission");
        }
    }

    /**
     * Owns the SCO link to the watch; null when the callback constructor was used or after
     * release.
     */
    private BluetoothScoManager  scoManager;

    /**
     * Variant without a callback, which must be supplied later through setCallback; it creates a
     * SCO manager on the AiCenter activity, so release must be called to unregister that manager's
     * receiver.
     */
    public AFlashVoiceRecorderService(boolean speakOnWatch) {
        this.speakOnWatch = speakOnWatch;
        scoManager = new BluetoothScoManager(AiCenter.getInstance().getActivity());
    }

    /**
     * Creates the recorder on first use and re-initialises the existing one afterwards, so the
     * same VoiceRecorder and voiceCallback serve every session.
     */
    @Override
    public void init(boolean autoStop) {
        if (mVoiceRecorder == null) {
            mVoiceRecorder = new VoiceRecorder(autoStop, voiceCallback);
        } else {
            mVoiceRecorder.initRecorder(autoStop);
        }
        AiCenter.i(TAG, "初始化录音成功");
    }

    @Override
    public void prepare(int type) {
        // Command-type requests initialise the recorder with auto stop on, every other type with
        // it off; startRecording later re-initialises with its own autoStop argument.
        init(type == AiType.Command.getValue());
        this.type = type;
    }

    /**
     * 释放
     */
    @Override
    public void release() {
        // Exceptions from either teardown are caught and printed, so release does not throw; a
        // later startRecording recreates the recorder, but the SCO manager is not recreated.
        try {
            if (mVoiceRecorder != null) {
                mVoiceRecorder.destroy();
                mVoiceRecorder = null;
            }

            if ( scoManager != null){
                scoManager.destroy();
                scoManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始录音
     *
     * @param autoStop 是否自动停止
     */
    @Override
    public void startRecording(boolean autoStop, int language) {
        // Rejects a second start while a session is active; the flag is cleared by stop, cancel or
        // any result passed through convertComplete.
        if (working) {
            AiCenter.i(TAG, "正在录音，不重复录音了");
            return;
        }

        AiCenter.i(TAG, "startRecording, auto stop: " + autoStop + ", language: " + language);
        // Resetting isCanceled lets a new session deliver results after an earlier cancel.
        this.isCanceled = false;
        this.language = language;

        // Without RECORD_AUDIO the permission is requested again and the failure is reported at
        // once, without waiting for the user's answer.
        if (ContextCompat.checkSelfPermission(AiCenter.getInstance().getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) AiCenter.getInstance().getContext(), new String[]{Manifest.permission.RECORD_AUDIO}, 900606);
            AiCenter.i(TAG, "Request record audio permission");

            convertComplete(null, AiRecordAudioPermissionIsNotGrantedYet, AiCenter.getInstance().getErrorMessageForCode(AiRecordAudioPermissionIsNotGrantedYet));
            this.working = false;
            return;
        }

        // Set before any recorder work so that a second startRecording is rejected.
        this.working = true;

        if (mVoiceRecorder == null) {
            AiCenter.i(TAG, "创建录音器");
            mVoiceRecorder = new VoiceRecorder(autoStop, voiceCallback);
        } else {
            mVoiceRecorder.initRecorder(autoStop);
        }

        // Only manual-stop sessions get the timer. The AiCenter value is in seconds, so 30 becomes
        // 30000 ms.
        if (!autoStop) {
            int timeout = AiCenter.getInstance().getRecordTimeout();
            startTimer(TimeUnit.SECONDS.toMillis(timeout), RecordTimeoutMsg);
        }

        // SCO is started before the service is asked to record, so capture uses the watch audio
        // route.
        if (speakOnWatch) {
            AiCenter.i(TAG, "在手表上说话");
            startScoVoiceSource();
        }

        if (speakOnWatch) {
            try {
                Intent recordIntent = new Intent(AiCenter.getInstance().getActivity(), VoiceRecorderService.class);
                recordIntent.putExtra("ACTION", "START");
                recordIntent.putExtra("AUTO_STOP", autoStop);

                // In watch mode the foreground service does the capture; a failure to send it the
                // intent is reported as AiInitRecorderError and the timer is dropped.
                callRecordService(recordIntent);
            } catch (Exception e) {
                e.printStackTrace();
                convertComplete(null, AiInitRecorderError, AiCenter.getInstance().getErrorMessageForCode(AiInitRecorderError));
                removeTimer(RecordTimeoutMsg);
                return;
            }

            AiCenter.i(TAG, "回调给Center");
            // Only the watch path notifies AiCenter that the voice dialog started.
            AiCenter.getInstance().voiceDialogStarted();
        } else {
            try {
                AiCenter.i(TAG, "mVoiceRecorder.startRecording()");
                mVoiceRecorder.startRecording(false);
            } catch (Exception e) {
                e.printStackTrace();
                // convertComplete clears working and reports the failure to the callback.
                convertComplete(null, AiInitRecorderError, AiCenter.getInstance().getErrorMessageForCode(AiInitRecorderError));
                removeTimer(RecordTimeoutMsg);
            }
        }
    }

    /**
     * Delivers an ACTION intent to VoiceRecorderService. If the service is not running it is
     * started in the foreground, which requires RECORD_AUDIO and, from Android 14,
     * FOREGROUND_SERVICE_MICROPHONE; when either is missing the intent is only logged and not
     * delivered. A running service receives the intent through startService.
     */
    private void callRecordService(Intent recordIntent) {
        AiCenter.i(TAG, "callRecordService 170行: " + recordIntent);
        if (!VoiceRecorderService.isServiceRunning()) {
            AiCenter.i(TAG, "服务未启动，下面开始尝试启动录音服务");

            if (Permissions.checkPermissions(AiCenter.getInstance().getActivity(), Manifest.permission.RECORD_AUDIO)) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE/* Android 14 */) {
                    if (ContextCompat.checkSelfPermission(AiCenter.getInstance().getContext(), Manifest.permission.FOREGROUND_SERVICE_MICROPHONE) == PackageManager.PERMISSION_GRANTED) {
                        AiCenter.i(TAG, "【AFlashVoiceRecorderService】有 FOREGROUND_SERVICE_MICROPHONE 权限，所以开启服务");
                        didStartRecordService(recordIntent);
                    } else {
                        AiCenter.e(TAG, "【AFlashVoiceRecorderService】没有FOREGROUND_SERVICE_MICROPHONE");
                    }
                } else {
                    AiCenter.i(TAG, "【AFlashVoiceRecorderService】低于Android 14，直接开启服务");
                    didStartRecordService(recordIntent);
                }

            } else {
                AiCenter.i(TAG, "【AFlashVoiceRecorderService】没有录音权限，不开启服务");
            }
        } else {
            AiCenter.i(TAG, "服务已经启动了，直接传参数");
            AiCenter.getInstance().getActivity().startService(recordIntent);
        }
    }

    private void didStartRecordService(Intent recordIntent) {
        // startForegroundService is used because the service is not yet running; Android expects
        // such a service to call startForeground soon after it starts.
        AiCenter.getInstance().getActivity().startForegroundService(recordIntent);
    }

    /**
     * 结束录音
     */
    @Override
    public void stopRecording() {
        didStop();
    }

    /**
     * Shared by stopRecording and the record timeout. working is cleared first, so a new session
     * may start while this one's transcription is still pending.
     */
    private void didStop() {
        working = false;
        removeTimer(RecordTimeoutMsg);

        if (speakOnWatch) {
            stopScoVoiceSource();

            Intent recordIntent = new Intent(AiCenter.getInstance().getActivity(), VoiceRecorderService.class);
            recordIntent.putExtra("ACTION", "STOP");
            callRecordService(recordIntent);

            // The STOP intent is handled asynchronously, so the file is read 500 ms later from the
            // fixed workspace path record.pcm, reported to AiCenter and then transcribed.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String pcmFile = AiCenter.getInstance().getWorkspace() + "/record.pcm";
                    AiCenter.getInstance().recorderCompleted(pcmFile, "pcm");

                    voiceToText(pcmFile);
                }
            }, 500);
        } else {
            if (mVoiceRecorder != null) {
                mVoiceRecorder.stopRecording();
            }
        }
    }

    /**
     * 录音结果回调
     */
    @Override
    public void convertComplete(String result, int code, String errorMsg) {
        // Every result, success or failure, is delivered through here, so working is cleared
        // before the callback is posted.
        working = false;

        callbackResult(result, code, errorMsg);
    }

    private void startScoVoiceSource() {
        AiCenter.i(TAG, "startScoVoiceSource");
        if (scoManager != null) {
            scoManager.startSco();
        }
    }

    private void stopScoVoiceSource() {
        AiCenter.i(TAG, "stopScoVoiceSource");
        if (scoManager != null) {
            scoManager.stopSco();
        }
    }

    @Override
    protected void timeout(int type) {
        // Called by TimeoutService when a timer fires; the recording timeout takes the same path
        // as a manual stop, so audio captured so far is still transcribed.
        if (type == RecordTimeoutMsg) {
            stopRecording();
        }
    }

    /**
     * 取消录音
     */
    @Override
    public void cancel() {
        // isCanceled is set first so a transcription already in progress is dropped by onSuccess
        // and onFailure. In watch mode the service is stopped without the delayed read that
        // didStop schedules, and scoManager.cancel also removes its close countdown.
        isCanceled = true;
        working = false;

        if (speakOnWatch) {
            stopScoVoiceSource();

            if ( scoManager != null){
                scoManager.cancel();
            }

            Intent recordIntent = new Intent(AiCenter.getInstance().getActivity(), VoiceRecorderService.class);
            recordIntent.putExtra("ACTION", "STOP");
            callRecordService(recordIntent);
        } else {
            if (mVoiceRecorder != null) {
                mVoiceRecorder.stopRecording();
            }
        }
        removeTimer(RecordTimeoutMsg);
    }

    /**
     * 录音回调
     */
    private VoiceRecorder.Callback voiceCallback = new VoiceRecorder.Callback() {
        // Receives finished recordings from the local VoiceRecorder and shares voiceToText with
        // the watch path.
        @Override
        public void onRecordFinish(String pcmPath) {
            voiceToText(pcmPath);
        }
    };

    /**
     * 开始语音转文本
     *
     * @param pcmPath 录音文件路径
     */
    private void voiceToText(String pcmPath) {
        // Stored before validation, so getLastPcmPath returns the path even when the file turns
        // out missing or empty.
        this.lastPcmPath = pcmPath;

        File pcmFile = new File(pcmPath);
        if (!pcmFile.exists()) {
            AiCenter.e(TAG, "pcm文件不存在：" + pcmPath);
            convertComplete(null, AiInitRecorderError, AiCenter.getInstance().getErrorMessageForCode(AiInitRecorderError));
            return;
        } else if (pcmFile.length() == 0) {
            AiCenter.e(TAG, "pcm文件为空：" + pcmPath);
            convertComplete(null, AiRecordVoiceIsEmpty, AiCenter.getInstance().getErrorMessageForCode(AiRecordVoiceIsEmpty));
            return;
        }

        // Checked after the file checks, so a missing or empty file is still reported as a failure
        // in a cancelled session.
        if (isCanceled) {
            AiCenter.e(TAG, "已取消");
            return;
        }


        // The request id is the current time in milliseconds as text.
        String requestId = System.currentTimeMillis() + "";
        String wid = null;
        String apiKey = null;
        byte[] pcmBytes;
        String fileFormat = "pcm";

        // The device id is required; without device info it becomes empty and the request is
        // refused below.
        wid = AiCenter.getInstance().getDeviceInfo() != null ? AiCenter.getInstance().getDeviceInfo().getId() : "";

        AiCenter.i(TAG, "开始请求AFlash录音转文本：");
        AiCenter.i(TAG, "参数 ---> ");
        AiCenter.i(TAG, "requestId: " + requestId);
        AiCenter.i(TAG, "wid: " + wid);
        AiCenter.i(TAG, "pcmFile: " + pcmPath);
        AiCenter.i(TAG, "fileFormat: " + fileFormat);

        if (StringUtils.isEmpty(wid)) {
            AiCenter.e(TAG, "wid 还是 空的，不允许");
            convertComplete(null, AiInitRecorderError, AiCenter.getInstance().getErrorMessageForCode(AiInitRecorderError));
            return;
        }

        // fileToBytes returns an empty array if reading fails, and that array is passed on
        // unchanged.
        pcmBytes = fileToBytes(pcmFile);

        AiDeviceInfo deviceInfo = AiCenter.getInstance().getDeviceInfo();
        String locale = deviceInfo != null ? LocaleUtils.toSupportedLocale(deviceInfo.getCurrentLocale()) : null;
        // An explicit language index overrides the device locale: it is mapped through
        // LanguageUtils to a language code and narrowed by LocaleUtils. With -1 the device locale
        // stays, which is null when there is no device info.
        if (this.language >= 0) {
            locale = LocaleUtils.toSupportedLocale(LanguageUtils.getLanguageCode(this.language));
        }
        AiCenter.i(TAG, "speechToText locale: " + locale + ", language: " + this.language);
        // apiKey is never assigned and is passed as null; the outcome arrives through onSuccess or
        // onFailure.
        AFlash.Companion.getInstance().speechToText(AiCenter.getInstance().getContext(), requestId, wid, apiKey, pcmBytes, fileFormat, locale, onSuccess, onFailure);
    }

    /**
     * Success reports the recognised text with code 0; callbackResult compares that code with OK
     * to choose between onTextUpdated and onFailed.
     */
    private Function2<String, String, Unit> onSuccess = (requestId, data) -> {
        if (!isCanceled) {
            convertComplete(data, 0, null);
            AiCenter.i(TAG, "成功了，数据：" + data);
        }
        return Unit.INSTANCE;
    };

    /**
     * AFlash error codes arrive as strings: a numeric one such as "1002" is passed on as 1002,
     * while a non-numeric one makes parseInt throw and the code stays AiInitRecorderError. The
     * message comes from AiCenter for that code, not from AFlash.
     */
    private Function2<String, ErrorCode, Unit> onFailure = (requestId, errorCode) -> {
        if (!isCanceled) {
            int code = AiInitRecorderError;
            AiCenter.e(TAG, "出错了 ==> " + "请求ID：" + requestId + ", code: " + errorCode.getCode() + ", msg: " + errorCode.getMessage());

            try {
                code = Integer.parseInt(errorCode.getCode());
            } catch (Exception e) {
                e.printStackTrace();
            }

            convertComplete(null, code, AiCenter.getInstance().getErrorMessageForCode(code));
        }
        return Unit.INSTANCE;
    };

    /**
     * Main-looper handler used both for the delayed file read in didStop and for delivering
     * callbacks on the main thread.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    private void callbackResult(final String result, final int code, final String errorMsg) {
        // Any code other than OK goes to onFailed, the rest to onTextUpdated, each on the main
        // thread.
        if (code != OK) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFailed(code, errorMsg);
                    }
                }
            });
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onTextUpdated(result);
                    }
                }
            });
        }

    }

    @Override
    public void convert(File file, String fileFormat) {

    }

    @Override
    public void setParams(String appId, String apiKey) {

    }

    /**
     * 语音转文本对应的回调
     *
     */
    public interface Callback {
        /**
         * 转文本成功
         *
         * @param result 识别出的文本
         */
        void onTextUpdated(String result);

        /**
         * 转文本失败
         *
         * @param errorCode 错误码
         * @param errorMsg 错误信息
         */
        void onFailed(int errorCode, String errorMsg);
    }

    /**
     * 设置回调
     *
     * @param callback 回调
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public String getLastPcmPath() {
        return lastPcmPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /***
     * File转Bytes
     * @param file 要读取的文件
     * @return 文件内容，读取失败时返回空数组
     */
    public static byte[] fileToBytes(File file) {
        try {
            // The buffer is presized to the file length and filled in 4 KiB chunks; a 10000-byte
            // file is read as 4096, 4096 and 1808 bytes. Any exception, such as a missing file,
            // yields an empty array instead of propagating.
            ByteArrayOutputStream baos = new ByteArrayOutputStream((int) file.length());

            FileInputStream fis = new FileInputStream(file);
            byte[] buffer = new byte[4 * 1024];
            int read;
            while ((read = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, read);
            }
            fis.close();

            return baos.toByteArray();
        } catch (Exception e) {
            return new byte[0];
        }
    }

    private boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) return false;

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) return false;

        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

}
