/*
 * install puts a file-writing handler in front of the handler already set, and uploadPending reads
 * back the directory that handler writes to.
 */
package com.cydetro.android.scaffold.support.logger

import android.content.Context
import java.io.File
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Crash logs: an uncaught exception is written to files/yg_logger/yg_logger_crash_<time>.log
 * before the process dies, and the files left from earlier crashes go to the LogUploader on a
 * background thread (each deleted once sent).
 */
internal object CrashLogs {

    private const val DIR = "yg_logger"
    private const val PREFIX = "yg_logger_crash_"

    private fun dir(context: Context) = File(context.filesDir, DIR)

    fun install(context: Context) {
        // Kept so the earlier handler still runs after the file is written, and the process ends
        // as it did before.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            try {
                val dir = dir(context).apply { mkdirs() }
                // The timestamp makes name order the same as time order, which uploadPending's
                // sort relies on; milliseconds keep two crashes in one second apart.
                val name = PREFIX + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date()) + ".log"
                PrintWriter(File(dir, name)).use { out ->
                    out.println("Thread: ${thread.name}")
                    throwable.printStackTrace(out)
                }
            } catch (_: Exception) {
            }
            // Reached even when writing the file failed, because that exception is caught above.
            previous?.uncaughtException(thread, throwable)
        }
    }

    fun uploadPending(context: Context, uploader: LogUploader) {
        Thread({
            // listFiles gives null when the directory does not exist, and then nothing is sent.
            dir(context).listFiles { f -> f.isFile && f.name.startsWith(PREFIX) }?.sortedBy { it.name }?.forEach { file ->
                try {
                    file.inputStream().use { uploader.upload(file.name, it) }
                    // The file is deleted only after upload returns; a file whose upload throws
                    // stays for the next call.
                    file.delete()
                } catch (e: Exception) {
                    Logger.error("Crash log not uploaded: ${file.name}", e)
                }
            }
        }, "CrashLogUpload").start()
    }
}
