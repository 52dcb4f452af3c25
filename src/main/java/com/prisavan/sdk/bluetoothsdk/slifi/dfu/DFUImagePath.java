package com.prisavan.sdk.bluetoothsdk.slifi.dfu;

import android.net.Uri;

/**
 * One image of a DFU: a file path or a content Uri, and its image type (-2 is the resource zip,
 * -1 the control image, 0 and up the processor images).
 */
public class DFUImagePath {
    private final String imagePath;
    private final Uri imageUri;
    private final int imageType;

    public DFUImagePath(String imagePath, Uri imageUri, int imageType) {
        this.imagePath = imagePath;
        this.imageUri = imageUri;
        this.imageType = imageType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public int getImageType() {
        return imageType;
    }
}
