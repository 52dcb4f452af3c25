/*
 * Generates QuickJS code for a linegraph image whose visible share follows a percent value from
 * the app database. start() creates the graph from the image's .bin file, sets a corner radius and
 * its position, and optionally binds it to the value. resume() re-reads the value and reapplies
 * it.
 */
package com.prisavan.watchface.qjs.widgets;

import com.prisavan.watchface.qjs.Dependence;

public class LineImageWidget extends SingleImageWidget {

    /**
     * When true, the ends are rounded with a radius of half the widget height.
     */
    private boolean cap;
    public LineImageWidget() {
        dependence = new Dependence("linegraph", "linegraph.js");
    }
    @Override
    public String start() {
        StringBuilder qjsCode = new StringBuilder("\n");
        String varName = "this.lineimg" + getJsVarName();
        // String.replace changes every ".png" in the path, so "bar.png" becomes "bar.bin".
        String srcCode = "this.path() + \"" + getImagePath().replace(".png", ".bin") + "\"";
        // Integer division: a height of 15 gives radius 7; with cap off the radius is 0.
        String radiusCode = isCap() ? getSize().getHeight()/2 + "" : "0";
        qjsCode
                .append("\t\t").append(varName).append(" = new linegraph(this.root());\n")
                .append("\t\t").append(varName).append(".set_src(").append(srcCode).append(");\n")
                .append("\t\t").append(varName).append(".set_radius(").append(radiusCode).append(");\n")
                .append("\t\t").append(varName).append(".set_pos(").append(getLocation().x).append(",").append(getLocation().y).append(");\n");
        // A negative value type leaves the graph at whatever percent linegraph starts with, with
        // no binding.
        if (getValueType() >= 0) {
            String valName = "this.pp_" + getJsVarName();
            // The value read is scaled by 100/10000 before set_percent, so a value of 5000 becomes
            // 50. The callback repeats this on each change through this.
            qjsCode
                    .append("\t\t").append(valName).append(" = lv.app_db_get_val_percent(").append(getValueType()).append(");\n")
                    .append("\t\t").append(varName).append(".set_percent(").append(valName).append("*100/10000);\n")
                    .append("\t\t").append(varName).append(".bind(").append(getValueType()).append(", function(idx, val) {\n")
                    .append("\t\t\t\t").append(valName).append(" = lv.app_db_get_val_percent(").append(getValueType()).append(");\n")
                    .append("\t\t\t\t").append("this.set_percent(").append(valName).append("*100/10000);\n")
                    .append("\t\t});\n");
        }
        return qjsCode.toString();
    }

    @Override
    public String resume() {
        // Emits the refresh unconditionally and reuses the names from start(), so it depends on
        // that code having run.
        String varName = "this.lineimg" + getJsVarName();
        String valName = "this.pp_" + getJsVarName();
        return "\t\t"+valName+" = lv.app_db_get_val_percent("+getValueType()+");\n" +
                "\t\t"+varName+".set_percent("+valName+"*100/10000);\n";
    }

    @Override
    public LineImageWidget copy() {
        // Image and path are carried over; the bitmap is the same object, not a copy.
        LineImageWidget widget = new LineImageWidget();
        widget.setLocation(getLocation());
        widget.setSize(getSize());
        widget.setValueType(getValueType());
        widget.setCap(isCap());
        widget.setImage(getImage());
        widget.setImagePath(getImagePath());
        return widget;
    }

    public boolean isCap() {
        return cap;
    }

    public void setCap(boolean cap) {
        this.cap = cap;
    }
}
