/*
 * Downloads an image URL to a local file, either asynchronously through DownloadCallback or
 * blocking on the calling thread. Both paths build a fresh OkHttpClient per call, reading the
 * TimeoutConfig values as seconds. The async variant reports outcomes through success and failed
 * callbacks using DownloadCallback's numeric codes. The blocking variant collapses every failure
 * to a null return.
 */
package com.ralvomex.lib

import com.qw.lib.data.TimeoutConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

object ImageDownloader {
    /**
     * 异步下载图片
     * @param timeoutConfig 请求的相关时间设置
     * @param imageUrl 图片链接
     * @param filePath 本地缓存路径
     * @param success 图片已在[filePath]
     * @param failed 图片下载失败
     */
    fun downloadImageAsync(
        timeoutConfig: TimeoutConfig,
        imageUrl: String,
        filePath: String,
        success: (File) -> Unit,
        failed: (code: Int, msg: String) -> Unit
    ) {
        // Only errors raised while building the client or request, such as a malformed URL, are
        // caught here. They are reported synchronously on the calling thread with code 0, whereas
        // network results arrive later on OkHttp's dispatcher threads.
        try {
            val client = OkHttpClient.Builder()
                .connectTimeout(timeoutConfig.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(timeoutConfig.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(timeoutConfig.writeTimeout, TimeUnit.SECONDS)
                .build()
            val request = Request.Builder().url(imageUrl).build()
            // From here on, success, failure, timeout and file-write outcomes are all decided
            // inside DownloadCallback.
            client.newCall(request).enqueue(DownloadCallback(failed, filePath, success))
        } catch (e: Exception) {
            Logger2.log("onFailure: ", e, 1)
            val msg = e.message ?: "Unknown error"
            failed(0, msg)
        }
    }

    /**
     * 下载图片，注意该方法是阻塞的，请自行在线程中执行
     * @param timeoutConfig 请求的相关时间设置
     * @param imageUrl 图片链接
     * @param filePath 本地图片路径
     * @return 本地文件的路径
     */
    fun downloadImage(
        timeoutConfig: TimeoutConfig,
        imageUrl: String,
        filePath: String,
    ): File? {
        val client = OkHttpClient.Builder()
            .connectTimeout(timeoutConfig.connectTimeout, TimeUnit.SECONDS)
            .readTimeout(timeoutConfig.readTimeout, TimeUnit.SECONDS)
            .writeTimeout(timeoutConfig.writeTimeout, TimeUnit.SECONDS)
            .build()
        val request = Request.Builder().url(imageUrl).build()
        try {
            val response: Response = client.newCall(request).execute()
            // A non-2xx status, a missing body, a write failure and any exception all return null,
            // so callers cannot tell them apart.
            if (!response.isSuccessful) {
                response.close()
                return null
            }
            val body = response.body ?: run {
                response.close()
                return null
            }
            // The body is fully buffered before the file is opened, so a failed read never
            // truncates an existing file.
            val bytes = body.bytes()
            val file = File(filePath)
            try {
                // Opening the stream truncates any existing file at filePath; use closes it even
                // if write throws.
                FileOutputStream(file).use { fos ->
                    fos.write(bytes)
                    fos.flush()
                }
                response.close()
                return file
            } catch (e: IOException) {
                e.printStackTrace()
                response.close()
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
