package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * One element of a custom watch face: what it shows and in which colour.
 */
public class Widget {
    private WidgetType type;
    private int color;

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
}
