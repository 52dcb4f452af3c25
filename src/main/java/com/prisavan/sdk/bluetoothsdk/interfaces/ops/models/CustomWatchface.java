/*
 * Holds the parts of a custom watch face: an id, a background image and a thumbnail with their
 * sizes, a style int and a widget list. The list starts empty and the setter swaps null for a new
 * empty list, so hasWidgets can call isEmpty directly. Fields are already in name order, so
 * OpCodec numbers them 1 to 7 as declared.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import android.graphics.Bitmap;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

public class CustomWatchface {
    private long id;
    /**
     * Bitmap and Size are not com.prisavan. classes, so OpCodec sends them as empty units and
     * decodes them back as null.
     */
    private Bitmap image;
    private Size size;
    private int style;
    private Bitmap thumbnail;
    private Size thumbnailSize;
    private List<Widget> widgetList = new ArrayList<>();

    public CustomWatchface() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public Size getSize() {
        return size;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Size getThumbnailSize() {
        return thumbnailSize;
    }

    public void setThumbnailSize(Size thumbnailSize) {
        this.thumbnailSize = thumbnailSize;
    }

    public List<Widget> getWidgetList() {
        return widgetList;
    }

    public void setWidgetList(List<Widget> widgetList) {
        this.widgetList = widgetList != null ? widgetList : new ArrayList<Widget>();
    }

    public boolean hasWidgets() {
        return !widgetList.isEmpty();
    }
}
