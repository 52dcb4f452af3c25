/*
 * Turns camera frames, whether encoded bytes or an android.media.Image, into Bitmaps. A YUV frame
 * is repacked into NV21 and then JPEG-encoded so BitmapFactory can decode it. It also inserts a
 * bitmap into MediaStore as a JPEG.
 */
package com.prisavan.module_service.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Camera frames to bitmaps, and saving a bitmap to the gallery.
 */
public class ImageUtils {

    /** An encoded (JPEG/PNG) frame as a bitmap; null when it cannot be decoded. */
    public static Bitmap byteArrayToBitmap(byte[] data) {
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** A JPEG or YUV_420_888 image as a bitmap; null for other formats. */
    public static Bitmap imageToBitmap(Image image) {
        // A JPEG Image carries the encoded bytes in its single plane.
        if (image.getFormat() == ImageFormat.JPEG) {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            return byteArrayToBitmap(bytes);
        }
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        // NV21 is a full-size Y plane followed by interleaved V/U at a quarter resolution. For
        // 640×480 that is 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        int pos = 0;
        ByteBuffer y = planes[0].getBuffer();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Row and pixel strides skip the padding a plane may carry, so only visible pixels
                // are copied. get(index) is absolute and leaves the buffer position alone.
                nv21[pos++] = y.get(row * planes[0].getRowStride() + col * planes[0].getPixelStride());
            }
        }
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                // NV21 wants V before U in each pair, hence plane 2 before plane 1.
                nv21[pos++] = v.get(row * planes[2].getRowStride() + col * planes[2].getPixelStride());
                nv21[pos++] = u.get(row * planes[1].getRowStride() + col * planes[1].getPixelStride());
            }
        }
        YuvImage yuv = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The frame is JPEG-encoded at quality 90 and decoded again, so the bitmap carries JPEG
        // loss.
        yuv.compressToJpeg(new Rect(0, 0, width, height), 90, out);
        return byteArrayToBitmap(out.toByteArray());
    }

    /** Saves the bitmap as a JPEG named name in Pictures; returns its uri, null on failure. */
    public static Uri saveImageLegacy(Context context, Bitmap bitmap, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH places the image under the shared Pictures folder; that column exists from
        // Android 10.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A failed MediaStore insert gives null.
        if (uri == null) {
            return null;
        }
        try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
            // Quality 95 is used; the stream closes when the try block ends.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, os);
            return uri;
        } catch (Exception e) {
            DeviceLogger.error("ImageUtils saveImageLegacy", e);
            return null;
        }
    }
}
