/*
 * Turns a text prompt into a bitmap in two asynchronous stages. First, a POST to the text-to-image
 * endpoint returns an encrypted url in its JSON data. That url is then decrypted, fetched with
 * OkHttp and decoded into a Bitmap. Each stage gets at most two attempts, counted by mTryCount and
 * downloadTryCount. Every outcome ends in convertComplete, which posts onSuccess or onFailed to
 * the main thread, and the isCanceled flag is checked at each stage so that work still pending
 * after cancel stops reporting.
 */
package com.prisavan.ai.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.prisavan.ai.AiCenter;
import com.prisavan.ai.handler.ITextToImageHandler;
import com.prisavan.ai.model.Image;
import com.prisavan.ai.network.Http;
import com.prisavan.ai.network.RespObj;
import com.prisavan.ai.utils.AESECB;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TextToImageService implements ITextToImageHandler {

    private static String TAG = "TextToImageService";

    private String loginToken;

    /**
     * Checked before each request, before each download and before reporting; a later convert
     * clears it.
     */
    private boolean isCanceled = false;
    /**
     * Counts attempts of the current server request; once it reaches 2, failures are reported
     * instead of retried.
     */
    private int mTryCount = 0;
    private int downloadTryCount = 0;

    /**
     * Bound to the main looper so Callback methods run on the UI thread, whichever network thread
     * finished the work.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * May be null, in which case results are only logged and never delivered.
     */
    private Callback callback;

    public interface Callback {
        void onSuccess(Image image);
        void onFailed(int code, String errorMsg);
    }

    public TextToImageService() {
    }

    public TextToImageService(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setLoginToken(String token) {
        loginToken = token;
    }

    @Override
    public void convert(String text) {
        // Resets the cancel flag and retry counter so that a call after cancel or after an earlier
        // failure starts fresh.
        isCanceled = false;
        mTryCount = 0;
        getImageFromServer(text);
    }

    @Override
    public void convertComplete(Image image, int code, String errorMsg) {
        // After cancel, the result is dropped without logging and the callback is never invoked.
        if (isCanceled) return;

        AiCenter.i(TAG, "结果：" + image + "，code: " + code + ", msg: " + errorMsg);

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    // Any code other than Error.OK is delivered as a failure, even if an image is
                    // passed.
                    if (code != com.prisavan.ai.Error.OK) {
                        callback.onFailed(code, errorMsg);
                    } else {
                        callback.onSuccess(image);
                    }
                }
            }
        });
    }
    private void getImageFromServer(String text) {
        if (isCanceled) return;

        // Incremented before sending, so the first failure sees 1 and retries, and the second sees
        // 2 and gives up.
        mTryCount++;

        Map<String, String> params = new HashMap<>();
        // A null prompt is simply left out of the params, while width and height are always sent.
        if (text != null) {
            params.put("prompt", text);
        }
        params.put("width", "1024");
        params.put("height", "1024");

        AiCenter.i(TAG, "开始获取表盘：" + text);
        Http.getInstance().post("api/v1/ai/textToImage", params, AiCenter.getInstance().getKey(), AiCenter.getInstance().getSecret(), new Http.Callback<String>() {
            @Override
            public void onSuccess(RespObj< String> resp) {
                // A reply that arrives but is not ok is reported at once without a retry; only
                // failures delivered to onFailed are retried.
                if (!resp.isOk()) {
                    getResultFromServerDone(null, resp.getCode(), resp.getMsg());
                    return;
                }

                Gson gson = new Gson();
                AiCenter.i(TAG, "服务器返回结果：" + resp.getData());
                Map result = gson.fromJson(resp.getData(), Map.class);
                // Gson yields null for empty data, and that case is reported with the
                // AiCanNotValidateAuth code.
                if (result == null) {
                    AiCenter.e(TAG, "result map is null");
                    getResultFromServerDone(null, com.prisavan.ai.Error.AiCanNotValidateAuth, "Unauthorized access");
                    return;
                }

                Object objUrl = result.get("url");
                if (objUrl == null) {
                    AiCenter.e(TAG, "Can not get url");
                    getResultFromServerDone(null, com.prisavan.ai.Error.AiDownloadImageFailed, AiCenter.getInstance().getErrorMessageForCode(com.prisavan.ai.Error.AiDownloadImageFailed));
                    return;
                }

                // The cast expects "url" to be a JSON string; any other JSON type would throw
                // ClassCastException here.
                String url = (String) objUrl;
                AiCenter.i(TAG, "url: " + url);
                getResultFromServerDone(url, com.prisavan.ai.Error.OK, null);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // Example: the first failure (mTryCount 1) calls getImageFromServer again, and the
                // second (mTryCount 2) reports the code and message.
                if (mTryCount >= 2) {
                    getResultFromServerDone(null, code, errorMsg);
                } else {
                    getImageFromServer(text);
                }
            }
        });
    }

    private void getResultFromServerDone(String url, int code, String errorMsg) {
        if (isCanceled) return;
        // A nonzero code skips decryption and goes straight to convertComplete.
        if (code != 0) {
            convertComplete(null, code, errorMsg);
        } else {
            // The server's url is AES-ECB encrypted and is decrypted here with a fixed key;
            // downloadTryCount is then reset so the download gets its own two attempts.
            String decryptUrl = AESECB.Decrypt(url, "PLACEHOLDER_KEY_");
            downloadTryCount = 0;
            downloadImage(decryptUrl);
        }
    }

    private void downloadImage(final String url) {
        if (isCanceled) return;

        downloadTryCount++;
        // A new client is built for each attempt.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // An I/O failure is reported right away and does not use the download retry.
                convertComplete(null, 401, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream inputStream = response.body().byteStream();
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                response.close();
                // A null bitmap or a zero dimension means the body did not decode to an image,
                // which sends control to the retry branch.
                if (bitmap != null && bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
                    String contentType = response.body().contentType().toString();
                    long contentLength = response.body().contentLength();
                    AiCenter.i(TAG, String.format(Locale.ENGLISH, "文件类型为%s，文件大小为%d", contentType, contentLength));
                    Image image = new Image(url, bitmap, contentType, contentLength);
                    convertComplete(image, com.prisavan.ai.Error.OK, null);
                } else {
                    // Follows the same two-attempt rule as the request: a second undecodable
                    // response is reported as AiDownloadImageFailed.
                    if (downloadTryCount >= 2) {
                        String msg = AiCenter.getInstance().getErrorMessageForCode(com.prisavan.ai.Error.AiDownloadImageFailed);
                        convertComplete(null, com.prisavan.ai.Error.AiDownloadImageFailed, msg);
                    } else {
                        downloadImage(url);
                    }
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void cancel() {
        // Only sets the flag, so in-flight calls keep running but their results are ignored.
        isCanceled = true;
    }
}
