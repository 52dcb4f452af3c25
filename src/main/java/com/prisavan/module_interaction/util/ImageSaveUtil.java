/*
 * Saves bitmaps and videos into shared media so gallery apps can list them, and offers crop,
 * downscale and circular-mask helpers for bitmaps. Image saving branches on the Android version.
 * Below Q it checks the write-storage permission, writes a file into DCIM through save, createFile
 * and createDir, then broadcasts a media scan. From Q on it inserts a pending MediaStore row,
 * streams the compressed bitmap into it, then clears the pending flag, or deletes the row on
 * failure. useSystemCrop falls back to saveLowImage, which crops through imageCrop; all methods
 * are static and share no state.
 */
package com.prisavan.module_interaction.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;

import androidx.core.content.ContextCompat;

import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.PhoneType;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageSaveUtil {

  /**
   * 保存视频到相册
   */
  public static Uri saveVideo(Context context, File file) {
    Uri uri = null;
    DeviceLogger.info(
        "savedata ==exists==" + file.exists() + "==length==" + file.length());
    // For the listed device types only a scan broadcast is sent, and the result is the plain file
    // URI. Any other device gets a scan, a MediaStore insert and a broadcast, and the result is
    // the inserted content URI, or null if the insert fails.
    if (PhoneType.getPhoneType() == PhoneType.Samsung
        || PhoneType.getPhoneType() == PhoneType.VIVO
        || PhoneType.getPhoneType() == PhoneType.ONEPLUS
        || PhoneType.getPhoneType() == PhoneType.OPPO
        || PhoneType.getPhoneType() == PhoneType.HONOR
        || PhoneType.getPhoneType() == PhoneType.MI
        || PhoneType.getPhoneType() == PhoneType.GOOGLE) {
      uri = Uri.fromFile(file);
      context.sendBroadcast(
          new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    } else {
      MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
      ContentResolver resolver = context.getContentResolver();
      // One timestamp feeds the taken, modified and added dates, so all three are equal.
      ContentValues values = getVideoContentValues(context, file, System.currentTimeMillis());
      uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
      context.sendBroadcast(
          new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    return uri;
  }

  /**
   * 生成视频ContentValues
   */
  public static ContentValues getVideoContentValues(Context context, File videoFile, long time) {
    // The MIME type is fixed to video/mp4 whatever the file's extension. DATA holds the file's
    // absolute path, and SIZE is its length in bytes at call time, which is 0 if the file does not
    // exist.
    ContentValues values = new ContentValues();
    values.put(MediaStore.Video.Media.TITLE, videoFile.getName());
    values.put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.getName());
    values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
    values.put(MediaStore.Video.Media.DATE_TAKEN, time);
    values.put(MediaStore.Video.Media.DATE_MODIFIED, time);
    values.put(MediaStore.Video.Media.DATE_ADDED, time);
    values.put(MediaStore.Video.Media.DATA, videoFile.getAbsolutePath());
    values.put(MediaStore.Video.Media.SIZE, videoFile.length());
    return values;
  }

  public static Uri saveAlbum(Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality, boolean recycle) {
    // JPEG becomes the suffix JPG and other formats use their enum name, so PNG at quality 90
    // gives a name like <millis>_90.PNG.
    String suffix = Bitmap.CompressFormat.JPEG == format ? "JPG" : format.name();
    String displayName = System.currentTimeMillis() + "_" + quality + "." + suffix;

    // Below Android 10: write the file directly into the DCIM directory
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      // Writing straight into the public DCIM directory needs WRITE_EXTERNAL_STORAGE on these
      // versions, so without it nothing is written and null is returned.
      if (!isGranted(context)) {
        Logger.Companion.info("[ImageUtils] save to album need storage permission");
        return null;
      }
      File rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
      File storageFile = new File(rootDir, displayName);
      // save deletes any file of the same name first, then compresses, and recycles the bitmap
      // when recycle is set.
      if (!save(bitmap, storageFile, format, quality, recycle)) {
        return null;
      }
      if (storageFile.exists()) {
        // This file URI is both the scan target and the value returned to the caller.
        Uri storageUri = Uri.parse("file://" + storageFile.getAbsolutePath());
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(storageUri);
        context.sendBroadcast(intent);
        return storageUri;
      } else {
        return null;
      }
    } else {
      String storageState = Environment.getExternalStorageState();
      // Uses the internal images collection when external storage is not mounted.
      Uri storageUri = storageState.equals(Environment.MEDIA_MOUNTED) ? Images.Media.EXTERNAL_CONTENT_URI : Images.Media.INTERNAL_CONTENT_URI;
      ContentValues values = new ContentValues();
      values.put(Images.Media.DISPLAY_NAME, displayName);
      // The media store takes only a concrete type: the one of the format written below.
      values.put(Images.Media.MIME_TYPE, Bitmap.CompressFormat.JPEG == format ? "image/jpeg" : Bitmap.CompressFormat.PNG == format ? "image/png" : "image/webp");
      values.put(Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/");
      // IS_PENDING set to 1 keeps the row hidden from other apps until the bytes are written; it
      // is cleared after a successful compress.
      values.put(Images.Media.IS_PENDING, 1);
      Uri insertUri = context.getContentResolver().insert(storageUri, values);
      // A null row means nothing was created, so there is nothing to clean up.
      if (insertUri == null) {
        return null;
      }
      OutputStream os = null;
      try {
        try {
          os = context.getContentResolver().openOutputStream(insertUri);
          // A false result is turned into an exception so the catch below deletes the half-written
          // row.
          if (!bitmap.compress(format, quality, os)) {
            throw new IOException("compress returned false");
          }
          // Clearing first makes the update change only IS_PENDING, not the name or path again.
          values.clear();
          values.put(Images.Media.IS_PENDING, 0);
          context.getContentResolver().update(insertUri, values, null, null);
          return insertUri;
        } catch (Exception e) {
          e.printStackTrace();
          // Any failure removes the row so no empty pending entry remains; control then reaches
          // the final return null.
          context.getContentResolver().delete(insertUri, null, null);
        }
      } finally {
        // The stream is closed on success and failure alike, and close errors are ignored because
        // the result is already decided.
        if (os != null) {
          try {
            os.close();
          } catch (IOException e) {
          }
        }
      }
    }
    return null;
  }

  /**
   * Asks an external crop activity to read tempPath and write a JPEG to path, reporting back with
   * code. context must be an Activity, otherwise the cast throws and the catch runs. aspectY and
   * outputY are truncated products: ratio 0.75 with size 400 gives an aspect of 100:75 and an
   * output of 400x300.
   */
  public static void useSystemCrop(Context context, String tempPath, String path, int size,
      double ratio, int code) {
    try {
      Intent intent = new Intent("com.android.camera.action.CROP");
      Uri selectUri = Uri.fromFile(new File(tempPath));
      intent.setDataAndType(selectUri, "image/*");
      intent.putExtra("crop", "true");
      intent.putExtra("aspectX", 100);
      intent.putExtra("aspectY", (int) (100.0 * ratio));
      intent.putExtra("outputX", size);
      intent.putExtra("outputY", (int) (size * ratio));
      intent.putExtra("scale", true);
      Uri imageUri = Uri.fromFile(new File(path));
      intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
      intent.putExtra("return-data", false);
      intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
      intent.putExtra("noFaceDetection", true);
      ((Activity) context).startActivityForResult(intent, code);
    } catch (Exception e) {
      // Any failure here, including no activity handling the action, falls back to a local crop of
      // the top-left 480x480 region.
      Logger.Companion.info("没有对应的com.android.camera.action.CROP：" + e);
      saveLowImage(tempPath, path, 80);
    }
  }

  public static void saveLowImage(String tempPath, String path,
      int quality) {
    // 对图片进行裁剪
    FileOutputStream outputStream = null;
    try {
      BitmapFactory.Options opt = new BitmapFactory.Options();
      opt.inPurgeable = true;
      // If decoding fails, bmp is null and the exception on the next line is caught below, so
      // nothing is written to path.
      Bitmap bmp = BitmapFactory.decodeFile(tempPath, opt);
      Logger.Companion.error(bmp.getWidth());
      Logger.Companion.error(bmp.getHeight());
      int rectX1 = 0;
      int rectY1 = 0;
      int width = 480;
      int height = 480;
      // For an image narrower or shorter than 480, imageCrop returns null. The later compress then
      // throws after the output stream was opened, leaving an empty file at path.
      Bitmap crop = imageCrop(bmp, new Rect(rectX1, rectY1, width, height));
      outputStream = new FileOutputStream(path);
      // 把数据写入文件
      crop.compress(Bitmap.CompressFormat.PNG, quality, outputStream);

    } catch (Exception e) {
      Logger.Companion.info(e.toString());
    } finally {
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Returns a new bitmap of the rect's region. It returns null for null inputs, an empty rect, or
   * a rect whose right or bottom edge lies past the bitmap. A 1000x800 bitmap with
   * Rect(0,0,480,480) yields a 480x480 copy of its top-left corner.
   */
  public static Bitmap imageCrop(Bitmap bitmap, Rect rect) {
    if (bitmap == null || rect == null || rect.isEmpty()) {
      return null;
    }
    if (bitmap.getWidth() >= rect.right
        && bitmap.getHeight() >= rect.bottom) {
      return Bitmap.createBitmap(bitmap, rect.left, rect.top,
          rect.width(), rect.height(), null, false);
    } else {
      return null;
    }
  }

  public static Bitmap revitionImageSize(File file) throws IOException {
    // 取得图片
    BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));
    BitmapFactory.Options options = new BitmapFactory.Options();
    // This first pass reads only the dimensions into options; the stream is reopened afterwards
    // because this decode consumed it.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeStream(in, null, options);
    in.close();

    // Smallest sample size that brings the width down to at most 500 pixels
    int i = 1;
    // For a 1920-wide image, 1920/3 is 640 and 1920/4 is 480, so i becomes 4. An unreadable width
    // of 0 leaves i at 1.
    while (options.outWidth / i > 500) {
      i++;
    }
    in = new BufferedInputStream(new FileInputStream(file));
    options.inSampleSize = i;
    options.inJustDecodeBounds = false;
    try {
      return BitmapFactory.decodeStream(in, null, options);
    } finally {
      in.close();
    }
  }

  /**
   * Returns true only when compress succeeded. When recycle is set the bitmap is recycled after
   * compressing, even if compress returned false.
   */
  private static boolean save(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality, boolean recycle) {
    boolean result = false;
    if (isEmptyBitmap(bitmap)) {
      Logger.Companion.info("bitmap is empty.");
      return false;
    }

    if (bitmap.isRecycled()) {
      Logger.Companion.info("bitmap is recycled.");
      return false;
    }

    if (!createFile(file, true)) {
      Logger.Companion.info("create or delete file <$file> failed.");
      return false;
    }

    OutputStream os = null;
    try {
      os = new BufferedOutputStream(new FileOutputStream(file));
      result = bitmap.compress(format, quality, os);
      if (recycle && !bitmap.isRecycled()) {
        bitmap.recycle();
      }
    } catch (IOException e) {

      e.printStackTrace();
    } finally {
      try {
        if (os != null) {
          os.close();
        }
      } catch (IOException e) {

      }
    }
    return result;
  }

  private static boolean isEmptyBitmap(Bitmap src) {
    return src == null || src.isRecycled() || src.getWidth() == 0 || src.getHeight() == 0;
  }

  /**
   * With deleteOnExists an existing file is removed and a new one created; without it, an existing
   * path succeeds only if it is a regular file. Missing parent directories are created first.
   */
  private static boolean createFile(File file, boolean deleteOnExists) {
    if (file == null) {
      return false;
    }

    if (file.exists()) {
      if (deleteOnExists) {
        if (!file.delete()) {
          return false;
        }
      } else {
        return file.isFile();
      }
    }

    if (!createDir(file.getParentFile())) {
      return false;
    }

    try {
      return file.createNewFile();
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * True when dir is already a directory or mkdirs creates it; an existing non-directory fails.
   */
  private static boolean createDir(File dir) {
    if (dir == null) {
      return false;
    }
    if (dir.exists()) {
      return dir.isDirectory();
    }
    return dir.mkdirs();
  }

  private static boolean isGranted(Context context) {
    return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED;
  }

  public static Bitmap getCircleBitmap(Bitmap bitmap) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    // Takes the largest centred square: for 300x200 the diameter is 200, x is 50 and y is 0, so
    // the bitmap is drawn shifted 50 px left.
    int diameter = Math.min(width, height);
    // 剪切出最大的正方形
    int x = (width - diameter) / 2;
    int y = (height - diameter) / 2;
    Bitmap circleBitmap = Bitmap.createBitmap(diameter, diameter, bitmap.getConfig());
    Canvas canvas = new Canvas(circleBitmap);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // The circle's colour never shows: SRC_IN keeps the bitmap's pixels only where the circle was
    // drawn, using the circle's coverage as the mask.
    paint.setColor(Color.RED);
    int radius = diameter / 2;
    canvas.drawCircle(radius, radius, radius, paint);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(bitmap, -x, -y, paint);

    return circleBitmap;
  }
}
