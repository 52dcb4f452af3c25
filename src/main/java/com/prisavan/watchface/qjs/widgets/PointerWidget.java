/*
 * Generates QuickJS code for a rotating pointer image, such as a gauge needle, driven by a percent
 * value. start() places the image so its pivot lands on the centre point, sets the angle range in
 * tenths of a degree and the pivot, and optionally binds the value. resume() re-reads the value
 * and reapplies the angle. Both the centre point and the rotation centre point must be set before
 * start() runs.
 */
package com.prisavan.watchface.qjs.widgets;

import android.graphics.Point;

import com.prisavan.watchface.qjs.Dependence;

public class PointerWidget extends SingleImageWidget {

    /**
     * Point on the face where the pivot should end up.
     */
    private Point centerPoint;
    /**
     * Pivot position inside the pointer image, in image pixels.
     */
    private Point rotationCenterPoint;
    /**
     * Angles are kept in degrees here and multiplied by 10 when written, so the defaults give
     * set_range(0,3600).
     */
    private int startAngle = 0;
    private int endAngle = 360;
    public PointerWidget() {
        dependence = new Dependence("pointer", "pointer.js");
    }
    @Override
    public String start() {
        // Subtracting the pivot offset puts the pivot on the centre: a centre of (227,227) with a
        // pivot of (10,150) gives position (217,77).
        int x = getCenterPoint().x - getRotationCenterPoint().x;
        int y = getCenterPoint().y - getRotationCenterPoint().y;
        StringBuilder qjsCode = new StringBuilder("\n");
        String varName = "this.pointer" + getJsVarName();
        // Like the other image widgets, the source is the .bin counterpart of the stored .png
        // path.
        String srcCode = "this.path() + \"" + getImagePath().replace(".png", ".bin") + "\"";
        qjsCode
                .append("\t\t").append(varName).append(" = new pointer(this.root());\n")
                .append("\t\t").append(varName).append(".set_src(").append(srcCode).append(");\n")
                .append("\t\t").append(varName).append(".set_range(").append(getStartAngle() * 10).append(",").append(getEndAngle() * 10).append(");\n")
                .append("\t\t").append(varName).append(".set_pos(").append(x).append(",").append(y).append(");\n")
                .append("\t\t").append(varName).append(".set_pivot(").append(getRotationCenterPoint().x).append(",").append(getRotationCenterPoint().y).append(");\n");
        if(getValueType() >= 0) {
            String valName = "this.pp_" + getJsVarName();
            // The emitted expression maps the percent value onto the range span: with 0 to 360
            // degrees, a value of 2500 gives 2500*(3600-0)/10000 = 900, a quarter turn. The start
            // angle is not added to the result, only subtracted inside the span.
            qjsCode
                    .append("\t\t").append(valName).append(" = lv.app_db_get_val_percent(").append(getValueType()).append(");\n")
                    .append("\t\t").append(varName).append(".set_value(").append(valName).append("*(").append(getEndAngle()*10).append("-").append(getStartAngle()*10).append(")/10000);\n")
                    .append("\t\t").append(varName).append(".bind(").append(getValueType()).append(", function(idx, val) {\n")
                    .append("\t\t\t\t").append(valName).append(" = lv.app_db_get_val_percent(").append(getValueType()).append(");\n")
                    .append("\t\t\t\t").append("this.set_value(").append(valName).append("*(").append(getEndAngle()*10).append("-").append(getStartAngle()*10).append(")/10000);\n")
                    .append("\t\t});\n");
        }
        return qjsCode.toString();
    }

    @Override
    public String resume() {
        // A negative value type means start() assigned no value variable, so nothing is refreshed.
        if(getValueType() < 0) return "";
        String varName = "this.pointer" + getJsVarName();
        String valName = "this.pp_" + getJsVarName();
        return "\t\t"+valName+" = lv.app_db_get_val_percent("+getValueType()+");\n" +
                "\t\t"+varName+".set_value("+valName+"*("+(getEndAngle()*10)+"-"+(getStartAngle()*10)+")/10000);\n";
    }

    @Override
    public Widget copy() {
        // The points are shared with the source widget, not duplicated, because the setters store
        // the same objects.
        PointerWidget widget = new PointerWidget();
        widget.setLocation(getLocation());
        widget.setSize(getSize());
        widget.setValueType(getValueType());
        widget.setImage(getImage());
        widget.setImagePath(getImagePath());
        widget.setCenterPoint(getCenterPoint());
        widget.setRotationCenterPoint(getRotationCenterPoint());
        widget.setStartAngle(getStartAngle());
        widget.setEndAngle(getEndAngle());
        return widget;
    }

    public Point getCenterPoint() {
        return centerPoint;
    }

    public void setCenterPoint(Point centerPoint) {
        this.centerPoint = centerPoint;
    }

    public Point getRotationCenterPoint() {
        return rotationCenterPoint;
    }

    public void setRotationCenterPoint(Point rotationCenterPoint) {
        this.rotationCenterPoint = rotationCenterPoint;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
    }

    public int getEndAngle() {
        return endAngle;
    }

    public void setEndAngle(int endAngle) {
        this.endAngle = endAngle;
    }
}
