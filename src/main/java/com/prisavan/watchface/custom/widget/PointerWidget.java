package com.prisavan.watchface.custom.widget;

import android.graphics.Bitmap;
import android.graphics.Point;

/**
 * A watch hand: its image turns about rotationCenter (a point inside the image) placed on center.
 */
public abstract class PointerWidget extends AWidget {
    protected Point center;
    protected Point rotationCenter;
    protected Bitmap image;

    public Point getCenter() {
        return center;
    }

    public Point getRotationCenter() {
        return rotationCenter;
    }
}
