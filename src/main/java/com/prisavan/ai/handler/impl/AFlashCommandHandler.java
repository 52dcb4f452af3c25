/*
 * Sends spoken or typed text to one fixed AFlash agent that turns it into a numeric command, and
 * reports the command or an error through AiCenter.commandCompleted. convert marks the handler as
 * working, clears cancellation and chooses a language from an explicit index or from the device
 * locale. It then starts the chat. The onSuccess field reads the "enum" value from the JSON reply
 * and converts it to an int. Both callback fields and cancel() clear the working flag, and
 * isWorking exposes it.
 */
package com.prisavan.ai.handler.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.prisavan.ai.AiCenter;
import com.prisavan.ai.handler.model.AiDeviceInfo;
import com.prisavan.ai.utils.LocaleUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.LanguageUtils;
import com.ralvomex.lib.AFlash;
import com.qw.lib.data.ErrorCode;
import com.qw.lib.data.SubscriptionInfo;

import java.math.BigDecimal;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function8;

public class AFlashCommandHandler {
    private static final String TAG = "AFlashCommandHandler";

    private boolean isCanceled = false;

    /**
     * True from convert until a callback or cancel() clears it.
     */
    private boolean working = false;


    private Function8<String,String,String,String,String,String,String, SubscriptionInfo, Unit> onSuccess  = (
            sessionId,
            conversationId,
            deviceId,
            model,
            result,
            type,
            extra,
            userLevel) -> {

        // When the handler has been cancelled, the reply is only logged and working is cleared; no
        // command is reported.
        if (!isCanceled) {
            HashMap<String,String> map = new HashMap<>();
            // A reply without "enum" in it means no command was recognised. This substring check
            // runs before any JSON parsing.
            if (TextUtils.isEmpty(result) || !result.contains("enum")) {
                working = false;
                AiCenter.getInstance().commandCompleted(0, com.prisavan.ai.Error.AiVoiceToTextEmpty, AiCenter.getInstance().getErrorMessageForCode(com.prisavan.ai.Error.AiVoiceToTextEmpty));
                return Unit.INSTANCE;
            }

            AiCenter.i(TAG,"开始设置结果：" + result);

            // The reply is JSON whose "enum" field holds the command code
            Gson gson = new Gson();
            String code;
            try {
                // Gson parses into a raw HashMap, so a JSON number becomes a Double. For example,
                // "enum": 3 gives 3.0 and code becomes "3.0".
                map = gson.fromJson(result,map.getClass());
                Object raw = ((HashMap<?, ?>) map).get("enum");
                code = raw == null ? null : String.valueOf(raw);
            } catch (Exception ex) {
                code = null;
            }
            // A JSON null gives a null raw value, and a string "null" reaches this check as text;
            // both are reported as empty input.
            if (TextUtils.isEmpty(code) || "null".equalsIgnoreCase(code)) {
                working = false;
                AiCenter.getInstance().commandCompleted(0, com.prisavan.ai.Error.AiVoiceToTextEmpty, AiCenter.getInstance().getErrorMessageForCode(com.prisavan.ai.Error.AiVoiceToTextEmpty));
                return Unit.INSTANCE;
            }
            // Cleared here so that both the parse-failure branch and the success report below
            // leave the handler idle.
            working = false;
            // The "enum" value must be an integer; it is passed on as the command code.
            int command;
            try {
                // BigDecimal accepts "3.0" and intValueExact returns 3; "3.5", "abc" or a value
                // beyond int range throws and is reported as AiModelError.
                command = new BigDecimal(code.trim()).intValueExact();
            } catch (Exception ex) {
                AiCenter.getInstance().commandCompleted(0, com.prisavan.ai.Error.AiModelError, AiCenter.getInstance().getErrorMessageForCode(com.prisavan.ai.Error.AiModelError));
                return Unit.INSTANCE;
            }
            // Success is reported as the command with error code 0.
            AiCenter.getInstance().commandCompleted(command, 0, null);
        } else {
            AiCenter.i(TAG,"任务被取消");
            working = false;
        }
        return Unit.INSTANCE;
    };

    private Function2<String, ErrorCode, Unit> onFailure = (id,errorCode) -> {
        if (!isCanceled) {
            int code = com.prisavan.ai.Error.AiModelError;
            // Logged before the parse, so the code shown is the default AiModelError.
            AiCenter.e(TAG,"命令出错：code: " + code + ", msg: " + errorCode.getMessage());
            try {
                code = Integer.parseInt(errorCode.getCode());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            working = false;
            // Failures report command 0 together with the error code and AFlash's message.
            AiCenter.getInstance().commandCompleted( 0, code, errorCode.getMessage());
        } else {
            // working is not touched here because cancel() already cleared it.
            AiCenter.i(TAG,"任务被取消 --- 失败");
        }
        return Unit.INSTANCE;
    };


    public void convert(String message, int language) {
        isCanceled = false;
        working = true;

        String askId = System.currentTimeMillis()+"";
        String deviceId = AiCenter.getInstance().getDeviceInfo()==null ? "" : AiCenter.getInstance().getDeviceInfo().getId();
        String lan = null;
        // A non-negative language index is mapped through LanguageUtils; a negative one falls back
        // to the device's current locale, or null when there is no device info.
        if (language >= 0) {
            lan = LocaleUtils.toSupportedLocale(LanguageUtils.getLanguageCode(language));
        } else {
            AiDeviceInfo info = AiCenter.getInstance().getDeviceInfo();
            lan = info == null ? null : LocaleUtils.toSupportedLocale(info.getCurrentLocale());
        }

        AiCenter.i(TAG,"开始获取指令：" + message);
        // Uses one fixed agent code for command recognition, unlike the per-type codes used for
        // agent chats.
        AFlash.Companion.getInstance().chat(
                AiCenter.getInstance().getContext(),
                askId,
                deviceId,
                null,
                "82RHvOBdV6cHc59YH",
                "text",
                null,
                message,
                null,
                null,
                lan,
                lan,
                onSuccess,
                onFailure
        );

    }

    /**
     * Clears working at once; the pending request continues, but its callbacks will not report.
     */
    public void cancel() {
        isCanceled = true;
        working = false;
    }

    public boolean isWorking() {
        return working;
    }
}
