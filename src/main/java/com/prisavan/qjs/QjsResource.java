package com.prisavan.qjs;

/**
 * An image asset of a widget in a colour; the key tells resources apart by both.
 */
public class QjsResource {
    private final String id;
    private final int color;

    public QjsResource(String id, int color) {
        this.id = id;
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public int getColor() {
        return color;
    }

    public String getKey() {
        return id + "_" + color;
    }
}
