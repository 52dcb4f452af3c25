package com.prisavan.module_service.core

import java.io.File
import java.io.InputStreamReader
import java.nio.charset.Charset

internal class LogcatDumpThread(
  private val priority: String,
  private val charset: Charset,
  private val file: File?
) : Thread(
  "logcat_dump_thread"
) {
  var process: Process? = null

  override fun run() {
    try {
      // Only this app's own log lines are read, at the given minimum priority for every tag.
      process =
        Runtime.getRuntime().exec("logcat --pid=${android.os.Process.myPid()} *:${priority}")

      InputStreamReader(process?.inputStream ?: return, charset).buffered().use { reader ->
        file?.writer(charset)?.buffered()?.use {
          val lines = reader.lineSequence()
          for (line in lines) {
            it.appendLine(line)
          }
        } ?: reader.lineSequence().forEach { _ -> } // without a target file the output is still drained
      }
    } finally {
      process?.destroy()
    }
  }

  fun kill() {
    // Destroying the process ends its output, so the blocking read in run returns; interrupt alone
    // does not stop a stream read.
    process?.destroy()
    process = null
    interrupt()
  }
}
