/* Stand-in for AndroidPicker ImagePicker's PickCallback (not served): what the picker reports back. */
package com.github.gzuliyujiang.imagepicker;

import android.net.Uri;

public abstract class PickCallback {
    public void onPermissionDenied(String[] permissions, String message) {
    }

    public void cropConfig(ActivityBuilder builder) {
    }

    public void onCropImage(Uri imageUri) {
    }

    public void onPickImage(Uri imageUri, Uri originalUri) {
    }

    public void onCropError(Exception e) {
    }

    public void onCanceled() {
    }
}
