/*
 * Uploads a file through MultipartUploader and turns the outcome into either a returned path or an
 * ErrorCode. A raw Response goes to parseUploadResponse, which reads the JSON envelope. Transport
 * failures arrive as a numeric code plus a message, and dispatchUploadError maps them to string
 * codes.
 */
package com.ralvomex.lib

import com.qw.lib.data.ErrorCode
import com.qw.lib.data.TimeoutConfig
import okhttp3.Response
import org.json.JSONObject
import java.io.File

object FileUploader {
    /**
     * 上传文件
     * @param file 要上传的文件
     * @param fileFormat 文件格式
     * @param timeoutConfig 请求的相关时间设置
     * @param onSuccess 上传成功返回路径
     * @param onFailure 上传失败回调，返回错误码
     */
    fun uploadFile(
        file: File,
        fileFormat: String,
        timeoutConfig: TimeoutConfig,
        onSuccess: (path: String) -> Unit,
        onFailure: (errorCode: ErrorCode) -> Unit,
    ) {
        // Checked before any network work, so a missing file throws to the caller instead of
        // reaching onFailure.
        if (!file.exists()) throw IllegalArgumentException("file does not exist")
        MultipartUploader.upload(file, fileFormat, timeoutConfig, { response ->
            parseUploadResponse(onSuccess, onFailure, response)
        }, { code, msg ->
            dispatchUploadError(onFailure, code, msg)
        })
    }

    private fun parseUploadResponse(
        onSuccess: (path: String) -> Unit,
        onFailure: (errorCode: ErrorCode) -> Unit,
        response: Response
    ) {
        try {
            // string() consumes the body, so it is read exactly once here and reused below.
            val body = response.body?.string()
            Logger2.log("onResponse: $body")
            if (body == null) {
                return onFailure(ErrorCode("1103", "response body is null"))
            }
            val json = JSONObject(body)
            val code = json.optInt("Lbaj") // status code
            // Any nonzero status is passed through as the ErrorCode code with the server's
            // message; parsing continues only for 0.
            if (code != 0) {
                val message = json.optString("VRpxKON") // status message
                return onFailure(ErrorCode(code.toString(), message))
            }
            // getJSONObject throws if the data object is absent, which lands in the catch as 1103;
            // a missing path inside it yields an empty string from optString.
            val path = json.getJSONObject("MNqf").optString("b3RwV")
            // onSuccess runs inside the try, so an exception thrown by the caller's callback is
            // reported through onFailure as 1103.
            onSuccess(path)
        } catch (e: Exception) {
            val msg = e.message ?: "Unknown error"
            onFailure(ErrorCode("1103", msg))
        }
    }

    /**
     * Maps the numeric category to a string code: 1 becomes 1101, 2 becomes 1103, and 0 or
     * anything else becomes 1102.
     */
    private fun dispatchUploadError(errorCallback: (errorCode: ErrorCode) -> Unit, code: Int, msg: String) {
        when (code) {
            1 -> {
                ErrorDispatcher.dispatch("1101", msg, errorCallback)
            }

            2 -> {
                ErrorDispatcher.dispatch("1103", msg, errorCallback)
            }

            else -> {
                ErrorDispatcher.dispatch("1102", msg, errorCallback)
            }
        }
    }
}
