/*
 * Builds the script for a numeric label group tied to HEARTRATE_NUM plus an i_hr icon image, using
 * the label and img modules. start concatenates the label group script and the icon script, both
 * keyed by "_hr" and the widget index. Resume regenerates only the label group. setImgPoint
 * supplies the icon point and the label's location and size, so it must run before start.
 */
package com.prisavan.qjs.widgets;

import android.graphics.Point;
import android.util.Size;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsHeartrate extends QjsWidget {
    private Point imgPoint;

    public QjsHeartrate(String sn) {
        super(sn);
    }

    public QjsHeartrate(String sn, int color) {
        super(sn);
        this.setColor(color);
    }

    @Override
    public List<String> getImageNames() {
        List<String> list = new ArrayList<>();

        // Eleven label image names, then the icon name.
        list.add("a_n_2d_g");
        list.add("a_n_30_g");
        list.add("a_n_31_g");
        list.add("a_n_32_g");
        list.add("a_n_33_g");
        list.add("a_n_34_g");
        list.add("a_n_35_g");
        list.add("a_n_36_g");
        list.add("a_n_37_g");
        list.add("a_n_38_g");
        list.add("a_n_39_g");
        list.add("i_hr");
        return list;
    }

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> list = new ArrayList<>();

        list.add(new QjsDependence("label", "label.js"));
        list.add(new QjsDependence("img", "img.js"));

        return list;
    }

    @Override
    public String start() {
        // The prefix always includes the color in decimal, so color 255 gives "a_n_255_".
        String labelJs = groupJS("_hr", HEARTRATE_NUM, "a_n_"+getColor()+"_", getLocation(), getSize(), getStyle(),index);
        String imageName = "i_hr";
        imageName += "_"+getColor();
        String imgJs = imgJS("_hr", imageName + ".bin", imgPoint, index);

        return labelJs + imgJs;
    }

    @Override
    public String Resume() {
        String labelJs = groupResumeJs("_hr", HEARTRATE_NUM, "a_n_"+getColor()+"_", getLocation(), getSize(), getStyle(),index);

        return labelJs;
    }

    @Override
    public Point getImgPoint() {
        return imgPoint;
    }

    @Override
    public void setImgPoint(Point imgPoint) {
        this.imgPoint = imgPoint;

        // A null imgPoint throws here, after the field has already been stored.
        Point location = new Point(imgPoint.x, imgPoint.y);
        // The label area starts at the icon point and is fixed at 60 by 26.
        Size size = new Size(60,26);

        setSize(size);
        setLocation(location);
    }
}
