/*
 * Sends a JSON string as an HTTP POST with OkHttp, applying per-call timeouts and the headers from
 * HeaderBuilder, and enqueues the call so its outcome is delivered later through ChatCallback. Any
 * exception while building or enqueuing the request is logged and reported synchronously through
 * failed with type 0.
 */
package com.ralvomex.lib

import com.qw.lib.data.TimeoutConfig
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

abstract class JsonPoster{
    companion object {
        /**
         * A new OkHttpClient is built on every call so that this request's TimeoutConfig values,
         * in seconds, apply to it. The URL and the full request body are both written to the log.
         */
        @JvmStatic
        fun postJson(
            timeoutConfig: TimeoutConfig,
            url: String,
            deviceId: String,
            identifier: String,
            authToken: String?,
            params: String,
            success: (Response) -> Unit,
            failed: (type: Int, msg: String) -> Unit,
        ) {
            try {
                Logger2.log(url)
                Logger2.log(params)
                val client = OkHttpClient.Builder()
                    .connectTimeout(timeoutConfig.connectTimeout, TimeUnit.SECONDS)       // 连接超时
                    .readTimeout(timeoutConfig.readTimeout, TimeUnit.SECONDS)           // 读取超时
                    .writeTimeout(timeoutConfig.writeTimeout, TimeUnit.SECONDS)         // 写入超时
                    .retryOnConnectionFailure(false)      // 连接失败时不重试
                    .build()
                val requestBuilder = Request.Builder()
                val request = HeaderBuilder.applyHeaders(requestBuilder, deviceId, identifier, authToken)
                    .post(params.toRequestBody("application/json".toMediaTypeOrNull()))
                    .url(url)
                    .build()
                val call = client.newCall(request)
                // enqueue returns at once. Both lambdas are handed to ChatCallback, which decides
                // which one runs for the response.
                call.enqueue(ChatCallback(failed,success))
            } catch (e: Exception) {
                Logger2.log("onFailure: ", e, 1)
                // Type 0 falls into the "else" branch of the callers' mappings, so a build failure
                // is reported as "1102".
                failed(0, e.message ?: "Unknown error")
            }
        }
    }

}
