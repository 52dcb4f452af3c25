/*
 * Translates text through an AFlash chat agent and reports the result or the error to AiCenter.
 * convert builds input and output locales from the stored language ids, starts the chat request
 * and also requests the agent list, whose callbacks do nothing with the reply. The working flag
 * blocks a second convert until a chat callback clears it, and isCanceled makes those callbacks
 * skip reporting. Each non-empty translation is written as UTF-8 to a .txt file in the voice
 * directory, which AFlashTextToSpeechHandler.play looks up by crc.
 */
package com.prisavan.ai.handler.impl;

import android.text.TextUtils;

import com.prisavan.ai.AiCenter;
import com.prisavan.ai.handler.model.AiDeviceInfo;
import com.prisavan.ai.utils.FileUtils;
import com.prisavan.ai.utils.LocaleUtils;
import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.LanguageUtils;
import com.prisavan.sdk.bluetoothsdk.spp.utils.CRC32Calculator;
import com.ralvomex.lib.AFlash;
import com.qw.lib.data.Agent;
import com.qw.lib.data.ErrorCode;
import com.qw.lib.data.SubscriptionInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function8;

public class AFlashTranslateHandler {
    private static final String TAG = "AFlashTranslateHandler";
    /**
     * Language ids are passed through LanguageUtils; the defaults are 1 for input and 2 for
     * output.
     */
    private int inputLanguage = 1;
    private int outputLanguage = 2;

    /**
     * True from a chat request until onSuccess or onFailure runs; cancel does not clear it.
     */
    private boolean working = false;

    public void convert(String text) {
        // The cancel flag is cleared even when the call is then ignored because a request is still
        // running.
        isCanceled = false;
        if (working) {
            return;
        }
        working = true;
        String requestId = System.currentTimeMillis()+"";
        String deviceId = AiCenter.getInstance().getDeviceInfo() != null ? AiCenter.getInstance().getDeviceInfo().getId() : "";

        String inLang = LocaleUtils.toSupportedLocale(LanguageUtils.getLanguageCode(getInputLanguage()));
        String outLang = LocaleUtils.toSupportedLocale(LanguageUtils.getLanguageCode(getOutputLanguage()));

        AiCenter.i(TAG, "开始获取翻译：" + text);
        // Sends the text as type "text" with the input and output locales; the result returns in
        // onSuccess or onFailure.
        AFlash.Companion.getInstance().chat(AiCenter.getInstance().getContext(), requestId
                , deviceId, null, "YOUR_TRANSLATE_AGENT_ID"
                , "text", null, text, null
                , null, inLang, outLang, onSuccess, onFailure);

        // Issued on every accepted convert, while its callbacks ignore the result.
        getAgentList();
    }

    private void getAgentList() {
        String requestId = System.currentTimeMillis()+"";
        String deviceId = AiCenter.getInstance().getDeviceInfo() != null ? AiCenter.getInstance().getDeviceInfo().getId() : "";
        AiDeviceInfo deviceInfo = AiCenter.getInstance().getDeviceInfo();
        String localeCode = null;
        if(deviceInfo != null) {
            localeCode = LocaleUtils.toSupportedLocale(deviceInfo.getCurrentLocale());
        }
        // The locale is null when there is no device info.
        AFlash.Companion.getInstance().fetchAgentList(AiCenter.getInstance().getContext(), requestId,
                deviceId, localeCode, 0, 1000, onAgentListSuccess, onAgentListFailure);
    }

    public int getInputLanguage() {
        return inputLanguage;
    }

    public void setInputLanguage(int inputLanguage) {
        this.inputLanguage = inputLanguage;
    }

    public int getOutputLanguage() {
        return outputLanguage;
    }

    public void setOutputLanguage(int outputLanguage) {
        this.outputLanguage = outputLanguage;
    }

    private Function4<String, Integer, Integer, List<Agent.Data.AiSmart>, Unit> onAgentListSuccess = (s, page, size, listData) -> {
        return Unit.INSTANCE;
    };

    private Function2<String, ErrorCode, Unit> onAgentListFailure = (s, err) -> {
        int errCode = com.prisavan.ai.Error.AiModelError;

        return Unit.INSTANCE;
    };

    /**
     * Of the eight arguments, only result is used.
     */
    private Function8<String, String, String, String, String, String, String, SubscriptionInfo, Unit> onSuccess = (reqId, sessionId, chatId, conversationId, result, realResult, modelType, info) -> {
        working = false;
        if (this.isCanceled) {
            AiCenter.i(TAG, "任务被取消");
        } else {

            AiCenter.i(TAG, "开始设置结果：" + result);

            // 缓存译文，文件名为译文的CRC
            if(!TextUtils.isEmpty(result)) {
                // The key is the 4-byte CRC32 of the translation, hex-encoded as
                // AFlashTextToSpeechHandler does, so a later play with this crc speaks the cached
                // translation.
                int textCrc = CRC32Calculator.calculateCRC32(result);
                byte[] textCrcBytes = BytesUtils.intToBytes(textCrc, 4);
                String strCrc = HexUtil.encodeHexStr(textCrcBytes);
                File mainDir = FileUtils.getVoiceDir(AiCenter.getInstance().getContext());
                File crcFile = new File(mainDir, strCrc + ".txt");
                saveString(crcFile, result);
            }
            // Reported with code 0 and no message, also when result is empty.
            AiCenter.getInstance().translateCompleted(result, 0, null);

        }

        return Unit.INSTANCE;
    };

    private Function2<String, ErrorCode, Unit> onFailure = (s, err) -> {
        working = false;
        if (this.isCanceled) {
            AiCenter.i(TAG, "任务被取消 --- 失败");
        } else {
            // Starts as AiModelError and is replaced by the error's code if it parses as an
            // integer; the reported message comes only from AiCenter's lookup.
            int errCode = com.prisavan.ai.Error.AiModelError;
            AiCenter.e(TAG, "翻译出错了：code: " + errCode + ", msg: " + err.getMessage());
            try {
                errCode = Integer.parseInt(err.getCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
            String errMsg = AiCenter.getInstance().getErrorMessageForCode(errCode);
            AiCenter.e(TAG, "转错误码：code: " + errCode + ", msg: " + err.getMessage());
            AiCenter.getInstance().translateCompleted(null, errCode, errMsg);
        }

        return Unit.INSTANCE;
    };


    private boolean isCanceled = false;

    /**
     * Only sets the flag; the request still completes and clears working.
     */
    public void cancel() {
        isCanceled = true;
    }

    /**
     * Overwrites any existing file; write failures are only printed.
     */
    private void saveString(File file, String content) {
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(content.getBytes(StandardCharsets.UTF_8));
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
