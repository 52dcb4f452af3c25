package com.prisavan.qjs.widgets;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * A full image exported separately as "<name>.bin" (the background is "bg"), shown at getLocation().
 */
public class QjsImage extends QjsWidget {
    public QjsImage(String name) {
        super(name);
    }

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> list = new ArrayList<>();
        list.add(new QjsDependence("img", "img.js"));
        return list;
    }

    @Override
    public String start() {
        return imgJS("_" + getName(), getName() + ".bin", getLocation(), index);
    }
}
