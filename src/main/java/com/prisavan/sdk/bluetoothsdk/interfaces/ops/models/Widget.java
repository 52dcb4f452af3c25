package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import android.graphics.Point;
import android.util.Size;

/**
 * One element of a custom watch face: what it shows, where (its position and size on the face),
 * in which colour and style.
 */
public class Widget {
    private WidgetType type;
    private int color;
    private int style;
    private Point position;
    private Size size;

    public WidgetType getType() {
        return type;
    }

    public void setType(WidgetType type) {
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public Point getPosition() {
        return position;
    }

    public void setPosition(Point position) {
        this.position = position;
    }

    public Size getSize() {
        return size;
    }

    public void setSize(Size size) {
        this.size = size;
    }
}
