/*
 * Builds the script for one colored image named "p_c_<color>.bin", using only the img module. For
 * example, color 0 gives "p_c_0.bin". start places the image at the widget's own location, because
 * this class keeps no separate icon point.
 */
package com.prisavan.qjs.widgets;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsDot extends QjsWidget {
    public QjsDot(String sn, int color) {
        super(sn);
        setColor(color);
    }

    @Override
    public List<String> getImageNames() {
        List<String> list = new ArrayList<>();
        list.add("p_c");
        return list;
    }

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> list = new ArrayList<>();
        list.add(new QjsDependence("img", "img.js"));
        return list;
    }

    @Override
    public String start() {
        String imageName = "p_c";
        imageName += "_"+getColor();
        // getLocation stays whatever was last set on the widget, since no method here sets it.
        String jsStr = imgJS("_dot", imageName + ".bin", getLocation(), index);
        return jsStr;
    }
}
