/*
 * Loads the draw styles for a language from the configured base URL and hands them to callbacks
 * tagged with the caller's request id. fetchDrawStyles builds a GET request with headers from
 * HeaderBuilder and enqueues it. FetchCallback's code-and-message lambda goes to reportCode, which
 * maps numeric codes to string codes for FailureReporter. Its content lambda goes to
 * parseDrawStyles, which either builds DrawStyle items or calls onFailure.
 */
package com.ralvomex.lib

import android.content.Context

import com.qw.lib.data.DrawStyle
import com.qw.lib.data.ErrorCode
import com.qw.lib.data.TimeoutConfig

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

class DrawStyleFetcher {
    companion object {

        fun fetchDrawStyles(
            context: Context,
            timeoutConfig: TimeoutConfig,
            requestId: String,
            wid: String,
            language: String,
            onSuccess: (String, List<DrawStyle>) -> Unit,
            onFailure: (String, ErrorCode) -> Unit
        ) {
            val query = "UNkleIPR=$language"
            val devId = DeviceIdProvider.getDeviceId( context )
            val url = ApiConfig.instance.getConfig().baseUrl + "/qw/drawStyle?${query}"
            try {
                Logger2.info( url )
                // A fresh client is built per call, with timeouts in seconds taken from
                // timeoutConfig and no automatic retry on connection failure.
                val httpClient = OkHttpClient.Builder()
                    .connectTimeout(timeoutConfig.connectTimeout.toLong(), TimeUnit.SECONDS)
                    .readTimeout(timeoutConfig.readTimeout.toLong(), TimeUnit.SECONDS)
                    .writeTimeout(timeoutConfig.writeTimeout.toLong(), TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false)
                    .build()
                val request: Request = HeaderBuilder.addHeaders(Request.Builder(), devId, wid, "")
                    .get()
                    .url(url)
                    .build()
                val call = httpClient.newCall(request)
                //异步调用，不会阻塞主线程。回调方法执行在子线程。
                call.enqueue( FetchCallback( { code: Int, msg: String ->
                    reportCode(onFailure, requestId, code, msg)
                }, {
                    parseDrawStyles( onSuccess, requestId,
                        onFailure, it)
                } ) )
            } catch (e: Exception) {
                Logger2.error( "onFailure: ", e )
                val reportMsg = e.message ?: "Unknown error"
                // Code 0 falls into the else branch of reportCode, so exceptions thrown while
                // building or enqueuing are reported as "1102".
                reportCode(onFailure, requestId, 0, reportMsg)
            }
        }

        private fun reportCode(onFailure: (String, ErrorCode) -> Unit, requestId: String, code: Int, msg: String) {
            // Code 1 maps to "1101", code 2 to "1103", and every other code, 0 included, to
            // "1102".
            when (code) {
                1 -> {
                    FailureReporter.report( "1101", msg, onFailure, requestId )
                }
                2 -> {
                    FailureReporter.report( "1103", msg, onFailure, requestId )
                }
                else -> {
                    FailureReporter.report( "1102", msg, onFailure, requestId )
                }
            }
        }

        private fun parseDrawStyles( onSuccess: (String, List<DrawStyle>) -> Unit,
                                     requestId: String,
                                     onFailure: (String, ErrorCode) -> Unit,
                                     content: String) {
            try {
                val codeJsonObject = JSONObject( content )
                // optInt gives 0 when the field is absent or not numeric, so a response without it
                // takes the success branch.
                val code = codeJsonObject.optInt("Lbaj")
                if (code == 0) {
                    val itemList = arrayListOf<DrawStyle>()
                    // getJSONObject and getJSONArray throw when these fields are missing, which
                    // lands in the catch below with "1103".
                    val responseObject = codeJsonObject.getJSONObject("MNqf")
                    val bodyList = responseObject.getJSONArray("MeXBCbhYbQSac")
                    // An empty array still reaches onSuccess, with an empty list.
                    if (bodyList.length() > 0) {
                        for (i in 0 until bodyList.length()) {
                            val obj = bodyList.getJSONObject(i)
                            // Missing item fields become an empty string or 0 instead of failing
                            // the whole list.
                            val iconUrl = obj.optString("WNjj")
                            val styleName = obj.optString("JiXyKZDei")
                            val styleId = obj.optInt("MeXBCbhYbaKTdR")
                            itemList.add( DrawStyle(styleName, styleId, iconUrl) )
                        }
                    }
                    onSuccess( requestId, itemList )
                } else {
                    val msg = codeJsonObject.optString("VRpxKON")
                    // The non-zero server code is passed on as text, so 5 becomes "5", together
                    // with the server's message.
                    val tip = code.toString()
                    onFailure( requestId, ErrorCode(tip, msg) )
                }
            } catch ( e: Exception ) {
                Logger2.error( e = e )
                val msg = e.message ?: "Unknown error"
                onFailure( requestId, ErrorCode( "1103", msg ) )
            }
        }

        /**
         * Creates one shared instance lazily on first access; the fetch methods live on the
         * companion and do not use it.
         */
        val instance: DrawStyleFetcher by lazy { DrawStyleFetcher() }
    }
}
