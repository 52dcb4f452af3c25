/*
 * Plain stand-in for the AFlash AI cloud SDK's entry point (com.ralvomex.lib.AFlash): the cloud
 * is not reachable from this build, so every call is answered on this phone from its own input
 * on a worker thread (as the SDK's callbacks come on network threads). Nothing calls the
 * internet and no key is needed. Answers: chat and agents echo the question as the answer,
 * speech-to-text gives a "[speech N s]" marker from the audio length (no recogniser here),
 * text-to-speech gives silent MP3 frames, drawing paints a picture from the text, meeting and
 * health summaries are built from what was sent, and billing answers unpaid (no orders, no
 * products). Calls before initialize() fail with code 3 (not configured).
 */
package com.ralvomex.lib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import com.qw.lib.data.Agent
import com.qw.lib.data.ErrorCode
import com.qw.lib.data.Order
import com.qw.lib.data.SubscriptionInfo
import com.qw.lib.data.SubscriptionProduct
import com.qw.lib.data.WatchInfo
import com.qw.lib.enums.Region
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

class AFlash private constructor() {

    private val worker: ExecutorService = Executors.newSingleThreadExecutor { r -> Thread(r, "AFlashStandIn") }
    @Volatile
    private var watches: List<WatchInfo> = emptyList()
    /** Seconds of meeting audio uploaded per device, summarised on request. */
    private val meetings = ConcurrentHashMap<String, Long>()

    companion object {
        @JvmStatic
        val instance: AFlash by lazy { AFlash() }

        private const val NOT_CONFIGURED = "3"
        private const val PCM_BYTES_PER_SECOND = 16000 * 2
    }

    private fun free() = SubscriptionInfo(0)

    private fun run(onError: (ErrorCode) -> Unit, block: () -> Unit) {
        worker.execute {
            if (watches.isEmpty()) {
                onError(ErrorCode(NOT_CONFIGURED, "AFlash is not initialised"))
            } else {
                try {
                    block()
                } catch (e: Exception) {
                    onError(ErrorCode("1103", e.message ?: "Unknown error"))
                }
            }
        }
    }

    fun initialize(
        context: Context, region: Region, watchInfos: Array<WatchInfo>,
        onSuccess: @JvmSuppressWildcards (List<WatchInfo>) -> Unit, onFailure: (ErrorCode) -> Unit,
    ) {
        worker.execute {
            if (watchInfos.isEmpty()) {
                onFailure(ErrorCode("5", "no watch given"))
            } else {
                watches = watchInfos.toList()
                onSuccess(watches)
            }
        }
    }

    fun textChat(
        context: Context, requestId: String, deviceId: String, token: String?, text: String, chatId: String?,
        locale: String?, onSuccess: (String, String, String, String, SubscriptionInfo) -> Unit,
        onFailure: (String, ErrorCode) -> Unit,
    ) = run({ onFailure(requestId, it) }) {
        val chat = if (chatId.isNullOrEmpty()) UUID.randomUUID().toString() else chatId
        onSuccess(requestId, chat, text, chat, free())
    }

    fun chat(
        context: Context, requestId: String, deviceId: String, token: String?, agentId: String, contentType: String,
        imageUrl: String?, text: String, fileUrl: String?, extra: String?, inLang: String?, outLang: String?,
        onSuccess: (String, String, String, String, String, String, String, SubscriptionInfo) -> Unit,
        onFailure: (String, ErrorCode) -> Unit,
    ) = run({ onFailure(requestId, it) }) {
        val session = UUID.randomUUID().toString()
        onSuccess(requestId, session, deviceId, agentId, text, contentType, outLang ?: "", free())
    }

    fun textToSpeech(
        context: Context, requestId: String, deviceId: String, token: String?, text: String, format: String,
        onSuccess: (String, ByteArray) -> Unit, onFailure: (String, ErrorCode) -> Unit,
    ) = run({ onFailure(requestId, it) }) {
        // MPEG-1 layer III, 128 kbit/s, 44.1 kHz frames of silence: about 26 ms each, 4 per character.
        val frames = (text.length * 4).coerceIn(4, 2000)
        val frame = ByteArray(417).also {
            it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x90.toByte(); it[3] = 0x64.toByte()
        }
        val audio = ByteArray(frame.size * frames)
        for (i in 0 until frames) System.arraycopy(frame, 0, audio, i * frame.size, frame.size)
        onSuccess(requestId, audio)
    }

    fun speechToText(
        context: Context, requestId: String, wid: String, apiKey: String?, audio: ByteArray, fileFormat: String,
        locale: String?, onSuccess: (String, String) -> Unit, onFailure: (String, ErrorCode) -> Unit,
    ) = run({ onFailure(requestId, it) }) {
        val silent = audio.all { it.toInt() == 0 }
        onSuccess(requestId, if (silent) "" else speechMarker(audio.size.toLong()))
    }

    fun meetingAudioFileUpload2Stt(
        context: Context, deviceId: String, token: String?, file: File, format: String, language: String?,
        onSuccess: (String, SubscriptionInfo) -> Unit, onFailure: (ErrorCode) -> Unit,
    ) = run(onFailure) {
        if (!file.exists()) {
            onFailure(ErrorCode("5", "file does not exist"))
        } else {
            // An MP3 at 128 kbit/s carries 16000 bytes a second.
            meetings[deviceId] = (meetings[deviceId] ?: 0L) + file.length() / 16000
            onSuccess(UUID.randomUUID().toString(), free())
        }
    }

    fun meetingSummary(
        context: Context, requestId: String, deviceId: String, token: String?,
        onSuccess: (String, SubscriptionInfo) -> Unit, onFailure: (ErrorCode) -> Unit,
    ) = run(onFailure) {
        val seconds = meetings.remove(deviceId)
        if (seconds == null) {
            onFailure(ErrorCode("5", "no meeting audio uploaded"))
        } else {
            val json = JSONObject()
                .put("meetingName", "Meeting $requestId")
                .put("summary", "A recording of $seconds s.")
                .put("content", "[speech $seconds s]")
            onSuccess(json.toString(), free())
        }
    }

    /** Sums up each measure over the days sent: "step" counts, "hr"/"sao2"/"stress" as min/max/avg. */
    fun analyzeData(
        context: Context, requestId: String, deviceId: String, token: String?, data: JSONObject,
        onSuccess: (String, String, SubscriptionInfo) -> Unit, onFailure: (String, ErrorCode) -> Unit,
    ) = run({ onFailure(requestId, it) }) {
        val days = data.optJSONArray("data") ?: firstArray(data) ?: JSONArray()
        fun average(key: String, part: Int): String? {
            val values = (0 until days.length()).mapNotNull { i ->
                val v = days.optJSONObject(i)?.opt(key) ?: return@mapNotNull null
                v.toString().split('/').getOrNull(part)?.toDoubleOrNull()
            }
            return if (values.isEmpty()) null else "%.0f".format(values.average())
        }
        val report = JSONObject()
        average("step", 0)?.let { report.put("Steps", "About $it steps a day over ${days.length()} days.") }
        average("hr", 2)?.let { report.put("HeartRate", "Average heart rate about $it bpm.") }
        average("sao2", 2)?.let { report.put("BloodOxygen", "Average blood oxygen about $it%.") }
        average("stress", 2)?.let { report.put("Stress", "Average stress about $it.") }
        average("sleep", 0)?.let { report.put("Sleep", "About $it minutes of sleep a night.") }
        report.put("Conclusion", "Summary of ${days.length()} days of data.")
        onSuccess(requestId, JSONObject().put("HealthDataAnalysisReport", report).toString(), free())
    }

    fun fetchAgentList(
        context: Context, requestId: String, deviceId: String, locale: String?, page: Int, size: Int,
        onSuccess: @JvmSuppressWildcards (String, Int, Int, List<Agent.Data.AiSmart>) -> Unit, onFailure: (String, ErrorCode) -> Unit,
    ) = run({ onFailure(requestId, it) }) {
        onSuccess(requestId, 0, 0, emptyList())
    }

    /** Paints the text over a gradient coloured from it and the style; writes the image and a quarter-size thumbnail. */
    fun textDrawingToFile(
        context: Context, requestId: String, wid: String, token: String?, text: String, workspace: String,
        format: String, style: Int, locale: String?,
        onSuccess: (String, String, File, File, SubscriptionInfo) -> Unit, onFailure: (String, ErrorCode) -> Unit,
    ) = run({ onFailure(requestId, it) }) {
        val size = 480
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val hue = ((text.hashCode() + style * 37) and 0x7fffffff) % 360
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = LinearGradient(0f, 0f, size.toFloat(), size.toFloat(),
            Color.HSVToColor(floatArrayOf(hue.toFloat(), 0.6f, 0.9f)),
            Color.HSVToColor(floatArrayOf(((hue + 120) % 360).toFloat(), 0.7f, 0.5f)), Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, size.toFloat(), size.toFloat(), paint)
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 36f; textAlign = Paint.Align.CENTER }
        canvas.drawText(text.take(20), size / 2f, size / 2f, textPaint)
        val dir = File(workspace).apply { mkdirs() }
        val image = File(dir, "$requestId.$format")
        val thumb = File(dir, "${requestId}_thumb.$format")
        val compress = if (format.equals("jpg", true) || format.equals("jpeg", true)) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
        FileOutputStream(image).use { bitmap.compress(compress, 100, it) }
        FileOutputStream(thumb).use { Bitmap.createScaledBitmap(bitmap, size / 4, size / 4, true).compress(compress, 100, it) }
        onSuccess(requestId, text, image, thumb, free())
    }

    /** Billing answers unpaid: there are no orders. */
    fun queryAllOrder(
        context: Context, mac: String, page: Int, count: Int,
        onSuccess: @JvmSuppressWildcards (List<Order>) -> Unit, onFailure: (ErrorCode) -> Unit,
    ) = run(onFailure) { onSuccess(emptyList()) }

    /** Billing answers unpaid: nothing is subscribed. */
    fun queryAllSubscriptionProducts(
        context: Context, mac: String,
        onSuccess: @JvmSuppressWildcards (List<SubscriptionProduct>) -> Unit, onFailure: (ErrorCode) -> Unit,
    ) = run(onFailure) { onSuccess(emptyList()) }

    private fun speechMarker(bytes: Long) = "[speech %.1f s]".format(java.util.Locale.US, bytes.toDouble() / PCM_BYTES_PER_SECOND)

    private fun firstArray(json: JSONObject): JSONArray? {
        val keys = json.keys()
        while (keys.hasNext()) {
            json.optJSONArray(keys.next())?.let { return it }
        }
        return null
    }
}
