/*
 * Converts between bytes and Base64 text with Android's Base64 in DEFAULT mode, which breaks long
 * encoded output into lines. File encoding reads the whole file into memory and then reuses the
 * byte encoder.
 */
package com.ralvomex.lib

import android.util.Base64

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.StandardCharsets

object Base64Utils {
    fun encodeFileToBase64(file: File): String? {
        try {
            val buffer = ByteArray(file.length().toInt())
            FileInputStream(file).use { fileInputStream ->
                fileInputStream.read(buffer)
            }
            return encodeBytesToBase64(buffer)
        } catch (e: IOException) {
            Logger2.error("encodeFileToBase64: ", e)
        }
        // Null means that opening or reading the file threw an IOException.
        return null
    }

    fun decodeBase64(base64: String): String {
        // The decoded bytes are always read as UTF-8 text.
        return String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8)
    }

    fun encodeBytesToBase64(fileBytes: ByteArray): String {
        return Base64.encodeToString(fileBytes, Base64.DEFAULT)
    }
}
