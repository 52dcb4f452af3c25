package com.cydetro.android.scaffold.support.storage

import java.io.File
import java.io.IOException
import java.io.InputStream

/** The app's storage roots. */
enum class StorageDirectory { FILES, CACHE, EXTERNAL_FILES, EXTERNAL_CACHE }

/** A file at [path] below a storage root. */
class StorageFile(val directory: StorageDirectory, val path: String) {
    val file: File
        get() = File(directory.file, path)
}

object StorageSupport {

    @Throws(IOException::class)
    fun copyFrom(source: File, target: StorageFile) {
        source.inputStream().use { copyFrom(it, target) }
    }

    /** Writes the stream to the target, making its folders first. */
    @Throws(IOException::class)
    fun copyFrom(inputStream: InputStream, target: StorageFile) {
        val file = target.file
        file.parentFile?.mkdirs()
        file.outputStream().use { inputStream.copyTo(it) }
    }
}
