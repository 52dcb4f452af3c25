package com.cydetro.android.scaffold.support.logger

import java.io.InputStream

/**
 * Sends one log file somewhere; set on ScaffoldConfig.Logger.logUploader.
 */
interface LogUploader {
    fun upload(fileName: String, `is`: InputStream)
}
