/*
 * Sends a JSON string as an asynchronous POST with headers from HeaderBuilder and hands the
 * outcome to PostCallback along with the success and failed callbacks. Each call builds its own
 * OkHttp client, with timeouts in seconds and no retry on connection failure.
 */
package com.ralvomex.lib

import com.qw.lib.data.TimeoutConfig

import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object HttpPoster {
    fun postJson(
        timeoutConfig: TimeoutConfig,
        url: String,
        deviceId: String,
        identifier: String,
        wid: String?,
        params: String,
        success: (String) -> Unit,
        failed: (Int, String) -> Unit
    ) {
        try {
            Logger2.info( url )
            Logger2.info( params )
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(timeoutConfig.connectTimeout.toLong(), TimeUnit.SECONDS)
                .readTimeout(timeoutConfig.readTimeout.toLong(), TimeUnit.SECONDS)
                .writeTimeout(timeoutConfig.writeTimeout.toLong(), TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build()
            // The params string is sent as-is; nothing here checks that it is valid JSON.
            val postBody: RequestBody = params.toRequestBody("application/json".toMediaTypeOrNull())
            val request: Request = HeaderBuilder.addHeaders(Request.Builder(), deviceId, identifier, wid)
                .post(postBody)
                .url(url)
                .build()
            val call = httpClient.newCall(request)
            //异步调用，不会阻塞主线程。回调方法执行在子线程。
            call.enqueue( PostCallback(failed, success) )
        } catch (e: Exception) {
            // Only exceptions thrown while building or enqueuing the request land here. They reach
            // failed with code 0 and the exception message, or "Unknown error" when there is none.
            Logger2.error( "onFailure: ", e )
            val reportMsg = e.message ?: "Unknown error"
            failed( 0, reportMsg )
        }
    }
}
