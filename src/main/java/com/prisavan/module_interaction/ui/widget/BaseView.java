package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the watch-face decal editors: a view that places image groups (picture, transform,
 * centre) on the face.
 */
public class BaseView extends View {

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * One placed element: its picture, its transform on the canvas, its centre in canvas pixels,
     * its style id and colour (-1 for none) and its element name ("time", "date", "wallpaper", …).
     */
    public static class ImageGroup {
        public Bitmap bitmap;
        public Matrix matrix = new Matrix();
        public Point position = new Point();
        public int id;
        public int color = -1;
        public String name;

        /**
         * Frees the picture; the group is not drawn afterwards.
         */
        public void release() {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
        }
    }
}
