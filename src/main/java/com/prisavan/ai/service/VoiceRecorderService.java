/*
 * Records microphone audio, streams it to the NativeNui speech-recognition engine, and delivers
 * recognized text or error codes to a Callback on the main thread. setParams must supply a token
 * before init can finish. init builds the AudioRecord and initializes the engine, retrying every
 * second until it succeeds. startRecording arms a timeout and posts startDialog to a background
 * handler thread; the engine then pulls PCM audio through onNuiNeedAudioData and reports events
 * that end in convertComplete. stopRecording, the timeout and cancel all end the dialog, while the
 * shared flags mStopping and isCanceled block duplicate stops and late results.
 */
package com.prisavan.ai.service;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.alibaba.idst.nui.NativeNui;
import com.google.gson.Gson;
import com.prisavan.ai.AiCenter;
import com.prisavan.ai.Error;
import com.prisavan.ai.handler.IVoiceRecorderHandler;
import com.prisavan.ai.handler.model.AliyunAsrResult;
import com.prisavan.ai.utils.SpUtils;
import com.prisavan.sdk.bluetoothsdk.core.utils.StringUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AiType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class VoiceRecorderService extends TimeoutService implements IVoiceRecorderHandler {
    private static final String TAG = "VoiceToTextService";
    /**
     * Replaced by a fresh engine inside init before initialize is called, so this first instance
     * is only used if release runs before init succeeds.
     */
    private NativeNui nativeNui = new NativeNui();
    private AudioRecord mAudioRecorder;

    private String appKey = "YOUR_APP_KEY";
    private String appToken;
    /**
     * Set only after the engine initializes successfully; once true, init just re-creates the
     * recorder when needed and skips engine setup.
     */
    private boolean mInit = false;
    private static final int RecordTimeoutMsg = 201;
    /**
     * True from the moment stopDialog is posted until the engine reports a final result,
     * completion or an ASR error; while true, further stopRecording calls do nothing.
     */
    private boolean mStopping = false;
    /**
     * Set by cancel and cleared at the start of each startRecording; while true, convertComplete
     * drops every result and error.
     */
    private boolean isCanceled = false;
    /**
     * When true, startRecording and stopRecording also start and stop the Bluetooth SCO audio
     * route.
     */
    private boolean speakOnWatch = true;
    private String deviceId;
    private BluetoothScoManager scoManager;

    // 放回结果
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onTextUpdated(String text);

        void onFailed(int errorCode, String errorMsg);
    }

    /**
     * Reuses the "uuid" value stored in SpUtils as the engine's device_id, generating and saving a
     * random one on first run. All later engine calls are posted to the handler on the
     * "process_thread" thread, so dialog start and stop run in posting order.
     */
    public VoiceRecorderService(boolean onWatch) {
        String uuid = SpUtils.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            SpUtils.putString("uuid", uuid);
        }
        deviceId = uuid;
        mHanderThread = new HandlerThread("process_thread");
        mHanderThread.start();
        mHandler = new Handler(mHanderThread.getLooper());
        this.speakOnWatch = onWatch;
        scoManager = new BluetoothScoManager(AiCenter.getInstance().getActivity());
    }

    /**
     * Unlike the other constructor, this one creates no BluetoothScoManager, so scoManager stays
     * null and the SCO start, stop and cancel calls are skipped by their null checks.
     */
    public VoiceRecorderService(boolean onWatch, Callback callback) {
        String uuid = SpUtils.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            SpUtils.putString("uuid", uuid);
        }
        deviceId = uuid;
        this.callback = callback;
        mHanderThread = new HandlerThread("process_thread");
        mHanderThread.start();
        mHandler = new Handler(mHanderThread.getLooper());
        this.speakOnWatch = onWatch;
    }

    private static final String url = "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1";

    private static final int SAMPLE_RATE = 16000;
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    private HandlerThread mHanderThread;
    private Handler mHandler;


    /**
     * Bytes in one 20 ms frame of 16-bit mono audio: 20 ms × 2 bytes × 1 channel × 16 samples per
     * ms = 640 bytes. init passes four frames, 2560 bytes, as the recorder's buffer size.
     */
    private static final int WAVE_FRAM_SIZE = 20 * 2 * 1 * SAMPLE_RATE / 1000;

    private INativeNuiCallback nativeNuiCallback = new INativeNuiCallback() {
        @Override
        public void onNuiEventCallback(Constants.NuiEvent nuiEvent, final int resultCode, int arg2,
                                       KwsResult kwsResult, AsrResult asrResult) {
            AiCenter.i(TAG, "event=" + nuiEvent + " resultCode=" + resultCode);
            // A final result clears mStopping. Empty text is still reported as a success with
            // error code 0, and a JSON parse failure is reported as success with an empty string,
            // so the caller always hears back.
            if (nuiEvent == Constants.NuiEvent.EVENT_ASR_RESULT) {
                mStopping = false;
                // 识别结果, 忽略kws结果
                AiCenter.i(TAG, "ASR_RESULT: " + asrResult.asrResult);
                if (StringUtils.isEmpty(asrResult.asrResult)) {
                    convertComplete(asrResult.asrResult, 0, null);
                    return;
                }

                try {
                    Gson gson = new Gson();
                    AliyunAsrResult result = gson.fromJson(asrResult.asrResult, AliyunAsrResult.class);
                    AiCenter.i(TAG, "解析出最终文本: " + result.getResultText());
                    convertComplete(result.getResultText(), 0, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    AiCenter.e(TAG, "解析结果JSON错误：" + e);
                    convertComplete("", 0, null);
                }

            } else if (nuiEvent == Constants.NuiEvent.EVENT_TRANSCRIBER_COMPLETE) {
                // 语音转文字结束事件
                mStopping = false;

            } else if (nuiEvent == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT
                    || nuiEvent == Constants.NuiEvent.EVENT_SENTENCE_END) {
                // ASR中间结果
                AiCenter.i(TAG, "部分结果：" + asrResult.asrResult);
                // Partial and sentence-end text is only parsed and logged; none of it reaches the
                // Callback.
                try {
                    Gson gson = new Gson();
                    AliyunAsrResult result = gson.fromJson(asrResult.asrResult, AliyunAsrResult.class);
                    AiCenter.i(TAG, "解析一半的文本: " + result.getResultText());
                } catch (Exception e) {
                    e.printStackTrace();
                    AiCenter.e(TAG, "解析结果JSON错误：" + e);
                }

            } else if (nuiEvent == Constants.NuiEvent.EVENT_VAD_START) {
                AiCenter.i(TAG, "EVENT_VAD_START");

            } else if (nuiEvent == Constants.NuiEvent.EVENT_VAD_END) {
                AiCenter.i(TAG, "EVENT_VAD_END");

            } else if (nuiEvent == Constants.NuiEvent.EVENT_ASR_ERROR) {
                AiCenter.i(TAG, asrResult.asrResult + ", code: " + resultCode);
                // 报错事件，ASR引擎请求报错
                convertComplete(null, resultCode, asrResult.asrResult);
                mStopping = false;

            } else if (nuiEvent == Constants.NuiEvent.EVENT_MIC_ERROR) {
                // 录音设备出错
                String msg = AiCenter.getInstance().getErrorMessageForCode(resultCode);
                convertComplete(null, resultCode, msg);
                // 尝试重新初始化
                init(false);


            } else if (nuiEvent == Constants.NuiEvent.EVENT_DIALOG_EX) {
                AiCenter.i(TAG, "dialog extra message = " + asrResult.asrResult);
            }
        }

        @Override
        public int onNuiNeedAudioData(byte[] buffer, int len) {
            // The engine pulls audio through this method; reading from the recorder blocks until
            // up to len bytes are available. Returning -1 signals the failure to the engine after
            // a new recorder has been requested.
            if (mAudioRecorder.getState() != AudioRecord.STATE_INITIALIZED) {
                //无法录音了
                init(false);
                AiCenter.e(TAG, "audio recorder not init");
                return -1;
            }
            return mAudioRecorder.read(buffer, 0, len);
        }

        @Override
        public void onNuiAudioStateChanged(Constants.AudioState state) {
            AiCenter.i(TAG, "onNuiAudioStateChanged");
            if (state == Constants.AudioState.STATE_OPEN) {
                AiCenter.i(TAG, "audio recorder start");
                if (mAudioRecorder.getState() == AudioRecord.STATE_INITIALIZED) {
                    mAudioRecorder.startRecording();
                } else {
                    init(false);
                }
                AiCenter.i(TAG, "audio recorder start done");
            } else if (state == Constants.AudioState.STATE_CLOSE) {
                AiCenter.i(TAG, "audio recorder close");
                // After release the recorder is no longer initialized, so the next init call
                // builds a new one.
                mAudioRecorder.release();
            } else if (state == Constants.AudioState.STATE_PAUSE) {
                AiCenter.i(TAG, "audio recorder pause");
                mAudioRecorder.stop();
            }
        }

        @Override
        public void onNuiAudioRMSChanged(float val) {
            // 录音音量回调
        }

        @Override
        public void onNuiVprEventCallback(Constants.NuiVprEvent event) {
            AiCenter.i(TAG, "onNuiVprEventCallback event " + event);
        }
    };

    @Override
    public void init(boolean onCommand) {
        // This runs on every call, even when mInit is true, so a released or broken recorder is
        // replaced before the early return below.
        if (mAudioRecorder == null || mAudioRecorder.getState() != AudioRecord.STATE_INITIALIZED) {
            mAudioRecorder = new AudioRecord(
                    0,
                    SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    WAVE_FRAM_SIZE * 4);
        }
        if (mInit) {
            return;
        }

        // 没有token, 延迟1秒后初始化
        if (StringUtils.isEmpty(this.appToken)) {
            AiCenter.i(TAG, "token为空，延迟1秒后初始化");
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    init(onCommand);
                }
            }, 1000);
            return;
        }

        // Copies the engine's asset data from the app context before initialize runs.
        CommonUtils.copyAssetsData(AiCenter.getInstance().getContext());
        this.nativeNui = new NativeNui();
        // 1. 初始化SDK，获取nui_config参数
        String config = getRequestParams();
        AiCenter.i(TAG, "开始初始化阿里云语音SDK");
        int retCode = nativeNui.initialize(nativeNuiCallback, config, Constants.LogLevel.LOG_LEVEL_WARNING, true);
        // On success the recognition parameters are applied once here, and startDialog later adds
        // only the dialog token. On failure the error is reported through convertComplete and init
        // retries after one second, so the callback may receive the same failure repeatedly.
        if (retCode == 0) {
            this.nativeNui.setParams(genParams());
            mInit = true;
            AiCenter.i(TAG, "初始化阿里云语音SDK成功");
        } else {
            String error = AiCenter.getInstance().getErrorMessageForCode(retCode);
            AiCenter.e(TAG, "初始化失败：" + retCode + ", 延迟1秒后重试");
            convertComplete(null, retCode, error);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    init(onCommand);
                }
            }, 1000);
        }
    }

    @Override
    public void prepare(int aiType) {
        this.init(aiType == AiType.Command.getValue());
    }

    /**
     * Releases the engine, then the recorder, then the SCO manager, then the worker thread.
     * Exceptions are caught so that a failure in one step skips only the steps after it without
     * reaching the caller.
     */
    @Override
    public void release() {
        try {

            if (null != nativeNui) {
                nativeNui.release();
            }
            if (null != mAudioRecorder) {
                mAudioRecorder.release();
            }
            if (scoManager != null) {
                scoManager.destroy();
                scoManager = null;
            }
            if (null != mHanderThread) {
                mHanderThread.quitSafely();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void startRecording(boolean onCommand, int recordTimeoutSeconds) {
        // Cleared first so that the permission and init failures reported below are not dropped by
        // convertComplete.
        this.isCanceled = false;
        // 开启录音权限
        if (ContextCompat.checkSelfPermission(AiCenter.getInstance().getContext(),
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {

            // Casts the context to Activity to show the permission prompt, then reports a
            // permission error right away without waiting for the user's answer; the caller must
            // call startRecording again after permission is granted.
            ActivityCompat.requestPermissions((Activity) AiCenter.getInstance().getContext(),
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    900606);
            AiCenter.i(TAG, "Request record audio permission 4");

            convertComplete(null, Error.AiRecordAudioPermissionIsNotGrantedYet, AiCenter.getInstance().getErrorMessageForCode(Error.AiRecordAudioPermissionIsNotGrantedYet));
            return;
        }

        if (!mInit) {
            convertComplete(null, Error.AiInitRecorderError, AiCenter.getInstance().getErrorMessageForCode(Error.AiInitRecorderError));
            return;
        }
        // The timeout comes from AiCenter's record timeout in seconds, not from
        // recordTimeoutSeconds. For example, 30 becomes 30000 ms, after which timeout calls
        // stopRecording.
        this.startTimer(AiCenter.getInstance().getRecordTimeout() * 1000L, RecordTimeoutMsg);
        if (speakOnWatch) {
            startScoVoiceSource();
        }
        // startDialog runs on the handler thread, so it is queued after any pending stopDialog
        // posted earlier. mStopping is reset there in case a previous stop never received its
        // final event.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Constants.VadMode mode = Constants.VadMode.TYPE_P2T;
                    mStopping = false;
                    int ret = nativeNui.startDialog(mode, genDialogParams());
                    AiCenter.i(TAG, "start native nui dialog result: " + ret);
                    if (ret != 0) {
                        String msg = AiCenter.getInstance().getErrorMessageForCode(ret);
                        convertComplete(null, ret, msg);
                    } else {
                        AiCenter.getInstance().voiceDialogStarted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    convertComplete(null, Error.AiInitRecorderError, AiCenter.getInstance().getErrorMessageForCode(Error.AiInitRecorderError));
                }
            }
        });
    }

    @Override
    public void cancel() {
        // Set before stopping so that any result or error produced by the stop is dropped in
        // convertComplete.
        this.isCanceled = true;
        this.stopRecording();
        this.stopScoVoiceSource();
        if (null != this.scoManager) {
            this.scoManager.cancel();
        }
        this.removeTimer(RecordTimeoutMsg);
    }

    @Override
    public void stopRecording() {
        this.removeTimer(RecordTimeoutMsg);
        // Skips a second stopDialog while one is still in flight. The timer has already been
        // removed above, so a stop after a timeout is also harmless.
        if (mStopping) {
            return;
        }
        if (speakOnWatch) {
            if (null != scoManager) {
                scoManager.stopSco();
            }
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Set on the handler thread right before stopDialog, and cleared later by the
                // engine's final-result, completion or error event.
                mStopping = true;
                int ret = nativeNui.stopDialog();
                if (ret != 0) {
                    // error handler
                    String msg = AiCenter.getInstance().getErrorMessageForCode(ret);
                    convertComplete(null, ret, msg);
                    AiCenter.i(TAG, "cancel dialog " + ret + " error: " + msg);
                } else {
                    AiCenter.i(TAG, "cancel dialog " + ret + " end");
                }
            }
        });
    }

    @Override
    public void convert(File file, String token) {
        //不支持
    }


    /**
     * Every success and failure in this class goes through here, and from here to callbackResult,
     * which switches to the main thread.
     */
    @Override
    public void convertComplete(String text, int errorCode, String errorMessage) {
        //如果已经中断，就不处理结果了
        if (this.isCanceled) return;
        callbackResult(text, errorCode, errorMessage);
    }

    /**
     * Empty or null arguments are ignored, so earlier values stay in place; init waits until
     * appToken is non-empty.
     */
    @Override
    public void setParams(String appkey, String token) {
        // 设置传入的数据
        if (!StringUtils.isEmpty(appkey)) {
            this.appKey = appkey;
        }
        if (!StringUtils.isEmpty(token)) {
            this.appToken = token;
        }
    }

    /**
     * SDK 初始化参数
     *
     * @return JSON 字符串
     */
    private String getRequestParams() {
        Map<String, String> nui_config = new HashMap<>();
        nui_config.put("app_key", appKey);
        nui_config.put("token", appToken);
        nui_config.put("device_id", deviceId);
        nui_config.put("url", url);
        nui_config.put("workspace", AiCenter.getInstance().getWorkspace());
        nui_config.put("debug_path", AiCenter.getInstance().getDebugWorkspace());
        nui_config.put("sample_rate", "" + AiCenter.getInstance().getSampleRate());
        nui_config.put("save_wav", "true");
        nui_config.put("service_mode", "4");
        Gson gson = new Gson();
        return gson.toJson(nui_config);
    }

    /**
     * 识别参数
     *
     * @return JSON 字符串
     */
    private String genParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("enable_intermediate_result", true);
        map.put("sr_format", "pcm");
        map.put("enable_punctuation_prediction", true);
        map.put("max_sentence_silence", 800);
        map.put("enable_voice_detection", true);
        map.put("sample_rate", 16000);

        Map<String, Object> nlsConfig = new HashMap<>();
        nlsConfig.put("nls_config", map);
        nlsConfig.put("service_type", 0);
        Gson gson = new Gson();
        return gson.toJson(nlsConfig);
    }

    /**
     * 开始对话参数
     *
     * @return JSON 字符串
     */
    private String genDialogParams() {

        Map<String, Object> params = new HashMap<>();

        params.put("token", AiCenter.getInstance().getAuthInfo().getAccessToken());
        Gson gson = new Gson();
        return gson.toJson(params);
    }

    private void startScoVoiceSource() {
        AiCenter.i(TAG, "startScoVoiceSource");
        if (null != this.scoManager) {
            scoManager.startSco();
        }
    }


    private void stopScoVoiceSource() {
        AiCenter.i(TAG, "stopScoVoiceSource");
        if (null != this.scoManager) {
            scoManager.stopSco();
        }
    }

    /**
     * Only the record timer is handled here; on expiry it runs the same path as a manual
     * stopRecording.
     */
    @Override
    protected void timeout(int msgid) {
        if (msgid == RecordTimeoutMsg) {
            this.stopRecording();
        }
    }

    /**
     * A code other than Error.OK calls onFailed and never onTextUpdated. Both are posted to the
     * main thread, and the callback field is read when the post runs, so a callback replaced in
     * between receives the result.
     */
    private void callbackResult(final String value, final int errorCode, final String errorMessage) {
        if (errorCode != Error.OK) {
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFailed(errorCode, errorMessage);
                    }
                }
            });
            return;
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onTextUpdated(value);
                }
            }
        });
    }


}
