/*
 * Fetches one page of agent entries from the configured base URL and delivers them as parsed
 * Agent.Data.AiSmart objects. requestSmart validates its inputs, builds a GET with shared headers
 * and enqueues it on a SmartCallback. A successful body string goes to parseSmartResponse, and
 * numeric transport failures go to dispatchCodeError. Each callback receives the caller's
 * requestId unchanged.
 */
package com.ralvomex.lib

import android.content.Context
import com.qw.lib.data.Agent
import com.qw.lib.data.ErrorCode
import com.qw.lib.data.TimeoutConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.ArrayList
import java.util.concurrent.TimeUnit

object SmartRequest {
    fun requestSmart(
        context: Context,
        timeoutConfig: TimeoutConfig,
        requestId: String,
        wid: String,
        language: String,
        page: Int,
        pageSize: Int,
        onSuccess: (requestId: String, total: Int, pages: Int, agents: ArrayList<Agent.Data.AiSmart>) -> Unit,
        onFailure: (requestId: String, errorCode: ErrorCode) -> Unit,
    ) {
        // An empty wid or language throws IllegalArgumentException directly rather than going
        // through onFailure.
        if (wid.isEmpty()) throw IllegalArgumentException("wid cannot be null or empty")
        if (language.isEmpty()) throw IllegalArgumentException("language cannot be empty")

        // The query is built by plain string interpolation; page and pageSize are sent as given,
        // with no range check.
        val query = "LNqjQWal=all&YNdjCQiR=$page&YNdjxcV=$pageSize&UNkleIPR=$language"
        val deviceId = DeviceIdProvider.provide(context)
        val url = "${ApiConfig.instance.current().baseUrl}/qw/smart?$query"
        val onSuccessCallback = { response: String ->
            parseSmartResponse(onSuccess, requestId, onFailure, response)
        }
        val onFailureCallback = { code: Int, msg: String ->
            dispatchCodeError(onFailure, requestId, code, msg)
        }
        try {
            Logger2.log(url)
            val client = OkHttpClient.Builder()
                .connectTimeout(timeoutConfig.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(timeoutConfig.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(timeoutConfig.writeTimeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build()
            // HeaderBuilder adds headers to the fresh builder before get() and url() complete the
            // request.
            val call = client.newCall(HeaderBuilder.build(Request.Builder(), deviceId, wid, "").get().url(url).build())
            call.enqueue(SmartCallback(onFailureCallback, onSuccessCallback))
        } catch (e: Exception) {
            Logger2.log("onFailure: ", e, 1)
            // Exceptions thrown while building the client or request are reported synchronously as
            // code 0, which dispatchCodeError turns into 1102.
            onFailureCallback(0, e.message ?: "Unknown error")
        }
    }

    private fun parseSmartResponse(
        onSuccess: (requestId: String, total: Int, pages: Int, agents: ArrayList<Agent.Data.AiSmart>) -> Unit,
        requestId: String,
        onFailure: (requestId: String, errorCode: ErrorCode) -> Unit,
        response: String,
    ) {
        try {
            val json = JSONObject(response)
            // A nonzero status short-circuits with the server's code and message; optInt also
            // returns 0 when the key is absent, so a missing status counts as success.
            val code = json.optInt("Lbaj") // status code
            if (code != 0) {
                val message = json.optString("VRpxKON") // status message
                onFailure(requestId, ErrorCode(code.toString(), message))
                return
            }
            val agents = arrayListOf<Agent.Data.AiSmart>()
            // getJSONObject and getJSONArray throw on missing keys, so a malformed data object or
            // list fails the whole page as 1103. The optString and optInt fields inside each entry
            // fall back to an empty string or 0.
            val data = json.getJSONObject("MNqf")
            val total = data.optInt("cbqfVxJTb")
            val pages = data.optInt("LhowOVcCXlO")
            val array = data.getJSONArray("JVprKZcyfxd")
            // For example, an array of 3 entries yields an agents list of size 3 in the same
            // order, while an empty array still calls onSuccess with an empty list.
            for (index in 0 until array.length()) {
                val dataObj = array.getJSONObject(index)
                // The per-entry tag array is required; a missing one fails the whole page rather
                // than skipping that entry.
                val jArray = dataObj.getJSONArray("YebxObzhfE")
                val tags = ArrayList<String>()
                for (j in 0 until jArray.length()) {
                    val tag = jArray.getString(j)
                    tags.add(tag)
                }
                val icon = dataObj.optString("WNjj")
                val imageUrl = dataObj.optString("JVprKZcpliO")
                val themeId = dataObj.optInt("JfQDZM")
                val typeId = dataObj.optInt("JhqmYZRmbiEaNe")
                val vip = dataObj.optString("JiXyKZDei")
                val freeText = dataObj.optString("LebfdWa")
                val textAuto = dataObj.optString("OVijCQiR")
                val textRefuse = dataObj.optString("OVijDgYR")
                val max = dataObj.optInt("RamzdnRYb")
                val min = dataObj.optInt("RamzdqVT")
                val auth = dataObj.optInt("RamzdBNkq")
                val displayName = dataObj.optString("YebxObpebjd")
                val fromLanguage = dataObj.optString("abij")
                val agentId = dataObj.optInt("dfXlOkXhky")
                val popularity = dataObj.optInt("QbjjZIPR")
                val tagChineseName = dataObj.optString("RZdXShN")
                val tagEnglishName = dataObj.optString("RZdYiXN")
                // Arguments are positional, so their order must match the AiSmart constructor
                // exactly; swapping two same-typed values would compile and silently mislabel
                // fields.
                agents.add(
                    Agent.Data.AiSmart(
                        icon,
                        imageUrl,
                        themeId,
                        typeId,
                        vip,
                        freeText,
                        textAuto,
                        textRefuse,
                        max,
                        min,
                        auth,
                        displayName,
                        tags,
                        fromLanguage,
                        agentId,
                        popularity,
                        tagChineseName,
                        tagEnglishName
                    )
                )
            }
            // onSuccess runs inside the try, so an exception thrown by the caller's callback is
            // caught and reported through onFailure as 1103.
            onSuccess(requestId, total, pages, agents)
        } catch (e: Exception) {
            Logger2.log(null, e, 3)
            val msg = e.message ?: "Unknown error"
            onFailure(requestId, ErrorCode("1103", msg))
        }
    }

    /**
     * Maps the numeric category to a string code and forwards it with requestId: 1 becomes 1101, 2
     * becomes 1103, and anything else becomes 1102.
     */
    private fun dispatchCodeError(
        onFailure: (requestId: String, errorCode: ErrorCode) -> Unit,
        requestId: String,
        code: Int,
        msg: String
    ) {
        when (code) {
            1 -> {
                RequestErrorDispatcher.dispatch("1101", msg, onFailure, requestId)
            }

            2 -> {
                RequestErrorDispatcher.dispatch("1103", msg, onFailure, requestId)
            }

            else -> {
                RequestErrorDispatcher.dispatch("1102", msg, onFailure, requestId)
            }
        }
    }
}
