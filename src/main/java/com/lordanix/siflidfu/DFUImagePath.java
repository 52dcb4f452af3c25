package com.lordanix.siflidfu;

import android.net.Uri;

/**
 * One firmware image for a DFU run: a file path (or a content uri) and the image id the watch
 * stores it under (-1 ctrl, -2 a whole package, 0 hcpu, 1 lcpu, 3 outroot, 4 patch, 5 outdyn).
 */
public class DFUImagePath {
    private final String imagePath;
    private final Uri imageUri;
    private final int imageId;

    public DFUImagePath(String imagePath, Uri imageUri, int imageId) {
        this.imagePath = imagePath;
        this.imageUri = imageUri;
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public int getImageId() {
        return imageId;
    }
}
