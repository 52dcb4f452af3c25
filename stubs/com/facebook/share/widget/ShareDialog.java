/*
 * Plain stand-in for facebook-share's ShareDialog (not served; no network). show() keeps the
 * content as the last share and reports success to the registered callback on the main looper.
 * Content without photos fails with a FacebookException.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.SharePhotoContent;

public class ShareDialog {
    private static ShareContent lastShared;
    private final Activity activity;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return SharePhotoContent.class.isAssignableFrom(contentType);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(final ShareContent content) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (content instanceof SharePhotoContent && !((SharePhotoContent) content).getPhotos().isEmpty()) {
                lastShared = content;
                callback.onSuccess(new Sharer.Result(null));
            } else {
                callback.onError(new FacebookException("Unable to share this content"));
            }
        });
    }

    /** The content of the last successful share (for checks). */
    public static ShareContent getLastShared() {
        return lastShared;
    }
}
