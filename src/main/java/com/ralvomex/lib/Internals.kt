package com.ralvomex.lib

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.util.Log
import com.qw.lib.data.ErrorCode
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The AI service's log: lines go to logcat under "AFlash"; level 1 and up are errors.
 */
object Logger2 {
    private const val TAG = "AFlash"

    fun log(msg: Any?, e: Throwable? = null, level: Int = 0) {
        if (level > 0 || e != null) Log.e(TAG, msg?.toString() ?: "", e) else Log.i(TAG, msg?.toString() ?: "")
    }

    fun info(msg: Any?) = log(msg)

    fun error(msg: Any? = null, e: Throwable? = null) = log(msg, e, 1)
}

/** The service address in use; the CDN lookup may replace it. */
class ApiSpec(var baseUrl: String)

/**
 * Holds the AI service's current address, shared by every request.
 */
class ApiConfig private constructor() {

    private val spec = ApiSpec(DEFAULT_BASE_URL)

    fun get(): ApiSpec = spec
    fun current(): ApiSpec = spec
    fun getConfig(): ApiSpec = spec

    companion object {
        /** Placeholder address; the CDN answer or the stand-in sets the real one. */
        const val DEFAULT_BASE_URL = "https://api.example"

        val instance = ApiConfig()
        val defaultConfig: ApiConfig get() = instance
    }
}

/**
 * Ids the AI service knows this phone by: a random UUID made once and kept, the device id
 * derived from it, and the user id.
 */
object DeviceIdProvider {
    private const val PREFS = "aflash_device"

    fun getDeviceUuid(context: Context): String {
        val sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return sp.getString("uuid", null) ?: UUID.randomUUID().toString().also { sp.edit().putString("uuid", it).apply() }
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: getDeviceUuid(context)

    fun provide(context: Context): String = getDeviceId(context)

    fun getUserId(context: Context): String = getDeviceUuid(context).replace("-", "")
}

object LocaleInfo {
    /** The app's language as a BCP 47 tag, e.g. "en-US". */
    fun getLanguage(context: Context): String {
        val locales = context.resources.configuration.locales
        return (if (locales.isEmpty) Locale.getDefault() else locales[0]).toLanguageTag()
    }
}

/** The headers every AI service request carries, and the shared client. */
object HeaderBuilder {
    val client: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    fun addHeaders(builder: Request.Builder, deviceId: String, wid: String, token: String?): Request.Builder {
        builder.header("deviceId", deviceId).header("wid", wid)
        if (!token.isNullOrEmpty()) builder.header("Authorization", token)
        return builder
    }

    fun applyHeaders(builder: Request.Builder, deviceId: String, wid: String, token: String?) = addHeaders(builder, deviceId, wid, token)

    fun build(builder: Request.Builder, deviceId: String, wid: String, token: String?) = addHeaders(builder, deviceId, wid, token)
}

/** Reports a failure code and message to a callback. */
object ErrorNotifier {
    fun notifyFailure(code: String, msg: String, onFailure: (ErrorCode) -> Unit) = onFailure(ErrorCode(code, msg))
}

/** Reports a failure code and message with the request id it belongs to. */
object FailureReporter {
    fun report(code: String, msg: String, onFailure: (String, ErrorCode) -> Unit, requestId: String) =
        onFailure(requestId, ErrorCode(code, msg))
}

/** Newest file first. */
class FileAgeComparator : Comparator<File> {
    override fun compare(a: File, b: File): Int = b.lastModified().compareTo(a.lastModified())
}

/**
 * Turns an OkHttp answer into a text body or a failure: 1 for a socket timeout, 0 for other
 * transport errors and error statuses, 2 for a missing body.
 */
open class TextCallback(
    private val failure: (code: Int, msg: String) -> Unit,
    private val success: (body: String) -> Unit,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Logger2.log("onFailure: ", e, 1)
        failure(if (e is SocketTimeoutException) 1 else 0, e.message ?: "Unknown error")
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (!it.isSuccessful) return failure(0, "HTTP error code: ${it.code}")
            val body = it.body?.string() ?: return failure(2, "response body is null")
            success(body)
        }
    }
}

class FetchCallback(failure: (Int, String) -> Unit, success: (String) -> Unit) : TextCallback(failure, success)
class ResponseCallback(failure: (Int, String) -> Unit, success: (String) -> Unit) : TextCallback(failure, success)
class InitCallback(failure: (Int, String) -> Unit, success: (String) -> Unit) : TextCallback(failure, success)

/**
 * Hands a successful response to [success] unread (the caller reads and closes the body);
 * failures as in [TextCallback].
 */
class ChatCallback(
    private val failure: (type: Int, msg: String) -> Unit,
    private val success: (Response) -> Unit,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Logger2.log("onFailure: ", e, 1)
        failure(if (e is SocketTimeoutException) 1 else 0, e.message ?: "Unknown error")
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            success(response)
        } else {
            response.close()
            failure(0, "HTTP error code: ${response.code}")
        }
    }
}

/** Same as [ErrorNotifier], under the name the upload code uses. */
object ErrorDispatcher {
    fun dispatch(code: String, msg: String, onFailure: (ErrorCode) -> Unit) = onFailure(ErrorCode(code, msg))
}

/** Sends one file as multipart form data to the service's upload address. */
object MultipartUploader {
    fun upload(
        file: File,
        fileFormat: String,
        timeoutConfig: com.qw.lib.data.TimeoutConfig,
        success: (Response) -> Unit,
        failure: (Int, String) -> Unit,
    ) {
        val client = OkHttpClient.Builder()
            .connectTimeout(timeoutConfig.connectTimeout.toLong(), TimeUnit.SECONDS)
            .readTimeout(timeoutConfig.readTimeout.toLong(), TimeUnit.SECONDS)
            .writeTimeout(timeoutConfig.writeTimeout.toLong(), TimeUnit.SECONDS)
            .build()
        val body = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
            .addFormDataPart("format", fileFormat)
            .addFormDataPart("file", file.name, okhttp3.RequestBody.create(null, file))
            .build()
        val request = Request.Builder().url(ApiConfig.instance.get().baseUrl + "/qw/upload").post(body).build()
        client.newCall(request).enqueue(ChatCallback(failure, success))
    }
}

/** Reports a failure code and message with its request id (chat and smart requests). */
object RequestErrorDispatcher {
    fun dispatch(code: String, msg: String, onFailure: (String, ErrorCode) -> Unit, requestId: String) =
        onFailure(requestId, ErrorCode(code, msg))
}

class PostCallback(failure: (Int, String) -> Unit, success: (String) -> Unit) : TextCallback(failure, success)

object ImageSizeParser {
    /** "720x720" (or "720*720") as width and height. */
    fun parseSize(size: String): Pair<Int, Int> {
        val parts = size.split('x', 'X', '*')
        return Pair(parts[0].trim().toInt(), parts[1].trim().toInt())
    }
}

class SmartCallback(failure: (Int, String) -> Unit, success: (String) -> Unit) : TextCallback(failure, success)

/** Sends one GET with the service headers; the response goes to [success] unread. */
object RequestSender {
    fun send(
        timeoutConfig: com.qw.lib.data.TimeoutConfig,
        url: String,
        userId: String,
        wid: String,
        success: (Response) -> Unit,
        failure: (Int, String) -> Unit,
    ) {
        try {
            Logger2.log(url)
            val client = OkHttpClient.Builder()
                .connectTimeout(timeoutConfig.connectTimeout.toLong(), TimeUnit.SECONDS)
                .readTimeout(timeoutConfig.readTimeout.toLong(), TimeUnit.SECONDS)
                .writeTimeout(timeoutConfig.writeTimeout.toLong(), TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build()
            val request = HeaderBuilder.addHeaders(Request.Builder(), userId, wid, null).get().url(url).build()
            client.newCall(request).enqueue(ChatCallback(failure, success))
        } catch (e: Exception) {
            Logger2.log("onFailure: ", e, 1)
            failure(0, e.message ?: "Unknown error")
        }
    }
}
