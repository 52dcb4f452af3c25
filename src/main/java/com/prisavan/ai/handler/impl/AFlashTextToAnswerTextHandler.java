/*
 * Sends a chat question to the AFlash service and forwards the reply or the error to AiCenter.
 * convert clears the cancel flag and calls getAnswerFromServer, which picks a locale and issues
 * textChat with the onSuccess and onFailure callbacks. Both callbacks go through convertComplete,
 * which reports to AiCenter unless cancel has been called since. The chat id from a successful
 * reply is kept and sent with the next request, so later questions on one instance carry that
 * value.
 */
package com.prisavan.ai.handler.impl;

import com.prisavan.ai.AiCenter;
import com.prisavan.ai.handler.ITextToAnswerTextHandler;
import com.prisavan.ai.handler.model.AiDeviceInfo;
import com.prisavan.ai.utils.LocaleUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.LanguageUtils;
import com.ralvomex.lib.AFlash;
import com.qw.lib.data.ErrorCode;
import com.qw.lib.data.SubscriptionInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public class AFlashTextToAnswerTextHandler implements ITextToAnswerTextHandler {
    private static String TAG = "AFlashTextToAnswerTextHandler";

    /**
     * Set by cancel and cleared by convert; checked before sending and in both callbacks so late
     * results are dropped.
     */
    private boolean isCanceled = false;

    /**
     * Starts empty, is replaced by the chat id from each successful reply, and is passed back in
     * the next textChat call.
     */
    private String chatId = "";

    @Override
    public void convert(String text, int lanId) {
        // Clearing here lets a new request run after an earlier cancel.
        isCanceled = false;
        getAnswerFromServer(text, lanId);
    }

    @Override
    public void convertComplete(String text, int code, String msg) {
        if(isCanceled) {
            AiCenter.e(TAG, "被取消了奥");
        } else {
            AiCenter.getInstance().textToAnswerCompleted(text, code, msg);
        }
    }

    private void getAnswerFromServer(String text, int lanId) {
        if (isCanceled) {
            AiCenter.d(TAG, "取消了？？？");
            return;
        }
        // The request id is the current time in milliseconds as text.
        String requestId = System.currentTimeMillis()+"";
        String deviceId = AiCenter.getInstance().getDeviceInfo() != null ? AiCenter.getInstance().getDeviceInfo().getId() : "";
        String localeCode = null;
        // A non-negative lanId is mapped through LanguageUtils; a negative one falls back to the
        // device's current locale, and localeCode stays null when there is no device info.
        if(lanId >= 0) {
            localeCode = LocaleUtils.toSupportedLocale(LanguageUtils.getLanguageCode(lanId));
        } else {
            AiDeviceInfo deviceInfo =  AiCenter.getInstance().getDeviceInfo();
            if(deviceInfo != null) {
                localeCode = LocaleUtils.toSupportedLocale(deviceInfo.getCurrentLocale());
            }
        }

        AFlash.Companion.getInstance().textChat(AiCenter.getInstance().getContext(), requestId
                , deviceId, null, text, chatId, localeCode, onSuccess, onFailure);
    }

    /**
     * Receives request id, session id, reply text, chat id and subscription info; only the reply
     * and the chat id are used.
     */
    private Function5<String, String, String, String, SubscriptionInfo, Unit> onSuccess = (reqId, sessionId, result, chatId1, info) -> {
        if (!isCanceled) {
            chatId = chatId1;
            convertComplete(result, 0, null);
            AiCenter.i(TAG, "成功了，数据：" + result);
        }
        return Unit.INSTANCE;
    };

    private Function2<String, ErrorCode, Unit> onFailure = (s, err) -> {
        if (!isCanceled) {
            // Defaults to AiModelError and is replaced by the error's code when that code parses
            // as an integer, e.g. "401" becomes 401.
            int errCode = com.prisavan.ai.Error.AiModelError;
            AiCenter.e(TAG, "出错了：code: " + err + ", msg: " + err.getMessage());
            try {
                errCode = Integer.parseInt(err.getCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
            String errMsg = AiCenter.getInstance().getErrorMessageForCode(errCode);
            // Uses AiCenter's message for the code and falls back to the service message when that
            // lookup gives null or empty.
            convertComplete(null, errCode, errMsg == null || errMsg.isEmpty() ? err.getMessage() : errMsg);
        }
        return Unit.INSTANCE;
    };

    /**
     * No-op; this handler sends no login token.
     */
    @Override
    public void setLoginToken(String token) {

    }

    @Override
    public void cancel() {
        isCanceled = true;
    }
}
