/*
 * Stand-in for AndroidPicker's ImagePicker (not served). Starts the system gallery, camera or
 * photo picker; on the result it copies the image to the app cache and, when cropping is asked
 * for, cuts the centred region of the configured aspect ratio (oval or rectangle, scaled to the
 * requested size); the callback gets the file Uri (onCropImage, or onPickImage with the source).
 */
package com.github.gzuliyujiang.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The gallery or camera result is copied to the app cache as a PNG. When cropping is asked for,
 * the centred region of the configured aspect ratio is cut out at once, with no crop screen for
 * the user, unlike the library, which opens an interactive crop activity. The Uri of the written
 * file then goes to the callback.
 */
public final class ImagePicker {
    public static final int REQUEST_GALLERY = 0x2101;
    public static final int REQUEST_CAMERA = 0x2102;
    public static final int REQUEST_ALBUM = 0x2103;
    private static final ImagePicker INSTANCE = new ImagePicker();

    private PickCallback callback;
    private boolean crop;
    private File cameraFile;
    private int maxSelectCount = 1;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void startGallery(Activity activity, boolean crop, PickCallback callback) {
        this.callback = callback;
        this.crop = crop;
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_GALLERY);
    }

    public void startCamera(Activity activity, boolean crop, PickCallback callback) {
        this.callback = callback;
        this.crop = crop;
        cameraFile = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(),
                "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** The system photo picker, allowing up to maxSelectCount images. */
    public void startAlbumPicker(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
        if (maxSelectCount > 1) intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxSelectCount);
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /** The images chosen through startAlbumPicker; empty for other requests or a cancel. */
    public List<Uri> handlePickerResult(Activity activity, int requestCode, int resultCode, Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (requestCode != REQUEST_ALBUM || resultCode != Activity.RESULT_OK || data == null) return uris;
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /**
     * This is empty in the stub, so onPermissionDenied is never called from here, whereas the
     * library handles its own permission requests in this method.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Permissions are asked for by the callers before the picker starts.
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA) return;
        PickCallback cb = callback;
        callback = null;
        if (cb == null) return;
        if (resultCode != Activity.RESULT_OK) {
            cb.onCanceled();
            return;
        }
        Uri source = requestCode == REQUEST_CAMERA ? Uri.fromFile(cameraFile) : (data == null ? null : data.getData());
        if (source == null) {
            cb.onCanceled();
            return;
        }
        try {
            Bitmap bitmap;
            try (InputStream in = activity.getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) throw new IOException("not an image: " + source);
            ActivityBuilder builder = new ActivityBuilder();
            if (crop) {
                cb.cropConfig(builder);
                bitmap = crop(bitmap, builder);
            }
            File out = new File(activity.getCacheDir(), (crop ? "cropped_" : "picked_") + System.currentTimeMillis() + ".png");
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            if (crop) cb.onCropImage(Uri.fromFile(out));
            else cb.onPickImage(Uri.fromFile(out), source);
        } catch (IOException | RuntimeException e) {
            if (crop) cb.onCropError(e);
            else cb.onCanceled();
        }
    }

    private static Bitmap crop(Bitmap src, ActivityBuilder b) {
        int w = src.getWidth(), h = src.getHeight();
        Rect region = new Rect(0, 0, w, h);
        if (b.fixAspectRatio && b.aspectRatioX > 0 && b.aspectRatioY > 0) {
            float ratio = (float) b.aspectRatioX / b.aspectRatioY;
            int cw = w, ch = Math.round(w / ratio);
            if (ch > h) {
                ch = h;
                cw = Math.round(h * ratio);
            }
            region.set((w - cw) / 2, (h - ch) / 2, (w - cw) / 2 + cw, (h - ch) / 2 + ch);
        }
        int outW = b.requestedWidth > 0 ? b.requestedWidth : region.width();
        int outH = b.requestedHeight > 0 ? b.requestedHeight : region.height();
        Bitmap out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        RectF dst = new RectF(0, 0, outW, outH);
        if (b.cropShape == CropImageView.CropShape.OVAL) {
            canvas.drawOval(dst, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(src, region, dst, paint);
        return out;
    }
}
