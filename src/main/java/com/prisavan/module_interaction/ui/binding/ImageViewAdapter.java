/*
 * Static binding helpers load pictures into ImageViews through Glide, or set a drawable resource
 * directly, and switch text between bold and normal. Each loader ignores an empty or null URL or
 * Uri, or a resource id of 0 or less, so the view keeps whatever it showed before instead of being
 * cleared. All rounded variants share one corner radius, user icons are cropped to a circle, and
 * the no-cache variants bypass both Glide caches.
 */
package com.prisavan.module_interaction.ui.binding;

import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Binding adapters of the pictures in the layouts: a URL, a content Uri or a drawable resource id
 * (0 or less shows nothing new), plain, with rounded corners, or round for user pictures.
 */
public class ImageViewAdapter {

    /**
     * Radius passed to every RoundedCorners here, in pixels as Glide takes it.
     */
    private static final int CORNER_RADIUS = 16;

    public static void setImageUri(ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(view).load(url).into(view);
        }
    }

    public static void setImageUri(ImageView view, Uri uri) {
        if (uri != null) {
            Glide.with(view).load(uri).into(view);
        }
    }

    public static void setImageUri(ImageView view, int resId) {
        // A resource id of 0 or a negative value is skipped, so the view is left as it was rather
        // than cleared.
        if (resId > 0) {
            view.setImageResource(resId);
        }
    }

    /**
     * Behaves exactly like setImageUri(ImageView, String), to which it only delegates.
     */
    public static void setImageUriNew(ImageView view, String url) {
        setImageUri(view, url);
    }

    public static void setImageUriRound(ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(view).load(url).transform(new RoundedCorners(CORNER_RADIUS)).into(view);
        }
    }

    public static void setImageUriRoundCur(ImageView view, int resId) {
        if (resId > 0) {
            Glide.with(view).load(resId).transform(new RoundedCorners(CORNER_RADIUS)).into(view);
        }
    }

    public static void setGifUriRound(ImageView view, String path, boolean round) {
        if (!TextUtils.isEmpty(path)) {
            // asGif() makes Glide decode the path as an animated GIF; round adds the same corner
            // transform the still-picture variants use.
            if (round) {
                Glide.with(view).asGif().load(path).transform(new RoundedCorners(CORNER_RADIUS)).into(view);
            } else {
                Glide.with(view).asGif().load(path).into(view);
            }
        }
    }

    /**
     * Resource pictures that may change under the same id: the caches are skipped.
     */
    public static void setImageNoCacheUri(ImageView view, int resId) {
        if (resId > 0) {
            Glide.with(view).load(resId).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
        }
    }

    public static void setImageNoCacheUriRound(ImageView view, int resId) {
        if (resId > 0) {
            Glide.with(view).load(resId).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new RoundedCorners(CORNER_RADIUS)).into(view);
        }
    }

    public static void setImageUserIcon(ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(view).load(url).transform(new CircleCrop()).into(view);
        }
    }

    public static void setResourceBg(ImageView view, Integer resId) {
        // resId is boxed, so a null from the binding is checked before unboxing, which would
        // otherwise throw a NullPointerException.
        if (resId != null && resId > 0) {
            view.setBackgroundResource(resId);
        }
    }

    /**
     * Selected text is bold.
     */
    public static void setTextStyle(TextView view, boolean selected) {
        view.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
