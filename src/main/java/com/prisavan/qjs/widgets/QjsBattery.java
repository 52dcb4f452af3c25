/*
 * Builds the script for a numeric label group tied to BATTERY_NUM, paired with an i_batt icon
 * image, using the label and img modules. start joins the label group script with the icon script,
 * and Resume regenerates only the label group. setImgPoint must come before start, because it sets
 * the icon point and also derives the label's location and fixed size from that point.
 */
package com.prisavan.qjs.widgets;

import android.graphics.Point;
import android.util.Size;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsBattery extends QjsWidget {

    private Point imgPoint;

    public QjsBattery(String sn) {
        super(sn);
    }

    public QjsBattery(String sn, int color) {
        super(sn);
        this.setColor(color);
    }

    @Override
    public List<String> getImageNames() {
        List<String> list = new ArrayList<>();

        // Twelve label image names come first, and the icon name comes last.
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
        list.add("a_n_25_g");
        list.add("i_batt");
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
        // A color of exactly 0xffffff gives the prefix "a_n_". Any other color is appended in
        // decimal, so 0xff0000 gives "a_n_16711680_".
        String labelJs = groupJS("_battery", BATTERY_NUM, getColor() != 0xffffff ? "a_n_"+getColor()+"_"  : "a_n_", getLocation(), getSize(), getStyle(),index);
        String imageName = "i_batt";
        // The icon always carries the color suffix, even for 0xffffff, which gives
        // "i_batt_16777215.bin".
        imageName += "_"+getColor();
        String imgJs = imgJS("_battery", imageName + ".bin", imgPoint, index);

        return labelJs + imgJs;
    }

    @Override
    public String Resume() {
        // As in start(), a color of exactly 0xffffff keeps the plain "a_n_" prefix.
        String labelJs = groupResumeJs("_battery", BATTERY_NUM, getColor() != 0xffffff ? "a_n_"+getColor()+"_"  : "a_n_", getLocation(), getSize(), getStyle(),index);

        return labelJs;
    }

    @Override
    public Point getImgPoint() {
        return imgPoint;
    }

    @Override
    public void setImgPoint(Point imgPoint) {
        this.imgPoint = imgPoint;


        // Copies the coordinates, so the label location is a separate Point object from imgPoint.
        // A null imgPoint throws here, after the field has already been assigned.
        Point location = new Point(imgPoint.x, imgPoint.y);
        // The label area starts at the icon point and is fixed at 80 by 26.
        Size size = new Size(80,26);

        setSize(size);
        setLocation(location);
    }
}
