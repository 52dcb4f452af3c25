/* Stand-in for facebook-share's SharePhoto (not served): one photo to share. */
package com.facebook.share.model;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Immutable photo built from a bitmap or an image URI; either may be null.
 */
public final class SharePhoto {
    private final Bitmap bitmap;
    private final Uri imageUrl;

    private SharePhoto(Builder builder) {
        bitmap = builder.bitmap;
        imageUrl = builder.imageUrl;
    }

    public Bitmap getBitmap() { return bitmap; }
    public Uri getImageUrl() { return imageUrl; }

    public static final class Builder {
        private Bitmap bitmap;
        private Uri imageUrl;

        public Builder setBitmap(Bitmap bitmap) { this.bitmap = bitmap; return this; }
        public Builder setImageUrl(Uri imageUrl) { this.imageUrl = imageUrl; return this; }

        public SharePhoto build() {
            return new SharePhoto(this);
        }
    }
}
