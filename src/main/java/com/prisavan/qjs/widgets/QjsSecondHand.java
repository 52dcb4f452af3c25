/*
 * Builds the script for a pointer image tied to SECOND_POINTER, using the pointer module. start
 * passes the stored width and height to pointerJS. Resume calls pointerResumeJs with the widget
 * index instead. Both build the same image name "p_s_<color>.bin", for example "p_s_0.bin" for
 * color 0.
 */
package com.prisavan.qjs.widgets;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsSecondHand extends QjsWidget {
    private int width;
    private int height;


    /**
     * Leaves width and height at 0, and start passes them on unchanged.
     */
    public QjsSecondHand(String sn) {
        super(sn);
    }

    public QjsSecondHand(String sn, int color, int width, int height) {
        super(sn);
        this.setColor(color);
        this.width = width;
        this.height = height;
    }

    @Override
    public List<String> getImageNames() {
        List<String> list = new ArrayList<>();

        list.add("p_s");
        return list;
    }

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> list = new ArrayList<>();

        list.add(new QjsDependence("pointer", "pointer.js"));
        return list;
    }

    @Override
    public String start() {
        String imageName = "p_s";
        imageName += "_"+getColor();
        // The index is not passed here, unlike in Resume.
        String jsStr = pointerJS("_second", SECOND_POINTER, imageName + ".bin", width, height);
        return jsStr;
    }

    @Override
    public String Resume() {
        String jsStr = pointerResumeJs("_second", SECOND_POINTER, "p_s_"+getColor()+".bin", index);
        return jsStr;
    }
}
