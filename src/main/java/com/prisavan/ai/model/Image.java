/*
 * Holds an image's source and decoded bitmap; every field is final except the thumbnail, which can
 * be set after construction.
 */
package com.prisavan.ai.model;

import android.graphics.Bitmap;

/** A generated image: where it came from, the decoded bitmap, its type and size, and a thumbnail. */
public class Image {

    private final String url;
    private final Bitmap bitmap;
    private final String contentType;
    /**
     * The length as passed to the constructor; nothing here checks it against the bitmap.
     */
    private final long contentLength;
    /**
     * The constructor does not set this, so it stays null until setThumbnailBitmap is called.
     */
    private Bitmap thumbnailBitmap;

    public Image(String url, Bitmap bitmap, String contentType, long contentLength) {
        this.url = url;
        this.bitmap = bitmap;
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    public String getUrl() { return url; }
    public Bitmap getBitmap() { return bitmap; }
    public String getContentType() { return contentType; }
    public long getContentLength() { return contentLength; }
    public Bitmap getThumbnailBitmap() { return thumbnailBitmap; }
    public void setThumbnailBitmap(Bitmap thumbnailBitmap) { this.thumbnailBitmap = thumbnailBitmap; }
}
