package com.prisavan.watchface.qjs.widgets;

import com.prisavan.watchface.qjs.Dependence;
import com.prisavan.watchface.qjs.Qjs;
import com.prisavan.watchface.qjs.QjsLifeCycle;

import android.graphics.Point;
import android.util.Size;

/**
 * One element of a generated watch face: the script module it imports, where it sits, and the
 * lifecycle code it adds to the face's functions (each hook returns "" by default). The face gives
 * every widget its variable name suffix before asking for code.
 */
public abstract class Widget implements Qjs, QjsLifeCycle {
    protected Dependence dependence;
    private String jsVarName = "";
    private Point location = new Point();
    private Size size;

    public Dependence getDependence() {
        return dependence;
    }

    public String getJsVarName() {
        return jsVarName;
    }

    public void setJsVarName(String jsVarName) {
        this.jsVarName = jsVarName;
    }

    public Point getLocation() {
        return location;
    }

    public void setLocation(Point location) {
        this.location = location;
    }

    public Size getSize() {
        return size;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public abstract Widget copy();
}
