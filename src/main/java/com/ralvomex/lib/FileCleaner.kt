/*
 * Prunes a directory down to six regular files. It orders them with FileAgeComparator and deletes
 * everything after the first six, leaving missing paths, non-directories and empty folders alone.
 */
package com.ralvomex.lib

import java.io.File

object FileCleaner {

    fun cleanFolder(folderPath: String) {
        val folder = File(folderPath)
        if (!folder.exists() || !folder.isDirectory) return
        val files = folder.listFiles { file -> file.isRegularFile() } ?: return
        if (files.isEmpty()) return
        Logger2.log("Files size: ${files.size}")
        files.sortedWith(FileAgeComparator()).drop(6).forEach { file ->
            file.delete()
            Logger2.log("delete file: ${file.name}")
        }
    }

    private fun File.isRegularFile(): Boolean {
        return isFile
    }
}
