/*
 * Generates script code for a weather widget: a digit group drawn from "a_n_<color>_" images at
 * the widget location and size, plus, in start() only, a static icon "i_wea_<color>.bin" at
 * imgPoint. setImgPoint links the two by also setting the location to a copy of the point and the
 * size to 100x26, and it must be called before start(). Resume() emits only the digit group.
 */
package com.prisavan.qjs.widgets;

import android.graphics.Point;
import android.util.Size;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

//天气
public class QjsWeather extends QjsWidget {

    /**
     * Null until setImgPoint is called; start() passes it to imgJS without a check.
     */
    private Point imgPoint;

    public QjsWeather(String name) {
        super(name);
    }

    public QjsWeather(String name, int color) {
        super(name);
        this.setColor(color);
    }

    @Override
    public List<String> getImageNames() {
        List<String> imgNameList = new ArrayList<>();
        imgNameList.add("a_n_2d_g");

        imgNameList.add("a_n_30_g");
        imgNameList.add("a_n_31_g");
        imgNameList.add("a_n_32_g");
        imgNameList.add("a_n_33_g");
        imgNameList.add("a_n_34_g");
        imgNameList.add("a_n_35_g");
        imgNameList.add("a_n_36_g");
        imgNameList.add("a_n_37_g");
        imgNameList.add("a_n_38_g");
        imgNameList.add("a_n_39_g");

        imgNameList.add("a_n_2103_g");
        imgNameList.add("a_n_2109_g");

        imgNameList.add("i_wea");

        return imgNameList;
    }

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> dependenceList = new ArrayList<>();
        dependenceList.add(new QjsDependence("label","label.js"));
        dependenceList.add(new QjsDependence("img","img.js"));
        return dependenceList;
    }

    @Override
    public String start() {
        String elem = "_weater";
        // 4 fills the argument slot where QjsTime passes HOUR_NUM, MINUTE_NUM or DATE_NUM.
        int valueId = 4;
        String path = "a_n_" + this.getColor() + "_";
        String textCode = groupJS(elem,valueId,path,this.getLocation(),this.getSize(),this.getStyle(),this.index);
        StringBuilder code = new StringBuilder(textCode);

        // Color 2 gives the icon file "i_wea_2.bin".
        String imgPath = "i_wea_" + this.getColor();
        String imgCode = imgJS("_weater", imgPath + ".bin", this.imgPoint,this.index);
        code.append(imgCode);
        return code.toString();
    }

    @Override
    public String Resume() {
        String elem = "_weater";
        int valueId = 4;
        String path = "a_n_" + this.getColor() + "_";
        String textCode = groupResumeJs(elem,valueId,path,this.getLocation(),this.getSize(),this.getStyle(),this.index);
        return textCode;
    }

    @Override
    public Point getImgPoint() {
        return imgPoint;
    }

    /**
     * Throws NullPointerException on null, because imgPoint.x is read. The Point is stored as
     * given while the location gets a copy, so later changes to the argument move the icon but not
     * the digits.
     */
    @Override
    public void setImgPoint(Point imgPoint) {
        this.imgPoint = imgPoint;
        Size size = new Size(100,26);
        this.setSize(size);
        Point location = new Point(imgPoint.x,imgPoint.y);
        this.setLocation(location);
    }
}
