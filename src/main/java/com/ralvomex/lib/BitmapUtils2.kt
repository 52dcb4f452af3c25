/*
 * Cuts a bitmap down to the target aspect ratio around its centre and then stretches it onto a new
 * bitmap of exactly the target size. It also writes bitmaps to files as PNG or JPEG.
 */
package com.ralvomex.lib

import android.graphics.Bitmap
import android.graphics.Paint

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlin.math.min

object BitmapUtils2 {


    /**
     * 将bitmap裁剪成指定宽高，再缩放到指定大小。
     *
     * @param oldBmp 原位图
     * @param targetWidth 目标宽度
     * @param targetHeight 目标高度
     *
     * 如果目标宽和高的比例不是最终的比例，先裁剪成合适的比例，再缩放成目标大小
     */
    fun cropAndScale(oldBmp: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        val wRatio: Float = oldBmp.width * 1f / targetWidth
        val hRatio: Float = oldBmp.height.toFloat() * 1f / targetHeight
        // The smaller ratio picks the side that fits fully. For example, fitting 1000x500 into
        // 200x200 gives ratios 5 and 2.5, so a 500x500 region is cut from the middle.
        val cutRatio = min(wRatio, hRatio)
        var cutWidth: Float = targetWidth * cutRatio
        var cutHeight: Float = targetHeight * cutRatio
        if (cutWidth >= oldBmp.width) {
            cutWidth -= (cutWidth - oldBmp.width)
            cutWidth -= 4
        }
        val x: Float = (oldBmp.width - cutWidth) / 2f
        // When a cut side reaches the full bitmap side, it is set to that side minus 4. In the
        // example the height 500 becomes 496, which gives y = 2 and x = 250.
        if (cutHeight >= oldBmp.height) {
            cutHeight -= (cutHeight - oldBmp.height)
            cutHeight -= 4
        }
        val y: Float = (oldBmp.height - cutHeight) / 2
        val cutBmp = Bitmap.createBitmap(oldBmp, x.toInt(), y.toInt(), cutWidth.toInt(), cutHeight.toInt())
        //设置想要的大小
        val scaleWidth = targetWidth * 1f / cutBmp.width
        val scaleHeight = targetHeight * 1f / cutBmp.height
        // The result is always a new ARGB_8888 bitmap of the target size. The example cut is
        // scaled by 0.4 horizontally and 200/496 vertically.
        val newBmp = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(newBmp)
        val matrix = android.graphics.Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        canvas.drawBitmap(cutBmp, matrix, Paint())
        return newBmp
    }

    /**
     * 将bitmap数据保存到指定路径的文件中。
     *
     * @param bitmap bitmap对象
     * @param filePath 保存路径
     * @param formatStr 为 "png" 时保存为PNG，否则保存为JPEG
     */
    fun saveBitmap(bitmap: Bitmap, filePath: String, formatStr: String): Boolean {
        var format = Bitmap.CompressFormat.JPEG
        // Only the exact lowercase "png" selects PNG; any other string, "PNG" included, saves as
        // JPEG at quality 100.
        if (formatStr == "png") {
            format = Bitmap.CompressFormat.PNG
        }
        val file = File(filePath)
        try {
            FileOutputStream(file).use { fos ->
                bitmap.compress(format, 100, fos)
                fos.flush()
            }
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }
}
