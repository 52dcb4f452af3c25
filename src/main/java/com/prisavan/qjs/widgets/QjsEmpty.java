/*
 * Emits no script: start returns an empty string and getDependences returns an empty list, so the
 * widget contributes no module and no code.
 */
package com.prisavan.qjs.widgets;

import android.graphics.Point;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsEmpty extends QjsWidget {
    private Point imgPoint;
    public QjsEmpty(String sn) {
        super(sn);
    }

    public QjsEmpty(String sn, int color) {
        super(sn);
        this.setColor(color);
    }

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> list = new ArrayList<>();

        return list;
    }

    @Override
    public String start() {
        return "";
    }

    @Override
    public Point getImgPoint() {
        return imgPoint;
    }

    @Override
    public void setImgPoint(Point imgPoint) {
        // Only stores the point; unlike the label widgets, it sets no location or size.
        this.imgPoint = imgPoint;

    }
}
