/*
 * Copies a picked image into the cache folder at reduced size. One decode reads only the
 * dimensions, a second decodes at a power-of-two scale, and the result is written as a quality-90
 * JPEG.
 */
package com.prisavan.module_service.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picked images: copied into the cache folder as a JPEG no larger than MAX_SIDE pixels a side.
 */
public class MediaUtils {
    private static final int MAX_SIDE = 1080;

    public static File copyAndCompressToCacheDir(Context context, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the dimensions and allocates no pixels.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits. For 4000×3000, 4000/1 and 4000/2
        // exceed 1080, and 4000/4 = 1000 does not, so 4 is used.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A second stream is opened because the first was read through by the bounds pass.
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        // The current time in milliseconds names the file, so two calls in the same millisecond
        // write the same file.
        File file = new File(context.getCacheDir(), "media_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
