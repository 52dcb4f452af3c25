/*
 * Stand-in for PictureSelector v3 (not served). openGallery(...).forResult(code) starts the
 * system content picker (multiple when the maximum is above 1); obtainSelectorList turns the
 * result into LocalMedia, each copied into the app cache so that getRealPath is a readable file.
 */
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(activity, selectMimeType);
    }

    public static ArrayList<LocalMedia> obtainSelectorList(Intent data) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) result.add(new LocalMedia(uri.toString(), toLocalFile(uri)));
        return result;
    }

    private static String toLocalFile(Uri uri) {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) return uri.getPath();
        if (appContext == null) return null;
        File out = new File(appContext.getCacheDir(), "picked_" + System.nanoTime());
        try (InputStream in = appContext.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static final class PictureSelectionModel {
        private final Activity activity;
        private final int mimeType;
        private int maxSelectNum = 1;

        PictureSelectionModel(Activity activity, int mimeType) {
            this.activity = activity;
            this.mimeType = mimeType;
        }

        public PictureSelectionModel setMaxSelectNum(int max) { maxSelectNum = max; return this; }
        /**
         * These three settings ignore their argument here, while the library's own picker uses
         * them for image preview, a camera entry in the grid and thumbnail loading.
         */
        public PictureSelectionModel isPreviewImage(boolean preview) { return this; }
        public PictureSelectionModel isDisplayCamera(boolean display) { return this; }
        public PictureSelectionModel setImageEngine(ImageEngine engine) { return this; }

        /**
         * The maximum only decides whether several items may be picked; the library's picker stops
         * at that count, but the system picker used here sets no upper limit.
         */
        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(SelectMimeType.mimeTypeOf(mimeType))
                    .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
