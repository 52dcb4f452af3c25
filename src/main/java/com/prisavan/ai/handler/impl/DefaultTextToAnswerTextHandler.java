/*
 * Fetches an AI answer for a text prompt from the server and passes it to AiCenter. convert resets
 * the cancel flag and retry counter. getAnswerFromServer then posts the prompt with the AiCenter
 * key and secret. A transport failure is retried once, while an error reported by the server is
 * final. Each outcome ends in convertComplete, which decrypts a successful answer and reports it
 * unless cancel was called in the meantime.
 */
package com.prisavan.ai.handler.impl;

import com.google.gson.Gson;
import com.prisavan.ai.AiCenter;
import com.prisavan.ai.Error;
import com.prisavan.ai.handler.ITextToAnswerTextHandler;
import com.prisavan.ai.network.Http;
import com.prisavan.ai.network.RespObj;
import com.prisavan.ai.utils.AESECB;

import java.util.HashMap;
import java.util.Map;

public class DefaultTextToAnswerTextHandler implements ITextToAnswerTextHandler {

    private static String TAG = "DefaultTextToAnswerTextHandlerHandler";

    /**
     * Reset by each convert, so cancel only affects the request in progress.
     */
    private boolean isCanceled = false;
    private String loginToken;

    public DefaultTextToAnswerTextHandler() {
    }

    @Override
    public void setLoginToken(String token) {
        loginToken = token;
    }

    @Override
    public void convert(String text, int forwardId) {
        isCanceled = false;
        // Both resets must come before the request, or an earlier cancel or earlier attempts would
        // block or shorten this one.
        mTryCount = 0;

        getAnswerFromServer(text);
    }

    @Override
    public void convertComplete(String answer, int code, String error) {
        String tmp = "";
        if (code == Error.OK) {
            // Only a successful answer is decrypted; on failure the caller gets an empty string
            // with the error code.
            tmp = AESECB.Decrypt(answer, "YOUR_AES_KEY_016");
        }
        // A cancelled request still runs to completion; only its report is dropped here.
        if (!isCanceled) {
            AiCenter.getInstance().textToAnswerCompleted(tmp, code, error);
        } else {
            AiCenter.e(TAG, "被取消了奥");
        }
    }

    private int mTryCount = 0;

    private void getAnswerFromServer(String text) {
        if (isCanceled) {
            AiCenter.d(TAG, "取消了？？？");
            return;
        }
        // Counted before sending: the first call makes it 1 and the retry makes it 2, so the limit
        // in onFailed allows at most two requests.
        mTryCount++;
        Map<String, String> map = new HashMap<>();
        if (text != null) {
            map.put("prompt", text);
        }
        // type is always sent, while prompt is left out when text is null.
        map.put("type", "1");

        AiCenter.i(TAG, "开始获取答案：" + text);
        Http http = Http.getInstance();
        http.post("api/v1/ai/answer", map, AiCenter.getInstance().getKey()
                , AiCenter.getInstance().getSecret(),
                new Http.Callback<String>() {
                    @Override
                    public void onSuccess(RespObj<String> result) {
                        // A reply marked not OK is reported with the server's code and is not
                        // retried.
                        if (!result.isOk()) {
                            AiCenter.e(TAG, "结果失败了（code: " + result.getCode() + ", msg:" + result.getMsg() + "），不再重试，直接失败了");
                            convertComplete(null, result.getCode(), AiCenter.getInstance().getErrorMessageForCode(result.getCode()));
                            return;
                        }
                        Gson gson = new Gson();
                        AiCenter.i(TAG, "服务器返回结果：" + result.getData());
                        // data is parsed as a JSON object; a null result is reported as
                        // AiCanNotValidateAuth.
                        Map<String, String> map = gson.fromJson(result.getData(), Map.class);
                        if (map == null) {
                            AiCenter.e(TAG, "result map is null");
                            convertComplete(null, Error.AiCanNotValidateAuth, AiCenter.getInstance().getErrorMessageForCode(Error.AiCanNotValidateAuth));
                            return;
                        }
                        Object content = map.get("content");
                        // A missing content key still counts as success, with an empty answer.
                        if (content == null) {
                            AiCenter.e(TAG, "Can not get content");
                            convertComplete("", Error.OK, null);
                            return;
                        }
                        String convertResult = (String) content;
                        AiCenter.i(TAG, "content: " + convertResult);
                        convertComplete(convertResult, Error.OK, null);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (mTryCount >= 2) {
                            AiCenter.e(TAG, "失败了（code: " + code + ", msg:" + msg + "），不再重试，直接失败了");
                            convertComplete(null, code, msg);
                        } else {
                            AiCenter.e(TAG, "失败了（code: " + code + ", msg:" + msg + "），重试");
                            // The retry reuses the same text and passes through the cancel check
                            // again.
                            getAnswerFromServer(text);
                        }
                    }
                });
    }

    @Override
    public void cancel() {

        // Does not abort the HTTP call; it stops a pending retry and suppresses the final report.
        isCanceled = true;
    }

}
