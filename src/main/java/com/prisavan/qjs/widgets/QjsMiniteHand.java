/*
 * Builds the script for a pointer image tied to MINUTE_POINTER, using the pointer module. start
 * passes the stored width and height to pointerJS. Resume calls pointerResumeJs with the widget
 * index instead. Both build the same image name "p_m_<color>.bin", for example "p_m_0.bin" for
 * color 0.
 */
package com.prisavan.qjs.widgets;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsMiniteHand extends QjsWidget {

    private int width;
    private int height;


    /**
     * Leaves width and height at 0, and start passes them on unchanged.
     */
    public QjsMiniteHand(String sn) {
        super(sn);
    }

    public QjsMiniteHand(String sn, int color, int width, int height) {
        super(sn);
        this.setColor(color);
        this.width = width;
        this.height = height;
    }

    @Override
    public List<String> getImageNames() {
        List<String> list = new ArrayList<>();

        list.add("p_m");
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
        String imageName = "p_m";
        imageName += "_"+getColor();
        // The index is not passed here, unlike in Resume.
        String jsStr = pointerJS("_minute", MINUTE_POINTER, imageName + ".bin", width, height);
        return jsStr;
    }

    @Override
    public String Resume() {
        String jsStr = pointerResumeJs("_minute", MINUTE_POINTER, "p_m_"+getColor()+".bin", index);
        return jsStr;
    }
}
