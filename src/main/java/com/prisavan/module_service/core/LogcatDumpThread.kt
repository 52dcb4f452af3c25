package com.prisavan.module_service.core

import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

internal class LogcatDumpThread(
  private val priority: String,
  private val charset: Charset,
  private val file: File?
) : Thread(
  "logcat_dump_thread"
) {
  @Volatile
  var process: Process? = null

  @Volatile
  private var killed = false

  override fun run() {
    try {
      // Only this app's own log lines are read, at the given minimum priority for every tag.
      process =
        Runtime.getRuntime().exec("logcat --pid=${android.os.Process.myPid()} *:${priority}")
      if (killed) return

      InputStreamReader(process?.inputStream ?: return, charset).buffered().use { reader ->
        file?.writer(charset)?.buffered()?.use {
          val lines = reader.lineSequence()
          for (line in lines) {
            it.appendLine(line)
          }
        } ?: reader.lineSequence().forEach { _ -> } // without a target file the output is still drained
      }
    } catch (e: IOException) {
      // The output stream is closed when the process is destroyed; the thread simply ends.
    } finally {
      process?.destroy()
    }
  }

  fun kill() {
    // Destroying the process ends its output, so the blocking read in run returns; interrupt alone
    // does not stop a stream read.
    killed = true
    process?.destroy()
    process = null
    interrupt()
  }
}
