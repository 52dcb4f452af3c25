/*
 * Copies a file or a stream into a storage directory under a random name in acmedev/share, and
 * turns files into content Uris through FileProvider. Both importFile overloads build the relative
 * path, and StorageSupport does the copy.
 */
package com.cydetro.android.scaffold.support.storage

import android.net.Uri
import androidx.core.content.FileProvider
import com.cydetro.android.scaffold.app.Scaffold
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.UUID

object FileProviderSupport {

    /**
     * 导入指定文件
     *
     * @param file 指定的文件
     * @param directory 指定的存储目录
     * @param extension 输出文件的扩展名。如果为null，则自动获取，否则使用该参数指定的扩展名。
     */
    @Throws(IOException::class)
    fun importFile(file: File, directory: StorageDirectory, extension: String? = null): StorageFile {
        val ext = if (extension == null) {
            // With no extension given, it comes from the source file name: "photo.jpg" gives
            // ".jpg", and "README" gives no extension.
            file.extension.takeIf { it.isNotEmpty() }?.run { ".$this" } ?: ""
        } else {
            // An explicit empty string means no extension, even when the source file has one.
            extension.takeIf { it.isNotEmpty() }?.run { ".$this" } ?: ""
        }
        // The random UUID is 32 hex characters once the dashes are removed, for example
        // "acmedev/share/3f2a…c9.jpg", so repeated imports are unlikely to collide.
        val filePath = UUID.randomUUID().toString().replace("-", "").let { "acmedev/share/${it}$ext" }
        val storageFile = StorageFile(directory, filePath)
        StorageSupport.copyFrom(file, storageFile)
        return storageFile
    }

    /**
     * 导入指定数据
     *
     * [FileProvider]使用文件作为基础，任何流的形式的数据需要先转换成文件。
     *
     * @param inputStream 指定的数据
     * @param directory 指定的存储目录
     * @param extension 输出文件的扩展名。
     */
    @Throws(IOException::class)
    fun importFile(inputStream: InputStream, directory: StorageDirectory, extension: String? = null): StorageFile {
        // A stream has no name to take an extension from, so null and empty both give none.
        val ext = extension?.takeIf { it.isNotEmpty() }?.run { ".$this" } ?: ""
        val filePath = UUID.randomUUID().toString().replace("-", "").let { "acmedev/share/${it}$ext" }
        val storageFile = StorageFile(directory, filePath)
        StorageSupport.copyFrom(inputStream, storageFile)
        return storageFile
    }

    /**
     * 获取指定文件的Content Uri
     */
    fun getUriForFile(file: File): Uri {
        // The authority is built from the package name at run time, so it has to match the
        // FileProvider declared for the app.
        return FileProvider.getUriForFile(Scaffold.context,
                "${Scaffold.context.packageName}.acmedev.fileprovider",
                file)
    }

    /**
     * 获取指定文件的Content Uri
     *
     * @param displayName 指定显示的名称
     */
    fun getUriForFile(file: File, displayName: String): Uri {
        // The displayName overload changes the name that receivers see, not the file on disk.
        return FileProvider.getUriForFile(Scaffold.context,
                "${Scaffold.context.packageName}.acmedev.fileprovider",
                file,
                displayName)
    }

}
