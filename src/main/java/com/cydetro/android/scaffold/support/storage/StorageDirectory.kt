/*
 * Maps each StorageDirectory value to a directory from the app context; if the external storage
 * directories are unavailable, reading the property throws NullPointerException instead of
 * returning null.
 */
package com.cydetro.android.scaffold.support.storage

import com.cydetro.android.scaffold.app.Scaffold
import java.io.File

val StorageDirectory.file: File
    get() {
        return when (this) {
            StorageDirectory.FILES -> Scaffold.context.filesDir
            StorageDirectory.CACHE -> Scaffold.context.cacheDir
            StorageDirectory.EXTERNAL_FILES -> Scaffold.context.getExternalFilesDir(null) ?: throw NullPointerException("Storage is not currently available")
            StorageDirectory.EXTERNAL_CACHE -> Scaffold.context.externalCacheDir ?: throw NullPointerException("Storage is not currently available")
        }
    }
