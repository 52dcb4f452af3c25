package com.prisavan.watchface.custom.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.Size;

import com.prisavan.watchface.qjs.widgets.Widget;

import java.util.List;

/**
 * One element of a custom watch face as the editor places it: a frame (x, y, width, height), a
 * tint (a negative tint keeps the asset colours) and the watch value it shows. qjsWidgets turns it
 * into the script widgets of the generated face.
 */
public abstract class AWidget {
    private static int nextId = 1;

    private final int id = nextId++;
    private String name;
    protected int tintColor = -1;
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    private int valueType = -1;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTintColor() {
        return tintColor;
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Point getLocation() {
        return new Point(x, y);
    }

    public void setLocation(Point location) {
        this.x = location.x;
        this.y = location.y;
    }

    public Size getSize() {
        return new Size(width, height);
    }

    public int getValueType() {
        return valueType;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    public abstract List<Widget> qjsWidgets(Context context);
}
