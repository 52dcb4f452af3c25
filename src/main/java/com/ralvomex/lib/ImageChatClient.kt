/*
 * Builds a chat request as JSON from the caller's text, image format, speed and scene tag, and
 * posts it through JsonPoster to the current API base URL plus "/qw/chat". It then turns the JSON
 * reply into callbacks. requestChat hands back the image URL from the reply. requestChatWithImage
 * downloads that image into a folder, can crop and scale it, and fetches or derives a second
 * "original" file before calling onSuccess. Both paths parse the same optional subscription block
 * into SubscriptionInfo, map JsonPoster's numeric failure type to string codes through
 * RequestErrorDispatcher, and report parse and content failures as "1103".
 */
package com.ralvomex.lib

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.qw.lib.data.ErrorCode
import com.qw.lib.data.SubscriptionInfo
import com.qw.lib.data.TimeoutConfig
import java.io.File
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class ImageChatClient {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first accesses still create a
         * single shared instance.
         */
        internal val instance: ImageChatClient by lazy {
            ImageChatClient()
        }

        /**
         * The require checks throw IllegalArgumentException before any network work, so an empty
         * wid or inputContent never reaches the server. The method returns as soon as JsonPoster
         * has enqueued the call or reported a build failure. The result arrives later through
         * onSuccess or onFailure.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun requestChat(
            context: Context,
            timeoutConfig: TimeoutConfig,
            requestId: String,
            wid: String,
            authToken: String?,
            inputContent: String,
            imgFormat: String,
            speed: Int,
            sceneTagId: String?,
            onSuccess: (
                requestId: String,
                inputContent: String,
                img: String,
                subscriptionInfo: SubscriptionInfo?
            ) -> Unit,
            onFailure: (requestId: String, error: ErrorCode) -> Unit
        ) {
            require(wid.isNotEmpty()) { "wid cannot be null or empty" }
            require(inputContent.isNotEmpty()) { "inputContent cannot be empty" }
            val json = JSONObject()
            // The keys and constant values are sent exactly as written. Only inputContent,
            // imgFormat, speed and sceneTagId vary per call.
            json.put("RamzdBhcb", "text")
            json.put("JVprKZcpliO", "KVhhipCxMJ792bOv8Uj")
            json.put("LbkyOVc", inputContent)
            json.put("LbkyOVcva", "")
            json.put("MeXBpWaZXy", imgFormat)
            // speed goes into the body as a JSON number, while the next field is the string
            // "false" rather than a boolean.
            json.put("MeXBCbhYb", speed)
            json.put("bgojKU", "false")
            // With a null sceneTagId the key is left out of the body, because org.json's put with
            // a null value removes the mapping instead of writing JSON null.
            json.put("RamzdtJadzKON", sceneTagId)

            // The device id and base URL are read on every call, so a change to ApiConfig's
            // current spec takes effect on the next request.
            val deviceId = DeviceIdProvider.getDeviceId(context)
            val apiSpec = ApiConfig.defaultConfig.current()
            val url = "${apiSpec.baseUrl}/qw/chat"

            JsonPoster.postJson(
                timeoutConfig,
                url, deviceId, wid, authToken, json.toString(),
                success = { response ->
                    handleChatResponse(onFailure, requestId, onSuccess, inputContent, response)
                },
                failed = { type, msg ->
                    reportError(onFailure, requestId, type, msg)
                })
        }

        /**
         * Reads the body once as a string and logs it. A non-zero "Lbaj" code goes to onFailure
         * with the server's code and message. A zero code needs the "MNqf" object and a non-empty
         * image URL to reach onSuccess.
         */
        private fun handleChatResponse(
            onFailure: (requestId: String, error: ErrorCode) -> Unit,
            requestId: String,
            onSuccess: (
                requestId: String,
                inputContent: String,
                img: String,
                subscriptionInfo: SubscriptionInfo?
            ) -> Unit,
            inputContent: String,
            response: Response
        ) {
            try {
                val contentType = response.headers["Content-Type"]
                // This is an exact string match. A streamed reply returns without calling either
                // callback, while a header with parameters such as a charset falls through and is
                // parsed as JSON.
                if (contentType == "text/event-stream") return
                // OkHttp's string() reads the whole body and closes it, so the body can only be
                // read this once.
                val str = response.body?.string()
                Logger2.log("onResponse: $str")
                if (str != null) {
                    val jsonObject = JSONObject(str)
                    // optInt returns 0 when the key is absent or not numeric, so a reply without a
                    // code takes the success branch.
                    val code = jsonObject.optInt("Lbaj")
                    if (code == 0) {
                        // getJSONObject throws when the key is missing, which lands in the catch
                        // below as "1103" with the exception's message.
                        val data = jsonObject.getJSONObject("MNqf")
                        val imgUrl = data.optString("RZdZbT")
                        val subObj = data.optJSONObject("bhYxMZRcqnYVract")
                        // The optInt and optLong reads give 0 for absent fields, so missing
                        // subscription fields become zeros. The whole SubscriptionInfo is null
                        // only when the block itself is missing.
                        val subscriptionInfo = if (subObj != null) {
                            SubscriptionInfo(
                                subObj.optInt("RQbsdQclQDZM")
                            ).apply {
                                validTimeToB = subObj.optLong("eNinNBRZbYYj")
                                validTimeToC = subObj.optLong("eNinNBRZbYYk")
                                validCountToB = subObj.optInt("eNinNkXhkyDWk")
                                validCountToC = subObj.optInt("eNinNkXhkyDWl")
                                freeDays = subObj.optInt("OebjnIhf")
                            }
                        } else null
                        // optString returns "" for a missing key, so this check covers both an
                        // absent and an empty URL.
                        if (TextUtils.isEmpty(imgUrl)) {
                            onFailure(requestId, ErrorCode("1103", "imgUrl is null"))
                        } else {
                            onSuccess(requestId, inputContent, imgUrl, subscriptionInfo)
                        }
                    } else {
                        val errMsg = jsonObject.optString("VRpxKON")
                        // The server's code is passed through as text, for example 401 becomes
                        // "401". The message is "" when the reply carries none.
                        onFailure(requestId, ErrorCode(code.toString(), errMsg))
                    }
                } else {
                    onFailure(requestId, ErrorCode("1103", "response body is null"))
                }
            } catch (e: Exception) {
                // The try also wraps the onSuccess and onFailure calls, so an exception thrown by
                // either callback ends up here and triggers onFailure with "1103".
                onFailure(requestId, ErrorCode("1103", e.message ?: "Unknown error"))
            }
        }

        /**
         * Maps the transport failure type to a code: 1 gives "1101", 2 gives "1103", and anything
         * else gives "1102". That includes the 0 that JsonPoster sends when building the request
         * throws.
         */
        private fun reportError(
            onFailure: (requestId: String, error: ErrorCode) -> Unit,
            requestId: String,
            type: Int,
            msg: String
        ) {
            when (type) {
                1 -> RequestErrorDispatcher.dispatch("1101", msg, onFailure, requestId)
                2 -> RequestErrorDispatcher.dispatch("1103", msg, onFailure, requestId)
                else -> RequestErrorDispatcher.dispatch("1102", msg, onFailure, requestId)
            }
        }

        /**
         * Uses the same validation and request body as requestChat; only the reply handling
         * differs. A null or empty downloadImageFolder selects a default folder under the app's
         * filesDir, and that folder is cleaned before each download.
         */
        @JvmStatic
        fun requestChatWithImage(
            context: Context,
            timeoutConfig: TimeoutConfig,
            requestId: String,
            wid: String,
            authToken: String?,
            inputContent: String,
            downloadImageFolder: String?,
            imgFormat: String,
            speed: Int,
            sceneTagId: String?,
            onSuccess: (
                requestId: String,
                inputContent: String,
                imageFile: File?,
                origImageFile: File?,
                subscriptionInfo: SubscriptionInfo?
            ) -> Unit,
            onFailure: (requestId: String, error: ErrorCode) -> Unit,
        ) {
            require(wid.isNotEmpty()) { "wid cannot be null or empty" }
            require(inputContent.isNotEmpty()) { "inputContent cannot be empty" }
            val json = JSONObject()
            json.put("RamzdBhcb", "text")
            json.put("JVprKZcpliO", "KVhhipCxMJ792bOv8Uj")
            json.put("LbkyOVc", inputContent)
            json.put("LbkyOVcva", "")
            json.put("MeXBpWaZXy", imgFormat)
            json.put("MeXBCbhYb", speed)
            json.put("bgojKU", "false")
            json.put("RamzdtJadzKON", sceneTagId)

            val deviceId = DeviceIdProvider.getDeviceId(context)
            val apiSpec = ApiConfig.defaultConfig.current()
            val url = "${apiSpec.baseUrl}/qw/chat"

            JsonPoster.postJson(
                timeoutConfig,
                url, deviceId, wid, authToken, json.toString(),
                success = { response ->
                    handleImageChatResponse(
                        downloadImageFolder,
                        context,
                        imgFormat,
                        timeoutConfig,
                        onFailure,
                        requestId,
                        onSuccess,
                        inputContent,
                        response
                    )
                },
                failed = { type, msg ->
                    reportErrorQuiet(onFailure, requestId, type, msg)
                })
        }

        /**
         * Uses the same type-to-code mapping as reportError: 1 gives "1101", 2 gives "1103", and
         * any other value gives "1102".
         */
        private fun reportErrorQuiet(
            onFailure: (requestId: String, error: ErrorCode) -> Unit,
            requestId: String,
            type: Int,
            msg: String
        ) {
            when (type) {
                1 -> RequestErrorDispatcher.dispatch("1101", msg, onFailure, requestId)
                2 -> RequestErrorDispatcher.dispatch("1103", msg, onFailure, requestId)
                else -> RequestErrorDispatcher.dispatch("1102", msg, onFailure, requestId)
            }
        }

        /**
         * Handles the reply the same way as handleChatResponse, but also reads two resize specs
         * and an original-image URL. On success it downloads the image instead of returning its
         * URL.
         */
        private fun handleImageChatResponse(
            downloadImageFolder: String?,
            context: Context,
            imgFormat: String,
            timeoutConfig: TimeoutConfig,
            onFailure: (requestId: String, error: ErrorCode) -> Unit,
            requestId: String,
            onSuccess: (
                requestId: String,
                inputContent: String,
                imageFile: File?,
                origImageFile: File?,
                subscriptionInfo: SubscriptionInfo?
            ) -> Unit,
            inputContent: String,
            response: Response
        ) {
            try {
                val contentType = response.headers["Content-Type"]
                if (contentType == "text/event-stream") return
                val str = response.body?.string()
                Logger2.log("onResponse: $str")
                if (str != null) {
                    val jsonObject = JSONObject(str)
                    val code = jsonObject.optInt("Lbaj")
                    if (code == 0) {
                        val data = jsonObject.getJSONObject("MNqf")
                        val imgUrl = data.optString("RZdZbT")
                        // Each of these three reads is "" when the key is absent, which
                        // processImageFile treats as "not given".
                        val imgResize = data.optString("aRptVccVls")
                        val origImgUrl = data.optString("cUrrLVJVi")
                        val origImgResize = data.optString("cUrrLVJViWOaXYrySWW")
                        var subscriptionInfo: SubscriptionInfo? = null
                        val subObj = data.optJSONObject("bhYxMZRcqnYVract")
                        if (subObj != null) {
                            subscriptionInfo = SubscriptionInfo(
                                subObj.optInt("RQbsdQclQDZM")
                            ).apply {
                                validTimeToB = subObj.optLong("eNinNBRZbYYj")
                                validTimeToC = subObj.optLong("eNinNBRZbYYk")
                                validCountToB = subObj.optInt("eNinNkXhkyDWk")
                                validCountToC = subObj.optInt("eNinNkXhkyDWl")
                                freeDays = subObj.optInt("OebjnIhf")
                            }
                        }
                        if (!TextUtils.isEmpty(imgUrl)) {
                            var finalImageFolder: String? = downloadImageFolder
                            val isDefaultImageFolder = downloadImageFolder.isNullOrEmpty()
                            if (isDefaultImageFolder) {
                                finalImageFolder = context.filesDir.absolutePath + File.separator + "UVYNWOmVo"
                            }
                            // finalImageFolder is non-null here, being either the caller's
                            // non-empty path or the default assigned above. mkdirs also creates
                            // any missing parent directories.
                            val dir = File(finalImageFolder!!)
                            if (!dir.exists()) {
                                dir.mkdirs()
                            }
                            // Only the default folder is handed to FileCleaner, so a
                            // caller-supplied folder is never cleared here. The cleaning runs
                            // before this request's file name is even formed.
                            if (isDefaultImageFolder) {
                                FileCleaner.cleanFolder(finalImageFolder)
                            }

                            // The file name is the millisecond clock value plus the format as its
                            // extension, for example a "png" format gives a name ending in ".png"
                            // in dir.
                            val rawImgFile = "$dir${File.separator}${System.currentTimeMillis()}.${imgFormat}"
                            // The download result continues in processImageFile with the
                            // downloaded File. Download failures go through the same 1/2/other
                            // code mapping.
                            ImageDownloader.downloadImageAsync(timeoutConfig, imgUrl, rawImgFile, { imageFile ->
                                processImageFile(
                                    imgResize,
                                    rawImgFile,
                                    dir,
                                    imgFormat,
                                    origImgResize,
                                    origImgUrl,
                                    timeoutConfig,
                                    onSuccess,
                                    requestId,
                                    inputContent,
                                    subscriptionInfo,
                                    onFailure,
                                    imageFile
                                )
                            }, { type, msg ->
                                reportErrorWithMessage(onFailure, requestId, type, msg)
                            })
                        } else {
                            onFailure(requestId, ErrorCode("1103", "imgUrl is null"))
                        }
                    } else {
                        val errMsg = jsonObject.optString("VRpxKON")
                        onFailure(requestId, ErrorCode(code.toString(), errMsg))
                    }
                } else {
                    onFailure(requestId, ErrorCode("1103", "response body is null"))
                }
            } catch (e: Exception) {
                onFailure(requestId, ErrorCode("1103", e.message ?: "Unknown error"))
            }
        }

        /**
         * If imgResize is non-empty, it is parsed by ImageSizeParser, the raw download is decoded
         * and cropped and scaled to that pair, and the result is saved to a new timestamped file.
         * A failed save makes finalImageFile null and reports "1103". Without a resize spec, the
         * downloaded file is returned unchanged. The raw file stays in dir in both cases.
         */
        private fun processImageFile(
            imgResize: String?,
            rawImgFile: String,
            dir: File,
            imgFormat: String,
            origImgResize: String?,
            origImgUrl: String?,
            timeoutConfig: TimeoutConfig,
            onSuccess: (
                requestId: String,
                inputContent: String,
                imageFile: File?,
                origImageFile: File?,
                subscriptionInfo: SubscriptionInfo?
            ) -> Unit,
            requestId: String,
            inputContent: String,
            subscriptionInfo: SubscriptionInfo?,
            onFailure: (requestId: String, error: ErrorCode) -> Unit,
            imageFile: File
        ) {
            var finalImageFile: File? = imageFile
            if (!TextUtils.isEmpty(imgResize)) {
                val rawSize = ImageSizeParser.parseSize(imgResize!!)
                val bitmap = BitmapFactory.decodeFile(rawImgFile)
                val newBitmap = BitmapUtils2.cropAndScale(bitmap, rawSize.first, rawSize.second)
                val newImgFile = "$dir${File.separator}${System.currentTimeMillis()}.${imgFormat}"
                finalImageFile = if (BitmapUtils2.saveBitmap(newBitmap, newImgFile, imgFormat)) {
                    File(newImgFile)
                } else {
                    null
                }
            }

            // For the original image, a resize spec takes precedence over the URL. With a spec,
            // the image is derived from the same raw download rather than fetched from origImgUrl.
            // Otherwise origImgUrl is downloaded synchronously, on whatever thread runs this
            // callback.
            if (finalImageFile != null) {
                val origImgFile = "$dir${File.separator}${System.currentTimeMillis()}.${imgFormat}"
                var origImageFile: File? = null
                if (!origImgResize.isNullOrEmpty()) {
                    val origSize = ImageSizeParser.parseSize(origImgResize)
                    val origBitmap = BitmapFactory.decodeFile(rawImgFile)
                    val newOrigBitmap = BitmapUtils2.cropAndScale(origBitmap, origSize.first, origSize.second)
                    if (BitmapUtils2.saveBitmap(newOrigBitmap, origImgFile, imgFormat)) {
                        origImageFile = File(origImgFile)
                    }
                } else if (!TextUtils.isEmpty(origImgUrl)) {
                    origImageFile = ImageDownloader.downloadImage(timeoutConfig, origImgUrl!!, origImgFile)
                }
                // origImageFile is optional: it is null when neither source is given or the save
                // fails, and onSuccess is still called with it.
                onSuccess(requestId, inputContent, finalImageFile, origImageFile, subscriptionInfo)
            } else {
                RequestErrorDispatcher.dispatch("1103", "processed imageFile failed", onFailure, requestId)
            }
        }

        /**
         * Uses the same mapping for download failures: 1 gives "1101", 2 gives "1103", and
         * anything else gives "1102".
         */
        private fun reportErrorWithMessage(
            onFailure: (requestId: String, error: ErrorCode) -> Unit,
            requestId: String,
            type: Int,
            msg: String
        ) {
            when (type) {
                1 -> RequestErrorDispatcher.dispatch("1101", msg, onFailure, requestId)
                2 -> RequestErrorDispatcher.dispatch("1103", msg, onFailure, requestId)
                else -> RequestErrorDispatcher.dispatch("1102", msg, onFailure, requestId)
            }
        }
    }
}
