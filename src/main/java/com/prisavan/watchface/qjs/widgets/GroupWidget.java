/*
 * Builds QuickJS source text that shows a data value as a label drawn with an image font on the
 * watch face. start() emits code that creates and places the label, and, when a value type is set,
 * code that reads the value's text and binds a callback to refresh it. resume() re-reads the text
 * and reapplies it. Both methods derive script variable names from getJsVarName(), so the names
 * resume() uses must match those start() created.
 */
package com.prisavan.watchface.qjs.widgets;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.prisavan.watchface.qjs.Dependence;

import java.util.Map;

public class GroupWidget extends ValueWidget {

    /**
     * Only emptiness is checked here: an empty map makes start() and resume() return an empty
     * string.
     */
    private Map<Integer, Bitmap> images;
    private Map<Integer, String> imagePaths;
    /**
     * Path fragment that the generated script appends to this.path() to find the image font files.
     */
    private String imagePrefix;
    private Paint.Align alignment;
    public GroupWidget() {
        // Records the label module and its label.js file as the dependence of the code this widget
        // generates.
        dependence = new Dependence("label", "label.js");
    }
    @Override
    public String start() {
        StringBuilder qjsCode = new StringBuilder();
        // With no images, the widget contributes no script at all, not even the leading newline.
        if(getImages().isEmpty()) return qjsCode.toString();
        String varName = "this.group" + getJsVarName();
        String pathName = "this.gpath" + getJsVarName();
        // This is a script expression, not a literal path: the prefix is quoted and joined to
        // this.path() when the script runs.
        String pathCode = "this.path() + \"" + getImagePrefix() + "\"";
        // The path goes into its own script variable first because set_font_image refers to it by
        // name. Alignment maps LEFT to 0, RIGHT to 2, and anything else, including CENTER or null,
        // to 1, so RIGHT emits set_align(2).
        qjsCode
                .append("\n")
                .append("\t\t").append(pathName).append(" = ").append(pathCode).append(";\n")
                .append("\t\t").append(varName).append(" = new label(this.root());\n")
                .append("\t\t").append(varName).append(".set_long_mode(1);\n")
                .append("\t\t").append(varName).append(".set_pos(").append(getLocation().x).append(",").append(getLocation().y).append(");\n")
                .append("\t\t").append(varName).append(".set_size(").append(getSize().getWidth()).append(",").append(getSize().getHeight()).append(");\n")
                .append("\t\t").append(varName).append(".set_align(").append(getAlignment() == Paint.Align.LEFT ? 0 : getAlignment() == Paint.Align.RIGHT ? 2 : 1).append(");\n")
                .append("\t\t").append(varName).append(".set_font_image(0, 0, ").append(pathName).append(", 0);\n");
        // A negative value type means no data source, so the label gets no text and no binding.
        if(getValueType() >= 0) {
            String textNameVal = "this.gtext_" + getJsVarName();
            // The first read sets the text at once. The bind callback repeats the read whenever
            // that value type changes and calls set_text through this, which is the bound label.
            qjsCode
                    .append("\t\t").append(textNameVal).append(" = lv.app_db_get_val_text(").append(getValueType()).append(");\n")
                    .append("\t\t").append(varName).append(".set_text(").append(textNameVal).append(");\n")
                    .append("\t\t").append(varName).append(".bind(").append(getValueType()).append(", function(idx, val) {\n")
                    .append("\t\t\t").append(textNameVal).append(" = lv.app_db_get_val_text(").append(getValueType()).append(");\n")
                    .append("\t\t\t").append("this.set_text(").append(textNameVal).append(");\n")
                    .append("\t\t});\n");
        }
        return qjsCode.toString();
    }

    @Override
    public String resume() {
        // Relies on the script variables that start() created, since it rebuilds the same names.
        if(getImages().isEmpty()) return "";
        String varName = "this.group" + getJsVarName();
        String textNameVal = "this.gtext_" + getJsVarName();
        return "\t\t"+textNameVal+" = lv.app_db_get_val_text("+getValueType()+");\n" +
                "\t\t"+varName+".set_text("+textNameVal+");\n";
    }

    @Override
    public GroupWidget copy() {
        // The copy shares the source's image maps, because the setters store the references they
        // are given.
        GroupWidget widget = new GroupWidget();
        widget.setLocation(getLocation());
        widget.setSize(getSize());
        widget.setValueType(getValueType());
        widget.setImages(getImages());
        widget.setImagePaths(getImagePaths());
        widget.setImagePrefix(getImagePrefix());
        widget.setAlignment(getAlignment());
        return widget;
    }

    public Map<Integer, Bitmap> getImages() {
        return images;
    }

    public void setImages(Map<Integer, Bitmap> images) {
        this.images = images;
    }

    public Map<Integer, String> getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(Map<Integer, String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public Paint.Align getAlignment() {
        return alignment;
    }

    public void setAlignment(Paint.Align alignment) {
        this.alignment = alignment;
    }
}
