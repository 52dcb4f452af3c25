/*
 * Wraps watch-related network calls: a watch-list fetch that first asks a CDN endpoint for an API
 * base URL, plus subscription-product and order-list queries. requestCdnEndpoint builds a JSON
 * payload from device info and the given watches, then GETs the CDN URL. On either outcome it
 * hands off to postInitRequest, which POSTs to <baseUrl>/qw/init and parses the reply in
 * parseWatchInfoList. The base URL lives in the shared ApiConfig, so a non-empty CDN reply
 * rewrites it for this call and for later fetchSubscriptions and fetchOrders calls. Network and
 * parse outcomes end in onSuccess or onFailure: transport codes are mapped to string codes by the
 * notifyErrorCode variants, and parse exceptions become "1103".
 */
package com.ralvomex.lib

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.qw.lib.data.ErrorCode
import com.qw.lib.data.Order
import com.qw.lib.data.SubscriptionInfo
import com.qw.lib.data.SubscriptionProduct
import com.qw.lib.data.TimeoutConfig
import com.qw.lib.data.WatchInfo
import com.qw.lib.enums.LicenseModel
import com.qw.lib.enums.PaymentModel
import com.qw.lib.enums.Region

import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONObject

/**
 * 手表相关网络请求封装：手表列表、订阅商品、订单列表。
 */
internal class WatchApiClient {

    /**
     * 获取手表列表。
     *
     * 流程：
     * 1. 先向 CDN 端点 GET 请求，获取最新 API Base URL
     * 2. 返回非空时将结果写入 ApiConfig 单例（影响所有后续 API 调用）
     * 3. 切换 baseUrl 后，POST init 端点获取手表列表
     * 4. 若 CDN 请求失败，跳过 baseUrl 切换，直接用原始 URL 拉 init
     */
    fun requestCdnEndpoint(
        context: Context,
        region: Region,
        watches: Array<WatchInfo>,
        onSuccess: (List<WatchInfo>) -> Unit,
        onFailure: (ErrorCode) -> Unit) {

                // Device and app fields are gathered once, up front. The paramsJson built from
                // them is reused unchanged by whichever CDN callback, success or failure, issues
                // the init request.
                val userId = DeviceIdProvider.getUserId(context)
        val deviceUuid = DeviceIdProvider.getDeviceUuid(context)
        val deviceName = Build.MODEL
        val language = LocaleInfo.getLanguage(context)
        val versionOfSystem = Build.VERSION.RELEASE

        // versionName stays null if the package lookup fails. org.json's put with a null value
        // removes the key, so "JcmaOZbVls" is then left out of the payload.
        var versionName: String? = null
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        val bundleId = context.packageName


        // Each WatchInfo becomes one JSON object, in input order. payModel and licenseModel are
        // sent as their value fields, not as enum names.
        val watchArray = JSONArray()
        for (watchInfo in watches) {
            val watchObj = JSONObject()
            watchObj.put("fVa", watchInfo.wid)
            watchObj.put("WNjj", watchInfo.name)
            watchObj.put("JiXyKZDei", watchInfo.avatarUrl)
            watchObj.put("aRptVccVls", watchInfo.resolution)
            watchObj.put("cUrrLVJViWOaXYrySWW", watchInfo.thuResolution)
            watchObj.put("UNkleIPR", watchInfo.language)
            watchObj.put("bhmuYZcRaQKVPhXlOa", watchInfo.supportedLanguages)
            watchObj.put("YNvRYLNY", watchInfo.payModel.value)
            watchObj.put("UVZjXaNzliOT", watchInfo.licenseModel.value)
            watchObj.put("cUfwNCdVa", watchInfo.thirdUuid)
            watchArray.put(watchObj)
        }

        // This is the top-level payload for /qw/init. "fNqhRTRfq" carries the watch array built
        // above, and "bIbwcQXa" and "Xf" are fixed strings rather than values read from the
        // device.
        val paramsJson = JSONObject()
        paramsJson.put("dVa", "")
        paramsJson.put("MRsnMMrQ", userId)
        paramsJson.put("bIbwcQXa", "4.7.2")
        paramsJson.put("aRptVccVls", deviceUuid)
        paramsJson.put("VbajV", deviceName)
        paramsJson.put("UNkleIPR", language)
        paramsJson.put("Xf", "Android")
        paramsJson.put("XfSjbaRbk", versionOfSystem)
        paramsJson.put("JcmUUOwNjj", bundleId)
        paramsJson.put("JcmaOZbVls", versionName)
        paramsJson.put("fNqhRTRfq", watchArray)

        ApiConfig.instance.get()
        // Only the first watch's wid goes into the CDN query, so watches must be non-empty. On an
        // empty array, first() throws NoSuchElementException here, outside the try, so the
        // exception reaches the caller and no callback fires.
        val currentWatchId = watches.first().wid
        // Example: wid "w1" with a region whose value is 3 gives a query of ?MRsnMMrQ=w1&bRoAO=3.
        val requestUrl = "https://cdn.example/qw/cdn?MRsnMMrQ=$currentWatchId&bRoAO=${region.value}"

        // An exception thrown while building or enqueuing the request falls back to the same init
        // request that the failure callback uses.
        try {
            Logger2.log(requestUrl)

            val request = HeaderBuilder.addHeaders(Request.Builder(), "", "", null)
                .get()
                .url(requestUrl)
                .build()
            // Both callback branches end in postInitRequest. A CDN failure therefore only skips
            // the base URL switch, and the watch list is still requested.
            HeaderBuilder.client.value.newCall(request)
                .enqueue(ResponseCallback(
                    { responseCode: Int, responseMsg: String ->
                        onCdnRequestFailed(
                            context,
                            paramsJson,
                            onSuccess,
                            onFailure,
                            responseCode,
                            responseMsg
                        )
                    },
                    { body: String ->
                        onCdnUrlReceived(
                            context,
                            paramsJson,
                            onSuccess,
                            onFailure,
                            body
                        )
                    }
                ))
        } catch (e: Exception) {
            Logger2.log("onFailure: ", e, 1)
            this@WatchApiClient.onCdnRequestFailed(context, paramsJson, onSuccess, onFailure, 0, e.message ?: "Unknown error")
        }
    }

    /**
     * 直接 POST init 端点获取手表列表。
     */
    fun postInitRequest(
        paramsJson: JSONObject,
        onSuccess: (List<WatchInfo>) -> Unit,
        onFailure: (ErrorCode) -> Unit
    ) {
        // baseUrl is read from ApiConfig at call time. When this method is reached through
        // onCdnUrlReceived, it already holds the CDN-supplied value.
        val baseUrl = ApiConfig.instance.get().baseUrl
        val url = "$baseUrl/qw/init"
        val paramsString = paramsJson.toString()

        try {
            Logger2.log(url)
            Logger2.log(paramsString)

            // The JSON body is sent as application/json. The call is enqueued, so this method
            // returns before the response arrives, and results come only through the callbacks.
            val request = HeaderBuilder.addHeaders(Request.Builder(), "", "", "")
                .post(paramsString.toRequestBody("application/json".toMediaTypeOrNull()))
                .url(url)
                .build()
            HeaderBuilder.client.value.newCall(request)
                .enqueue(InitCallback(
                    { errorCode: Int, errorMsg: String ->
                        notifyErrorCode(
                            onFailure,
                            errorCode,
                            errorMsg
                        )
                    },
                    { json: String ->
                        parseWatchInfoList(
                            json,
                            onSuccess,
                            onFailure
                        )
                    }
                ))
        } catch (e: Exception) {
            // An exception here, such as OkHttp rejecting an invalid URL built from baseUrl, is
            // reported with code 0, which notifyErrorCode maps to "1102".
            Logger2.log("onFailure: ", e, 1)
            notifyErrorCode(onFailure, 0, e.message ?: "Unknown error")
        }
    }

    /**
     * Maps integer codes from InitCallback and from the catch above to string codes: 1 becomes
     * "1101", 2 becomes "1103", and anything else (including 0) becomes "1102". Example: errorCode
     * 2 with message "x" calls ErrorNotifier.notifyFailure("1103", "x", onFailure).
     */
    fun notifyErrorCode(onFailure: (ErrorCode) -> Unit, errorCode: Int, errorMsg: String) {
        when (errorCode) {
            1 -> {
                ErrorNotifier.notifyFailure("1101", errorMsg, onFailure)
            }

            2 -> {
                ErrorNotifier.notifyFailure("1103", errorMsg, onFailure)
            }

            else -> {
                ErrorNotifier.notifyFailure("1102", errorMsg, onFailure)
            }
        }
    }

    /**
     * Any non-empty response body is taken as the new base URL and written into the shared
     * ApiConfig before postInitRequest reads it. An empty body leaves the previous base URL in
     * place. The write must come before the call, or init would still go to the old host.
     */
    private fun onCdnUrlReceived(
        context: Context,
        paramsJson: JSONObject,
        onSuccess: (List<WatchInfo>) -> Unit,
        onFailure: (ErrorCode) -> Unit,
        cdnUrl: String
    ) {
        if (cdnUrl.length > 0) {
            ApiConfig.instance.get().baseUrl = cdnUrl
        }
        postInitRequest(paramsJson, onSuccess, onFailure)
    }

    /**
     * Falls straight back to init, using whatever base URL ApiConfig already holds.
     */
    private fun onCdnRequestFailed(
        context: Context,
        paramsJson: JSONObject,
        onSuccess: (List<WatchInfo>) -> Unit,
        onFailure: (ErrorCode) -> Unit,
        errorCode: Int,
        errorMsg: String
    ) {
        postInitRequest(paramsJson, onSuccess, onFailure)
    }

    /**
     * 解析手表列表响应。
     * 失败直接回调 onFailure，无降级。
     */
    private fun parseWatchInfoList(
        json: String,
        onSuccess: (List<WatchInfo>) -> Unit,
        onFailure: (ErrorCode) -> Unit
    ) {
        // Any exception while parsing is turned into ErrorCode "1103" with the exception message.
        // This includes a missing "MNqf" object and a non-object array element.
        try {
            val root = JSONObject(json)
            // optInt returns 0 when "Lbaj" is absent or not numeric, so a reply without a code is
            // handled as success.
            val code = root.optInt("Lbaj")

            if (code == 0) {
                val data = root.getJSONObject("MNqf")

                val wathchInfoList: MutableList<WatchInfo> =
                    ArrayList<WatchInfo>()
                // A missing or empty "fNqhRMb" array still reaches onSuccess, with an empty list.
                val watchListArray = data.optJSONArray("fNqhRMb")
                if (watchListArray != null && watchListArray.length() > 0) {
                    val length = watchListArray.length()
                    var i = 0
                    while (i < length) {
                        // getJSONObject throws for a non-object element. That aborts the whole
                        // list through the catch rather than skipping the entry.
                        val watchJson = watchListArray.getJSONObject(i)

                        // Only 1 selects LICENSE_PAY. A value of 0, a missing key or any other
                        // number gives C_END_PAY.
                        val payModel = when (watchJson.optInt("YNvRYLNY")) {
                            0 -> PaymentModel.C_END_PAY
                            1 -> PaymentModel.LICENSE_PAY
                            else -> PaymentModel.C_END_PAY
                        }

                        val watchInfo =
                            WatchInfo(payModel, watchJson.optString("fVa"))

                        // Only 0 selects KNOWN_DEVICE, and optInt yields 0 for a missing key, so a
                        // watch without "UVZjXaNzliOT" is KNOWN_DEVICE. Every other value gives
                        // CONSUMER_DEVICE.
                        val licenseModel = when (watchJson.optInt("UVZjXaNzliOT")) {
                            0 -> LicenseModel.KNOWN_DEVICE
                            1 -> LicenseModel.CONSUMER_DEVICE
                            else -> LicenseModel.CONSUMER_DEVICE
                        }
                        watchInfo.licenseModel = licenseModel
                        // String fields missing from the response become empty strings via
                        // optString, never null.
                        watchInfo.name = watchJson.optString("WNjj")
                        watchInfo.avatarUrl = watchJson.optString("JiXyKZDei")
                        watchInfo.resolution = watchJson.optString("aRptVccVls")
                        watchInfo.thuResolution = watchJson.optString("cUrrLVJViWOaXYrySWW")
                        watchInfo.language = watchJson.optString("UNkleIPR")
                        watchInfo.supportedLanguages = watchJson.optString("bhmuYZcRaQKVPhXlOa")

                        // subscriptionInfo is set only when this nested object is present. Numeric
                        // fields missing from it default to 0 through optInt and optLong.
                        val subObj = watchJson.optJSONObject("bhYxMZRcqnYVract")
                        if (subObj != null) {
                            val sub =
                                SubscriptionInfo(subObj.optInt("RQbsdQclQDZM"))
                            sub.validTimeToB = subObj.optLong("eNinNBRZbYYj")
                            sub.validTimeToC = subObj.optLong("eNinNBRZbYYk")
                            sub.validCountToB = subObj.optInt("eNinNkXhkyDWk")
                            sub.validCountToC = subObj.optInt("eNinNkXhkyDWl")
                            sub.freeDays = subObj.optInt("OebjnIhf")
                            watchInfo.subscriptionInfo = sub
                        }

                        wathchInfoList.add(watchInfo)
                        i++
                    }
                }

                onSuccess(wathchInfoList)
            } else {
                // A non-zero code is passed to onFailure as a string, together with the "VRpxKON"
                // message. Example: code 4001 gives ErrorCode("4001", msg).
                val errMsg = root.optString("VRpxKON")
                val errorCode = ErrorCode(code.toString(), errMsg)
                onFailure(errorCode)
            }
        } catch (e: Exception) {
            val errorCode = ErrorCode(
                "1103", e.message ?: "Unknown error"
            )
            onFailure(errorCode)
        }
    }

    /**
     * These static entry points (JvmStatic for Java callers) send through RequestSender rather
     * than making direct OkHttp calls. Each reads the base URL from ApiConfig when it is called.
     */
    companion object {

        /**
         * 获取订阅商品信息。
         *
         * @param context       上下文（用于获取设备信息）
         * @param timeoutConfig 超时配置
         * @param wid           手表唯一标识（fVa），不能为空字符串
         * @param onSuccess     成功回调
         * @param onFailure     失败回调
         */
        @JvmStatic
        fun fetchSubscriptions(
            context: Context,
            timeoutConfig: TimeoutConfig, wid: String,
            onSuccess: (List<SubscriptionProduct>) -> Unit,
            onFailure: (ErrorCode) -> Unit
        ) {
            // wid is a non-null String, so this rejects only the empty string. It throws
            // synchronously, before any request is made or callback fires.
            if (wid.length <= 0) {
                throw IllegalArgumentException("wid cannot be null or empty")
            }

            val userId = DeviceIdProvider.getUserId(context)
            var queryParams: String? = null

            // Example: wid "w1" yields LUXsXMUva=YOUR_APP_ID&fVa=w1, which is appended after
            // <baseUrl>/qw/subscriptions?.
            queryParams = "LUXsXMUva=YOUR_APP_ID&" +
                    "fVa=" + wid

            val baseUrl = ApiConfig.instance.get().baseUrl
            val url = "$baseUrl/qw/subscriptions?$queryParams"
            // userId and wid are passed to RequestSender separately from the query string. The
            // success lambda receives the raw Response, and the failure lambda receives a
            // transport code that notifyErrorCode3 maps.
            RequestSender.send(
                timeoutConfig,
                url,
                userId,
                wid,
                { response: Response ->
                    parseSubscriptionProducts(onSuccess, onFailure, response)
                },
                { eCode: Int, eMsg: String -> notifyErrorCode3(onFailure, eCode, eMsg) })
        }

        /**
         * 获取订单列表。
         *
         * @param context       上下文（用于获取设备信息）
         * @param timeoutConfig 超时配置
         * @param wid           手表唯一标识（fVa），不能为空字符串
         * @param page          页码
         * @param count         每页数量
         * @param onSuccess     成功回调
         * @param onFailure     失败回调
         */
        @JvmStatic
        fun fetchOrders(
            context: Context,
            timeoutConfig: TimeoutConfig, wid: String,
            page: Int,
            count: Int,
            onSuccess: (List<Order>) -> Unit,
            onFailure: (ErrorCode) -> Unit
        ) {
            // Same empty-wid check as fetchSubscriptions: the exception is thrown to the caller,
            // not reported through onFailure.
            if (wid.length <= 0) {
                throw IllegalArgumentException("wid cannot be null or empty")
            }

            val userId = DeviceIdProvider.getUserId(context)
            // Example: wid "w1", page 2 and count 20 give ...&fVa=w1&YNdjCQiR=20&YNdjxcV=2. count
            // comes before page, and neither is range-checked here.
            val queryParams = "LUXsXMUva=YOUR_APP_ID&" +
                    "fVa=" + wid + "&" +
                    "YNdjCQiR=" + count + "&" +
                    "YNdjxcV=" + page
            val baseUrl = ApiConfig.instance.get().baseUrl
            val url = "$baseUrl/qw/orders?$queryParams"
            RequestSender.send(
                timeoutConfig,
                url,
                userId,
                wid,
                { response: Response ->
                    parseOrders(
                        onSuccess,
                        onFailure,
                        response
                    )
                },
                { eCode: Int, eMsg: String -> notifyErrorCode2(onFailure, eCode, eMsg) })
        }

        /**
         * 解析订阅商品响应。
         */
        private fun parseSubscriptionProducts(
            onSuccess: (List<SubscriptionProduct>) -> Unit,
            onFailure: (ErrorCode) -> Unit,
            response: Response
        ) {
            try {
                // The body is read once with string(), which consumes it. json stays null only
                // when the response has no body, and that case is reported as "1103".
                val body = response.body
                var json: String? = null
                if (body != null) {
                    json = body.string()
                }
                Logger2.log("onResponse: $json")
                if (json != null) {
                    val root = JSONObject(json)
                    val code = root.optInt("Lbaj")

                    if (code == 0) {
                        // getJSONObject throws if "MNqf" is missing, which ends in the catch with
                        // "1103". A missing product array, by contrast, just yields an empty list.
                        val data = root.getJSONObject("MNqf")
                        val productList: MutableList<SubscriptionProduct> =
                            ArrayList<SubscriptionProduct>()
                        val productArray = data.optJSONArray("bhYxMZRcqnYVyelieKcf")

                        if (productArray != null) {
                            val length = productArray.length()
                            var i = 0
                            while (i < length) {
                                // optJSONObject returns null for non-object entries, so those
                                // entries are skipped instead of failing the whole response,
                                // unlike in parseWatchInfoList.
                                val productJson = productArray.optJSONObject(i)
                                if (productJson != null) {
                                    // Missing numeric fields default to 0 through optInt and
                                    // optLong. The values are passed by position, so their order
                                    // must match the SubscriptionProduct constructor.
                                    val product = SubscriptionProduct(
                                        productJson.optInt("YelieKcFlzbKN"),
                                        productJson.optInt("YelieKcGvuO"),
                                        productJson.optInt("YelieKctofNM"),
                                        productJson.optInt("aRjfSVRadSeU"),
                                        productJson.optLong("NkmnbMjg")
                                    )
                                    productList.add(product)
                                }
                                i++
                            }
                        }
                        onSuccess(productList)
                    } else {
                        val errMsg = root.optString("VRpxKON")
                        val errorCode = ErrorCode(code.toString(), errMsg)
                        onFailure(errorCode)
                    }
                } else {
                    val errorCode =
                        ErrorCode("1103", "response body is null")
                    onFailure(errorCode)
                }
            } catch (e: Exception) {
                val errorCode =
                    ErrorCode("1103", e.message ?: "Unknown error")
                onFailure(errorCode)
            }
        }

        /**
         * 解析订单列表响应。
         */
        private fun parseOrders(
            onSuccess: (List<Order>) -> Unit,
            onFailure: (ErrorCode) -> Unit,
            response: Response
        ) {
            try {
                // Body handling, code check and error codes are the same as in
                // parseSubscriptionProducts. The list comes from the "Xeajba" array inside "MNqf".
                val body = response.body
                var json: String? = null
                if (body != null) {
                    json = body.string()
                }
                Logger2.log("onResponse: $json")
                if (json != null) {
                    val root = JSONObject(json)
                    val code = root.optInt("Lbaj")

                    if (code == 0) {
                        val data = root.getJSONObject("MNqf")
                        val orderList: MutableList<Order> = ArrayList<Order>()
                        val orderArray = data.optJSONArray("Xeajba")

                        if (orderArray != null) {
                            val length = orderArray.length()
                            var i = 0
                            while (i < length) {
                                val orderJson = orderArray.optJSONObject(i)
                                if (orderJson != null) {
                                    // Missing strings become empty strings and missing numbers
                                    // become 0. Arguments are positional, so their order must
                                    // match the Order constructor's parameters.
                                    val order = Order(
                                        orderJson.optString("XeajbqM"),
                                        orderJson.optString("XeajbxaVZj"),
                                        orderJson.optInt("XeajbvdZ"),
                                        orderJson.optLong("bgXwdBRZb"),
                                        orderJson.optLong("NaaYSUN"),
                                        orderJson.optInt("XeajbBhcb"),
                                        orderJson.optInt("XeajbAcNqzc"),
                                        orderJson.optString("LhowOVLl")
                                    )
                                    orderList.add(order)
                                }
                                i++
                            }
                        }
                        onSuccess(orderList)
                    } else {
                        val errMsg = root.optString("VRpxKON")
                        val errorCode = ErrorCode(code.toString(), errMsg)
                        onFailure(errorCode)
                    }
                } else {
                    val errorCode =
                        ErrorCode("1103", "response body is null")
                    onFailure(errorCode)
                }
            } catch (e: Exception) {
                val errorCode =
                    ErrorCode("1103", e.message ?: "Unknown error")
                onFailure(errorCode)
            }
        }

        /**
         * Same mapping as notifyErrorCode, used for subscription fetch failures: 1 becomes "1101",
         * 2 becomes "1103", and anything else becomes "1102".
         */
        fun notifyErrorCode3(onFailure: (ErrorCode) -> Unit, errorCode: Int, errorMsg: String) {
            when (errorCode) {
                1 -> {
                    ErrorNotifier.notifyFailure("1101", errorMsg, onFailure)
                }

                2 -> {
                    ErrorNotifier.notifyFailure("1103", errorMsg, onFailure)
                }

                else -> {
                    ErrorNotifier.notifyFailure("1102", errorMsg, onFailure)
                }
            }
        }

        /**
         * Same mapping again, used for order fetch failures. Example: a code of 0 is reported as
         * "1102".
         */
        fun notifyErrorCode2(onFailure: (ErrorCode) -> Unit, errorCode: Int, errorMsg: String) {
            when (errorCode) {
                1 -> {
                    ErrorNotifier.notifyFailure("1101", errorMsg, onFailure)
                }

                2 -> {
                    ErrorNotifier.notifyFailure("1103", errorMsg, onFailure)
                }

                else -> {
                    ErrorNotifier.notifyFailure("1102", errorMsg, onFailure)
                }
            }
        }
    }
}
