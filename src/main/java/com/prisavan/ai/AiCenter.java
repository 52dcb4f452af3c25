/*
 * Runs the phone side of a watch's AI features. It registers listeners on BluetoothSDK for device
 * requests (recording, Q&A, translation, agent, watch face, meeting, health analysis, subscription
 * info and voice playback) and starts the matching recorder and model handlers. Those handlers
 * report back through the public *Completed methods, which move a per-feature progress state
 * forward and send results to the watch through BluetoothSDK and to the app through the optional
 * AiEvent. One instance from getInstance holds all shared state: the current session type and
 * language, one state object per feature, the last result text and the watch-face busy flag. Call
 * init and then startWorking before device requests are served; destroy tears everything down and
 * drops the instance.
 */
package com.prisavan.ai;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.idst.nui.CommonUtils;
import com.prisavan.ai.callback.OrderInfoCallback;
import com.prisavan.ai.event.AiEvent;
import com.prisavan.ai.handler.DefaultErrorMesssageProvider;
import com.prisavan.ai.handler.IAuth;
import com.prisavan.ai.handler.IErrorMessageProvider;
import com.prisavan.ai.handler.IImageToPreviewHandler;
import com.prisavan.ai.handler.IImageToWatchfaceHandler;
import com.prisavan.ai.handler.IInitSDK;
import com.prisavan.ai.handler.ITextToAnswerTextHandler;
import com.prisavan.ai.handler.ITextToImageHandler;
import com.prisavan.ai.handler.ITextToVoiceHandler;
import com.prisavan.ai.handler.IVoiceRecorderHandler;
import com.prisavan.ai.handler.IWatchfaceNameProvider;
import com.prisavan.ai.handler.impl.AFlashAgentHandler;
import com.prisavan.ai.handler.impl.AFlashCommandHandler;
import com.prisavan.ai.handler.impl.AFlashHealthAnalysisHandler;
import com.prisavan.ai.handler.impl.AFlashInitSDK;
import com.prisavan.ai.handler.impl.AFlashMeetingHandler;
import com.prisavan.ai.handler.impl.AFlashTextToAnswerTextHandler;
import com.prisavan.ai.handler.impl.AFlashTextToImageHandler;
import com.prisavan.ai.handler.impl.AFlashTextToSpeechHandler;
import com.prisavan.ai.handler.impl.AFlashTranslateHandler;
import com.prisavan.ai.handler.impl.AFlashVoiceRecorderHandler;
import com.prisavan.ai.handler.impl.DefaultAuthHandler;
import com.prisavan.ai.handler.impl.DefaultImageToPreviewHandler;
import com.prisavan.ai.handler.impl.DefaultImageToWatchfaceHandler;
import com.prisavan.ai.handler.impl.DefaultWatchfaceNameProvider;
import com.prisavan.ai.handler.model.AiDeviceInfo;
import com.prisavan.ai.handler.model.AuthModel;
import com.prisavan.ai.logger.DefaultLogger;
import com.prisavan.ai.logger.ILog;
import com.prisavan.ai.model.AiAgentState;
import com.prisavan.ai.model.AiAnswerState;
import com.prisavan.ai.model.AiOrderInfo;
import com.prisavan.ai.model.AiTranslateState;
import com.prisavan.ai.model.AiWatchfaceState;
import com.prisavan.ai.model.Image;
import com.prisavan.ai.recorder.VoiceRecorderService;
import com.prisavan.ai.utils.AiDrawingStyle;
import com.prisavan.ai.utils.SpUtils;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.core.utils.Permissions;
import com.prisavan.sdk.bluetoothsdk.core.utils.StringUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiAnswerEnterOrExitCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiAnswerHandlerCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiEventCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiSettingUpdateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiSubscriptionInfoRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiVoicePlayRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiWatchfaceEnterOrExitCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AppStatusRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ConnectionStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.CreateBondCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.EndRecordingRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiAgentRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiAnswerRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiHealthAnalysisRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiMeetingRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiTranslateRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiWatchfacePreviewRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiWatchfaceRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StartRecordingRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AiMeetingContent;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AiType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AppStatus;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.HealthAnalysisResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.HealthData;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.LanguageUtils;
import com.prisavan.sdk.bluetoothsdk.spp.utils.CRC32Calculator;
import com.prisavan.watchface.custom.LordanixCustomWatchface;
import com.ralvomex.lib.AFlash;
import com.qw.lib.data.ErrorCode;
import com.qw.lib.data.Order;
import com.qw.lib.data.SubscriptionProduct;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Ai 中心
 *
 */
public class AiCenter {

    private static final String TAG = "AiCenter";

    /**
     * Static, so setLog replaces the sink behind every static d/i/w/e helper at once, including
     * calls made from other instances or handler classes.
     */
    private static ILog log = new DefaultLogger();
    public static final String VERSION_23 = "20250320";

    /**
     * 是否工作中
     */
    private boolean mWorking = false;

    /**
     * Created lazily by getInstance and set back to null by destroy, so the next getInstance after
     * a destroy builds a new instance that re-reads the stored type and style.
     */
    private static AiCenter mInstance = null;
    /**
     * Used for permission checks and requests, for building the text-to-speech handler and as the
     * preferred context. getContext falls back to application while this is null.
     */
    private Activity activity;
    private AiEvent aiEvent;
    /**
     * Replaced on every accepted watch-face install request; it is kept in a field so cancelAll
     * can stop an install that is in progress.
     */
    private IImageToWatchfaceHandler imageToWatchfaceHandler;
    /**
     * Stored by setKeyAndSecret or setKey and only read back through getKey; nothing else in this
     * class uses it.
     */
    private String key;
    private String secret;
    /**
     * authCompleted posts exactly one of these two methods to the main thread, depending on
     * whether the code equals Error.OK.
     */
    public interface Callback {
        void authorizeCompleted();

        void authorizeError(int code, String msg);
    }

    private Callback callback;
    /**
     * The listener fields from here down are built by addListeners and handed to BluetoothSDK.
     * They are kept so removeListeners can unregister the same instances, and destroy sets them to
     * null.
     */
    private ConnectionStateCallback connectionStateCallback;
    private AiEventCallback aiEventCallback;
    private GenerateAiHealthAnalysisRequestCallback aiHealthAnalysisRequestCallback;
    private AiSettingUpdateCallback aiSettingUpdateCallback;
    private GenerateAiMeetingRequestCallback aiMeetingRequestCallback;
    private AiSubscriptionInfoRequestCallback aiSubscriptionInfoRequestCallback;
    private AiVoicePlayRequestCallback aiVoicePlayRequestCallback;
    private AiAnswerHandlerCallback aiAnswerHandlerCallback;
    private GenerateAiWatchfacePreviewRequestCallback generateAiWatchfacePreviewRequestCallback;
    private GenerateAiWatchfaceRequestCallback generateAiWatchfaceRequestCallback;
    /**
     * AiType value of the current or most recent recording session. It starts from the stored
     * "type" preference (default 0), is overwritten by deviceStartRecording, and decides routing
     * in voiceToTextCompleted, voiceDialogStarted, deviceStopRecording's Q&A branch and
     * authCompleted.
     */
    private int type = 0;
    /**
     * Input language of the last recording; stays -1 until the first deviceStartRecording. It is
     * passed to the recorders and to the answer and command handlers.
     */
    private int language = -1;
    private AppStatusRequestCallback appStatusRequestCallback;
    private GenerateAiAnswerRequestCallback generateAiAnswerRequestCallback;
    /**
     * Recorder used for every session type except Command. startWorking initialises it with false
     * and starts it with false, while commandRecorderHandler uses true in both places.
     */
    private IVoiceRecorderHandler voiceRecorderHandler;
    // 指令录音
    private IVoiceRecorderHandler commandRecorderHandler;
    private ITextToAnswerTextHandler textToAnswerTextHandler;
    private ITextToImageHandler textToImageHandler;
    /**
     * Created at the start of each Q&A recording. Neither cancelAll nor a later session of another
     * type resets it, so an older state object can still be non-null while a different feature is
     * running.
     */
    private AiAnswerState answerState;
    /**
     * Per-session watch-face progress. voiceToTextCompleted stores the transcript in it,
     * textToImageCompleted stores the generated image, and deviceRequestWatchface reads that
     * image.
     */
    private AiWatchfaceState watchfaceState;
    private GenerateAiTranslateRequestCallback generateAiTranslateRequestCallback;
    /**
     * Shared translator. Its languages can be set by the AiEvent enter callback, by a setting
     * update, or at recording start when a non-negative output language is given.
     */
    private AFlashTranslateHandler translateHandler;
    private AiTranslateState translateState;
    private GenerateAiAgentRequestCallback generateAiAgentRequestCallback;
    /**
     * A new instance is created for each successful command transcript, unless the previous one
     * still reports isWorking, in which case the new transcript is dropped.
     */
    private AFlashCommandHandler commandHandler;
    private AFlashAgentHandler agentHandler;
    private AiAgentState agentState;
    /**
     * Default 12; it is only exposed through getRecordTimeout and setRecordTimeout here.
     */
    private int recordTimeout = 12;
    private IAuth auth = new DefaultAuthHandler();
    /**
     * Invoked from setDeviceInfo with the new device info every time that setter is called.
     */
    private IInitSDK initSDK = new AFlashInitSDK();

    /**
     * Replaced on each playback request from either handleAiAnswer overload. The old one is
     * cancelled first, except when it is already converting the same text.
     */
    private ITextToVoiceHandler textToVoiceHandler;
    private AiAnswerEnterOrExitCallback qaEnterOrExitCallback;
    private AiWatchfaceEnterOrExitCallback aiWatchfaceEnterOrExitCallback;
    private StartRecordingRequestCallback startRecordingRequestCallback;
    private EndRecordingRequestCallback endRecordingRequestCallback;
    /**
     * Optional app-supplied messages. getErrorMessageForCode consults it only when the default
     * provider returns null or an empty string.
     */
    private IErrorMessageProvider errorMessageProvider;

    private final IErrorMessageProvider defaultErrorMessageProvider = new DefaultErrorMesssageProvider();
    private IWatchfaceNameProvider watchfaceNameProvider = new DefaultWatchfaceNameProvider();
    private AiDeviceInfo deviceInfo;
    private AiDrawingStyle drawingStyle;
    /**
     * Bound to the main looper, so every AiEvent notification posted through it (auth results,
     * cancelAll, watch-face install start, progress and done) runs on the main thread, whatever
     * thread the handlers call back on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private IImageToPreviewHandler imageToPreviewHandler;
    /**
     * True while a watch-face flow is active. It is set on entering the watch-face screen, at
     * watch-face recording start, and on preview and install requests. It is cleared on exit, on
     * disconnect, on preview or sync failure and when an install finishes.
     */
    private boolean aiWatchfaceWorking = false;
    private Application application  = null;
    /**
     * Text that playback requests speak. deviceStartRecording resets it to null, and the answer,
     * translation and agent completions set it.
     */
    private String lastResultText = null;
    /**
     * A null argument is ignored. If either the RECORD_AUDIO or the FOREGROUND_SERVICE_MICROPHONE
     * check fails, the recorder service is stopped. That stop works even when no activity is set,
     * because getContext now falls back to the application stored just above.
     */
    public void setApplication(Application application) {
        if (application == null) {
            return;
        }
        this.application = application;
        if (ContextCompat.checkSelfPermission(application, android.Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            i("录音服务", "【AICenter】setApplication 有 RECORD_AUDIO 权限");
        } else {
            i("录音服务", "【AICenter】setApplication 没有 RECORD_AUDIO 权限");
            stopRecordService();
        }
        if (ContextCompat.checkSelfPermission(application, Manifest.permission.FOREGROUND_SERVICE_MICROPHONE)
                == PackageManager.PERMISSION_GRANTED) {
            i("录音服务", "【AICenter】setApplication 有 FOREGROUND_SERVICE_MICROPHONE 权限");
        } else {
            i("录音服务", "【AICenter】setApplication 没有 FOREGROUND_SERVICE_MICROPHONE 权限");
            stopRecordService();
        }
    }

    /**
     * Makes the RECORD_AUDIO prompt happen at most once per instance; later checks only report
     * false without prompting again.
     */
    private boolean hadRequestedPermissions = false;
    /**
     * Private so getInstance is the only entry point. It restores the session type (default 0) and
     * drawing style (default 3) from the stored preferences written by setDrawingStyle.
     */
    private AiCenter() {
        type = SpUtils.getInt("type", 0);
        drawingStyle = AiDrawingStyle.valueOf(SpUtils.getInt("style", 3));
    }

    /**
     * Synchronized, so threads that call this at the same time during first use still share one
     * instance.
     */
    public static synchronized AiCenter getInstance() {
        if (mInstance == null) {
            mInstance = new AiCenter();
        }
        return mInstance;
    }

    public void init(Activity activity) {
        init(activity, true);
    }

    /**
     * With shouldRequestPermission the user may be prompted once, and a missing permission stops
     * setup early. Without it, the code only checks. In both cases the activity is stored first,
     * so later permission requests and getContext have a target even when setup stops early.
     */
    public void init(Activity activity, boolean shouldRequestPermission) {
        this.activity = activity;
        if (shouldRequestPermission) {
            if (!ifRecordAudioPermissionGrantedElseRequest()) {
                e(TAG, "没有权限，不往下初始化");
                return;
            }
        } else {
            if (!isRecordAudioPermissionGranted()) {
                e(TAG, "没有权限，不往下初始化");
                return;
            }
        }

        // 通过离线语音模型，将语音转为文本
        if (voiceRecorderHandler == null) {
            // Each handler is created only when null, so handlers installed through the setters
            // before init are kept rather than replaced.
            voiceRecorderHandler = new AFlashVoiceRecorderHandler(true);
        }
        if (commandRecorderHandler == null) {
            commandRecorderHandler = new AFlashVoiceRecorderHandler(true);
        }
        // 通过问答模型将文本转为回答文本
        if (textToAnswerTextHandler == null) {
            textToAnswerTextHandler = new AFlashTextToAnswerTextHandler();
        }
        // 通过绘画模型将文本转为图片
        if (textToImageHandler == null) {
            textToImageHandler = new AFlashTextToImageHandler();
        }
        i(TAG, "初始化AI SDK, activity: " + this.activity + ", 是否需要主动申请权限：" + shouldRequestPermission);

        // The recorder foreground service needs RECORD_AUDIO. On Android 14 (UPSIDE_DOWN_CAKE) and
        // later it also needs FOREGROUND_SERVICE_MICROPHONE; if only the first is granted there,
        // the service is not started.
        if (Permissions.checkPermissions(activity, Manifest.permission.RECORD_AUDIO)) {
            i(TAG, "有录音权限");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                i(TAG, "高于等于 Android 14，需要判断 FOREGROUND_SERVICE_MICROPHONE 权限");
                // getInstance() is this same object, and getContext returns the activity stored at
                // the top of init.
                if (ContextCompat.checkSelfPermission(getInstance().getContext(), Manifest.permission.FOREGROUND_SERVICE_MICROPHONE)
                        == PackageManager.PERMISSION_GRANTED) {
                    i(TAG, "有 FOREGROUND_SERVICE_MICROPHONE 权限，所以开启服务");
                    startRecordForegroundService(activity);
                } else {
                    e(TAG, "没有FOREGROUND_SERVICE_MICROPHONE");
                }
            } else {
                i(TAG, "低于Android 14 有录音权限即可开启录音服务");
                startRecordForegroundService(activity);
            }
        } else {
            i(TAG, "没有录音权限，不开启服务");
        }
    }

    /**
     * Skips the start when VoiceRecorderService reports it is already running, so repeated init
     * calls do not start a second service.
     */
    private void startRecordForegroundService(Activity activity) {
        i(TAG, "AICenter startRecordForegroundService ----->>>");
        if (!VoiceRecorderService.isServiceRunning()) {
            Intent intent = new Intent(activity, VoiceRecorderService.class);
            activity.startForegroundService(intent);
        }
    }

    public void refreshAuthInfo() {
        auth.refreshToken();
    }

    public AuthModel getAuthInfo() {
        return auth.authInfo();
    }

    /**
     * Passes the token to whichever of the three targets exist now. A handler created later, for
     * example by init or by a lazy creation in a callback, does not get the token from this call.
     */
    public void setLoginToken(String authToken) {
        if (auth != null) {
            auth.setLoginToken(authToken);
        }
        if (textToAnswerTextHandler != null) {
            textToAnswerTextHandler.setLoginToken(authToken);
        }
        if (textToImageHandler != null) {
            textToImageHandler.setLoginToken(authToken);
        }
    }

    /**
     * Guarded by mWorking so a second call does not register every listener twice. It marks the
     * app as foreground on the watch, starts bonding or profile connection, and initialises both
     * recorders. The command recorder gets true, the general one false.
     */
    public synchronized void startWorking() {
        i(TAG, "startWorking");
        if (mWorking) {
            i(TAG, "Already working");
            return;
        }
        mWorking = true;
        addListeners();
        BluetoothSDK.setAppStatus(AppStatus.Foreground);
        tryConnectBT();
        if (voiceRecorderHandler == null) {
            voiceRecorderHandler = new AFlashVoiceRecorderHandler(true);
        }
        if (commandRecorderHandler == null) {
            commandRecorderHandler = new AFlashVoiceRecorderHandler(true);
        }
        voiceRecorderHandler.init(false);
        commandRecorderHandler.init(true);
    }

    /**
     * Clears the flag and unregisters the listeners; running handlers are not cancelled here. The
     * next startWorking builds fresh callback objects.
     */
    public synchronized void stopWorking() {
        i(TAG, "stopWorking");
        mWorking = false;
        removeListeners();
    }

    /**
     * Builds and registers 18 listeners. The recording, Q&A, translation, agent, preview and
     * watch-face callbacks do nothing while isWorking is false. The app-status, connection,
     * answer-playback, AI-event, health, setting, meeting, subscription and voice-play callbacks
     * always act.
     */
    private void addListeners() {
        qaEnterOrExitCallback = new AiAnswerEnterOrExitCallback() {
            @Override
            public void onEnter() {
                if (isWorking()) {
                    deviceEnteredAiQA();
                }
            }

            @Override
            public void onExit() {
                if (isWorking()) {
                    deviceExistedAiQA();
                }
            }
        };

        aiWatchfaceEnterOrExitCallback = new AiWatchfaceEnterOrExitCallback() {
            @Override
            public void onEnter() {
                if (isWorking()) {
                    deviceEnteredAiWatchface();
                }
            }

            @Override
            public void onExit() {
                if (isWorking()) {
                    deviceExistedAiWatchface();
                }
            }
        };

        startRecordingRequestCallback = new StartRecordingRequestCallback() {
            @Override
            public void onRequest(int type, int inputLanguage, int outputLanguage) {
                if (isWorking()) {
                    deviceStartRecording(type, inputLanguage, outputLanguage);
                }
            }
        };

        endRecordingRequestCallback = new EndRecordingRequestCallback() {
            @Override
            public void onRequest(int type) {
                if (isWorking()) {
                    deviceStopRecording(type);
                }
            }
        };

        generateAiAnswerRequestCallback = new GenerateAiAnswerRequestCallback() {
            @Override
            public void onRequest() {
                if (isWorking()) {
                    deviceRequestAiAnswer();
                }
            }
        };

        generateAiTranslateRequestCallback = new GenerateAiTranslateRequestCallback() {
            @Override
            public void onRequest() {
                if (isWorking()) {
                    deviceRequestAiTranslate();
                }
            }
        };

        generateAiAgentRequestCallback = new GenerateAiAgentRequestCallback() {
            @Override
            public void onRequest() {
                if (isWorking()) {
                    deviceRequestAiAgentResult();
                }
            }
        };

        generateAiWatchfacePreviewRequestCallback = new GenerateAiWatchfacePreviewRequestCallback() {
            @Override
            public void onRequest(int style) {
                if (isWorking()) {
                    deviceRequestWathfacePreview(style);
                }
            }
        };

        generateAiWatchfaceRequestCallback = new GenerateAiWatchfaceRequestCallback() {
            @Override
            public void onRequest(int style) {
                if (isWorking()) {
                    deviceRequestWatchface(style);
                }
            }
        };

        // Answers the watch's status query by reporting Foreground, whether or not working.
        appStatusRequestCallback = new AppStatusRequestCallback() {
            @Override
            public void onRequest() {
                BluetoothSDK.setAppStatus(AppStatus.Foreground);
            }
        };
        connectionStateCallback = new ConnectionStateCallback() {
            @Override
            public void onConnectionStateChange(boolean isConnected) {
                connectionStateChanged(isConnected);
            }
        };
        aiAnswerHandlerCallback = new AiAnswerHandlerCallback() {
            @Override
            public void onPlay() {
                handleAiAnswer(true);
            }

            @Override
            public void onStop() {
                handleAiAnswer(false);
            }
        };
        // The enter callback's two int parameters mean different things by type. For Translate
        // they are the input and output languages; for Agent the first one is the agent type.
        // Entering any mode cancels both recorders, and it cancels the command handler unless the
        // new mode is Command.
        aiEventCallback = new AiEventCallback() {
            @Override
            public void onEnter(AiType type, int inputLanguageOrTranslateTone, int outputLanguageOrAgentType, int quest) {
                i(TAG, "AiEvent onEnter: " + type + ", params1: " + inputLanguageOrTranslateTone + ", params2: " + outputLanguageOrAgentType);
                if (type == AiType.Translate) {
                    if (translateHandler == null) {
                        translateHandler = new AFlashTranslateHandler();
                    }
                    translateHandler.setInputLanguage(inputLanguageOrTranslateTone);
                    translateHandler.setOutputLanguage(outputLanguageOrAgentType);
                } else if (type == AiType.Agent) {
                    if (agentHandler == null) {
                        agentHandler = new AFlashAgentHandler();
                    }
                    agentHandler.setType(inputLanguageOrTranslateTone);
                }
                //end recording
                if (voiceRecorderHandler != null) {
                    voiceRecorderHandler.cancel();
                }
                if (commandRecorderHandler != null) {
                    commandRecorderHandler.cancel();
                }
                if (type != AiType.Command) {
                    if (commandHandler != null) {
                        commandHandler.cancel();
                    }
                }
            }

            @Override
            public void onExit(AiType type) {
                i(TAG, "AiEvent onExit: " + type);
            }
        };
        // A new analysis handler is created for each request and replaces the field; results come
        // back through healthDataAnalysisCompleted.
        aiHealthAnalysisRequestCallback = new GenerateAiHealthAnalysisRequestCallback() {
            @Override
            public void onRequest(HealthData healthData) {
                i(TAG, "Ai Health Analysis Request");
                healthAnalysisHandler = new AFlashHealthAnalysisHandler();
                healthAnalysisHandler.start(healthData);
            }
        };
        // Applies the same Translate and Agent configuration as the enter callback, but without
        // cancelling recorders or commands.
        aiSettingUpdateCallback = new AiSettingUpdateCallback() {
            @Override
            public void onSettingUpdate(AiType type, int inputLanguageOrTranslateTone, int outputLanguageOrAgentType, int style) {
                i(TAG, "Ai onSettingUpdate: " + type + ", param1: " + inputLanguageOrTranslateTone + ", param2: " + outputLanguageOrAgentType + ", param3: " + style);
                if (type == AiType.Translate) {
                    if (translateHandler == null) {
                        translateHandler = new AFlashTranslateHandler();
                    }
                    translateHandler.setInputLanguage(inputLanguageOrTranslateTone);
                    translateHandler.setOutputLanguage(outputLanguageOrAgentType);
                } else  if (type == AiType.Agent) {
                    if (agentHandler == null) {
                        agentHandler = new AFlashAgentHandler();
                    }
                    agentHandler.setType(inputLanguageOrTranslateTone);
                }
            }
        };
        // A lastContentId of 0 is ignored. Otherwise any running meeting handler is cancelled
        // before a new one starts, so only one meeting job runs at a time.
        aiMeetingRequestCallback = new GenerateAiMeetingRequestCallback() {
            @Override
            public void onRequest(Date date, int lastContentId) {
                i(TAG, "Ai Meeting Request，时间：" + date + ", 内容：" + lastContentId);
                if (lastContentId == 0) {
                    return;
                }
                if (meetingHandler != null) {
                    meetingHandler.cancel();
                }
                meetingHandler = new AFlashMeetingHandler();
                meetingHandler.start(date, lastContentId);
            }
        };
        aiSubscriptionInfoRequestCallback = new AiSubscriptionInfoRequestCallback() {
            @Override
            public void onRequest(String mac) {
                i(TAG, "Ai 订阅信息请求，mac：" + mac);
                deviceRequestSubscriptionInfo(mac);
            }
        };
        // Forwards to the four-argument handleAiAnswer, where action 0 stops playback and any
        // other value plays lastResultText.
        aiVoicePlayRequestCallback = new AiVoicePlayRequestCallback() {
            @Override
            public void onRequest(int action, int voiceId, int volume, String crc) {
                i(TAG, "Ai 语音播报，state：" + action + ", langugage: " + voiceId + ", crc: " + crc);
                handleAiAnswer(action, voiceId, volume, crc);
            }
        };
        // Registration order matches the removal list in removeListeners; both cover the same 18
        // listeners.
        BluetoothSDK.addAiAnswerEnterOrExitListener(qaEnterOrExitCallback);
        BluetoothSDK.addAiWatchfaceEnterOrExitListener(aiWatchfaceEnterOrExitCallback);
        BluetoothSDK.addStartRecordingRequestListener(startRecordingRequestCallback);
        BluetoothSDK.addEndRecordingRequestListener(endRecordingRequestCallback);
        BluetoothSDK.addGenerateAiAnswerRequestListener(generateAiAnswerRequestCallback);
        BluetoothSDK.addGenerateAiTranslateRequestListener(generateAiTranslateRequestCallback);
        BluetoothSDK.addGenerateAiAgentRequestListener(generateAiAgentRequestCallback);
        BluetoothSDK.addGenerateAiWatchfacePreviewRequestListener(generateAiWatchfacePreviewRequestCallback);
        BluetoothSDK.addGenerateAiWatchfaceRequestListener(generateAiWatchfaceRequestCallback);
        BluetoothSDK.addAppStatusRequestListener(appStatusRequestCallback);
        BluetoothSDK.addConnectionStateListener(connectionStateCallback);
        BluetoothSDK.addAiAnswerHandlerListener(aiAnswerHandlerCallback);
        BluetoothSDK.addAiEventListener(aiEventCallback);
        BluetoothSDK.addGenerateAiHealthAnalysisRequestListener(aiHealthAnalysisRequestCallback);
        BluetoothSDK.addAiSettingUpdateListener(aiSettingUpdateCallback);
        BluetoothSDK.addGenerateAiMeetingRequestListener(aiMeetingRequestCallback);
        BluetoothSDK.addAiSubscriptionInfoRequestListener(aiSubscriptionInfoRequestCallback);
        BluetoothSDK.addAiVoicePlayRequestListener(aiVoicePlayRequestCallback);
    }

    /**
     * Notifies the app first. It refreshes auth when not authorised and may trigger the one-time
     * audio permission prompt; entering the Q&A mode itself is never refused.
     */
    private void deviceEnteredAiQA() {
        if (aiEvent != null) {
            aiEvent.deviceEnteredAiQA();
        }
        i(TAG, "deviceEnteredAiQA");
        if (!isAuthorized()) {
            i(TAG, "未授权");
            refreshAuthInfo();
        } else {
            i(TAG, "已授权");
        }
        if (!ifRecordAudioPermissionGrantedElseRequest()) {
            i("deviceEnteredAiQA", "Record permission is not granted yet.");
        }
    }

    /**
     * Leaving the Q&A screen cancels every running handler through cancelAll.
     */
    private void deviceExistedAiQA() {
        if (aiEvent != null) {
            aiEvent.deviceExitedAiQA();
        }
        i(TAG, "deviceExistedAiQA");
        cancelAll();
    }

    /**
     * Same checks as entering Q&A, and it also marks the watch-face flow as busy.
     */
    private void deviceEnteredAiWatchface() {
        if (aiEvent != null) {
            aiEvent.deviceEnteredAiWatchface();
        }
        i(TAG, "deviceEnteredAiWatchface");
        if (!isAuthorized()) {
            refreshAuthInfo();
        }
        if (!ifRecordAudioPermissionGrantedElseRequest()) {
            i("deviceEnteredAiQA", "Record permission is not granted yet.");
        }
        aiWatchfaceWorking = true;
    }

    private void deviceExistedAiWatchface() {
        if (aiEvent != null) {
            aiEvent.deviceExitedAiWatchface();
        }
        i(TAG, "deviceExistedAiWatchface");
        aiWatchfaceWorking = false;
    }

    private AFlashHealthAnalysisHandler healthAnalysisHandler;
    private AFlashMeetingHandler meetingHandler;
    /**
     * Order matters here. lastResultText is cleared so playback cannot speak the previous answer.
     * Both recorders are prepared and Bluetooth is retried before the permission check, so a
     * failure is reported to the watch through setStartRecordingResult. cancelAll then stops
     * leftover work before the new state object is created. The start reply itself is sent later
     * from voiceDialogStarted.
     */
    private void deviceStartRecording(int type, int language, int outputLanguage) {
        i(TAG, "deviceStartRecording: " + type + " --- 0：表盘，1：问答，2：翻译，3：命令 || language: " + language);
        lastResultText = null;
        if (aiEvent != null) {
            aiEvent.deviceStartRecording(type);
        }
        if (!isAuthorized()) {
            refreshAuthInfo();
            BluetoothSDK.setStartRecordingResult(Error.AiNoMicrophonePermission, getErrorMessageForCode(Error.AiNoMicrophonePermission));
            return;
        }
        // The general recorder is prepared for every type, while the command recorder is prepared
        // only for Command sessions.
        if (voiceRecorderHandler != null) {
            voiceRecorderHandler.prepare(type);
        }
        if (commandRecorderHandler != null && type == AiType.Command.getValue()) {
            commandRecorderHandler.prepare(AiType.Command.getValue());
        }
        tryConnectBT();

        if (!ifRecordAudioPermissionGrantedElseRequest()) {
            e(TAG, "没有录音和麦克风权限，告诉设备错误了");
            BluetoothSDK.setStartRecordingResult(Error.AiRecordAudioPermissionIsNotGrantedYet,
                    getErrorMessageForCode(Error.AiRecordAudioPermissionIsNotGrantedYet));
            return;
        }
        // Runs after the permission check, so a refused start leaves any ongoing work untouched.
        cancelAll();

        this.type = type;
        this.language = language;
        if (type == AiType.QnI.getValue()) {
            answerState = new AiAnswerState();
        } else if (type == AiType.Watchface.getValue()) {
            watchfaceState = new AiWatchfaceState();
            aiWatchfaceWorking = true;
        } else if (type == AiType.Translate.getValue()) {
            translateState = new AiTranslateState();
            // A negative output language keeps whatever languages the translator already has from
            // the enter or setting callbacks.
            if (outputLanguage >= 0) {
                if (translateHandler == null) {
                    translateHandler = new AFlashTranslateHandler();
                }
                translateHandler.setInputLanguage(language);
                translateHandler.setOutputLanguage(outputLanguage);
            }
        } else if (type == AiType.Command.getValue()) {
            // 命令类型不需要状态
        } else {
            agentState = new AiAgentState();
            agentState.setType(type);
        }
        // The state object is created even when Bluetooth is disconnected, but recording starts
        // only while connected. Command sessions use the command recorder with true; all others
        // use the general recorder with false.
        if (BluetoothSDK.isConnected()) {
            i(TAG, "Start recording: " + type);
            if (type == AiType.Command.getValue()) {
                commandRecorderHandler.startRecording(true, language);
            } else {
                voiceRecorderHandler.startRecording(false, language);
            }
        } else {
            e(TAG, "Bluetooth is disconnected");
        }
    }

    /**
     * The end request is acknowledged to the watch with code 0 before the recorder is stopped.
     * Then the matching state object either reports its stored failure and cancels everything, or
     * moves to its next step.
     */
    private void deviceStopRecording(int type) {
        i(TAG, "deviceStopRecording: " + type);
        if (aiEvent != null) {
            aiEvent.deviceStopRecording(type);
        }
        BluetoothSDK.setEndRecordingResult(0, null);
        if (type == AiType.Command.getValue()) {
            if (commandRecorderHandler != null) {
                commandRecorderHandler.stopRecording();
            } else {
                e(TAG, "voiceToTextHandler 是 null？");
            }
        } else {
            if (voiceRecorderHandler != null) {
                voiceRecorderHandler.stopRecording();
            } else {
                e(TAG, "voiceToTextHandler 是 null？");
            }
        }

        // The Q&A branch is chosen by the stored session type (this.type), while the other
        // branches test the type argument. A Q&A session therefore takes this branch whatever end
        // type the watch sends.
        if (this.type == AiType.QnI.getValue()) {
            if (answerState != null) {
                if (answerState.getState() == AiAnswerState.AiAnswerProgressState.Failed) {
                    BluetoothSDK.setRecordToTextResult(null, answerState.getCode(), answerState.getMsg());
                    cancelAll();
                } else {
                    answerState.next();
                }
            }
            return;
        } else if (type == AiType.Watchface.getValue()) {
            if (watchfaceState == null) {
                e(TAG, "watchfaceState is null");
                return;
            }
            if (watchfaceState.getState() == AiWatchfaceState.AiWatchfaceProgressState.Failed) {
                BluetoothSDK.setRecordToTextResult(null, watchfaceState.getCode(), watchfaceState.getMsg());
                cancelAll();
            } else {
                watchfaceState.next();
            }
            return;
        } else if (type == AiType.Translate.getValue()) {
            if (translateState != null) {
                if (translateState.getState() == AiTranslateState.AiTranslateProgressState.Failed) {
                    BluetoothSDK.setRecordToTextResult(null, translateState.getCode(), translateState.getMsg());
                    cancelAll();
                } else {
                    translateState.next();
                }
            }
            return;
        } else if (type == AiType.Command.getValue()) {
            // 命令类型没有状态需要推进
        } else {
            if (agentState != null) {
                if (agentState.getState() == AiAgentState.AiAgentProgressState.Failed) {
                    BluetoothSDK.setRecordToTextResult(null, agentState.getCode(), agentState.getMsg());
                    cancelAll();
                } else {
                    agentState.next();
                }
            }
            return;
        }
    }

    /**
     * With no Q&A state, the watch gets an empty answer with AiAnswerFailed and everything is
     * cancelled. A failed state is reported through setRecordToTextResult with its stored code and
     * message; otherwise the state advances.
     */
    private void deviceRequestAiAnswer() {
        i(TAG, "deviceRequestAiAnswer");
        if (aiEvent != null) {
            aiEvent.deviceRequestAiAnswer();
        }
        if (answerState == null) {
            BluetoothSDK.setAiAnswerResult("", Error.AiAnswerFailed, getErrorMessageForCode(Error.AiAnswerFailed));
            cancelAll();
            return;
        }
        if (answerState.getState() == AiAnswerState.AiAnswerProgressState.Failed) {
            BluetoothSDK.setRecordToTextResult(null, answerState.getCode(), answerState.getMsg());
            cancelAll();
        } else {
            answerState.next();
        }
    }


    /**
     * Same pattern as the Q&A request, but both the missing-state and failed-state cases are
     * reported through setAiTranslateResult.
     */
    private void deviceRequestAiTranslate() {
        i(TAG, "deviceRequestAiTranslate");
        if (aiEvent != null) {
            aiEvent.deviceRequestAiTranslateResult();
        }
        if (translateState == null) {
            BluetoothSDK.setAiTranslateResult("", Error.AiAnswerFailed, getErrorMessageForCode(Error.AiAnswerFailed));
            cancelAll();
            return;
        }
        if (translateState.getState() == AiTranslateState.AiTranslateProgressState.Failed) {
            BluetoothSDK.setAiTranslateResult(null, translateState.getCode(), translateState.getMsg());
            cancelAll();
        } else {
            translateState.next();
        }
    }

    /**
     * Agent variant: both the missing-state and failed-state cases are reported through
     * setAiAgentResult, and each is followed by cancelAll.
     */
    private void deviceRequestAiAgentResult() {
        i(TAG, "deviceRequestAiAgentResult");
        if (aiEvent != null) {
            aiEvent.deviceRequestAiAgentResult();
        }
        if (agentState == null) {
            BluetoothSDK.setAiAgentResult("", Error.AiAnswerFailed, getErrorMessageForCode(Error.AiAnswerFailed));
            cancelAll();
            return;
        }
        if (agentState.getState() == AiAgentState.AiAgentProgressState.Failed) {
            BluetoothSDK.setAiAgentResult(null, agentState.getCode(), agentState.getMsg());
            cancelAll();
        } else {
            agentState.next();
        }
    }

    /**
     * Always replaces the speech handler with a new one built on the current activity. false only
     * stops the new handler; true speaks lastResultText, and an empty or null text is just logged.
     */
    private void handleAiAnswer(boolean fromApp) {
        i(TAG, "handleAiAnswer: " + fromApp);
        if (textToVoiceHandler != null) {
            textToVoiceHandler.cancel();
        }
        textToVoiceHandler = new AFlashTextToSpeechHandler(activity);
        if (!fromApp) {
            textToVoiceHandler.stop();
            return;
        }
        if (!TextUtils.isEmpty(lastResultText)) {
            textToVoiceHandler.convert(lastResultText);
        } else {
            i(TAG, "lastResultText is empty");
        }
    }

    /**
     * A repeat request while the current handler is still converting the same lastResultText is
     * ignored, so the ongoing conversion is not restarted. Otherwise the old handler is cancelled,
     * and action 0 stops while any other action plays with the given voice, volume and crc.
     */
    private void handleAiAnswer(int action, int voiceId, int volume, String crc) {
        i(TAG, "handleAiAnswer, state: " + action + ", language: " + voiceId + ", volumn: " + volume + ", crc: " + crc);
        if (textToVoiceHandler != null) {
            if (textToVoiceHandler.isConverting(lastResultText)) {
                i(TAG, "正在转换文本：" + lastResultText);
                return;
            }
            textToVoiceHandler.cancel();
        }
        textToVoiceHandler = new AFlashTextToSpeechHandler(activity);
        if (action == 0) {
            // 结束
            textToVoiceHandler.stop();
        } else {
            textToVoiceHandler.play(lastResultText, voiceId, volume, crc);
        }
    }

    /**
     * With no watch-face state the request is dropped silently. Otherwise image generation starts
     * from the stored transcript and the state advances; the result arrives in
     * textToImageCompleted.
     */
    private void deviceRequestWathfacePreview(int option) {
        i(TAG, "deviceRequestWathfacePreview");
        if (aiEvent != null) {
            aiEvent.deviceRequestWathfacePreview(option);
        }
        if (watchfaceState == null) {
            return;
        }
        if (watchfaceState.getState() == AiWatchfaceState.AiWatchfaceProgressState.Failed) {
            BluetoothSDK.setRecordToTextResult(null, watchfaceState.getCode(), watchfaceState.getMsg());
            cancelAll();
        } else {
            if (textToImageHandler == null) {
                textToImageHandler = new AFlashTextToImageHandler();
            }
            if (textToImageHandler != null && watchfaceState != null) {
                aiWatchfaceWorking = true;
                textToImageHandler.convert(watchfaceState.getVoiceToTextResult());
            }
            watchfaceState.next();
        }
    }

    /**
     * Needs the bitmap that textToImageCompleted stored in the state. Without it the watch gets a
     * final AiMakeQjsWatchfaceFailed result. With it, the install handler is built from the bitmap
     * and device info, and the app is told on the main thread that the install started.
     */
    private void deviceRequestWatchface(int option) {
        i(TAG, "deviceRequestWatchface");
        if (aiEvent != null) {
            aiEvent.deviceRequestWatchface(option);
        }
        if (watchfaceState != null && watchfaceState.getResultImage() != null &&
                watchfaceState.getResultImage().getBitmap() != null) {
            watchfaceState.next();
            aiWatchfaceWorking = true;
            imageToWatchfaceHandler = new DefaultImageToWatchfaceHandler(watchfaceState.getResultImage().getBitmap(),
                    getDeviceInfo());
            imageToWatchfaceHandler.start();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (aiEvent != null) {
                        aiEvent.deviceStartedOtaWatchface();
                    }
                }
            });
        } else {
            e(TAG, "resultImage is null or bitmap is null");
            BluetoothSDK.setAiWatchfaceResultFinal("", Error.AiMakeQjsWatchfaceFailed, getErrorMessageForCode(Error.AiMakeQjsWatchfaceFailed));
        }
    }

    /**
     * Only a disconnect has an effect: it clears the watch-face busy flag. Reconnecting changes
     * nothing here.
     */
    private void connectionStateChanged(boolean isConnected) {
        if (!isConnected) {
            aiWatchfaceWorking = false;
        }
    }

    private void removeListeners() {
        BluetoothSDK.removeAiAnswerEnterOrExitListener(qaEnterOrExitCallback);
        BluetoothSDK.removeAiWatchfaceEnterOrExitListener(aiWatchfaceEnterOrExitCallback);
        BluetoothSDK.removeStartRecordingRequestListener(startRecordingRequestCallback);
        BluetoothSDK.removeEndRecordingRequestListener(endRecordingRequestCallback);
        BluetoothSDK.removeGenerateAiAnswerRequestListener(generateAiAnswerRequestCallback);
        BluetoothSDK.removeGenerateAiTranslateRequestListener(generateAiTranslateRequestCallback);
        BluetoothSDK.removeGenerateAiAgentRequestListener(generateAiAgentRequestCallback);
        BluetoothSDK.removeGenerateAiWatchfacePreviewRequestListener(generateAiWatchfacePreviewRequestCallback);
        BluetoothSDK.removeGenerateAiWatchfaceRequestListener(generateAiWatchfaceRequestCallback);
        BluetoothSDK.removeAppStatusRequestListener(appStatusRequestCallback);
        BluetoothSDK.removeConnectionStateListener(connectionStateCallback);
        BluetoothSDK.removeAnswerHandlerListener(aiAnswerHandlerCallback);
        BluetoothSDK.removeAiEventListener(aiEventCallback);
        BluetoothSDK.removeAiSettingUpdateListener(aiSettingUpdateCallback);
        BluetoothSDK.removeGenerateAiMeetingRequestListener(aiMeetingRequestCallback);
        BluetoothSDK.removeGenerateAiHealthAnalysisRequestListener(aiHealthAnalysisRequestCallback);
        BluetoothSDK.removeAiSubscriptionInfoRequestListener(aiSubscriptionInfoRequestCallback);
        BluetoothSDK.removeAiVoicePlayRequestListener(aiVoicePlayRequestCallback);
    }

    public boolean isWorking() {
        return mWorking;
    }

    public AiEvent getAiEvent() {
        return aiEvent;
    }

    public void setAiEvent(AiEvent aiEvent) {
        this.aiEvent = aiEvent;
    }

    /**
     * Writes the static logger, so the change applies to all instances and to every static log
     * helper.
     */
    public void setLog(ILog log) {
        AiCenter.log = log;
    }

    public Callback getCallback() {
        return callback;
    }

    /**
     * Returns the activity when one is set and otherwise the application from setApplication,
     * which may also be null.
     */
    public Context getContext() {
        i(TAG, "getContext acitity is null? " + (this.activity == null));
        return this.activity != null ? this.activity : application;
    }

    public Activity getActivity() {
        i(TAG, "getActivity acitity is null? " + (this.activity == null));
        return this.activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setAuth(IAuth auth) {
        this.auth = auth;
    }

    public void setVoiceRecorderHandler(IVoiceRecorderHandler handler) {
        this.voiceRecorderHandler = handler;
    }

    public void setTextToAnswerTextHandler(ITextToAnswerTextHandler handler) {
        this.textToAnswerTextHandler = handler;
    }

    public void setTextToImageHandler(ITextToImageHandler handler) {
        this.textToImageHandler = handler;
    }

    /**
     * Both outcomes are posted to the main thread. On success the current access token is handed
     * to the general recorder, and the recorder is prepared for the stored session type.
     */
    public void authCompleted(int code, String error) {
        if (code == Error.OK) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.authorizeCompleted();
                    }
                    voiceRecorderHandler.setParams("", auth.authInfo().getAccessToken());
                    voiceRecorderHandler.prepare(type);
                }
            });
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.authorizeError(code, error);
                    }
                }
            });
        }
    }

    /**
     * 表盘、问答开始录音
     */
    public void voiceDialogStarted() {
        // Each feature state that is still in StartedRecording triggers one success reply to the
        // watch. Command sessions keep no state, so they reply whenever the stored type is
        // Command.
        if (answerState != null && answerState.getState() == AiAnswerState.AiAnswerProgressState.StartedRecording) {
            i(TAG, "回复固件开始录音（voiceDialogStarted）");
            BluetoothSDK.setStartRecordingResult(0, null);
        } else {
            i(TAG, "answerState: " + answerState);
        }
        if (watchfaceState != null && watchfaceState.getState() == AiWatchfaceState.AiWatchfaceProgressState.StartedRecording) {
            i(TAG, "回复固件开始录音（AI表盘）");
            BluetoothSDK.setStartRecordingResult(0, null);
        } else {
            i(TAG, "watchfaceState: " + watchfaceState);
        }
        if (translateState != null && translateState.getState() == AiTranslateState.AiTranslateProgressState.StartedRecording) {
            i(TAG, "回复固件开始录音（AI翻译）");
            BluetoothSDK.setStartRecordingResult(0, null);
        } else {
            i(TAG, "translateState: " + translateState);
        }
        if (agentState != null && agentState.getState() == AiAgentState.AiAgentProgressState.StartedRecording) {
            i(TAG, "回复固件开始录音（AI智能体）");
            BluetoothSDK.setStartRecordingResult(0, null);
        } else {
            i(TAG, "agentState: " + agentState);
        }

        if (type == AiType.Command.getValue()) {
            BluetoothSDK.setStartRecordingResult(0, null);
        }
    }

    /**
     * 语音转文本完成，设置语音转文本结果
     *
     * @param text
     */
    public void voiceToTextCompleted(String text, int code, String error) {
        // A failure is recorded only while the state is still in StartedRecording, and each
        // missing state object ends the call early. Example: a Q&A session with code 5 marks
        // answerState failed, forwards the text, code and message to the watch, and starts no
        // answer.
        if (type == AiType.QnI.getValue()) {
            if (answerState == null) {
                return;
            }
            if (answerState.getState() == AiAnswerState.AiAnswerProgressState.StartedRecording) {
                if (code != Error.OK) {
                    answerState.failed(code, error);
                }
            }
        } else if (type == AiType.Watchface.getValue()) {
            if (watchfaceState == null) {
                return;
            }
            if (watchfaceState.getState() == AiWatchfaceState.AiWatchfaceProgressState.StartedRecording) {
                if (code != Error.OK) {
                    watchfaceState.failed(code, error);
                }
            }
        } else if (type == AiType.Translate.getValue()) {
            if (translateState == null) {
                return;
            }
            if (translateState.getState() == AiTranslateState.AiTranslateProgressState.StartedRecording) {
                if (code != Error.OK) {
                    translateState.failed(code, error);
                }
            }
        } else if (type == AiType.Command.getValue()) {
            i(TAG, "录音转文本成功了，但是是 命令 类型的");
        } else {
            if (agentState == null) {
                return;
            }
            if (agentState.getState() == AiAgentState.AiAgentProgressState.StartedRecording) {
                if (code != Error.OK) {
                    agentState.failed(code, error);
                }
            }
        }

        // Every non-Command transcript is forwarded to the watch, failures included.
        if (type != AiType.Command.getValue()) {
            i(TAG, "是命令，所以不往手表设置文本");
            BluetoothSDK.setRecordToTextResult(text, code, error);
        }
        // On success each type hands the transcript to its next stage. Q&A starts the answer
        // model, Watchface only stores the text until the preview request, Translate starts
        // translation, Command starts a command handler, and other types go to the agent handler.
        if (code == 0) {
            if (type == AiType.QnI.getValue()) {
                i(TAG, "Get answer for text: " + text);
                if (textToAnswerTextHandler == null) {
                    textToAnswerTextHandler = new AFlashTextToAnswerTextHandler();
                }
                textToAnswerTextHandler.convert(text, language);
                answerState.setVoiceToTextResult(text);
                answerState.next();
            } else if (type == AiType.Watchface.getValue()) {
                i(TAG, "Get image for text: " + text);
                watchfaceState.setVoiceToTextResult(text);
                watchfaceState.next();
            } else if (type == AiType.Translate.getValue()) {
                i(TAG, "Get translate for text: " + text);
                if (translateHandler == null) {
                    translateHandler = new AFlashTranslateHandler();
                }
                translateHandler.convert(text);
                translateState.setVoiceToTextResult(text);
                translateState.next();
            } else if (type == AiType.Command.getValue()) {
                if (commandHandler != null && commandHandler.isWorking()) {
                    i(TAG, "正在工作，无法处理其他指令了");
                    return;
                }
                commandHandler = new AFlashCommandHandler();
                commandHandler.convert(text, language);
            } else {
                if (agentHandler == null) {
                    agentHandler = new AFlashAgentHandler();
                }
                // The agent handler receives the stored agent type from the state, not the raw
                // session type field.
                agentHandler.convert(agentState.getType(), text);
                agentState.setVoiceToTextResult(text);
                agentState.next();
            }
        }
    }

    /**
     * 录音完成后的文件路径，用于debug查看当时录音的内容
     *
     * @param fileFormat
     * @param filePath
     */
    public void recorderCompleted(String filePath, String fileFormat) {
        i(TAG, "recorderCompleted: filePath:" + filePath + ", fileFormat: " + fileFormat);
    }

    /**
     * 文本转回复完成，设置回复文本结果
     *
     * @param text
     */
    public void textToAnswerCompleted(String text, int code, String error) {
        // Sends the answer to the watch, records it in the Q&A state, informs the app and keeps it
        // as lastResultText for later playback.
        i(TAG, "textToAnswerCompleted: text:" + text + ", code: " + code + ", msg: " + error);
        BluetoothSDK.setAiAnswerResult(text, code, error);
        if (answerState != null) {
            answerState.setAnswer(text);
        }
        if (aiEvent != null) {
            aiEvent.deviceShowingAiAnswer(text, code, error);
        }
        this.lastResultText = text;
    }

    /**
     * 翻译完成了
     *
     * @param text
     * @param code
     * @param error
     */
    public void translateCompleted(String text, int code, String error) {
        i(TAG, "translateCompleted: text:" + text + ", code: " + code + ", msg: " + error);
        if (!TextUtils.isEmpty(text)) {
            // The CRC32 of the text is only computed for the log line; it is not sent with the
            // result.
            int res = CRC32Calculator.calculateCRC32(text);
            i(TAG, "crc: " + res + ", crc bytes: " + HexUtil.encodeHexStr(BytesUtils.intToBytes(res, 4)));
        }
        BluetoothSDK.setAiTranslateResult(text, code, error);
        if (translateState != null) {
            translateState.setResult(text);
        }
        if (aiEvent != null) {
            aiEvent.deviceShowingAiAnswer(text, code, error);
        }
        this.lastResultText = text;
    }

    /**
     * Wraps the single command code in a one-element list, because the watch API takes a list of
     * command codes.
     */
    public void commandCompleted(int commandCode, int code, String error) {
        i(TAG, "commandCompleted: command:" + commandCode + ", code: " + code + ", msg: " + error);
        List<Integer> list = new ArrayList<>();
        list.add(commandCode);
        BluetoothSDK.setAiCommandResult(list, code, error);
    }

    /**
     * Mirrors textToAnswerCompleted for agent sessions, including storing lastResultText for
     * playback.
     */
    public void agentResultCompleted(String text, int code, String error) {
        i(TAG, "agentResultCompleted: text:" + text + ", code: " + code + ", msg: " + error);
        BluetoothSDK.setAiAgentResult(text, code, error);
        if (agentState != null) {
            agentState.setResult(text);
        }
        if (aiEvent != null) {
            aiEvent.deviceShowingAiAgentResult(text, code, error);
        }
        this.lastResultText = text;
    }

    /**
     * 生成文本对应的声音，设置语音
     *
     * @param file
     */
    public void textToVoiceCompleted(File file, int code, String error) {
        // After the speech result reaches the watch and the app, the current subscription info is
        // pushed again for the device id from setDeviceInfo. This happens only when device info is
        // set.
        BluetoothSDK.setAiAnswerToVoiceResult(code, error);
        if (aiEvent != null) {
            if (file == null) {
                aiEvent.playingAnswerVoice("", code, error);
            } else {
                aiEvent.playingAnswerVoice(file.getAbsolutePath(), code, error);
            }
        }
        if (deviceInfo != null) {
            sendDeviceLastSubscriptionInfo(deviceInfo.getId());
        }
    }

    public void meetingResultCompleted(Date date, AiMeetingContent content, String resultText, int code, String error) {
        if (aiEvent != null) {
            aiEvent.meetingResultCompleted(date, content, resultText, code, error);
        }
        i(TAG, "meetingResultCompleted: " + content + ", code: " + code + ", msg: " + error);
    }

    public void healthDataAnalysisCompleted(HealthAnalysisResult result, int code, String error) {
        if (aiEvent != null) {
            aiEvent.healthDataAnalysisCompleted(result, code, error);
        }
        i(TAG, "healthDataAnalysisCompleted: " + result + ", code: " + code + ", msg: " + error);
    }

    /**
     * The app always sees the image callback first. An error code is forwarded to the watch and
     * cancels everything. A success also needs a state, an image with a non-empty URL and a
     * bitmap, or it is reported as AiModelError.
     */
    public void textToImageCompleted(Image image, int code, String error) {
        if (aiEvent != null) {
            if (image != null) {
                aiEvent.deviceAiImageCallback(image.getBitmap(), code, error);
            } else {
                aiEvent.deviceAiImageCallback(null, code, error);
            }
        }

        if (code != Error.OK) {
            BluetoothSDK.setAiWatchfaceResult("", code, error);
            cancelAll();
            return;
        }
        if (watchfaceState != null && image != null && !StringUtils.isEmpty(image.getUrl()) && image.getBitmap() != null) {
            imageToPreviewHandler = new DefaultImageToPreviewHandler(image.getBitmap(), getDeviceInfo(), true);
            // The state advances before the image is stored, and the preview handler starts only
            // after both steps.
            watchfaceState.next();
            watchfaceState.setResultImage(image);
            imageToPreviewHandler.start();
        } else {
            BluetoothSDK.setAiWatchfaceResult("", Error.AiModelError, getErrorMessageForCode(Error.AiModelError));
            cancelAll();
        }
    }

    /**
     * Only failures are acted on here: they are reported to the watch and the busy flag is
     * cleared. Success continues through previewSyncToDeviceCompleted.
     */
    public void imageToPreviewCompleted(Bitmap bitmap, int code, String error) {
        if (aiEvent != null) {
            aiEvent.devicePerviewImageCallback(bitmap, code, error);
        }

        if (code != Error.OK) {
            BluetoothSDK.setAiWatchfaceResult("", code, error);
            aiWatchfaceWorking = false;
        }
    }

    /**
     * The state advances after every sync, successful or not, once any failure has been reported
     * to the watch.
     */
    public void previewSyncToDeviceCompleted(int code, String error) {

        if (code != Error.OK) {
            BluetoothSDK.setAiWatchfaceResult("", code, error);
            aiWatchfaceWorking = false;
        }
        if (watchfaceState != null) {
            watchfaceState.next();
        }
    }

    /**
     * Progress is only relayed to the app, on the main thread; the watch gets nothing from here.
     */
    public void watchfaceSyncProgressUpdated(float progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (aiEvent != null) {
                    aiEvent.deviceOtaWatchfaceProgressUpdated(progress);
                }
            }
        });
    }

    /**
     * The busy flag is cleared first and the app is notified on the main thread. The watch then
     * gets a final result: the error on failure, or the watch-face name with code 0 on success.
     * The watchface object is only dereferenced on success.
     */
    public void watchfaceSyncToDeviceCompleted(LordanixCustomWatchface watchface, int code, String error) {
        aiWatchfaceWorking = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (aiEvent != null) {
                    aiEvent.deviceOtaWatchfaceDone(watchface, code, error);
                }
            }
        });

        if (code != Error.OK) {
            BluetoothSDK.setAiWatchfaceResultFinal("", code, error);
        } else {
            BluetoothSDK.setAiWatchfaceResultFinal(watchface.getName(), 0, null);
            if (watchfaceState != null) {
                watchfaceState.next();
            }
        }

    }

    /**
     * 音频最大采样
     *
     * @return 16k
     */
    public int getSampleRate() {
        // Fixed 16 kHz, as the existing doc says; no value is configurable.
        return 16000;
    }

    public boolean isAuthorized() {
        return true;
    }
    /**
     * Returns true only when RECORD_AUDIO is already granted. On the first miss it fires an
     * asynchronous request and returns false, and every later miss returns false without asking
     * again. The caller never waits for the user's answer.
     */
    private boolean ifRecordAudioPermissionGrantedElseRequest() {
        if (!isRecordAudioPermissionGranted()) {
            if (hadRequestedPermissions) {
                i(TAG, "已经申请过权限了,不再申请");
                return false;
            }
            i(TAG, "Request record audio permission");
            // The result arrives later in the activity's permission callback under this request
            // code; nothing in this class listens for it.
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.RECORD_AUDIO}, 900606);
            hadRequestedPermissions = true;
            return false;
        }
        return true;
    }
    private boolean isRecordAudioPermissionGranted() {
        return ContextCompat.checkSelfPermission(activity, android.Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Unlike isRecordAudioPermissionGranted, this returns false instead of checking when no
     * activity is stored.
     */
    public boolean hasPermissions() {
        if (activity == null) {
            return false;
        }
        return ContextCompat.checkSelfPermission(activity, android.Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 设置阿里云识别音轨参数
     *
     * @param appKey 阿里云APPKEY
     * @param token  阿里云授权码
     */
    public void setVoiceToTextHandlerParams(String appKey, String token) {
        // Dereferences the general recorder directly, so it must be called after init,
        // startWorking or setVoiceRecorderHandler.
        voiceRecorderHandler.setParams(appKey, token);
    }

    public void setKeyAndSecret(String key, String secret) {
        this.key = key;
        this.secret = secret;
    }

    /**
     * Sets the speech library's target data directory and looks up its model path from the
     * activity. It then returns the "aflash" folder under the app's internal files directory and
     * creates the folder if needed. A failed mkdirs is only logged, and the path is returned
     * anyway.
     */
    public String getWorkspace() {
        CommonUtils.setTargetDataDir("asr_my");
        CommonUtils.getModelPath(activity);
        String path = getContext().getApplicationContext().getFilesDir().toString() + "/aflash";
        File folder = new File(path);
        // 检查文件夹是否存在
        if (!folder.exists()) {
            // 创建文件夹
            boolean isCreated = folder.mkdirs();
            if (isCreated) {
                d(TAG, "文件夹已创建成功");
            } else {
                e(TAG, "无法创建文件夹");
            }
        }
        return path;
    }

    /**
     * Each call makes a new folder under the external cache directory, named with the current time
     * in milliseconds, so repeated calls never share a folder.
     */
    public String getDebugWorkspace() {
        String path = activity.getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();
        File folder = new File(path);
        // 检查文件夹是否存在
        if (!folder.exists()) {
            // 创建文件夹
            boolean isCreated = folder.mkdirs();
            if (isCreated) {
                d(TAG, "文件夹已创建成功");
            } else {
                e(TAG, "无法创建文件夹");
            }
        }
        return path;
    }

    public void setErrorMessageProvider(IErrorMessageProvider errorMessageProvider) {
        this.errorMessageProvider = errorMessageProvider;
    }

    public void setWatchfaceNameProvider(IWatchfaceNameProvider watchfaceNameProvider) {
        this.watchfaceNameProvider = watchfaceNameProvider;
    }

    /**
     * Lookup order is default provider, then the app's provider, then the literal "Failed".
     * Example: if the default returns "" for code 7 and no provider is set, the result is
     * "Failed".
     */
    public String getErrorMessageForCode(int code) {
        String result = defaultErrorMessageProvider.messageForCode(code);
        if (result == null || result.isEmpty()) {
            if (errorMessageProvider != null) {
                result = errorMessageProvider.messageForCode(code);
            }
        }
        if (result == null || result.isEmpty()) {
            return "Failed";
        }
        return result;
    }

    /**
     * Falls back to "JW_Ai" when there is no provider or it returns an empty name.
     */
    public String getWatchfaceName() {
        String name = "";
        if (watchfaceNameProvider != null) {
            name = watchfaceNameProvider.name();
        }
        if (StringUtils.isEmpty(name)) {
            name = "JW_Ai";
        }
        return name;
    }

    private void tryConnectBT() {
        tryCreateBondOrConnectProfiles();
    }

    /**
     * Starts bonding when the phone is not bonded; once bonded, the same call connects the
     * Bluetooth profiles instead. Both outcomes are only logged.
     */
    private void tryCreateBondOrConnectProfiles() {
        if (!BluetoothSDK.isBonded()) {
            i(TAG, "Phone is not bonded with watch right now, start bonding");
            BluetoothSDK.createBond(new CreateBondCallback() {
                @Override
                public void onSuccess() {
                    i(TAG, "Create bond success");
                }

                @Override
                public void onFail(int error) {
                    e(TAG, "Create bond failed: " + error);
                }
            });
        } else {
            i(TAG, "Try to connect BT profiles");
            BluetoothSDK.connectProfiles();
        }
    }
    /**
     * The four level helpers simply forward to the current static logger.
     */
    public static void d(String tag, String msg) {
        log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        log.e(tag, msg);
    }

    public int getRecordTimeout() {
        return recordTimeout;
    }

    public void setRecordTimeout(int recordTimeout) {
        this.recordTimeout = recordTimeout;
    }

    private static final int MODEL = 2;

    public AiDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * deviceInfo must be non-null: its locale is read to set the language of default error
     * messages. The SDK init is called again on each call.
     */
    public void setDeviceInfo(AiDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
        initSDK.init(deviceInfo);
        defaultErrorMessageProvider.setDeviceLanguageCode(LanguageUtils.getLanguageValue(deviceInfo.getCurrentLocale()));
    }

    public AiDrawingStyle getDrawingStyle() {
        return drawingStyle;
    }

    /**
     * Stored under "style" so the constructor restores it in the next session.
     */
    public void setDrawingStyle(AiDrawingStyle drawingStyle) {
        this.drawingStyle = drawingStyle;
        SpUtils.putInt("style", drawingStyle.getValue());
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    /**
     * Only the first non-null state, in the order Q&A, watch face, translate, agent, is checked. A
     * leftover Q&A state therefore decides the answer even during another session type.
     */
    private boolean isRecording() {
        if (answerState != null) {
            return answerState.getState() == AiAnswerState.AiAnswerProgressState.StartedRecording;
        } else if (watchfaceState != null) {
            return watchfaceState.getState() == AiWatchfaceState.AiWatchfaceProgressState.StartedRecording;
        } else if (translateState != null) {
            return translateState.getState() == AiTranslateState.AiTranslateProgressState.StartedRecording;
        } else if (agentState != null) {
            return agentState.getState() == AiAgentState.AiAgentProgressState.StartedRecording;
        } else {
            return false;
        }
    }

    private boolean isTextToAnswering() {
        return answerState != null || translateState != null ?
                answerState.getState() == AiAnswerState.AiAnswerProgressState.GettingAnswer ||
                        translateState.getState() == AiTranslateState.AiTranslateProgressState.GettingResult ||
                        agentState.getState() == AiAgentState.AiAgentProgressState.GettingResult : false;
    }

    private boolean isTextToImageing() {
        return false;
    }

    public boolean isAiWatchfaceWorking() {
        return aiWatchfaceWorking;
    }

    /**
     * An empty id falls back to the connected device's MAC. If neither exists, the null is passed
     * on to getOrderInfo2, which calls replace on it.
     */
    private void sendDeviceLastSubscriptionInfo(String mac) {
        if (TextUtils.isEmpty(mac)) {
            Device device = BluetoothSDK.getConnectedDevice();
            if (device != null) {
                mac = device.getMac();
            }
        }
        getOrderInfo2(mac, new OrderInfoCallback() {
            @Override
            public void onSuccess(AiOrderInfo orderInfo) {
                // Maps the order to the watch's subscription type. A negative remaining count
                // marks unlimited use: order types 0, 1 and 2 map to 2, 3 and 4, and any other
                // type to 0. Any non-negative count maps to 1. Example: type 1 with count -1 gives
                // 3.
                int type = 0;
                if (orderInfo.getVoiceBroastCount() < 0) {
                    if (orderInfo.getType() == 0) {
                        type = 2;
                    } else if (orderInfo.getType() == 1) {
                        type = 3;
                    } else if (orderInfo.getType() == 2) {
                        type = 4;
                    }
                } else {
                    type = 1;
                }
                // An expiry of 0 or less overrides the type with 0. Both times are multiplied by
                // 1000 in long arithmetic, so validTo 1000 is sent as 1000000.
                BluetoothSDK.setAiSubscriptionInfo(orderInfo.getValidTo() <= 0 ? 0 : type,
                        orderInfo.getValidFrom() * 1000L, orderInfo.getValidTo() * 1000L,
                        orderInfo.getVoiceBroastCount());
            }

            @Override
            public void onFailed(int errCode, String message) {
                e(TAG, "【设备请求】获取订单信息失败：" + errCode + ", msg: " + message);
            }
        });
    }

    /**
     * Same lookup and mapping as sendDeviceLastSubscriptionInfo, but triggered by the watch's own
     * request; failures are only logged.
     */
    private void deviceRequestSubscriptionInfo(String mac) {
        if (TextUtils.isEmpty(mac)) {
            Device device = BluetoothSDK.getConnectedDevice();
            if (device != null) {
                mac = device.getMac();
            }
        }
        getOrderInfo2(mac, new OrderInfoCallback() {
            @Override
            public void onSuccess(AiOrderInfo orderInfo) {
                int type = 0;
                if (orderInfo.getVoiceBroastCount() < 0) {
                    if (orderInfo.getType() == 0) {
                        type = 2;
                    } else if (orderInfo.getType() == 1) {
                        type = 3;
                    } else if (orderInfo.getType() == 2) {
                        type = 4;
                    }
                } else {
                    type = 1;
                }
                BluetoothSDK.setAiSubscriptionInfo(orderInfo.getValidTo() <= 0 ? 0 : type,
                        orderInfo.getValidFrom() * 1000L, orderInfo.getValidTo() * 1000L,
                        orderInfo.getVoiceBroastCount());
            }

            @Override
            public void onFailed(int errCode, String message) {
                e(TAG, "【设备请求】获取订单信息失败：" + errCode + ", msg: " + message);
            }
        });
    }

    /**
     * Uses only the first order in the returned list. An empty or null list is reported as failure
     * -1 "No Order".
     */
    public void getOrderInfo(String mac, OrderInfoCallback callback) {
        i(TAG, "原始ID: " + mac);
        // Normalises the id by dropping colons and lower-casing with the English locale, so
        // "AA:BB:CC" becomes "aabbcc".
        mac = mac.replace(":", "").toLowerCase(Locale.ENGLISH);
        i(TAG, "处理后的ID: " + mac + "，开始请求订单信息");
        AFlash.Companion.getInstance().queryAllOrder(getContext(), mac, 0, 10, new Function1<List<Order>, Unit>() {
            @Override
            public Unit invoke(List<Order> orders) {
                if (orders == null || orders.isEmpty()) {
                    callback.onFailed(-1, "No Order");
                } else {
                    Order order = orders.get(0);
                    AiOrderInfo orderInfo = new AiOrderInfo();
                    orderInfo.setType(order.getOrderType());
                    orderInfo.setOrderId(order.getOrderId());
                    orderInfo.setPrice(order.getOrderPrice());
                    orderInfo.setCurrency(order.getOrderCurrency());
                    orderInfo.setVoiceBroastCount(order.getOrderNum());
                    orderInfo.setValidFrom(order.getStartTime());
                    orderInfo.setValidTo(order.getEndTime());
                    i(TAG, "orderInfo: " + orderInfo);
                    callback.onSuccess(orderInfo);
                }
                return Unit.INSTANCE;
            }
        }, new Function1<ErrorCode, Unit>() {
            @Override
            public Unit invoke(ErrorCode errorCode) {
                // Starts from AiModelError and switches to the server code when it parses as an
                // integer. For example "1003" gives 1003, while "abc" keeps AiModelError. The
                // message always comes from getErrorMessageForCode.
                int code = Error.AiModelError;
                e(TAG, "出错了：code: " + code + ", msg: " + errorCode.getMessage());
                try {
                    code = Integer.parseInt(errorCode.getCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callback.onFailed(code, getErrorMessageForCode(code));
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * An empty product list is still a success, with a default AiOrderInfo. Otherwise the products
     * are merged into one record that carries only type, remaining count and expiry; validFrom is
     * never set from the products.
     */
    public void getOrderInfo2(String mac, OrderInfoCallback callback) {
        i(TAG, "原始ID: " + mac);
        mac = mac.replace(":", "").toLowerCase(Locale.ENGLISH);
        i(TAG, "处理后的ID: " + mac + "，开始请求订单信息");
        AFlash.Companion.getInstance().queryAllSubscriptionProducts(getContext(), mac, new Function1<List<SubscriptionProduct>, Unit>() {
            @Override
            public Unit invoke(List<SubscriptionProduct> subscriptionProductList) {
                if (subscriptionProductList == null || subscriptionProductList.isEmpty()) {
                    i(TAG, "No Subscription Products");
                    callback.onSuccess(new AiOrderInfo());
                } else {
                    long maxExpire = 0;
                    int remainBroadcastCount = 0;
                    int productType = 0;
                    // Only products with source 1 are counted. Their counts are summed and the
                    // latest expiry kept. Example: counts 5 and 3 with expiries 100 and 200 give 8
                    // and 200. The type is that of the last source-1 product examined.
                    for (int index = 0; index < subscriptionProductList.size(); index++) {
                        SubscriptionProduct subscriptionProduct = subscriptionProductList.get(index);
                        if (subscriptionProduct.getProductSource() != 1) {
                            i(TAG, "订阅源不对: " + subscriptionProduct.getProductSource());
                            continue;
                        }
                        i(TAG, "订阅信息结果: " + subscriptionProduct);
                        productType = subscriptionProduct.getProductType();
                        // A negative count means unlimited: the total becomes -1, the expiry is
                        // taken from that product alone, and the loop stops.
                        if (subscriptionProduct.getRemainingNum() < 0) {
                            remainBroadcastCount = -1;
                            maxExpire = subscriptionProduct.getExpireAt();
                            break;
                        } else {
                            remainBroadcastCount += subscriptionProduct.getRemainingNum();
                            maxExpire = Math.max(maxExpire, subscriptionProduct.getExpireAt());
                        }
                    }
                    AiOrderInfo orderInfo = new AiOrderInfo();
                    orderInfo.setType(productType);
                    orderInfo.setVoiceBroastCount(remainBroadcastCount);
                    orderInfo.setValidTo(maxExpire);
                    i(TAG, "订阅信息结果 -> orderInfo: " + orderInfo);
                    callback.onSuccess(orderInfo);
                }
                return Unit.INSTANCE;
            }
        }, new Function1<ErrorCode, Unit>() {
            @Override
            public Unit invoke(ErrorCode errorCode) {
                int code = Error.AiModelError;
                e(TAG, "出错了：code: " + code + ", msg: " + errorCode.getMessage());
                try {
                    code = Integer.parseInt(errorCode.getCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callback.onFailed(code, getErrorMessageForCode(code));
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Cancels every recorder and model handler that exists, then tells the app on the main thread.
     * Progress states, text-to-speech and commandHandler are left as they are.
     */
    private void cancelAll() {
        if (commandRecorderHandler != null) {
            commandRecorderHandler.cancel();
        }
        if (voiceRecorderHandler != null) {
            voiceRecorderHandler.cancel();
        }
        if (textToAnswerTextHandler != null) {
            textToAnswerTextHandler.cancel();
        }
        if (textToImageHandler != null) {
            textToImageHandler.cancel();
        }
        if (imageToPreviewHandler != null) {
            imageToPreviewHandler.cancel();
        }
        if (imageToWatchfaceHandler != null) {
            imageToWatchfaceHandler.cancel();
        }
        if (translateHandler != null) {
            translateHandler.cancel();
        }
        if (agentHandler != null) {
            agentHandler.cancel();
        }
        if (meetingHandler != null) {
            meetingHandler.cancel();
        }
        if (healthAnalysisHandler != null) {
            healthAnalysisHandler.cancel();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (aiEvent != null) {
                    aiEvent.cancelAll();
                }
            }
        });
    }

    /**
     * Works with either the activity or the application as context; stopping a service that is not
     * running is harmless on Android.
     */
    public void stopRecordService() {
        //停止服务
        Intent intent = new Intent(getContext(), VoiceRecorderService.class);
        getContext().stopService(intent);
    }

    /**
     * Cancels work, unregisters listeners and stops the recorder service before dropping
     * references. Clearing mInstance makes the next getInstance build a new object, so any setters
     * must be applied again after a destroy.
     */
    public void destroy() {
        cancelAll();
        removeListeners();
        stopRecordService();
        application = null;
        qaEnterOrExitCallback = null;
        aiWatchfaceEnterOrExitCallback = null;
        startRecordingRequestCallback = null;
        endRecordingRequestCallback = null;
        generateAiAnswerRequestCallback = null;
        generateAiTranslateRequestCallback = null;
        generateAiAgentRequestCallback = null;
        aiAnswerHandlerCallback = null;
        aiEventCallback = null;
        generateAiWatchfacePreviewRequestCallback = null;
        generateAiWatchfaceRequestCallback = null;
        aiHealthAnalysisRequestCallback = null;
        aiMeetingRequestCallback = null;
        aiSettingUpdateCallback = null;
        aiSubscriptionInfoRequestCallback = null;
        aiVoicePlayRequestCallback = null;
        appStatusRequestCallback = null;
        voiceRecorderHandler = null;
        commandRecorderHandler = null;
        textToAnswerTextHandler = null;
        imageToPreviewHandler = null;
        textToImageHandler = null;
        if (textToVoiceHandler != null) {
            textToVoiceHandler.stop();
        }
        textToVoiceHandler = null;
        translateHandler = null;
        agentHandler = null;
        meetingHandler = null;
        healthAnalysisHandler = null;
        activity = null;
        mInstance = null;
    }
}
