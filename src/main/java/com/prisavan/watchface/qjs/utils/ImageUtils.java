/*
 * Static helpers that turn drawables, views and layouts into bitmaps, reshape bitmaps (scaling
 * with rounded corners, circular cropping, overlaying) and move bitmaps between files and memory.
 * Each method works only on its arguments and keeps no state. The save and load pair share one
 * rule: a folder starting with "/" is absolute, and anything else is resolved under the app's
 * files directory. Saving picks PNG, WEBP or JPEG from the file name's extension.
 */
package com.prisavan.watchface.qjs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {


    /**
     * 把Drawable转换成Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {

        // 核心功能1： 利用Drawable，创建一个指定大小的新Bitmap
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                //不是完全不透明时使用ARGB_8888，否则使用RGB_565
                drawable.getOpacity() != PixelFormat.OPAQUE
                        ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565
        );

        // 核心功能2：新建Canvas，并绑定到bitmap
        Canvas canvas = new Canvas(bitmap);
        // The bitmap above is sized from the intrinsic width and height, so a drawable that
        // reports -1 (no intrinsic size) makes createBitmap throw. Setting these same bounds makes
        // draw fill exactly that bitmap instead of whatever bounds the drawable had before.
        drawable.setBounds(
                0,
                0,
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight()
        );


        // 核心功能3：将Drawable画到Canvas上，使其作为Canvas的背景
        drawable.draw(canvas);
        // 核心功能4：返回最终结果
        return bitmap;
    }


    /**
     * 根据文件路径获取手机上的位图
     */
    public static Bitmap getBitmapByPath(String filename) {
        // Null options decode at full size with default settings.
        return getBitmapByPath(filename, null);
    }

    /**
     * 根据文件路径获取手机上的位图
     */
    public static Bitmap getBitmapByPath(String path, BitmapFactory.Options opts) {
        FileInputStream fis = null;
        Bitmap bitmap = null;
        try {
            File file = new File(path);
            fis = new FileInputStream(file);
            // decodeStream returns null when the stream is not a decodable image; opts such as
            // inSampleSize change the size of the result.
            bitmap = BitmapFactory.decodeStream(fis, null, opts);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // An out-of-memory error during decoding is caught, so the caller gets null instead of
            // a crash.
            e.printStackTrace();
        } finally {
            try {
                // When the file was not found, fis is still null; the NullPointerException from
                // close is swallowed by the empty catch, so the method still returns null.
                fis.close();
            } catch (Exception e) {
            }
        }
        return bitmap;
    }

    public static Bitmap scaledBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // A radius of 0 makes drawRoundRect draw a plain rectangle, so the result is just a scaled
        // ARGB_8888 copy.
        return scaledRoundedBitmap(bitmap, newWidth, newHeight, 0.f, Color.BLACK);
    }

    public static Bitmap scaledRoundedBitmap(Bitmap bitmap, int newWidth, int newHeight, float radius) {
        return scaledRoundedBitmap(bitmap, newWidth, newHeight, radius, Color.BLACK);
    }

    public static Bitmap scaledRoundedBitmap(Bitmap bitmap, int newWidth, int newHeight, float radius, int shadowColor) {
        // Filtered scaling to the exact target size does not keep the aspect ratio, e.g. 200x100
        // scaled to 50x50 is squashed horizontally.
        final Bitmap outputBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        final Bitmap output = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        // Opaque colors such as Color.BLACK have the top alpha bit set and are negative ints, so
        // only colors with alpha below 0x80 reach setColor; the shader supplies the pixels either
        // way.
        if (shadowColor >= 0) {
            paint.setColor(shadowColor);
        }
        paint.setAntiAlias(true);
        // 绘制图片
        BitmapShader shader = new BitmapShader(outputBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        // 绘制圆角矩形
        canvas.drawRoundRect(new RectF(0, 0, newWidth, newHeight), radius, radius, paint);
        return output;
    }

    //将图片进行叠加，即使backBitmap和frontBitmap大小不一致
    public static Bitmap mergeBitmap(Bitmap backBitmap, Bitmap frontBitmap) {
        //判断背景图是否异常
        if (backBitmap == null || backBitmap.isRecycled()
                || frontBitmap == null || frontBitmap.isRecycled()) {
            Log.e("mergeBitmap", "backBitmap=" + backBitmap + ";frontBitmap=" + frontBitmap);
            // A null or recycled bitmap on either side gives null after both are logged.
            return null;
        }
        //创建可编辑的BitmapB
        Bitmap result = backBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        int bgW = backBitmap.getWidth();
        int bgH = backBitmap.getHeight();
        Rect rect = new Rect(0, 0, bgW, bgH);
        // The front bitmap is stretched over the whole background, e.g. a 100x100 front on a
        // 300x200 background is drawn at 300x200, not centered; a null paint draws with default
        // settings.
        canvas.drawBitmap(frontBitmap, new Rect(0, 0, frontBitmap.getWidth(), frontBitmap.getHeight()), rect, null);
        return result;
    }

    /**
     * 图片圆形化
     *
     * @param bitmap 传入Bitmap对象
     */
    public static Bitmap circleBitmap(Bitmap bitmap) {

        //整个图片的正方形内的最大圆的直径
        final int innerCircleDiameter = Math.min(bitmap.getWidth(), bitmap.getHeight());

        //画布左上角的X\Y的坐标值
        final int canvasOriginX = (bitmap.getWidth() - innerCircleDiameter) / 2;
        // The offsets center the crop: for a 200x100 bitmap the diameter is 100, originX is 50 and
        // originY is 0, so drawing at (-50, 0) places the central 100x100 square on the output.
        final int canvasOriginY = (bitmap.getHeight() - innerCircleDiameter) / 2;


        // The output is a square whose side is the shorter edge, using the source's config.
        final Bitmap output = Bitmap.createBitmap(innerCircleDiameter, innerCircleDiameter, bitmap.getConfig());

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        final int color = Color.BLACK;

        paint.setColor(color);

        //两个参数，表示绘制的圆形的中心点X\Y的坐标
        canvas.drawCircle(innerCircleDiameter / 2,
                innerCircleDiameter / 2,
                innerCircleDiameter / 2,
                paint);

        // SRC_IN keeps source pixels only where the black circle already has alpha, so the corners
        // outside the circle stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        //运行画布将图像绘制到画布上，参数是bitmap,左上角的x、y坐标值
        canvas.drawBitmap(bitmap, -canvasOriginX, -canvasOriginY, paint);

        return output;

    }

    /**
     * 根据ImageView获取Bitmap对象
     */
    public static Bitmap bitmapFromImageView(AppCompatImageView imageView) {
        // The view must already be laid out, because createBitmap throws for a zero width or
        // height, which an unmeasured view reports.
        Bitmap bmp = Bitmap.createBitmap(
                imageView.getWidth(),
                imageView.getHeight(),
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(bmp);
        imageView.draw(canvas);
        return bmp;
    }

    /**
     * 根据frameLayout对象获取Bitmap对象
     */
    public static Bitmap frameLayoutToBitmap(Context context, FrameLayout frameLayout) {

        // Uses the measured size, so the layout must have been measured; draw paints it as laid
        // out, with no new layout pass.
        Bitmap bitmap = Bitmap.createBitmap(
                frameLayout.getMeasuredWidth(),
                frameLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // 先用黑色背景填充
        canvas.drawColor(Color.BLACK);
        // The layout draws over the black fill, so regions it leaves transparent end up black in
        // the result.
        frameLayout.draw(canvas);

        return bitmap;
    }


    /**
     * 将Bitmap保存到内存
     */
    public static boolean saveBitmapToInternalStorage(Context context, Bitmap bitmap, String folderPath, String fileName) {
        FileOutputStream fos = null; // 1. 声明在外部，方便finally块关闭
        try {
            File directoryFile;
            // For example, "faces/a" becomes filesDir/faces/a, while "/sdcard/x" is used exactly
            // as given.
            if (folderPath.startsWith("/")) {
                // 2. 绝对路径
                directoryFile = new File(folderPath);
            } else {
                // 3. 相对路径：父级指向 filesDir，并拼接 folderPath
                File filesDir = context.getFilesDir();
                directoryFile = new File(filesDir, folderPath);
            }

            if (!directoryFile.exists()) {
                boolean created = directoryFile.mkdirs(); // 用 mkdirs 代替 mkdir 以支持多级目录
                if (!created) {
                    return false; // 目录创建失败，直接返回
                }
            }

            File file = new File(directoryFile, fileName);
            // Opening the stream replaces any existing file with the same name.
            fos = new FileOutputStream(file); // 4. 正确创建文件输出流

            // 5. 确定压缩格式
            Bitmap.CompressFormat format = getCompressFormat(fileName);

            // 6. 压缩图片并写入
            boolean success = bitmap.compress(format, 100, fos); // compress 会同时写入文件

            // 7. 显式刷新以确保所有数据写入磁盘
            fos.flush();

            // compress returns false when encoding fails; PNG is lossless and ignores the quality
            // of 100.
            return success; // 返回压缩和写入是否成功

        } catch (IOException e) {
            e.printStackTrace(); // 可以记录日志，便于调试
            // Any IOException, such as a file that cannot be opened for writing, gives false.
            return false;
        } finally {
            // 8. 确保流被关闭，无论是否发生异常
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 将Bitmap读取到内存
     */
    public static Bitmap getBitmapFromInternalStorage(Context context, String folderPath, String fileName) {
        try {
            File directoryFile;
            // Uses the same absolute or relative rule as saveBitmapToInternalStorage, so a file
            // saved with one folder and name pair loads with the same pair.
            if (folderPath.startsWith("/")) {
                    directoryFile = new File(folderPath);
            } else {
                File filesDir = context.getFilesDir();
                directoryFile = new File(filesDir, folderPath);
            }
            // 拼接成完整文件路径
            File imageFile = new File(directoryFile, fileName);
            // 判断文件是否存在
            if (imageFile.exists()) {
                // 解码Bitmap
                Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                if (bitmap != null) {
                    return bitmap;
                } else {
                    Log.e("读取图片", "图片解码失败");
                }
            } else {
                Log.e("读取图片", "文件不存在: " + imageFile.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("读取图片", "读取出错: ", e);
        }
        // A missing file, a decoding failure and any exception all end here with null, so callers
        // must check for null.
        return null;
    }

    /**
     * 一个辅助方法，用于根据文件扩展名确定压缩格式
     */
    private static Bitmap.CompressFormat getCompressFormat(String fileName) {
        // The match ignores case, e.g. "Face.PNG" gives PNG, while ".jpg", ".jpeg" or no extension
        // give JPEG.
        final String lowerCaseName = fileName.toLowerCase();
        if (lowerCaseName.endsWith(".png")) {
            return Bitmap.CompressFormat.PNG;
        } else if (lowerCaseName.endsWith(".webp")) {
            return Bitmap.CompressFormat.WEBP;
        }
        // 默认为 JPEG
        return Bitmap.CompressFormat.JPEG;
    }
}
