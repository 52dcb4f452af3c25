package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the watch-face decal editors: a view that places image groups (picture, transform,
 * centre) on the face.
 */
public class BaseView extends View {

    protected final Paint mPaintForBitmap = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * The picture being cropped, drawn over the face while it is edited.
     */
    protected ImageGroup mCropImageGroup = new ImageGroup();
    /**
     * Where the current drag started, and the transform it gives the dragged group.
     */
    protected float anchorX, anchorY;
    protected final Matrix downMatrix = new Matrix();
    protected final Matrix moveMatrix = new Matrix();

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
     * The four corners of the group's picture on the canvas: top-left, top-right, bottom-left,
     * bottom-right, as x,y pairs.
     */
    protected float[] getBitmapPoint(ImageGroup imageGroup) {
        return mapPart(imageGroup, 0f, 0f, 1f, 1f);
    }

    /**
     * Touch outline of a group: the whole picture.
     */
    protected float[] getBitmapPoints(ImageGroup imageGroup) {
        return mapPart(imageGroup, 0f, 0f, 1f, 1f);
    }

    protected float[] getBitmapPointsDate(ImageGroup imageGroup) {
        return mapPart(imageGroup, 0f, 0f, 1f, 1f);
    }

    protected float[] getBitmapPointsBattery(ImageGroup imageGroup) {
        return mapPart(imageGroup, 0f, 0f, 1f, 1f);
    }

    /**
     * Time and the date styles drawn under it: the text band from 10% to 90% of the width and 60%
     * to 70% of the height.
     */
    protected float[] getBitmapPointsDateAndTime(ImageGroup imageGroup) {
        return mapPart(imageGroup, 0.1f, 0.6f, 0.9f, 0.7f);
    }

    /**
     * Corners of the part of the picture between the given fractions, after the group's matrix.
     */
    private static float[] mapPart(ImageGroup imageGroup, float left, float top, float right, float bottom) {
        float w = imageGroup.bitmap.getWidth(), h = imageGroup.bitmap.getHeight();
        float[] dst = new float[8];
        imageGroup.matrix.mapPoints(dst, new float[]{w * left, h * top, w * right, h * top, w * left, h * bottom, w * right, h * bottom});
        return dst;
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
