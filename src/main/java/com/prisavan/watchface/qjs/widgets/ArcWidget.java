/*
 * Generates JavaScript for a roundbar arc: it creates the object and sets its line width, angle
 * range, position, colors and size. When the value type is not negative, it reads a percentage
 * with lv.app_db_get_val_percent, maps it onto the angle span and binds a callback that repeats
 * that mapping on each update. resume re-reads and re-applies the value, and copy carries every
 * field to a new instance.
 */
package com.prisavan.watchface.qjs.widgets;

import android.graphics.Color;

import com.prisavan.watchface.qjs.Dependence;

import java.util.Locale;

public class ArcWidget extends ValueWidget {
    private int lineWidth;
    private boolean cap;
    /**
     * Colors are RGB ints without alpha, and only their red, green and blue bytes reach the
     * script.
     */
    private int foreColor = 0xF391A9;
    private int backColor = 0xFFFFFF;
    private int startAngle = 0;
    private int endAngle = 360;

    public ArcWidget() {
        this.dependence = new Dependence("roundbar", "roundbar.js");
    }

    @Override
    public String start() {

        String jsname = "this.arc" + getJsVarName();

        String _backColor = "lv.color_make(%s,%s,%s)";
        // Components are written in unpadded lowercase hex, e.g. the default foreColor 0xF391A9
        // becomes lv.color_make(0xf3,0x91,0xa9), and a component of 5 becomes 0x5.
        _backColor = String.format(Locale.ENGLISH, _backColor, "0x" + Integer.toHexString(Color.red(backColor)),//背景色:未显示区域颜色
                "0x" + Integer.toHexString(Color.green(backColor)),
                "0x" + Integer.toHexString(Color.blue(backColor)));

        String _foreColor = "lv.color_make(%s,%s,%s)";
        _foreColor = String.format(Locale.ENGLISH, _foreColor, "0x" + Integer.toHexString(Color.red(foreColor)),//前景色:已显示区域颜色
                "0x" + Integer.toHexString(Color.green(foreColor)),
                "0x" + Integer.toHexString(Color.blue(foreColor)));

        StringBuilder jsStr = new StringBuilder();
        jsStr.append("\n");
        jsStr.append("\t\t" + jsname + " = new roundbar(this.root());\n");
        jsStr.append("\t\t" + jsname + ".set_line_width(" + getLineWidth() + ");\n");
        jsStr.append("\t\t" + jsname + ".set_angles(" + getStartAngle() + "," + getEndAngle() + ");\n");
        jsStr.append("\t\t" + jsname + ".set_pos(" + getLocation().x + "," + getLocation().y + ");\n");
        jsStr.append("\t\t" + jsname + ".set_color(" + _backColor + "," + _foreColor + ");\n");
        jsStr.append("\t\t" + jsname + ".set_size(" + getSize().getWidth() + "," + getSize().getHeight() + ");\n");
        // A negative value type emits no read, value or bind lines, so the arc keeps whatever
        // value roundbar starts with.
        if (getValueType() >= 0) {
            String ppname = "this.pp_" + getJsVarName();
            jsStr.append(String.format(Locale.ENGLISH, "\t\t%s = lv.app_db_get_val_percent(%s);\n", ppname, getValueType()));
            // The reading is scaled by the angle span over 10000: a reading of 5000 with angles 0
            // to 360 gives 5000*(360-0)/10000 = 180. This arithmetic runs in the generated script,
            // not in Java.
            jsStr.append(String.format(Locale.ENGLISH, "\t\t%s.set_value(%s*(%s-%s)/10000);\n", jsname, ppname, getEndAngle(), getStartAngle()));
            jsStr.append(String.format(Locale.ENGLISH, "\t\t%s.bind(%s, function(idx, val)", jsname, getValueType()));
            jsStr.append(" {\n");
            jsStr.append(String.format(Locale.ENGLISH, "\t\t\t%s = lv.app_db_get_val_percent(%s);\n", ppname, getValueType()));
            // 回调内部通过 this 引用控件自身
            jsStr.append(String.format(Locale.ENGLISH, "\t\t\t%s.set_value(%s*(%s-%s)/10000);\n", "this", ppname, getEndAngle(), getStartAngle()));
            jsStr.append("\t\t});\n");
        }

        return jsStr.toString();
    }


    @Override
    public String resume() {
        String jsStr = "";
        String jsname = "this.arc" + getJsVarName();
        String ppname = "this.pp_" + getJsVarName();
        // Repeats the start-time read with the same this.pp_ variable and the same scaling, so the
        // arc shows the current value after a resume.
        if (getValueType() >= 0) {
            jsStr += String.format(Locale.ENGLISH, "\t\t%s = lv.app_db_get_val_percent(%s);\n", ppname, getValueType());
            jsStr += String.format(Locale.ENGLISH, "\t\t%s.set_value(%s*(%s-%s)/10000);\n", jsname, ppname, getEndAngle(), getStartAngle());
        }

        return jsStr;
    }

    //拷贝对象
    @Override
    public ArcWidget copy() {
        ArcWidget widget = new ArcWidget();
        widget.setLocation(getLocation());
        widget.setSize(getSize());
        widget.setValueType(getValueType());
        widget.setLineWidth(getLineWidth());
        widget.setCap(isCap());
        widget.setForeColor(getForeColor());
        widget.setBackColor(getBackColor());
        widget.setStartAngle(getStartAngle());
        widget.setEndAngle(getEndAngle());
        return widget;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public boolean isCap() {
        return cap;
    }

    public void setCap(boolean cap) {
        this.cap = cap;
    }

    public int getForeColor() {
        return foreColor;
    }

    public void setForeColor(int foreColor) {
        this.foreColor = foreColor;
    }

    public int getBackColor() {
        return backColor;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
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
