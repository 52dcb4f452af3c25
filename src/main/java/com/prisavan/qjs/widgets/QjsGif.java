/*
 * Widget that depends on gif.js and builds its start script through the inherited gifJS helper,
 * using a file named after the widget.
 */
package com.prisavan.qjs.widgets;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * The animated background exported as "<name>.agif", played at getLocation().
 */
public class QjsGif extends QjsWidget {
    public QjsGif(String name) {
        super(name);
    }

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> list = new ArrayList<>();
        list.add(new QjsDependence("gif", "gif.js"));
        return list;
    }

    @Override
    public String start() {
        // The file name is passed as both file arguments. For example, the name "bg" gives
        // "bg.agif" under the id "_bg".
        String file = getName() + ".agif";
        return gifJS("_" + getName(), file, file, getLocation(), index);
    }
}
