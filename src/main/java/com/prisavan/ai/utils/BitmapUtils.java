/*
 * Prepares pictures for watch-face use. The three drawing methods first scale and center-crop the
 * source through resizeAndCropBitmap, then draw it onto a new ARGB_8888 canvas with rounded
 * corners, a sample time and date overlay, or a border. Export methods turn a bitmap into PNG
 * bytes, convert them with lordanixEzipUtil.pngToEzip, and write the result under the aiwatchface
 * workspace in the app cache, returning the file path or null. zipPhotoFiles packs listed files,
 * or the files inside listed folders, into target.zip in that same workspace.
 */
package com.prisavan.ai.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Log;

import com.prisavan.ai.R;
import com.prisavan.watchface.qjs.utils.ImageUtils;
import com.lordanix.ezipqw.lordanixEzipUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BitmapUtils {
    private static final String TAG = "BitmapUtils";
    /**
     * Folder under the app cache that holds both the exported bin files and target.zip.
     */
    private static final String WORK_SPACE = "aiwatchface";

    /**
     * 图片缩放裁剪加圆角
     *
     * @param bitmap
     * @param targetWidth
     * @param targetHeight
     * @param radius
     */
    public static Bitmap cropAndScaleRoundedImage(Bitmap bitmap, int targetWidth, int targetHeight, int radius) {
        // 调整缩放和裁剪
        Bitmap croppedBitmap = resizeAndCropBitmap(bitmap, targetWidth, targetHeight);
        // 创建与裁剪后位图相同大小的透明位图
        Bitmap resultBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        // 填充整个画布为黑色
        canvas.drawColor(Color.BLACK);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 创建圆角矩形路径
        Path path = new Path();
        RectF rectF = new RectF(0, 0, targetWidth, targetHeight);
        // radius is used for both x and y, so the corners are circular arcs; 0 gives square
        // corners.
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW);

        // 设置裁剪路径为圆角矩形
        canvas.save();
        // Only the picture is clipped. The black fill already covers the whole bitmap, so the
        // corners of the result stay opaque black rather than transparent.
        canvas.clipPath(path);

        // 绘制裁剪后的位图到圆角矩形区域
        canvas.drawBitmap(croppedBitmap, 0, 0, paint);

        // 恢复画布状态
        canvas.restore();

        return resultBitmap;
    }

    /**
     * 缩放并居中裁剪到目标尺寸
     *
     * @param bitmap
     * @param targetWidth
     * @param targetHeight
     */
    public static Bitmap resizeAndCropBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        // 计算原始位图和目标尺寸的缩放比例
        float scaleX = (float) targetWidth / originalWidth;
        float scaleY = (float) targetHeight / originalHeight;

        // 选择缩放比例较大的那个（因为我们要填满目标尺寸）
        float scale = Math.max(scaleX, scaleY);

        // 按照计算出的缩放比例调整位图大小
        int scaledWidth = Math.round(originalWidth * scale);
        // Example: a 400x300 source and a 200x200 target give scaleX 0.5 and scaleY about 0.667.
        // The larger scale is kept, so the scaled size is 267x200, which covers the target and
        // overflows on one axis only.
        int scaledHeight = Math.round(originalHeight * scale);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);

        // 裁剪多余部分（居中裁剪）
        int offsetX = (scaledWidth - targetWidth) / 2;
        int offsetY = (scaledHeight - targetHeight) / 2;
        // Centering trims half the overflow from each side; in the example offsetX is (267-200)/2
        // = 33 and offsetY is 0. Taking the larger scale keeps the scaled size at least the target
        // size, which createBitmap needs for the region to fit.
        return Bitmap.createBitmap(scaledBitmap, offsetX, offsetY, targetWidth, targetHeight);
    }

    /**
     * 生成预览图bin文件
     *
     * @param bitmap
     * @param context
     */
    public static String exportPreviewImageBin(Bitmap bitmap, Context context) {
        // The file name is fixed, so each call overwrites the previous preview bin in the
        // workspace.
        return exportImageBin(bitmap, "JW_AIPreview1.bin", context);
    }

    /**
     * 导出bin文件
     *
     * @param bitmap
     * @param fileName
     * @param context
     */
    public static String exportImageBin(Bitmap bitmap, String fileName, Context context) {
        // PNG is lossless, so Bitmap.compress ignores the quality value 50 here.
        byte[] src = bitmapToByteArray(bitmap, Bitmap.CompressFormat.PNG, 50);
        return exportLordanixBin(src, fileName, context);
    }

    /**
     * 打zip压缩包
     *
     * @param filePaths
     * @param context
     */
    public static String zipPhotoFiles(List<String> filePaths, Context context) {
        // 创建临时压缩文件
        String zipFilePath = getCacheDir(context) + "/" + WORK_SPACE + "/" + "target.zip";
        // Creates cache/aiwatchface if needed; the output stream overwrites any earlier
        // target.zip.
        new File(zipFilePath).getParentFile().mkdirs();
        // 创建压缩输出流
        try (FileOutputStream fos = new FileOutputStream(zipFilePath); ZipOutputStream zos = new ZipOutputStream(fos)) {
            // 过滤无效文件
            for (String filePath : filePaths) {
                File file = new File(filePath);
                if (file.exists()) {
                    if (file.isFile()) {
                        zipPhotoFile(file, zos);
                    } else if (file.isDirectory()) {
                        zipPhotoDirectory(file, zos, "");
                    }
                } else {
                    // Missing paths are logged and skipped, so the zip may hold fewer files than
                    // were listed, or none at all.
                    Log.e(TAG, "File does not exist: " + filePath);
                }
            }
            // Closing the zip here writes its central directory before the success log. The
            // try-with-resources close that follows has nothing left to do.
            zos.close();
            fos.close();
            Log.i(TAG, "Files compressed to: " + zipFilePath);
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException while adding an entry abandons the whole archive and returns null,
            // and the partly written target.zip stays on disk.
            return null;
        }
        return zipFilePath;
    }

    /**
     * bitmap转字节流
     *
     * @param bitmap
     * @param compressFormat
     * @param quality
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap, Bitmap.CompressFormat compressFormat, int quality) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // If compression fails, nothing is written and an empty array comes back, which
        // exportLordanixBin rejects.
        bitmap.compress(compressFormat, quality, outputStream);
        byte[] imageInByte = outputStream.toByteArray();
        return imageInByte;
    }

    //将原始图片字节数组转为Sifli的EZIP格式再存为本地的BIN文件
    private static String exportLordanixBin(byte[] source, String fileName, Context context) {
        Log.e(TAG, "exportBin source.length==" + source.length + "---fileName=" + fileName);
        // Empty input, such as the result of a failed compress, stops here before any conversion
        // happens or any file is made.
        if (source.length == 0) {
            Log.e(TAG, "exportBin source == 0");
            return null;
        }
        // Converts the PNG bytes with the "rgb565a" colour format; a null result ends the export
        // with null.
        byte[] bytesNew = lordanixEzipUtil.pngToEzip(source, "rgb565a", 0, 1, 1);
        if (bytesNew == null) {
            return null;
        }
        Log.e(TAG, "bytesNew==" + bytesNew.length);
        String filePath = getCacheDir(context) + "/" + WORK_SPACE;
        File file = new File(filePath);
        // 创建文件夹，如果它不存在
        if (!file.exists()) {
            // mkdir makes only this last folder level, since getCacheDir has already made the
            // cache folder. A failure here is only logged; the FileOutputStream below then throws,
            // so the method returns null.
            if (file.mkdir()) {
                Log.e(TAG, "文件夹已创建成功");
            } else {
                Log.e(TAG, "无法创建文件夹");
            }
        }
        filePath = filePath + "/" + fileName;
        Log.e(TAG, "path == " + filePath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            fos.write(bytesNew);
            // The stream is closed here and again in finally. The second close does nothing after
            // success, and it still releases the file when write throws.
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return filePath;
    }

    /**
     * Returns the app's internal cache folder and creates it if absent. A null result is only
     * logged, not reported to the caller.
     */
    private static File getCacheDir(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir != null) {
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            Log.d("ExternalFilesDir", "Directory path: " + cacheDir.getAbsolutePath());
        } else {
            Log.e("ExternalFilesDir", "Failed to create directory");
        }
        return cacheDir;
    }

    private static void zipPhotoFile(File file, ZipOutputStream zos) throws IOException {
        try (FileInputStream fis = new FileInputStream(file)) {
            // Each entry name uses only the file's own name under dyn/ai/, so files from nested
            // folders are flattened. Two files with the same name give the same entry, which
            // ZipOutputStream rejects with a ZipException, and zipPhotoFiles then returns null.
            String relativePath = "dyn/ai/" + file.getName();
            ZipEntry zipEntry = new ZipEntry(relativePath);
            zos.putNextEntry(zipEntry);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = fis.read(buffer)) != -1) {
                zos.write(buffer, 0, length);
            }
            zos.closeEntry();
        }
    }

    private static void zipPhotoDirectory(File directory, ZipOutputStream zos, String parentPath) throws IOException {
        // listFiles returns null on an I/O error, and that folder is then skipped silently;
        // subfolders are walked recursively.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    zipPhotoFile(file, zos);
                } else if (file.isDirectory()) {
                    zipPhotoDirectory(file, zos, parentPath + file.getName() + "/");
                }
            }
        }
    }

    /**
     * 生成满屏尺寸的预览图
     *
     * @param context
     * @param bitmap       原始图片
     * @param targetWidth  预览图宽
     * @param targetHeight 预览图高
     */
    public static Bitmap generateFitsizePreviewImage(Context context, Bitmap bitmap, int targetWidth, int targetHeight) {
        // 调整缩放和裁剪
        Bitmap croppedBitmap = resizeAndCropBitmap(bitmap, targetWidth, targetHeight);

        // 创建与裁剪后位图相同大小的透明位图
        Bitmap resultBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        // 填充整个画布为黑色
        canvas.drawColor(Color.BLACK);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 设置裁剪路径为矩形
        RectF rectF = new RectF(0, 0, targetWidth, targetHeight);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        // 创建矩形路径
        Path path = new Path();
        path.addRect(rectF, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);

        // 绘制裁剪后的位图到矩形区域
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // SRC_IN keeps the source colour scaled by the destination alpha. Over the opaque black
        // fill, each pixel becomes the picture's own pixel, so transparent areas of the picture
        // clear the black instead of showing it.
        canvas.drawBitmap(croppedBitmap, 0, 0, paint);

        int time_b_31_Width = 62, time_b_31_Height = 96;
        int time_b_30_Width = 62, time_b_30_Height = 96;
        int time_b_25_Width = 40, time_b_25_Height = 96;
        int time_b_30_Width1 = 62, time_b_30_Height1 = 96;
        int time_b_38_Width1 = 62, time_b_38_Height1 = 96;

        // 时间字符所需要占用宽度
        int timeZFWith = 62;
        int timeMHWith = 40;
        // The time row is four 62-px digits plus a 40-px colon: 4*62+40 = 288. For a 466-px wide
        // target, xOffset is (466-288)/2 = 89; a target narrower than 288 gives a negative offset
        // and cuts the row off at the left edge.
        int timeCountWidth = timeZFWith * 4 + timeMHWith;
        int xOffset = (targetWidth - timeCountWidth) / 2;// 顶部位置居中
        //时间
        Bitmap bmpH1 = ImageUtils.scaledBitmap(ImageUtils.drawableToBitmap(context.getDrawable(R.drawable.time_b_31)), time_b_31_Width, time_b_31_Height);
        Bitmap bmpH2 = ImageUtils.scaledBitmap(ImageUtils.drawableToBitmap(context.getDrawable(R.drawable.time_b_30)), time_b_30_Width, time_b_30_Height);
        Bitmap bmpMH = ImageUtils.scaledBitmap(ImageUtils.drawableToBitmap(context.getDrawable(R.drawable.time_b_25)), time_b_25_Width, time_b_25_Height);
        Bitmap bmpM1 = ImageUtils.scaledBitmap(ImageUtils.drawableToBitmap(context.getDrawable(R.drawable.time_b_30)), time_b_30_Width1, time_b_30_Height1);
        Bitmap bmpM2 = ImageUtils.scaledBitmap(ImageUtils.drawableToBitmap(context.getDrawable(R.drawable.time_b_38)), time_b_38_Width1, time_b_38_Height1);
        // The glyphs sit side by side at y 60 and use a null paint, so they draw normally over the
        // picture. With xOffset 89 they start at x 89, 151, 213, 253 and 315.
        canvas.drawBitmap(bmpH1, xOffset, 60, null);
        canvas.drawBitmap(bmpH2, xOffset + timeZFWith, 60, null);
        canvas.drawBitmap(bmpMH, xOffset + 2 * timeZFWith, 60, null);
        canvas.drawBitmap(bmpM1, xOffset + 2 * timeZFWith + timeMHWith, 60, null);
        canvas.drawBitmap(bmpM2, xOffset + 3 * timeZFWith + 40, 60, null);

        //日期+星期
        int dateCharWidth = 28;//日期数字占宽
        int dateCharHeight = 40;//日期数字占高
        Bitmap bmpYY = ImageUtils.scaledBitmap(ImageUtils.drawableToBitmap(context.getDrawable(R.drawable.date_num_33)), dateCharWidth, dateCharHeight);
        Bitmap bmpMM = ImageUtils.scaledBitmap(ImageUtils.drawableToBitmap(context.getDrawable(R.drawable.date_num_31)), dateCharWidth, dateCharHeight);
        // 174 is the width of the date row: two 28-px digits, a 4-px gap, and the 114-px weekday
        // image at offset 60. For a 466-px target xRiQiOffset is 146, so the digits land at 146
        // and 174 and the weekday at 206, all at y 166.
        int xRiQiOffset = (targetWidth - 174) / 2;// 日期+星期居中
        canvas.drawBitmap(bmpYY, xRiQiOffset, 166, null);
        canvas.drawBitmap(bmpMM, xRiQiOffset + dateCharWidth, 166, null);
        Bitmap bmpWeek = ImageUtils.scaledBitmap(ImageUtils.drawableToBitmap(context.getDrawable(R.drawable.week_04)), 114, 40);
        canvas.drawBitmap(bmpWeek, xRiQiOffset + 60, 166, null);

        // 恢复画布状态
        canvas.restore();

        return resultBitmap;
    }

    /**
     * 添加圆角边框
     *
     * @param inputBitmap
     * @param targetWidth
     * @param targetHeight
     * @param cornerRadius
     * @param borderWidth
     * @param borderColor
     */
    public static Bitmap addBitmapBorder(Bitmap inputBitmap, int targetWidth, int targetHeight, float cornerRadius, int borderWidth, int borderColor) {
        // 首先调整输入位图的尺寸
        Bitmap bitmap = resizeAndCropBitmap(inputBitmap, targetWidth, targetHeight);

        // 创建一个新的位图，大小为原位图加上边框的尺寸
        int bitmapWidthWithBorder = bitmap.getWidth() + 2 * borderWidth;
        // The result grows by borderWidth on every side, so a 200x200 target with borderWidth 4
        // gives 208x208.
        int bitmapHeightWithBorder = bitmap.getHeight() + 2 * borderWidth;
        Bitmap resultBitmap = Bitmap.createBitmap(bitmapWidthWithBorder, bitmapHeightWithBorder, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        // 绘制边框
        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.FILL);
        RectF borderRect = new RectF(0, 0, bitmapWidthWithBorder, bitmapHeightWithBorder);
        // The border colour fills the whole rounded rectangle. The picture later covers all but a
        // ring of borderWidth, and pixels outside the outer corners stay transparent.
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint);

        // 创建用于裁剪圆角的画笔
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        Bitmap bitmapWithRoundCorners = Bitmap.createBitmap(bitmapWidthWithBorder, bitmapHeightWithBorder, Bitmap.Config.ARGB_8888);
        // 创建一个 Canvas 用于创建圆角效果
        Canvas canvasWithRoundCorners = new Canvas(bitmapWithRoundCorners);

        // 绘制圆角位图
        RectF rectF = new RectF(borderWidth, borderWidth, bitmapWidthWithBorder - borderWidth, bitmapHeightWithBorder - borderWidth);
        // The inner corners use cornerRadius minus borderWidth, so both arcs share a centre and
        // the ring keeps an even thickness round the curve; radius 20 with border 4 gives 16.
        float paddingCornerRadius = cornerRadius - borderWidth;
        // Draws an opaque mask in the paint's default black. The picture is then drawn into it
        // with SRC_IN, so it shows only inside the mask.
        canvasWithRoundCorners.drawRoundRect(rectF, paddingCornerRadius, paddingCornerRadius, paint);

        // 将圆角效果应用到原始位图上
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The width and height work out to the cropped bitmap's own size, targetWidth by
        // targetHeight.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmapWidthWithBorder - 2 * borderWidth, bitmapHeightWithBorder - 2 * borderWidth, true);
        canvasWithRoundCorners.drawBitmap(scaledBitmap, borderWidth, borderWidth, paint);

        // 绘制带圆角的原始位图
        canvas.drawBitmap(bitmapWithRoundCorners, 0, 0, null);

        // 释放内存
        bitmapWithRoundCorners.recycle();
        return resultBitmap;
    }
}
