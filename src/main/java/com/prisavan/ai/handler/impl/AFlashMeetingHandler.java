/*
 * Runs one meeting-summary job from start to result. It pulls the recording from the watch, saves
 * it as an mp3 and uploads it to AFlash speech-to-text, then requests the summary until one
 * arrives. A main-looper Handler holds both the 20-second keep-alive ping and the delayed first
 * summary request, and success, failed and cancel each clear its whole queue. The order is start,
 * getMeetingVoice, uploadVoice, onUploadSuccess, getMeetingSummary, then onSuccess or onFail, with
 * error code 14 sending the summary request again.
 */
package com.prisavan.ai.handler.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.prisavan.ai.AiCenter;
import com.prisavan.ai.Error;
import com.prisavan.ai.handler.model.AiDeviceInfo;
import com.prisavan.ai.handler.model.AiMeeting;
import com.prisavan.ai.utils.FileUtils;
import com.prisavan.ai.utils.LocaleUtils;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.core.utils.StringUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BytesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AiMeetingContent;
import com.ralvomex.lib.AFlash;
import com.qw.lib.data.ErrorCode;
import com.qw.lib.data.SubscriptionInfo;

import java.io.File;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class AFlashMeetingHandler {
    private static final String TAG = "AFlashMeetingHandler";
    /**
     * Guards against overlapping jobs; cleared by success, failed and cancel.
     */
    private boolean isWorking = false;
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean isCanceled = false;
    private String voiceFilePath;
    private String lastRequestId;
    private int contentType;
    private Date meetingTime;

    // 启动
    public void start(Date meetingTime, int contentType) {
        // The busy path goes through failed, which also clears isWorking and the Handler queue of
        // the job already running.
        if (isWorking) {
            failed(Error.AiBusy, "It's busy now");
            return;
        }
        isWorking = true;
        // Reset here so an earlier cancel does not silence this job's callbacks.
        isCanceled = false;
        this.meetingTime = meetingTime;
        this.contentType = contentType;
        // 从固件获取语音
        long startTime = new Date().getTime();
        BluetoothSDK.getMeetingVoice(new BytesCallback() {
            @Override
            public void onSuccess(byte[] voiceBytes) {
                // Empty audio is only logged; the upload still goes ahead with whatever bytes
                // arrived.
                if (voiceBytes == null || voiceBytes.length == 0) {
                    AiCenter.e(TAG, "会议录音文件为空");
                }
                // Elapsed time in whole seconds by integer division; for example, 2500 ms logs as
                // 2.
                AiCenter.i(TAG, "获取录音文件花了几秒？" + ((new Date().getTime() - startTime) / 1000));
                // 得到语音，开始上传并生成纪要
                uploadVoice(voiceBytes);
            }

            @Override
            public void onFail(int errorCode) {
                AiCenter.e(TAG, "获取录音文件为空");
                // A null message makes failed look up the text for the firmware's error code.
                failed(errorCode, null);
            }
        });

        // 20秒后如果还没完成，开始ping
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPing();
            }
        }, 20 * 1000);
    }

    private void startPing() {
        AiCenter.i(TAG, "startPing ...");
        BluetoothSDK.notifyAiMeetingHandling();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPing();
            }
        }, 20 * 1000);
    }

    private void stopPing() {
        // 清除消息队列的消息
        handler.removeCallbacksAndMessages(null);
    }

    // 开始上传
    private void uploadVoice(byte[] voiceBytes) {
        // 先存储到本地，因为上传的是文件，不是字节流
        String filePath = FileUtils.getVoiceFileCacheDir(AiCenter.getInstance().getContext()) + "/meeting.mp3";
        // Every job writes to the same meeting.mp3 path, replacing the previous recording.
        FileUtils.saveBytesToMp3(voiceBytes, filePath);
        // 开始上传
        String deviceId = AiCenter.getInstance().getDeviceInfo() != null ? AiCenter.getInstance().getDeviceInfo().getId() : "";
        AiDeviceInfo deviceInfo = AiCenter.getInstance().getDeviceInfo();
        // The speech-to-text language is null when no device info is available.
        String sttLanguage = deviceInfo != null ? LocaleUtils.toSupportedLocale(deviceInfo.getCurrentLocale()) : null;
        AiCenter.i(TAG, "开始上传录音文件：" + filePath);
        voiceFilePath = filePath;
        AFlash.Companion.getInstance().meetingAudioFileUpload2Stt(
                AiCenter.getInstance().getContext(),
                deviceId,
                null,
                new File(filePath),
                "mp3",
                sttLanguage,
                onUploadSuccess,
                onUploadFail
        );
    }

    // 上传成功
    private Function2<String, SubscriptionInfo, Unit> onUploadSuccess = (requestId, subscribeInfo) -> {
        // 语音文件上传成功之后，再去请求纪要
        // 延迟1秒
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // An empty request id cannot be used to fetch a summary, so it ends the job as
                // AiAFlashUnknownError.
                if (StringUtils.isEmpty(requestId)) {
                    failed(Error.AiAFlashUnknownError, AiCenter.getInstance().getErrorMessageForCode(Error.AiAFlashUnknownError));
                } else {
                    getMeetingSummary(requestId);
                }
            }
        }, 1000);

        AiCenter.i(TAG, "上传会议文件成功了，请求ID：" + requestId);
        return Unit.INSTANCE;
    };

    // 上传失败
    private Function1<ErrorCode, Unit> onUploadFail = errorCodeInfo -> {
        // Falls back to AiModelError when the code string is not a number, as in the other error
        // callbacks.
        int code = Error.AiModelError;
        AiCenter.e(TAG, "上传录音出错了：code: " + errorCodeInfo.getCode() + ", msg: " + errorCodeInfo.getMessage());
        try {
            code = Integer.parseInt(errorCodeInfo.getCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        failed(code, errorCodeInfo.getMessage());
        return Unit.INSTANCE;
    };

    //region 生成纪要

    // 开始获取会议内容
    private void getMeetingSummary(String requestId) {
        AiCenter.i(TAG, "开始获取会议内容：" + requestId);
        // Kept so onFail can repeat the request when the summary is not ready yet.
        lastRequestId = requestId;
        String deviceId = AiCenter.getInstance().getDeviceInfo() != null ? AiCenter.getInstance().getDeviceInfo().getId() : "";
        AFlash.Companion.getInstance().meetingSummary(AiCenter.getInstance().getContext(), requestId, deviceId, null, onSuccess, onFail);
    }

    // 成功
    private Function2<String, SubscriptionInfo, Unit> onSuccess = (content, subscriptionInfo) -> {
        if (isCanceled) {
            AiCenter.i(TAG, "AI会议取消了");
            return Unit.INSTANCE;
        }
        // 得到结果
        AiCenter.i(TAG, "获取会议纪要成功：content: " + content);
        // The first callback argument is the summary reply body; all newline characters are
        // removed before Gson parses it.
        content = content.replace("\n", "");
        AiMeeting meeting = null;
        try {
            meeting = new Gson().fromJson(content, AiMeeting.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A reply that is not a meeting, or has no summary, counts as a failure, even if it has content.
        if (meeting == null || TextUtils.isEmpty(meeting.getSummary())) {
            failed(Error.AiMeetingSummaryEmpty, AiCenter.getInstance().getErrorMessageForCode(Error.AiMeetingSummaryEmpty));
            return Unit.INSTANCE;
        }
        success(meeting);
        return Unit.INSTANCE;
    };

    // 失败
    private Function1<ErrorCode, Unit> onFail = errorCode -> {
        if (isCanceled) {
            AiCenter.e(TAG, "AI会议已取消了");
            return Unit.INSTANCE;
        }
        int code = Error.AiModelError;
        AiCenter.e(TAG, "AI会议失败：code: " + errorCode.getCode() + ", msg: " + errorCode.getMessage());
        try {
            code = Integer.parseInt(errorCode.getCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Code 14 with a known request id sends the request again at once, with no delay or
        // attempt limit, until another code or a summary arrives.
        if (code == 14 && !TextUtils.isEmpty(lastRequestId)) {
            // 纪要还没有生成好
            AiCenter.i(TAG, "会议内容生成未完成，继续请求");
            getMeetingSummary(lastRequestId);
            return Unit.INSTANCE;
        }
        failed(code, errorCode.getMessage());
        return Unit.INSTANCE;
    };
    //endregion

    // 失败
    private void failed(int error, String message) {
        // Firmware and app both get empty result fields (content type 0, null content, null time
        // and path) along with the error.
        isWorking = false;
        if (message == null)
            message = AiCenter.getInstance().getErrorMessageForCode(error);
        // 停止ping
        stopPing();
        // 给固件设置结果
        BluetoothSDK.setAiMeetingResult(0, null, error, message);
        // 回调APP结果
        AiCenter.getInstance().meetingResultCompleted(null, null, null, error, message);
    }

    // 成功
    private void success(AiMeeting meeting) {
        // On success the stored contentType, meetingTime and voiceFilePath from this job are
        // passed along with the parsed content.
        isWorking = false;
        AiCenter.i(TAG, "给固件设置：" + meeting);
        AiMeetingContent content = new AiMeetingContent();
        // 先直接使用原有的会议纪要字段
        content.setTitle(meeting.getMeetingName());
        content.setSummary(meeting.getSummary());
        content.setContent(meeting.getContent());
        // 给固件设置结果
        BluetoothSDK.setAiMeetingResult(contentType, content, 0, null);
        // 回调APP结果
        AiCenter.getInstance().meetingResultCompleted(meetingTime, content, voiceFilePath, 0, null);
        // 停止ping
        stopPing();
    }

    // 取消
    public void cancel() {
        // Callbacks that check isCanceled then drop their result, and clearing the Handler stops
        // both the pings and any pending summary request.
        this.isCanceled = true;
        isWorking = false;
        stopPing();
    }
}
