/*
 * Writes the body of a successful OkHttp response to a fixed file path and reports the outcome
 * through two callbacks. Failures are passed as a numeric category plus a message: 1 for a socket
 * timeout, 2 for a missing body or a failed file write, and 0 for any other I/O failure or a
 * non-2xx status.
 */
package com.ralvomex.lib

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.SocketTimeoutException

class DownloadCallback(
    private val failureCallback: (code: Int, msg: String) -> Unit,
    private val filePath: String,
    private val successCallback: (file: File) -> Unit,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        Logger2.log("onFailure: ", e, 1)
        // Only a SocketTimeoutException yields 1; every other transport exception yields 0.
        failureCallback(if (e is SocketTimeoutException) 1 else 0, e.message ?: "Unknown error")
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            val body = response.body ?: run {
                response.close()
                return failureCallback(2, "response body is null")
            }
            val bytes = try {
                // The whole body is buffered in memory before the file is opened, so a read
                // failure leaves any existing file at filePath untouched.
                body.bytes()
            } catch (e: IOException) {
                response.close()
                return failureCallback(if (e is SocketTimeoutException) 1 else 0, e.message ?: "Unknown error")
            }
            val file = File(filePath)
            try {
                // Opening the stream truncates an existing file; use closes it even if write
                // throws.
                FileOutputStream(file).use { fos ->
                    fos.write(bytes)
                    fos.flush()
                }
                response.close()
                successCallback(file)
            } catch (e: IOException) {
                response.close()
                failureCallback(2, e.message.toString())
            }
        } else {
            response.close()
            failureCallback(0, "HTTP error code: ${response.code}")
        }
    }
}
